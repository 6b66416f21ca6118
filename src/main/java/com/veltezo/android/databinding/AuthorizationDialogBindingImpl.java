/*
 * Concrete binding for dialog_authorization that wires one click listener onto agreementTv,
 * confirmTv and iconIv. Setting the listener stores it, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings later reads and clears the bits under a lock
 * and, when either is set, hands the three views one reused wrapper that forwards clicks to the
 * listener.
 */
package com.veltezo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltezo.android.R;

public class AuthorizationDialogBindingImpl extends AuthorizationDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to the fixed slots 4 to 9 of the array built by mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.arrow_iv, 4);
    sViewsWithIds.put(R.id.textView, 5);
    sViewsWithIds.put(R.id.app_name_tv, 6);
    sViewsWithIds.put(R.id.textView2, 7);
    sViewsWithIds.put(R.id.textView3, 8);
    sViewsWithIds.put(R.id.agreement_tv, 9);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private OnClickListenerImpl mAndroidViewViewOnClickListener;

  /**
   * Starts at -1, but the constructor calls invalidateAll, which replaces it with 0x2 before any
   * bind runs.
   */
  private long mDirtyFlags = -1L;

  public AuthorizationDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Looks up 10 slots: slot 0 is the root layout and the others are cast into the view fields
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private AuthorizationDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    this.agreementTv.setTag(null);
    this.confirmTv.setTag(null);
    this.iconIv.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first pass of executeBindings applies the listener, even while it is
    // still null.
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
      // Any set bit means executeBindings still has work, whether from a new listener or from
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the listener variable, the same id passed to notifyPropertyChanged; any other id
    // returns false.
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
      // OR keeps a pending 0x2 from invalidateAll; the lock pairs with the read-and-clear in
      // executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the constructor passes a local field count of 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and reset in one locked step, so a bit set by another thread meanwhile waits for the
      // next pass instead of being lost.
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
        // setListener returns the wrapper itself here, because the listener was just checked to be
        // non-null.
        onClickListenerImpl = mAndroidViewViewOnClickListener.setListener(onClickListener);
    }
    // With flags 0x2 from invalidateAll, 0x2 & 0x3 is 2, so this runs; a null listener leaves
    // onClickListenerImpl null and clears the click listener on all three views.
    if ((dirtyFlags & 0x3L) != 0) {
        this.agreementTv.setOnClickListener(onClickListenerImpl);
        this.confirmTv.setOnClickListener(onClickListenerImpl);
        this.iconIv.setOnClickListener(onClickListenerImpl);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
      this.value = value;
      // Returning null for a null target gives the views no listener instead of a wrapper with
      // nothing to call.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }

}
