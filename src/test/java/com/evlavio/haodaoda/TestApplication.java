package com.evlavio.haodaoda;

import com.evlavio.haodaoda.main.MainApplication;

/**
 * The app's Application as the host here runs it. Robolectric calls onTerminate after every test,
 * which a device never does; the app's onTerminate ends the process (exitApp), which would end the
 * test JVM, so it is not run here.
 */
public class TestApplication extends MainApplication {

    @Override
    public void onTerminate() {
    }
}
