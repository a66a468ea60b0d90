/*
 * Model for the browser screen with no behaviour of its own; it only passes the lifecycle owner on
 * to BaseModel.
 */
package com.evlavio.haodaoda.common.view.browser.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.view.browser.mvp.contract.BrowserContract;

public class BrowserModel extends BaseModel implements BrowserContract.Model {

    public BrowserModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
