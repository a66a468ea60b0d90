/*
 * Stand-in for the Baidu navigation SDK's BNaviInfo: the next manoeuvre (never reported by the
 * stand-in guide).
 */
package com.baidu.navisdk.adapter.struct;

public class BNaviInfo {

    private String turnIconName;

    public String getTurnIconName() {
        return turnIconName;
    }
}
