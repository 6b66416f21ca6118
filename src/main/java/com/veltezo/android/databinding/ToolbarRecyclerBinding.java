/*
 * Holds the toolbar, back button and list of the home detail screen, found by id, together with
 * the root layout. mapBindings fills a four-slot array and the private constructor casts each slot
 * into its field. With no variables, the binding's only state is mDirtyFlags, which invalidateAll
 * sets and executeBindings clears under its lock.
 */
package com.veltezo.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of i_activity_home_detail found by id. It has no bound variables; IHomeDetailActivity
 * binds the same views with ButterKnife.
 */
public class ToolbarRecyclerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar id is toolbar1, so it fills slot 1 and the toolbar1 field.
        sViewsWithIds.put(com.veltezo.android.R.id.toolbar1, 1);
        // The id iv_back_ ends in an underscore, while the field it fills is ivBack.
        sViewsWithIds.put(com.veltezo.android.R.id.iv_back_, 2);
        sViewsWithIds.put(com.veltezo.android.R.id.rv, 3);
    }

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar1;

    /**
     * Typed as a plain View; only View methods such as click listeners are available without a
     * cast.
     */
    @NonNull
    public final android.view.View ivBack;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ToolbarRecyclerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at index 0, then the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar1 = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.ivBack = (android.view.View) bindings[2];
        this.rv = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag before setRootTag stores this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and reports success, as there is no variable to set.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and reset inside the lock; executeBindings does nothing else with the value.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
