/*
 * Base for models that keeps the LifecycleOwner given at construction and hands it only to
 * subclasses.
 */
package com.evlavio.haodaoda.common.base.mvp;

import androidx.lifecycle.LifecycleOwner;

public class BaseModel {

    private LifecycleOwner lifecycleOwner;

    public BaseModel(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    protected LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

}
