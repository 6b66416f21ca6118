/*
 * Binds LoginActivity's fields to views in its layout and wires five clickable views to
 * onViewClicked, then undoes all of it in unbind. The constructor looks each view up by id and
 * assigns it straight into the activity's package-private fields. It keeps a private reference to
 * each clickable view so unbind can detach its listener. unbind must be called once, after which
 * the activity's bound fields are null.
 */
package com.veltezo.android.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View viewLoginOrRegister;

    private View viewGetCode;

    private View viewDeletePhone;

    private View viewWeChatLogin;

    private View viewLoginFinish;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // The single-argument form binds from the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is of another type; the
        // quoted description names the field in that error.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvTitle'", TextView.class);
        target.tvContentHint = Utils.findRequiredViewAsType(source, R.id.tv_content_hint, "field 'tvContentHint'", TextView.class);
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        // Views that both fill a field and take clicks are found once, cast for the field, and
        // kept in a private field for unbind.
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
        viewGetCode = view;
        // The debouncing listener drops clicks that arrive right after one it has passed on, so a
        // quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvContentDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvContentDown'", TextView.class);
        // Plain View lookups need no cast, so findRequiredView is used directly.
        target.viewThirdParty = Utils.findRequiredView(source, R.id.view_third_party, "field 'viewThirdParty'");
        target.tvThirdLogin = Utils.findRequiredViewAsType(source, R.id.tv_third_login, "field 'tvThirdLogin'", TextView.class);
        target.viewLineCode = Utils.findRequiredView(source, R.id.view_line_code, "field 'viewLineCode'");
        view = Utils.findRequiredView(source, R.id.iv_login_wechat, "field 'ivWeChatLogin' and method 'onViewClicked'");
        target.ivWeChatLogin = Utils.castView(view, R.id.iv_login_wechat, "field 'ivWeChatLogin'", ImageView.class);
        viewWeChatLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_phone, "field 'ivDeletePhone' and method 'onViewClicked'");
        target.ivDeletePhone = Utils.castView(view, R.id.iv_delete_phone, "field 'ivDeletePhone'", ImageView.class);
        viewDeletePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_or_register, "field 'btnLoginOrRegister' and method 'onViewClicked'");
        target.btnLoginOrRegister = Utils.castView(view, R.id.btn_login_or_register, "field 'btnLoginOrRegister'", Button.class);
        viewLoginOrRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The close button has no activity field; only this binding holds it.
        view = Utils.findRequiredView(source, R.id.iv_login_finish, "method 'onViewClicked'");
        viewLoginFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws instead of clearing an already cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so even if a later line throws, the binding
        // counts as cleared.
        this.target = null;

        // Nulling the fields releases the activity's references to the layout's views.
        target.etPhone = null;
        target.etCode = null;
        target.tvTitle = null;
        target.tvContentHint = null;
        target.tvAgreement = null;
        target.btnGetCode = null;
        target.tvContentDown = null;
        target.viewThirdParty = null;
        target.tvThirdLogin = null;
        target.viewLineCode = null;
        target.ivWeChatLogin = null;
        target.ivDeletePhone = null;
        target.btnLoginOrRegister = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewWeChatLogin.setOnClickListener(null);
        viewWeChatLogin = null;
        viewDeletePhone.setOnClickListener(null);
        viewDeletePhone = null;
        viewLoginOrRegister.setOnClickListener(null);
        viewLoginOrRegister = null;
        viewLoginFinish.setOnClickListener(null);
        viewLoginFinish = null;
    }
}
