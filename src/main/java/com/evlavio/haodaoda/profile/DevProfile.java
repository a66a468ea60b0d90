package com.evlavio.haodaoda.profile;

import com.evlavio.haodaoda.common.profile.IProfile;

public class DevProfile implements IProfile {
    private static final String SERVICE_BAR_URL = "https://api.app.example/";
    private static final String WS_SERVICE_BAR_URL = "ws://api.app.example/api/hdd/ws";

    @Override
    public String getServiceBase() {
        return SERVICE_BAR_URL;
    }

    @Override
    public String getWsServiceBase() {
        return WS_SERVICE_BAR_URL;
    }
}
