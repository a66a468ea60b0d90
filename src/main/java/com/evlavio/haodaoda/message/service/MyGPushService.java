/*
 * PushService subclass from the push SDK that adds no behaviour of its own.
 */
package com.evlavio.haodaoda.message.service;

import com.igexin.sdk.PushService;

public class MyGPushService extends PushService {
}
