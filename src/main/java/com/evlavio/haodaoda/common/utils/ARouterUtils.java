package com.evlavio.haodaoda.common.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavio.haodaoda.common.base.BaseFragment;

/**
 * Looks up pages of other modules by route path.
 */
public class ARouterUtils {

    /**
     * @return a new instance of the page routed at path, or null when no page has that path
     */
    public static BaseFragment getFragment(String path) {
        return (BaseFragment) ARouter.getInstance().build(path).navigation();
    }
}
