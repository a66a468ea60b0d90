/*
 * Stand-in for the Baidu navigation SDK's BNGuideConfig: parameters of the route-guide page and
 * the app's views to add above, in and below its bottom bar.
 */
package com.baidu.navisdk.adapter.struct;

import android.os.Bundle;

import com.baidu.navisdk.adapter.IBNRouteGuideManager;

public class BNGuideConfig {

    private final Bundle params;
    private final IBNRouteGuideManager.NaviAddViewCallback aboveBottomView;
    private final IBNRouteGuideManager.NaviAddViewCallback bottomBarView;
    private final IBNRouteGuideManager.NaviAddViewCallback belowBottomView;

    private BNGuideConfig(Builder builder) {
        this.params = builder.params;
        this.aboveBottomView = builder.aboveBottomView;
        this.bottomBarView = builder.bottomBarView;
        this.belowBottomView = builder.belowBottomView;
    }

    /** The added-view callbacks in top-to-bottom order: above the bar, the bar, below it. */
    public IBNRouteGuideManager.NaviAddViewCallback[] getAddedViews() {
        return new IBNRouteGuideManager.NaviAddViewCallback[]{aboveBottomView, bottomBarView, belowBottomView};
    }

    public static class Builder {
        private Bundle params;
        private IBNRouteGuideManager.NaviAddViewCallback aboveBottomView;
        private IBNRouteGuideManager.NaviAddViewCallback bottomBarView;
        private IBNRouteGuideManager.NaviAddViewCallback belowBottomView;

        public Builder params(Bundle params) {
            this.params = params;
            return this;
        }

        public Builder addAboveBottomView(IBNRouteGuideManager.NaviAddViewCallback callback) {
            this.aboveBottomView = callback;
            return this;
        }

        public Builder addBottomBarView(IBNRouteGuideManager.NaviAddViewCallback callback) {
            this.bottomBarView = callback;
            return this;
        }

        public Builder addBelowBottomView(IBNRouteGuideManager.NaviAddViewCallback callback) {
            this.belowBottomView = callback;
            return this;
        }

        public BNGuideConfig build() {
            return new BNGuideConfig(this);
        }
    }
}
