/*
 * View contract: paired show and dismiss calls for normal and long loading, tagged empty and error
 * callbacks, and access to Context and LifecycleOwner.
 */
package com.evlavio.haodaoda.common.base.mvp;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

public interface IBaseView {

    void showLoading();

    void showLongLoading();

    void dismissLoading();

    void dismissLongLoading();

    void onEmpty(Object tag);

    void onError(Object tag, String msg);

    Context getContext();

    LifecycleOwner getLifecycleOwner();
}
