/*
 * Subclass of BaseApplication that declares no members, so it inherits every behaviour unchanged.
 */
package com.evlavio.account;

import com.evlavio.haodaoda.common.base.BaseApplication;

public class AccountApplication extends BaseApplication {
}
