/*
 * Binds ScholarshipInvoiceActivity's layout views to its fields with ButterKnife and sends clicks
 * from eight views to the activity's single onViewClicked method. The constructor looks up every
 * view in one source view tree. It assigns the seven views the activity keeps as fields, and keeps
 * each clickable view in a private field here so unbind can later detach its listener. The
 * activity's layout must be in place before construction, and unbind may run once; a second call
 * throws.
 */
package com.veltezo.android.ui.home.get_scholarship.scholarship_invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ScholarshipInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is null after unbind, which is how a
   * repeated unbind is detected.
   */
  private ScholarshipInvoiceActivity target;

  /**
   * Click sources are kept here as well as on the activity because five of them have no activity
   * field, yet unbind must still remove their listeners.
   */
  private View tvChooseGradeView;

  private View tvChooseTypeView;

  private View tvChooseAddressView;

  private View ivScholarshipBackView;

  private View ivCheckPhotoView;

  private View ivTakeAPictureAgainView;

  private View ivTakeAPictureView;

  private View btnGetNowView;

  @UiThread
  public ScholarshipInvoiceActivity_ViewBinding(ScholarshipInvoiceActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScholarshipInvoiceActivity_ViewBinding(final ScholarshipInvoiceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field from the description
    // string, if the id is missing from the tree or the view is not of the given class.
    target.ivInvoice = Utils.findRequiredViewAsType(source, R.id.iv_invoice, "field 'ivInvoice'", RoundedImageView.class);
    target.clHavePhoto = Utils.findRequiredViewAsType(source, R.id.cl_have_photo, "field 'clHavePhoto'", ConstraintLayout.class);
    target.clNoPhoto = Utils.findRequiredViewAsType(source, R.id.cl_no_photo, "field 'clNoPhoto'", ConstraintLayout.class);
    target.etOrganizationName = Utils.findRequiredViewAsType(source, R.id.et_organization_name, "field 'etOrganizationName'", EditText.class);
    // For a view that is both a field and a click source, the plain View is found once, cast for
    // the field, and reused for the listener and the unbind reference.
    view = Utils.findRequiredView(source, R.id.tv_choose_grade, "field 'tvChooseGrade' and method 'onViewClicked'");
    target.tvChooseGrade = Utils.castView(view, R.id.tv_choose_grade, "field 'tvChooseGrade'", TextView.class);
    tvChooseGradeView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has finished, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_type, "field 'tvChooseType' and method 'onViewClicked'");
    target.tvChooseType = Utils.castView(view, R.id.tv_choose_type, "field 'tvChooseType'", TextView.class);
    tvChooseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'tvChooseAddress' and method 'onViewClicked'");
    target.tvChooseAddress = Utils.castView(view, R.id.tv_choose_address, "field 'tvChooseAddress'", TextView.class);
    tvChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity has no field for these five views; they are bound only for clicks, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_scholarship_back, "method 'onViewClicked'");
    ivScholarshipBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_photo, "method 'onViewClicked'");
    ivCheckPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_a_picture_again, "method 'onViewClicked'");
    ivTakeAPictureAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_a_picture, "method 'onViewClicked'");
    ivTakeAPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_now, "method 'onViewClicked'");
    btnGetNowView = view;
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
    ScholarshipInvoiceActivity target = this.target;
    // Clearing target first makes any later unbind fail fast instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // outlives its layout.
    target.ivInvoice = null;
    target.clHavePhoto = null;
    target.clNoPhoto = null;
    target.etOrganizationName = null;
    target.tvChooseGrade = null;
    target.tvChooseType = null;
    target.tvChooseAddress = null;

    // Each listener captures the activity, so detaching it stops a live view from keeping the
    // activity reachable; the private reference is then dropped too.
    tvChooseGradeView.setOnClickListener(null);
    tvChooseGradeView = null;
    tvChooseTypeView.setOnClickListener(null);
    tvChooseTypeView = null;
    tvChooseAddressView.setOnClickListener(null);
    tvChooseAddressView = null;
    ivScholarshipBackView.setOnClickListener(null);
    ivScholarshipBackView = null;
    ivCheckPhotoView.setOnClickListener(null);
    ivCheckPhotoView = null;
    ivTakeAPictureAgainView.setOnClickListener(null);
    ivTakeAPictureAgainView = null;
    ivTakeAPictureView.setOnClickListener(null);
    ivTakeAPictureView = null;
    btnGetNowView.setOnClickListener(null);
    btnGetNowView = null;
  }
}
