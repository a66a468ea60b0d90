package com.evlavio.haodaoda.common.base.mvp;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

/**
 * Presenter side of a screen. The screen attaches itself as the view right after creating the
 * presenter; the model is built on first use, with the view's lifecycle owner.
 */
public abstract class BasePresenter<M extends BaseModel, V extends IBaseView> {

    private V view;
    private M model;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    protected abstract M createModule();

    /**
     * The first load. The screen calls it when it is ready; the base classes never do.
     */
    public abstract void start();

    public M getModel() {
        if (model == null) {
            model = createModule();
        }
        return model;
    }

    public V getView() {
        return view;
    }

    public Context getContext() {
        return view.getContext();
    }

    public LifecycleOwner getLifecycleOwner() {
        return view.getLifecycleOwner();
    }

    public void showLoading() {
        if (view != null) {
            view.showLoading();
        }
    }

    public void dismissLoading() {
        if (view != null) {
            view.dismissLoading();
        }
    }

    public void showLongLoading() {
        if (view != null) {
            view.showLongLoading();
        }
    }

    public void dismissLongLoading() {
        if (view != null) {
            view.dismissLongLoading();
        }
    }
}
