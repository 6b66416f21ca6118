/*
 * Binds one click listener to titleTv, messageTv and serviceTv of dialog_customer_service.
 * setOnClickListener saves the listener, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the object's lock
 * and, if either is set, gives all three views the same reused forwarding wrapper, or null when
 * there is no listener.
 */
package com.veltezo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltezo.android.R;

public class CustomerServiceDialogBindingImpl extends CustomerServiceDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids for the two image views, placed in slots 4 and 5 of the lookup array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.imageView, 4);
    sViewsWithIds.put(R.id.imageView2, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private OnClickListenerImpl mAndroidViewViewOnClickListener;

  /**
   * The -1 start value is replaced by 0x2 through invalidateAll at the end of construction.
   */
  private long mDirtyFlags = -1L;

  public CustomerServiceDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: 0 is the root, 1 to 3 are the text views, and 4 and 5 are the image views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CustomerServiceDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        );
    this.titleTv.setTag(null);
    this.messageTv.setTag(null);
    this.serviceTv.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first bind pushes the current listener, null or not, to the
    // views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero flags mean a change that executeBindings has not yet applied.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.onClickListener = OnClickListener;
    synchronized(this) {
      // Bitwise OR, so a pending full invalidate (0x2) is not cleared by this change.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: with zero local fields there is nothing observed to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and zero under the same lock as the setters, so no bit set between the two steps is
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnClickListenerImpl onClickListenerImpl = null;
    android.view.View.OnClickListener onClickListener = this.onClickListener;

    if ((dirtyFlags & 0x3L) != 0 && onClickListener != null) {
        // reuse one wrapper across rebinds
        if (mAndroidViewViewOnClickListener == null) {
            mAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        onClickListenerImpl = mAndroidViewViewOnClickListener.setListener(onClickListener);
    }
    // Example: flags are 0x1 after a new listener, 0x1 & 0x3 is nonzero, so all three views are
    // updated; flags 0 skip this.
    if ((dirtyFlags & 0x3L) != 0) {
        this.titleTv.setOnClickListener(onClickListenerImpl);
        this.messageTv.setOnClickListener(onClickListenerImpl);
        this.serviceTv.setOnClickListener(onClickListenerImpl);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
      this.value = value;
      // A null target yields null, so the views are left with no listener rather than a wrapper
      // that has nothing to forward to.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }

}
