/*
 * Full-screen viewer reached through the "/photo_detail/PhotoDetailActivity" route. It hides the
 * toolbar and has Glide load the injected photoPath into a zoomable PhotoView, so photoPath must
 * be set before initData runs.
 */
package com.veltezo.android.ui.home.get_scholarship.photo_detail;

import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.luck.picture.lib.photoview.PhotoView;

@ContentLayout(layout = R.layout.activity_photo_detail)
@Route(path = "/photo_detail/PhotoDetailActivity")
public class PhotoDetailActivity extends BaseActivity {
    @Autowired(name = "photo_path")
    String photoPath;

    @BindView(R.id.pv)
    PhotoView pv;

    @Override
    public void initData() {
        getToolbar().setVisibility(View.GONE);
        Glide
             .with(this)
             .load(photoPath)
             .into(pv);
    }
}
