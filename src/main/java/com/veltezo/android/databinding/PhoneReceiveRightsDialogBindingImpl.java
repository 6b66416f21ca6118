/*
 * Gives titleTv, iconIv and contentTv of dialog_phone_receive_rights a shared click handler. The
 * listener setter records the value, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes the bits under a lock and, if either is set, installs one
 * reused wrapper that forwards clicks, or clears the listeners when the value is null.
 */
package com.veltezo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltezo.android.R;

public class PhoneReceiveRightsDialogBindingImpl extends PhoneReceiveRightsDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Three ids mapped to slots 4, 5 and 6 of the lookup array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title_tv, 4);
    sViewsWithIds.put(R.id.textView6, 5);
    sViewsWithIds.put(R.id.note_tv, 6);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private OnClickListenerImpl mAndroidViewViewOnClickListener;

  /**
   * Overwritten with 0x2 by invalidateAll at the end of construction, so executeBindings never
   * sees -1.
   */
  private long mDirtyFlags = -1L;

  public PhoneReceiveRightsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: 0 holds the root layout, and 1 to 6 are cast into the six view fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private PhoneReceiveRightsDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.titleTv.setTag(null);
    this.iconIv.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentTv.setTag(null);
    setRootTag(root);
    // Forces a first bind so the three click targets get the current listener.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1, the listener, is known; it is the same id notified in the setter.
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
      // OR-ing keeps any 0x2 still pending from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags together under the lock means a concurrent setter's bit
      // waits for the next pass.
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
    // On the first bind the flags are 0x2, and 0x2 & 0x3 is 2, so the views are set; with flags 0
    // nothing changes.
    if ((dirtyFlags & 0x3L) != 0) {
        this.titleTv.setOnClickListener(onClickListenerImpl);
        this.iconIv.setOnClickListener(onClickListenerImpl);
        this.contentTv.setOnClickListener(onClickListenerImpl);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
      this.value = value;
      // Null in, null out, so the views get no listener at all instead of an empty wrapper.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }

}
