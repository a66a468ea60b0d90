/*
 * Builds IProfile objects; ProfileManager calls createProfile lazily.
 */
package com.evlavio.haodaoda.common.profile;

public interface IProfileFactory  {
    IProfile createProfile();//http请求

    IProfile createWSProfile();//webSocket请求
}
