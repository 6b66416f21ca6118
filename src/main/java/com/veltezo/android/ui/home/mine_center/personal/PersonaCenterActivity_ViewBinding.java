/*
 * Connects PersonaCenterActivity to its layout: it finds nine views by id, stores the four that
 * the activity keeps as fields and routes clicks on all nine to onViewClicked. It keeps its own
 * reference to each clicked view so that unbind can detach the listeners. unbind may be called at
 * most once, and binding and unbinding both run on the UI thread.
 */
package com.veltezo.android.ui.home.mine_center.personal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PersonaCenterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private PersonaCenterActivity target;

    private View rivHeadView;
    private View tvNickNameView;
    private View tvPhoneView;
    private View tvWechatView;
    private View ivNickNextView;
    private View ivPhoneNextView;
    private View ivWechatNextView;
    private View ivHeadNextView;
    private View btnLoginOutView;

    @UiThread
    public PersonaCenterActivity_ViewBinding(PersonaCenterActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonaCenterActivity_ViewBinding(final PersonaCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the quoted description
        // names the field and method in the error message.
        view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onViewClicked'");
        // castView throws if the found view is not a RoundedImageView, so a change to the view
        // type in the layout fails at bind time instead of later.
        target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
        rivHeadView = view;
        // The debouncing listener drops rapid repeated clicks, so a double tap opens one dialog or
        // screen instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'onViewClicked'");
        target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        tvNickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        tvPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
        target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
        tvWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The arrow icons are not stored on the activity. Only a listener is set on each, pointing
        // at the same onViewClicked as the text rows.
        view = Utils.findRequiredView(source, R.id.iv_nick_next, "method 'onViewClicked'");
        ivNickNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_phone_next, "method 'onViewClicked'");
        ivPhoneNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat_next, "method 'onViewClicked'");
        ivWechatNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head_next, "method 'onViewClicked'");
        ivHeadNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'onViewClicked'");
        btnLoginOutView = view;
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
        PersonaCenterActivity target = this.target;
        // A second unbind throws instead of silently passing, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views.
        target.rivHead = null;
        target.tvNickName = null;
        target.tvPhone = null;
        target.tvWechat = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // the anonymous listeners, which capture the activity.
        rivHeadView.setOnClickListener(null);
        rivHeadView = null;
        tvNickNameView.setOnClickListener(null);
        tvNickNameView = null;
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        tvWechatView.setOnClickListener(null);
        tvWechatView = null;
        ivNickNextView.setOnClickListener(null);
        ivNickNextView = null;
        ivPhoneNextView.setOnClickListener(null);
        ivPhoneNextView = null;
        ivWechatNextView.setOnClickListener(null);
        ivWechatNextView = null;
        ivHeadNextView.setOnClickListener(null);
        ivHeadNextView = null;
        btnLoginOutView.setOnClickListener(null);
        btnLoginOutView = null;
    }
}
