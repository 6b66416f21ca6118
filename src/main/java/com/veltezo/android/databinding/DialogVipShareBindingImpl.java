/*
 * Binds a thirteen-view layout whose only variable is a click handler, which it installs on the
 * WeChat and QQ share images. Changes are recorded in mDirtyFlags under a lock, bit 0x1 for a new
 * handler and 0x2 for a full invalidate, and each setter calls requestRebind; executeBindings
 * later takes and clears the flags and updates both listeners. A single OnClickListenerImpl
 * wrapper forwards clicks to the current handler, and a null handler removes the listeners.
 */
package com.veltezo.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogVipShareBindingImpl extends DialogVipShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so there are no child bindings to map or check.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 (shareWechatIv, shareQqIv) carry the click handler and are found through
        // their binding_1/binding_2 tags; the others are found by id.
        sViewsWithIds.put(com.veltezo.android.R.id.background_iv, 3);
        sViewsWithIds.put(com.veltezo.android.R.id.content_layout, 4);
        sViewsWithIds.put(com.veltezo.android.R.id.rounded_avatar_iv, 5);
        sViewsWithIds.put(com.veltezo.android.R.id.footer_layout, 6);
        sViewsWithIds.put(com.veltezo.android.R.id.qr_iv, 7);
        sViewsWithIds.put(com.veltezo.android.R.id.gif_view, 8);
        sViewsWithIds.put(com.veltezo.android.R.id.decor_iv, 9);
        sViewsWithIds.put(com.veltezo.android.R.id.name_tv, 10);
        sViewsWithIds.put(com.veltezo.android.R.id.tag_layout, 11);
        sViewsWithIds.put(com.veltezo.android.R.id.info_tv, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Made on the first bind with a handler, then reused with a new delegate.
     */
    private OnClickListenerImpl mOnClickListener;

    public DialogVipShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogVipShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (pl.droidsonroids.gif.GifImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags only served to find these views in mapBindings and are cleared once
        // found.
        this.rootLayout.setTag(null);
        this.shareQqIv.setTag(null);
        this.shareWechatIv.setTag(null);
        // Stores this binding on the root, where DataBindingUtil.getBinding(root) finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits, yet 0x2 alone still makes the next pass
                // update the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id this binding treats as clickHandler; false for any other id tells the caller
        // the variable isn't part of this layout.
        if (1 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Marks only the handler as changed; requestRebind then schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a handler set during a pass raises the flag
            // again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandlerJavaLangObjectNull = mClickHandler;
        android.view.View.OnClickListener clickHandlerJavaLangObjectNullClickHandlerOnClickAndroidViewViewOnClickListenerNull = null;

        // Either bit triggers the update; e.g. right after construction the flags are 0x2, so the
        // first pass runs even with no handler.
        if ((dirtyFlags & 0x3L) != 0) {
            // read clickHandler != null
            boolean clickHandlerJavaLangObjectNullJavaLangObjectNull = (clickHandlerJavaLangObjectNull) != (null);
            if (clickHandlerJavaLangObjectNullJavaLangObjectNull) {
                // Swapping the delegate of one wrapper avoids a new listener per handler change.
                if (mOnClickListener == null) {
                    mOnClickListener = new OnClickListenerImpl();
                }
                mOnClickListener.setDelegate(clickHandlerJavaLangObjectNull);
                clickHandlerJavaLangObjectNullClickHandlerOnClickAndroidViewViewOnClickListenerNull = mOnClickListener;
            }
        }
        // With a null handler the local stays null, so both buttons lose any earlier listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // Both share buttons get the same listener; the handler tells them apart by id.
            this.shareQqIv.setOnClickListener(clickHandlerJavaLangObjectNullClickHandlerOnClickAndroidViewViewOnClickListenerNull);
            this.shareWechatIv.setOnClickListener(clickHandlerJavaLangObjectNullClickHandlerOnClickAndroidViewViewOnClickListenerNull);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change asks for a rebind.
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setDelegate(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set here because executeBindings installs the wrapper only right after a
            // non-null setDelegate.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
