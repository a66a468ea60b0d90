/*
 * Application subclass for the login module that adds nothing to BaseApplication.
 */
package com.evlavio.haodaoda.login;

import com.evlavio.haodaoda.common.base.BaseApplication;

public class LoginApplication extends BaseApplication{

}
