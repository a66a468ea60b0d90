/*
 * Application subclass that adds nothing to BaseApplication.
 */
package com.evlavio.haodaoda.message;

import com.evlavio.haodaoda.common.base.BaseApplication;

public class MessageApplication extends BaseApplication {

}
