/*
 * Binds the detail activity's video player, content container, count text and banner image to the
 * views with matching ids, and clears them on unbind. The one-argument constructor binds against
 * the window's decor view, so it must run after the activity's content view is set.
 */
package com.veltezo.android.ui.konwladge_list.knowledge_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltezo.android.R;
import com.veltezo.android.view.LandLayoutVideo;

public class KnowledgeDetailActivity_ViewBinding implements Unbinder {
  private KnowledgeDetailActivity target;

  @UiThread
  public KnowledgeDetailActivity_ViewBinding(KnowledgeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeDetailActivity_ViewBinding(KnowledgeDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.landVideo = Utils.findRequiredViewAsType(source, R.id.land_video, "field 'landVideo'", LandLayoutVideo.class);
    target.llDetailContent = Utils.findRequiredViewAsType(source, R.id.ll_detail_content, "field 'llDetailContent'", LinearLayout.class);
    target.tvProductPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_product_praiseCount, "field 'tvProductPraiseCount'", TextView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeDetailActivity target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.landVideo = null;
    target.llDetailContent = null;
    target.tvProductPraiseCount = null;
    target.ivBanner = null;
  }
}
