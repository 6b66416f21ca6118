/*
 * Lets the user fill in and submit a reimbursement form without a photo, made up of grade,
 * subject, region and amount. Grade and subject come from server dictionaries fetched through the
 * presenter, and the region comes from the bundled area.json. A tap on a dictionary row sets
 * flagType before the request goes out, and getClassType reads flagType back when the answer
 * arrives. On a successful submit, the screen routes to the commit page with the server's answer
 * and closes itself.
 */
package com.veltezo.android.ui.mission.bill_detail.no_photo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.bean.AreaBean;
import com.veltezo.android.bean.GradeTypeBean;
import com.veltezo.android.util.AssetFileUtils;
import com.veltezo.android.util.ToastUtil;
import com.veltezo.android.util.TokenUtil;
import com.veltezo.android.view.GradeTypeDialog;

import java.util.ArrayList;
import java.util.List;

/**********************
 * 描述: 无图任务
 **********************
 */
@Route(path = "/no_photo/BillDetailNoImgActivity")
@ContentLayout(layout = R.layout.activity_bill_detail_layout)
public class BillDetailNoImgActivity extends BaseActivity implements IBillDetailNoImgView {
    @BindView(R.id.iv_bill_back)
    ImageView ivBillBack;
    @BindView(R.id.et_bill_money)
    EditText etBillMoney;
    @BindView(R.id.iv_class_down)
    ImageView ivClassDown;
    @BindView(R.id.iv_type_down)
    ImageView ivTypeDown;
    @BindView(R.id.btn_bill)
    Button btnBill;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.ll_subject)
    LinearLayout llSubject;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    /**
     * Created in initData; every click path except back and address goes through it.
     */
    protected BillDetailNoImgPresent present;
    /** The dictionary asked for last (GRADE or SUBJECT): the list it answers fills that field. */
    private String flagType;
    /**
     * Stays null until a grade is picked in the dialog; commit sends it as it is.
     */
    protected String gradeCode;
    protected String subjectCode;
    /**
     * Starts empty, so a submit before any region pick sends "" rather than null.
     */
    protected String address = "";

    @Override
    public void initData() {
        // The layout carries its own back icon (iv_bill_back), so the base toolbar is hidden.
        getToolbar().setVisibility(View.GONE);
        present = new BillDetailNoImgPresent(this);
    }

    @OnClick({R.id.iv_bill_back, R.id.btn_bill, R.id.ll_class, R.id.ll_subject, R.id.ll_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_bill_back:
                finish();
                break;
            case R.id.ll_class:
                // The assignment inside the argument records which field the answer will fill
                // before the request is sent.
                present.getClassTypeData(flagType = "GRADE");
                break;
            case R.id.ll_subject:
                present.getClassTypeData(flagType = "SUBJECT");
                break;
            case R.id.ll_address:
                showAddressPicker();
                break;
            case R.id.btn_bill:
                // The amount goes out as raw text, which can be empty; nothing is parsed or
                // checked here.
                commit(etBillMoney.getText().toString());
                break;
        }
    }

    /**
     * Sends the current selections with no validation, so unpicked codes arrive as null.
     */
    protected void commit(String money) {
        present.commitInvoice(gradeCode, subjectCode, address, money);
    }

    /** Province and city from the app's area.json. */
    private void showAddressPicker() {
        // area.json is read and parsed again on every tap; each AreaBean is a province with its
        // getCityList.
        List<AreaBean> areas = GsonUtils.fromJson(AssetFileUtils.readAsset(this, "area.json"), new TypeToken<ArrayList<AreaBean>>() {
        }.getType());
        List<String> provinces = new ArrayList<>();
        // cities.get(i) holds the city names of provinces.get(i), and this parallel indexing is
        // what links the picker's two columns.
        List<List<String>> cities = new ArrayList<>();
        for (AreaBean area : areas) {
            provinces.add(area.getName());
            List<String> names = new ArrayList<>();
            for (AreaBean.CityBean city : area.getCityList()) {
                names.add(city.getName());
            }
            cities.add(names);
        }
        // p1 is the province index and p2 the city index within it. The names are joined with no
        // separator: province "A" with city "B" gives "AB".
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(this, (p1, p2, p3, v) -> {
            address = provinces.get(p1) + cities.get(p1).get(p2);
            tvAddress.setText(address);
        }).build();
        // Passing null as the third level keeps the picker at two columns, so p3 above carries no
        // choice.
        picker.setPicker(provinces, cities, null);
        picker.show();
    }

    @Override
    public void getClassType(GradeTypeBean t) {
        // flagType is read once when the answer arrives and is captured, so this dialog's pick
        // lands in the same field even if flagType changes while it is open.
        boolean grade = "GRADE".equals(flagType);
        GradeTypeDialog dialog = new GradeTypeDialog(this, t);
        // The code is kept for commit, while only the label is shown on screen.
        dialog.setListener((flagCode, flagValue) -> {
            if (grade) {
                gradeCode = flagCode;
                tvClass.setText(flagValue);
            } else {
                subjectCode = flagCode;
                tvType.setText(flagValue);
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /** The server answers the amount it will reimburse, in yuan. */
    @Override
    public void getCommitInvoiceSuccess(String data) {
        // The server's string is passed on unchanged as "bill_money". finish() drops the filled
        // form so back doesn't return to it.
        ARouter.getInstance().build("/bill_commit/FillBIllCommitActivity").withString("bill_money", data).navigation();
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
    public void onLongToken() {
        // An expired login sends the user to sign in again.
        TokenUtil.startLogin(this);
    }

    @Override
    public void ToastErrorMessage(String msg) {
        ToastUtil.toastShort(this, msg);
    }
}
