/*
 * Supplies the HTTP and WebSocket base addresses. The JVM system property hdd.server can override
 * both; otherwise the built-in defaults are returned.
 */
package com.evlavio.haodaoda.profile;

import com.evlavio.haodaoda.common.profile.IProfile;

public class DevProfile implements IProfile {
    private static final String SERVICE_BAR_URL = "https://api.app.example/";
    private static final String WS_SERVICE_BAR_URL = "ws://api.app.example/api/hdd/ws";

    @Override
    public String getServiceBase() {
        return System.getProperty("hdd.server", SERVICE_BAR_URL);
    }

    @Override
    public String getWsServiceBase() {
        String server = System.getProperty("hdd.server");
        return server == null ? WS_SERVICE_BAR_URL : server.replaceFirst("^http", "ws") + WS_SERVICE_BAR_URL.replaceFirst("^ws://[^/]+/", "");
    }
}
