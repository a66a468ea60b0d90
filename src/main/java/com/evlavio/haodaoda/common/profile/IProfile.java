/*
 * Returns the base address strings for HTTP requests and for WebSocket requests.
 */
package com.evlavio.haodaoda.common.profile;

public interface IProfile
{
    String getServiceBase();
    String getWsServiceBase();
}
