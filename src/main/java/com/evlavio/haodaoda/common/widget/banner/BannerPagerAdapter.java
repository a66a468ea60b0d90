/*
 * Supplies one ImageView per AppConfigBean, loading its image through GlideEngine and opening the
 * bean's target on click. With looping on, getCount reports a huge count and getPosition folds any
 * adapter position back into the list with a modulo, so the hosting flow can scroll without end.
 */
package com.evlavio.haodaoda.common.widget.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.GlideEngine;

import java.util.List;

/**
 * Adapter that wraps banner images into ImageViews. If
 * {@link #setInfiniteLoop(boolean) infinite loop} is set, positions wrap around the list.
 */
public class BannerPagerAdapter extends BaseAdapter {
	private Context mContext;
	private List<AppConfigBean> adList;
	/**
	 * Snapshot of the list size at construction. It stays 0 for a null list and does not follow
	 * later changes, while the non-looping getCount reads adList directly.
	 */
	private int size;

	/**
	 * 表示是否循环显示
	 */
	private boolean isInfiniteLoop;

	public BannerPagerAdapter(Context context,List<AppConfigBean> adList) {
		this.adList = adList;
		if (adList!=null)
			size=adList.size();
		isInfiniteLoop=false;
		mContext=context;
	}

	/**
	 * While looping over a non-empty list, the count is Integer.MAX_VALUE so the flow can keep scrolling; otherwise it
	 * is the real list size.
	 */
	@Override
	public int getCount() {
		// 假设是想要无线循环的效果
		return isInfiniteLoop ? (size > 0 ? Integer.MAX_VALUE : 0) : adList.size();
	}

	/**
	 * get really position
	 */
	private int getPosition(int position) {
		// With 3 items, position 3001 maps to 1.
		return isInfiniteLoop ? position % size : position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup container) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			holder.imageView = new ImageView(container.getContext());
			view = holder.imageView;
			holder.imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			holder.imageView.setBackgroundResource(R.drawable.advertising_bg);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// 使用glide框架加载图片
		GlideEngine.createGlideEngine().loadGridImage(mContext,adList.get(getPosition(position)).getImage(),holder.imageView);

		/*  banner 广告页面，点击广告页面，会每个页面在进行跳转 */
		holder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The bean is looked up at click time from the captured position. The listener is
				// replaced on every bind because a recycled view may now show a different
				// position.
				AppConfigBean appConfigBean = adList.get(getPosition(position));
				// mContext must be an Activity because of this cast.
				ActivityToActivity.toDynamicConfigClickActivity((Activity) mContext,appConfigBean,false);
			}
		});
		return view;
	}

	private static class ViewHolder {
		ImageView imageView;
	}

	public boolean isInfiniteLoop() {
		return isInfiniteLoop;
	}

	public BannerPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
		this.isInfiniteLoop = isInfiniteLoop;
		return this;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the bean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
