/*
 * Screen for editing the user's nickname. initData prefills the editor from the injected nickName,
 * adds a confirm menu item and caps input at 12 characters. Confirming trims the text, rejects
 * empty input and asks the presenter to save it. A successful save closes the screen, and loading,
 * error and expired-token outcomes come back through the view interface methods below.
 */
package com.veltezo.android.ui.home.mine_center.change_nickname;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.util.LoginUtils;

@ContentLayout(R.layout.activity_change_nick_name)
@Route(path = "/change_nickname/ChangeNickNameActivity")
public class ChangeNickNameActivity extends BaseActivity<ChangeNickNamePresenterImpl, ChangeNickNameModelImpl> implements ChangeNickNameContract.ChangeNickNameView {
    @BindView(R.id.et_nick_name)
    EditText etNickName;

    @Autowired(name = "nick_name")
    String nickName;

    @Override
    public void initData() {
        getTitleView().setText("修改昵称");
        etNickName.setText(nickName);
        TextView tv_text = getMenuText();
        tv_text.setText("完成");
        tv_text.setVisibility(View.VISIBLE);
        tv_text.setOnClickListener(this::onConfirmClicked);
        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Truncates in place: pasting 15 characters keeps the first 12 and puts the cursor
                // at the end. The setText call fires this listener again, but at length 12 the
                // check fails, so it does not loop.
                if (charSequence.length() > 12) {
                    etNickName.setText(charSequence.toString().substring(0, 12));
                    etNickName.setSelection(12);
                    Toast.makeText(ChangeNickNameActivity.this, "昵称长度仅限12个字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void onConfirmClicked(View v) {
        String trim = etNickName.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            showToast("昵称不能为空");
            return;
        }
        // Only the nickname is sent; the nulls make the presenter leave out the headImage and
        // imageModel keys.
        presenter.changeNickName(null, null, trim);
    }

    @OnClick(R.id.iv_delete_phone)
    public void onViewClicked() {
        etNickName.setText(null);
    }

    @Override
    public void onSubmitSuccess(String result) {
        // Closing the screen is the only success action; the result string is not used.
        finish();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onUnauthorized() {
        LoginUtils.handleTokenExpired();
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }
}
