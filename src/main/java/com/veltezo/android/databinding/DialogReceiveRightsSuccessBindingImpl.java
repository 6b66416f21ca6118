/*
 * Concrete binding for the receive-rights success dialog. It finds views in the inflated tree and
 * wires the click handler onto the close icon and the confirm text. setClickHandler sets bit 0x1
 * in mDirtyFlags and schedules a rebind, and invalidateAll sets bit 0x2. executeBindings later
 * takes and clears those flags under the object lock. If either bit was set, it installs one
 * shared delegating listener on both views, or clears their listeners when the handler is null. No
 * observable fields are tracked, so onFieldChange never reports a change.
 */
package com.veltezo.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogReceiveRightsSuccessBindingImpl extends DialogReceiveRightsSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 2 hold the tagged views (root,
        // close icon, confirm text), so the views found by id start at slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veltezo.android.R.id.iv, 3);
        sViewsWithIds.put(com.veltezo.android.R.id.title_tv, 4);
        sViewsWithIds.put(com.veltezo.android.R.id.type_tv, 5);
        sViewsWithIds.put(com.veltezo.android.R.id.number_tv, 6);
        sViewsWithIds.put(com.veltezo.android.R.id.ticket_tv, 7);
        sViewsWithIds.put(com.veltezo.android.R.id.ticket_number_tv, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created on the first pass that sees a non-null handler and reused after that. Later passes
     * only change its delegate.
     */
    private OnClickListenerImpl mOnClickListener;

    public DialogReceiveRightsSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: slots 0 to 8, made up of three tagged views and six
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogReceiveRightsSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag that mapBindings read to locate this view, which leaves the view's tag
        // free for app code.
        this.closeIv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmTv.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns this instance.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2. The first pass then applies
        // the handler as it stands, which is null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. executeBindings tests
                // both bits with the same mask, so the pass still runs.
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
        // Id 1 is the only id this class handles; a value of another type throws
        // ClassCastException at the cast. Any other id returns false.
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
            // ORing keeps a pending 0x2 bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable property before the views are updated on the next
        // pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock. A handler set while bindings run then
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandlerJavaLangObjectNull = mClickHandler;
        android.view.View.OnClickListener clickHandlerJavaLangObjectNullClickHandlerOnClickAndroidViewViewOnClickListenerNull = null;

        // Mask 0x3 covers both bits. For example, after setClickHandler(h) the flags are 0x1, and
        // 0x1 & 0x3 = 1, so both views get the wrapper that delegates to h.
        if ((dirtyFlags & 0x3L) != 0) {
            // read clickHandler != null
            boolean clickHandlerJavaLangObjectNullJavaLangObjectNull = (clickHandlerJavaLangObjectNull) != (null);
            if (clickHandlerJavaLangObjectNullJavaLangObjectNull) {
                if (mOnClickListener == null) {
                    mOnClickListener = new OnClickListenerImpl();
                }
                mOnClickListener.setDelegate(clickHandlerJavaLangObjectNull);
                clickHandlerJavaLangObjectNullClickHandlerOnClickAndroidViewViewOnClickListenerNull = mOnClickListener;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler the local stays null, and setOnClickListener(null) removes any
            // listener from both views.
            this.closeIv.setOnClickListener(clickHandlerJavaLangObjectNullClickHandlerOnClickAndroidViewViewOnClickListenerNull);
            this.confirmTv.setOnClickListener(clickHandlerJavaLangObjectNullClickHandlerOnClickAndroidViewViewOnClickListenerNull);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of forwarded clicks. Each pass with a non-null handler replaces it, while the
         * views keep the same wrapper instance.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns null when given a null delegate and this wrapper otherwise. executeBindings
         * calls it only with a non-null handler.
         */
        public OnClickListenerImpl setDelegate(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
