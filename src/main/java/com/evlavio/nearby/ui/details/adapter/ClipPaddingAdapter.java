/*
 * Pager adapter that builds one card page per place in a list, showing name, distance, address, an
 * optional average-cost line and up to three photos in a grid. A tap on navigation hands that
 * page's place to a callback set by the caller. Each page is inflated fresh in instantiateItem and
 * removed in destroyItem. Because getItemPosition returns POSITION_NONE, every page is rebuilt
 * after setData refills the list.
 */
package com.evlavio.nearby.ui.details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evlavio.haodaoda.common.bean.poi.PoiBean;
import com.evlavio.haodaoda.common.widget.NoScrollGridView;
import com.evlavio.nearby.R;

import java.util.List;

public class ClipPaddingAdapter extends PagerAdapter {

    private Context context;
    /**
     * Held by reference, not copied. setData clears and refills this same list, so the caller's
     * list changes with it, and getmList hands it back out.
     */
    private List<PoiBean> mList;

    /**
     * When false, the fee line is hidden with INVISIBLE rather than GONE, so it still takes its
     * space in the card.
     */
    private boolean isShowFree; //是否显示

    public ClipPaddingAdapter(Context context, List<PoiBean> list, boolean isShow) {
        this.context = context;
        this.mList = list;
        this.isShowFree = isShow;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every existing page as stale, so notifyDataSetChanged destroys and re-creates the
        // visible pages instead of keeping views bound to old entries.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.nearby_item_vp_nearby, container, false);
        NoScrollGridView gridView = view.findViewById(R.id.gv_image);
        LinearLayout ll_img = view.findViewById(R.id.ll_img);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_distance = view.findViewById(R.id.tv_distance);
        TextView tv_address = view.findViewById(R.id.tv_address);
        TextView tv_fee = view.findViewById(R.id.tv_fee);
        TextView tv_nivgation = view.findViewById(R.id.tv_navigation);

        PoiBean poiBean = mList.get(position);

        // The lambda captures this position's place, so a tap reports the place the page was built
        // for. With no callback set, the tap does nothing.
        tv_nivgation.setOnClickListener(v -> {
            if (onNavigationClickCallBack != null)
                onNavigationClickCallBack.onNavigationClickListener(poiBean);
        });

        // With no photos, the grid gets no adapter and stays empty. Columns are capped at three: 2
        // photos give 2 columns and 5 give 3, matching the grid adapter's own cap of three cells.
        if (poiBean.getPhotos() != null && poiBean.getPhotos().size() > 0) {
            GridImageAdapter gridImageAdapter = new GridImageAdapter(context, poiBean.getPhotos(), null);
            gridView.setAdapter(gridImageAdapter);
            gridView.setNumColumns(Math.min(poiBean.getPhotos().size(), 3));
        }


        tv_name.setText(poiBean.getName());
        tv_distance.setText("距此" + poiBean.getDistanceFormat());
        tv_address.setText(poiBean.getAddress());
        if (isShowFree) {
            tv_fee.setVisibility(View.VISIBLE);
            // Without business extras, the fee text is cleared but the view stays visible.
            if (poiBean.getBizExt() != null) {
                tv_fee.setText("均价：￥" + poiBean.getBizExt().getCost() + "元");
            } else {
                tv_fee.setText("");
            }
        } else {
            tv_fee.setVisibility(View.INVISIBLE);
        }

        // The same view is added to the container and returned, which isViewFromObject depends on,
        // since it compares the two by identity.
        container.addView(view, 0);//添加到container中
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setData(List<PoiBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<PoiBean> getmList() {
        return mList;
    }

    private onNavigationClickCallBack onNavigationClickCallBack;

    public interface onNavigationClickCallBack {
        void onNavigationClickListener(PoiBean poiBean);
    }

    public void setOnNavigationClickCallBack(ClipPaddingAdapter.onNavigationClickCallBack onNavigationClickCallBack) {
        this.onNavigationClickCallBack = onNavigationClickCallBack;
    }
}
