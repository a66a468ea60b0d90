/*
 * Hosts a ViewFlow inflated from common_layout_banner_view and fills it through initBanner with a
 * looping BannerPagerAdapter that advances on a timer.
 */
package com.evlavio.haodaoda.common.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.bean.AppConfigBean;

import java.util.List;

public class BannerView  extends RelativeLayout {


    private ViewFlow mViewFlow;

    private Context context;

    public BannerView(Context context) {
        super(context);
        this.context=context;
        initView(context);
    }


    public BannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context=context;
        initView(context);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_layout_banner_view, this, true);
        mViewFlow = (ViewFlow)  findViewById(R.id.viewflow);
    }

    /**
     * dataList must be non-null. The start position size*1000 leaves the flow far from 0 with
     * position % size equal to 0, so it opens on the first item and can scroll either way; with 4
     * items it starts at 4000, which maps to item 0. The timer starts only when there is more than
     * one item to cycle.
     */
    public void initBanner(List<AppConfigBean> dataList) {
        BannerPagerAdapter mAdapter = new BannerPagerAdapter(context,dataList).setInfiniteLoop(true);
        mViewFlow.setAdapter(mAdapter);
        mViewFlow.setSideBuffer(dataList.size()); // 实际图片张数
        mViewFlow.setTimeSpan(3500);
        mViewFlow.setSelection(dataList.size() * 1000); // 设置初始位置
        if (dataList.size()>1) mViewFlow.startAutoFlowTimer(); // 启动自动播放
    }

}
