/*
 * Holds the twelve settings-screen views that mapBindings finds by id, plus the root layout. It
 * keeps the same shape as the other bindings but as a single concrete class, so the static id
 * table, the fields and the casts all sit here. The constructor fills every field from the
 * bindings array, clears the root's tag, registers the binding on the root, and marks it dirty.
 * With no variables, the only state is mDirtyFlags, which invalidateAll sets and executeBindings
 * clears under the binding's lock.
 */
package com.veltezo.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of i_fragment_my found by id. It has no bound variables; IMyFragment binds the same
 * views with ButterKnife.
 */
public class MineSettingsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the array slot its view lands in; slot 0 is reserved for the root.
        sViewsWithIds.put(com.veltezo.android.R.id.toolbar, 1);
        sViewsWithIds.put(com.veltezo.android.R.id.riv_head, 2);
        sViewsWithIds.put(com.veltezo.android.R.id.iv_head_next, 3);
        sViewsWithIds.put(com.veltezo.android.R.id.tv_nick_name, 4);
        sViewsWithIds.put(com.veltezo.android.R.id.iv_nick_next, 5);
        sViewsWithIds.put(com.veltezo.android.R.id.tv_phone, 6);
        sViewsWithIds.put(com.veltezo.android.R.id.iv_phone_next, 7);
        sViewsWithIds.put(com.veltezo.android.R.id.tv_wechat, 8);
        sViewsWithIds.put(com.veltezo.android.R.id.iv_wechat_next, 9);
        sViewsWithIds.put(com.veltezo.android.R.id.customer_service_tv, 10);
        sViewsWithIds.put(com.veltezo.android.R.id.agreement_tv, 11);
        // btn_login_out takes the last slot, 12, which is why the array is sized 13.
        sViewsWithIds.put(com.veltezo.android.R.id.btn_login_out, 12);
    }

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView rivHead;

    /**
     * Typed as a plain View, so callers get only View methods unless they cast.
     */
    @NonNull
    public final android.view.View ivHeadNext;

    @NonNull
    public final android.widget.TextView tvNickName;

    @NonNull
    public final android.view.View ivNickNext;

    @NonNull
    public final android.widget.TextView tvPhone;

    @NonNull
    public final android.view.View ivPhoneNext;

    @NonNull
    public final android.widget.TextView tvWechat;

    @NonNull
    public final android.view.View ivWechatNext;

    /**
     * The customer service and agreement entries are also plain Views, although their ids end in
     * tv.
     */
    @NonNull
    public final android.view.View customerServiceTv;

    @NonNull
    public final android.view.View agreementTv;

    @NonNull
    public final android.view.View btnLoginOut;

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public MineSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns an array of 13: the root plus the
        // twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MineSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException.
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.rivHead = (com.makeramen.roundedimageview.RoundedImageView) bindings[2];
        this.ivHeadNext = (android.view.View) bindings[3];
        this.tvNickName = (android.widget.TextView) bindings[4];
        this.ivNickNext = (android.view.View) bindings[5];
        this.tvPhone = (android.widget.TextView) bindings[6];
        this.ivPhoneNext = (android.view.View) bindings[7];
        this.tvWechat = (android.widget.TextView) bindings[8];
        this.ivWechatNext = (android.view.View) bindings[9];
        this.customerServiceTv = (android.view.View) bindings[10];
        this.agreementTv = (android.view.View) bindings[11];
        this.btnLoginOut = (android.view.View) bindings[12];
        // bindings[0] is the root, which the layout requires to be a LinearLayout for this cast.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared after mapBindings has used it; setRootTag then stores this binding on
        // the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the object dirty so the first rebind runs and clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag inside the lock so it sees a value set on another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is copied and reset together inside the lock, so no invalidate between the
            // two is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so field changes never request a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
