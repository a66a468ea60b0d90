/*
 * Stand-in for the Baidu navigation SDK's IBNaviViewListener: clicks on the guide page (the
 * stand-in guide page has no buttons, so none is reported).
 */
package com.baidu.navisdk.adapter;

public interface IBNaviViewListener {

    enum Action {
        ContinueNavi
    }

    void onBottomBarClick(Action action);

    void onNaviTurnClick();

    void onNaviBackClick();

    void onNaviSettingClick();

    void onFullViewButtonClick(boolean isFull);

    void onFullViewWindowClick(boolean isFull);

    void onFloatViewClicked();

    void onMapMoved();

    void onMapClicked(double x, double y);

    void onMainInfoPanCLick();

    void onRefreshBtnClick();

    void onZoomLevelChange(int level);
}
