/*
 * Supplies the tab titles and the underline indicator for a MagicIndicator CommonNavigator. Each
 * entry of the title list becomes a ColorTransitionPagerTitleView labelled with its toString(),
 * switching between grey and blue as it is selected. A LinePagerIndicator draws a rounded blue
 * line under the current tab. Tapping a title only reports its position through the optional
 * onNavigationSelcetCallBack, so the callback's owner must switch the page itself.
 */
package com.evlavio.account.ui.collect.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CollectTypeAdapter<T> extends CommonNavigatorAdapter {
    /**
     * This field is held by reference, not copied, so the count and the titles reflect the list as
     * it is whenever the navigator asks for them.
     */
    private List<T> mTitleDataList;

    public CollectTypeAdapter(List<T> titles) {
        mTitleDataList = titles;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tabs.
        return mTitleDataList == null ? 0 : mTitleDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#007BF5"));
        // Any element type works because only toString() is used. The index is final so that the
        // click listener below can capture it.
        colorTransitionPagerTitleView.setText(mTitleDataList.get(index).toString());
        colorTransitionPagerTitleView.setTextSize(16);
        colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#515151"));
        colorTransitionPagerTitleView.invalidate();
        colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before a callback is set are ignored. The callback receives the
                // tapped index, zero-based as in the title list.
                if (onNavigationSelcetCallBack != null)
                    onNavigationSelcetCallBack.onNavigationSelectListener(index);
            }
        });

        return colorTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(1);
        indicator.setLineHeight(6f);
        indicator.setRoundRadius(3);
        // This is the same blue as the selected title colour, so the line and the active text
        // match.
        indicator.setColors(Color.parseColor("#007BF5"));
        return indicator;
    }

    /**
     * This field is set through the setter below and read at click time, so it can be set or
     * replaced after the title views are built.
     */
    private onNavigationSelcetCallBack onNavigationSelcetCallBack;

    public void setOnNavigationSelcetCallBack(CollectTypeAdapter.onNavigationSelcetCallBack onNavigationSelcetCallBack) {
        this.onNavigationSelcetCallBack = onNavigationSelcetCallBack;
    }

    public interface onNavigationSelcetCallBack {
        void onNavigationSelectListener(int pos);
    }
}
