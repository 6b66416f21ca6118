/*
 * Concrete binding for the VIP invitation dialog. It finds views through mapBindings and applies
 * the click handler to the close icon, the title text and the tip text. setClickHandler sets bit
 * 0x1 and schedules a rebind, invalidateAll sets 0x2, and executeBindings takes and clears both
 * under the object lock. When either bit is set, a non-null handler is wrapped in one reused
 * OnClickListenerImpl placed on all three views, while a null handler clears their listeners.
 * onFieldChange reports nothing because no observable fields are tracked.
 */
package com.veltezo.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogVipInvitationBindingImpl extends DialogVipInvitationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veltezo.android.R.id.rv, 4);
        // Slots 0 to 3 go to the tagged views: root at 0, tip text at 1, close icon at 2 and title
        // text at 3. The RecyclerView and MagicIndicator, found by id, take slots 4 and 5.
        sViewsWithIds.put(com.veltezo.android.R.id.magic_indicator, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created on the first pass that sees a non-null handler, then reused so the views keep the
     * same listener object.
     */
    private OnClickListenerImpl mOnClickListener;

    public DialogVipInvitationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is four tagged slots plus two slots found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogVipInvitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings read, freeing each view's tag for app code.
        this.closeIv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTv.setTag(null);
        this.tipTv.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns it.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2. The first pass then applies the current
        // handler, which is null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending 0x1, but executeBindings masks both bits together, so
                // the pass still runs.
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
        // Id 1 goes to setClickHandler, and a value of another type throws ClassCastException at
        // the cast. Other ids return false.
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
        // Notifies property observers before the views change on the next pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock. A handler set during the pass then sets a
            // new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandlerJavaLangObjectNull = mClickHandler;
        android.view.View.OnClickListener clickHandlerJavaLangObjectNullClickHandlerOnClickAndroidViewViewOnClickListenerNull = null;

        // For example, invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, so this pass runs even when
        // the handler itself never changed.
        if ((dirtyFlags & 0x3L) != 0) {
            // read clickHandler != null
            boolean clickHandlerJavaLangObjectNullJavaLangObjectNull = (clickHandlerJavaLangObjectNull) != (null);
            if (clickHandlerJavaLangObjectNullJavaLangObjectNull) {
                if (mOnClickListener == null) {
                    mOnClickListener = new OnClickListenerImpl();
                }
                // Changes the delegate in place; the views already holding this wrapper start
                // forwarding to the new handler.
                mOnClickListener.setDelegate(clickHandlerJavaLangObjectNull);
                clickHandlerJavaLangObjectNullClickHandlerOnClickAndroidViewViewOnClickListenerNull = mOnClickListener;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler leaves the local null, which removes the listeners from all three
            // views.
            this.closeIv.setOnClickListener(clickHandlerJavaLangObjectNullClickHandlerOnClickAndroidViewViewOnClickListenerNull);
            this.titleTv.setOnClickListener(clickHandlerJavaLangObjectNullClickHandlerOnClickAndroidViewViewOnClickListenerNull);
            this.tipTv.setOnClickListener(clickHandlerJavaLangObjectNullClickHandlerOnClickAndroidViewViewOnClickListenerNull);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to, replaced on each pass with a non-null handler.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null delegate and this wrapper otherwise.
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
