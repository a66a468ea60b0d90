/*
 * Application entry point that adds nothing to BaseApplication's startup.
 */
package com.evlavio.haodaoda.main;

import com.evlavio.haodaoda.common.base.BaseApplication;

public class MainApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
