/*
 * Classifies the current network connection as one of three listed values.
 */
package com.evlavio.haodaoda.common.net;

/**
 * 网络类型
 */
public enum NetWorkState {
    WIFI, GPRS, NONE
}
