/*
 * Installs one click listener on closeTv, iconIv and okTv of dialog_qq_receive_rights; accountEt
 * gets no listener here. setOnClickListener records the listener, sets dirty bit 0x1 and requests
 * a rebind, while invalidateAll sets bit 0x2. executeBindings reads and clears the bits under the
 * object's lock and, when either is set, gives the three views one reused forwarding wrapper, or
 * null when no listener is set.
 */
package com.veltezo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltezo.android.R;

public class QqReceiveRightsDialogBindingImpl extends QqReceiveRightsDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids placed in slots 4 to 7; the casts below read titleTv, tipTv, accountTitleTv and accountEt
   * from those slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title_tv, 4);
    sViewsWithIds.put(R.id.tv_tip, 5);
    sViewsWithIds.put(R.id.account_title_tv, 6);
    sViewsWithIds.put(R.id.editText, 7);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private OnClickListenerImpl mAndroidViewViewOnClickListener;

  /**
   * Replaced by 0x2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public QqReceiveRightsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: 0 is the root, 1 to 3 hold iconIv, closeTv and okTv, and 4 to 7 hold the
    // id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private QqReceiveRightsDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.EditText) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.closeTv.setTag(null);
    this.iconIv.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.okTv.setTag(null);
    setRootTag(root);
    // Sets 0x2 so the first executeBindings pass installs the listener state, even a null one.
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
    // Id 1 is the listener variable; any other id returns false to report that it is not handled.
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
      // OR preserves a pending 0x2, and the lock matches the read-and-clear in executeBindings.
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
      // Clearing inside the lock means a bit that a setter sets afterwards is kept for the next
      // pass.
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
    // Example: flags are 0x1 after a listener change; 0x1 & 0x3 is 1, so closeTv, iconIv and okTv
    // are all updated.
    if ((dirtyFlags & 0x3L) != 0) {
        this.closeTv.setOnClickListener(onClickListenerImpl);
        this.iconIv.setOnClickListener(onClickListenerImpl);
        this.okTv.setOnClickListener(onClickListenerImpl);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
      this.value = value;
      // Returns null when the target is null, so the views end up with no listener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view straight to the stored listener.
      this.value.onClick(arg0);
    }
  }

}
