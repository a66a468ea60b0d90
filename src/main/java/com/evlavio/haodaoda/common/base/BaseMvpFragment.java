/*
 * Gives a fragment page a presenter and the shared loading and error behaviour of IBaseView.
 * onCreate builds the presenter and attaches this page before calling super, so the presenter
 * already holds its view when BaseFragment's own onCreate runs. onDestroy closes both loading
 * dialogs and then detaches the presenter. The loading dialogs are created on first use and
 * reused. The error notice is built and placed with BaseMvpActivity's static helpers, covering the
 * fragment's root view.
 */
package com.evlavio.haodaoda.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.widget.dialog.LoadingDialog;
import com.evlavio.haodaoda.common.widget.dialog.LongLoadingDialog;

/**
 * Page with a presenter: created and attached in onCreate, detached in onDestroy. Loading
 * indicators and the error notice work as in BaseMvpActivity.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements IBaseView {

    private P presenter;
    private LoadingDialog loadingDialog;
    private LongLoadingDialog longLoadingDialog;
    private TextView stateView;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This runs before super.onCreate, so code reached from BaseFragment's onCreate already
        // finds an attached presenter. A null presenter is allowed; it is then never attached or
        // detached.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            // The dialog is built on the first call and reused. There is no isFinishing check
            // here: it shows whenever it is not already showing.
            loadingDialog = new LoadingDialog(getContext());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLongLoading() {
        if (longLoadingDialog == null) {
            longLoadingDialog = new LongLoadingDialog(getContext());
        }
        if (!longLoadingDialog.isShowing()) {
            longLoadingDialog.show();
        }
    }

    @Override
    public void dismissLongLoading() {
        if (longLoadingDialog != null) {
            longLoadingDialog.dismiss();
        }
    }

    @Override
    public void onEmpty(Object tag) {
        dismissLoading();
        dismissLongLoading();
    }

    @Override
    public void onError(Object tag, String msg) {
        dismissLoading();
        dismissLongLoading();
    }

    /**
     * Covers the page with msg and a retry hint; a tap removes it and calls onRefreshRetry.
     */
    protected void showErrorView(String msg) {
        // The notice goes into the page's root view, which must be a ViewGroup. Before the view is
        // created, or after it is destroyed, there is no root, and nothing is shown.
        ViewGroup root = (ViewGroup) getView();
        if (root == null) {
            return;
        }
        // A cached notice is reused unless it still sits in another parent, as when the page's
        // view was recreated. showStateView only adds a notice that has no parent, so the old one
        // would just get new text inside the old view; a fresh one is made instead.
        if (stateView == null || (stateView.getParent() != null && stateView.getParent() != root)) {
            stateView = BaseMvpActivity.newStateView(getContext(), this::onRefreshRetry);
        }
        BaseMvpActivity.showStateView(root, stateView, (TextUtils.isEmpty(msg) ? "加载失败" : msg) + "\n点击重试");
    }

    /**
     * Called when the error notice is tapped; pages reload here.
     */
    protected void onRefreshRetry() {
    }

    @Override
    public void onDestroy() {
        // Dialogs are closed and the presenter detached after super.onDestroy. The presenter's
        // loading calls check for a null view, so later callbacks through it do nothing.
        super.onDestroy();
        dismissLoading();
        dismissLongLoading();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
