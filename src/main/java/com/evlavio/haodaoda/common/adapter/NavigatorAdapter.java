/*
 * Supplies MagicIndicator's CommonNavigator with one ColorTransitionPagerTitleView per title and a
 * single LinePagerIndicator. Each title view carries its own index and forwards taps to the
 * callback set through setOnNavigationSelcetCallBack; with none set a tap does nothing. The titles
 * list is kept as given, so getCount follows its current size, and a null list gives zero tabs.
 */
package com.evlavio.haodaoda.common.adapter;

import android.content.Context;
import android.graphics.Color;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Tab strip of plain text titles with a rounded blue line under the selected one. A tap only
 * reports the tab index; the owner of the callback switches the page.
 */
public class NavigatorAdapter extends CommonNavigatorAdapter {

    private List<String> titles;
    private onNavigationSelcetCallBack onNavigationSelcetCallBack;

    public NavigatorAdapter(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // The text colour changes between the normal and selected colours set below as the
        // selected tab changes.
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setNormalColor(Color.parseColor("#515151"));
        titleView.setSelectedColor(Color.parseColor("#007BF5"));
        // The plain number 16 is read by the text view as scaled pixels.
        titleView.setTextSize(16);
        titleView.setText(titles.get(index));
        // The index is captured per view, so the callback always receives the tab that built this
        // view.
        titleView.setOnClickListener(v -> {
            if (onNavigationSelcetCallBack != null) {
                onNavigationSelcetCallBack.onNavigationSelectListener(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(1);
        indicator.setLineHeight(6f);
        // A radius of 3, half the line height of 6, rounds the ends fully.
        indicator.setRoundRadius(3);
        indicator.setColors(Color.parseColor("#007BF5"));
        return indicator;
    }

    public void setOnNavigationSelcetCallBack(onNavigationSelcetCallBack callBack) {
        this.onNavigationSelcetCallBack = callBack;
    }

    public interface onNavigationSelcetCallBack {
        void onNavigationSelectListener(int position);
    }
}
