/*
 * Supplies MagicIndicator's CommonNavigator with a title view for each list entry and a rounded
 * line indicator in the accent blue. Each title's text comes from its element's toString, so the
 * list can hold any type. Tapping a title passes that title's index to the registered
 * onNavigationSelcetCallBack. If no callback is set, the tap is ignored.
 */
package com.evlavio.haodaoda.main.ui.experience.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ExperienceTypeAdapter<T> extends CommonNavigatorAdapter {

    private List<T> mTitleDataList;
    private onNavigationSelcetCallBack onNavigationSelcetCallBack;

    public ExperienceTypeAdapter(List<T> mTitleDataList) {
        this.mTitleDataList = mTitleDataList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero titles instead of failing.
        return mTitleDataList == null ? 0 : mTitleDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
        pagerTitleView.setSelectedColor(Color.parseColor("#007BF5"));
        // The element's toString supplies the label, so a null element at this index would throw
        // here.
        pagerTitleView.setText(mTitleDataList.get(index).toString());

        pagerTitleView.setTextSize(16);
        pagerTitleView.setNormalColor(Color.parseColor("#515151"));
        pagerTitleView.invalidate();
        // The listener captures this title's final index, so each title reports its own position.
        // It reads the callback field at tap time, so a callback set after the titles are built
        // still receives taps.
        pagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onNavigationSelcetCallBack != null) {
                    onNavigationSelcetCallBack.onNavigationSelectListener(index);
                }
            }
        });
        return pagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The line is as wide as the title text. A radius of 3, half the 6 line height, gives the
        // line fully rounded ends.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setLineHeight(6);
        indicator.setRoundRadius(3);
        indicator.setColors(Color.parseColor("#007BF5"));
        return indicator;
    }

    public void setOnNavigationSelcetCallBack(onNavigationSelcetCallBack onNavigationSelcetCallBack) {
        this.onNavigationSelcetCallBack = onNavigationSelcetCallBack;
    }

    public interface onNavigationSelcetCallBack {

        void onNavigationSelectListener(int position);
    }
}
