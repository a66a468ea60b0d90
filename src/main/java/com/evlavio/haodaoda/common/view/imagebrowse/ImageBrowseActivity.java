/*
 * Full-screen pager over a list of images passed as the serializable "image_list" extra, opening
 * at "image_list_position" (0 by default). initView sets the layout, binds the views and builds
 * the adapter once, and onPageSelected keeps the "n/total" label in step with the pager. No
 * presenter is created.
 */
package com.evlavio.haodaoda.common.view.imagebrowse;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.R2;
import com.evlavio.haodaoda.common.base.BaseFullScreenActivity;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.ImageMediaBean;

import java.util.List;

public class ImageBrowseActivity extends BaseFullScreenActivity implements ViewPager.OnPageChangeListener {

    public static final String CURRENT_POSITION = "PicturePagerActivity.currentPosition",
                               PRODUCT_DRAWINGS  = "PicturePagerActivity.Picture";
    @BindView(R2.id.viewPager)
    ViewPagerFixed vp;
    @BindView(R2.id.tv_image_index)
    TextView       tv_image_index;
    private int position;

    private List<ImageMediaBean> list;
    private ViewPageAdapter      adapter;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        setContentView(R.layout.common_activity_image_browse);
        ButterKnife.bind(this);
        list = (List<ImageMediaBean>) getIntent().getExtras().getSerializable("image_list");
        position = getIntent().getExtras().getInt("image_list_position", 0);

        // The adapter check stops a repeated initView from rebuilding the pager. A missing or
        // empty list returns early, leaving the pager without an adapter and the label unset.
        if (adapter == null) {
            if (list == null || list.size() == 0) {
                return;
            }
            adapter = new ViewPageAdapter(this, list);
            vp.setAdapter(adapter);
            vp.setCurrentItem(position);
            vp.addOnPageChangeListener(this);
            // The label is one-based: position 2 in a list of 5 images shows "3/5". The position
            // extra is not checked against the list size.
            tv_image_index.setText((position + 1) + "/" + list.size());
        }
    }

    @Override
    public void onPageSelected(int position) {
        vp.setCurrentItem(position);
        // Called with the newly selected index, so swiping from index 0 to index 1 of 4 images
        // shows "2/4".
        tv_image_index.setText((position + 1) + "/" + list.size());
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
