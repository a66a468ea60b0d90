package com.evlavio.haodaoda.common.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.widget.dialog.LoadingDialog;
import com.evlavio.haodaoda.common.widget.dialog.LongLoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every MVP screen. onCreate: presenter created and attached, layout getLayoutId() set
 * and bound with ButterKnife (only when it is not 0; screens returning 0 set and bind their own),
 * EventBus registered when registerEventBus() says so, then initView().
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView {

    protected Context context;
    private P presenter;
    private LoadingDialog loadingDialog;
    private LongLoadingDialog longLoadingDialog;
    private boolean eventBusRegistered;
    private TextView stateView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        BaseApplication.i().getActivityManage().addActivity(this);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }
        if (!isFullScreenLayout()) {
            // White status bar with dark icons; the content starts below it.
            ImmersionBar.with(this)
                    .statusBarColorInt(Color.WHITE)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .init();
        }
        if (registerEventBus()) {
            EventBusUtils.register(this);
            eventBusRegistered = true;
        }
        initView();
    }

    /**
     * @return the content layout, or 0 when the screen sets its own
     */
    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract P createPresenter();

    /**
     * Screens that draw under the status bar return true.
     */
    protected boolean isFullScreenLayout() {
        return false;
    }

    /**
     * Screens that receive events through onEventBus return true.
     */
    protected boolean registerEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(Event event) {
        onEventBus(event);
    }

    public void onEventBus(Event event) {
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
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
            longLoadingDialog = new LongLoadingDialog(this);
        }
        if (!longLoadingDialog.isShowing() && !isFinishing()) {
            longLoadingDialog.show();
        }
    }

    @Override
    public void dismissLongLoading() {
        if (longLoadingDialog != null) {
            longLoadingDialog.dismiss();
        }
    }

    /**
     * No data came back. The loading indicators are closed; screens show their own empty state.
     */
    @Override
    public void onEmpty(Object tag) {
        dismissLoading();
        dismissLongLoading();
    }

    /**
     * A request failed. The loading indicators are closed; screens decide how to show msg.
     */
    @Override
    public void onError(Object tag, String msg) {
        dismissLoading();
        dismissLongLoading();
    }

    /**
     * Covers the content with msg and a retry hint; a tap removes it and calls onRefreshRetry.
     */
    protected void showErrorView(String msg) {
        showStateView((TextUtils.isEmpty(msg) ? "加载失败" : msg) + "\n点击重试");
    }

    /**
     * Covers the content with an empty-data notice; a tap removes it and calls onRefreshRetry.
     */
    protected void showEmptyView() {
        showStateView("暂无数据\n点击重试");
    }

    /**
     * Called when the error or empty notice is tapped; screens reload here.
     */
    protected void onRefreshRetry() {
    }

    /**
     * Where the error and empty notices go: the whole content area.
     */
    protected ViewGroup getStateParent() {
        return findViewById(android.R.id.content);
    }

    private void showStateView(String text) {
        ViewGroup parent = getStateParent();
        if (stateView == null) {
            stateView = newStateView(this, this::onRefreshRetry);
        }
        showStateView(parent, stateView, text);
    }

    /**
     * The notice that covers a page; a tap removes it and calls retry.
     */
    static TextView newStateView(Context context, Runnable retry) {
        TextView stateView = new TextView(context);
        stateView.setGravity(Gravity.CENTER);
        stateView.setBackgroundColor(Color.WHITE);
        stateView.setTextColor(0xFF999999);
        stateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        stateView.setClickable(true);
        stateView.setOnClickListener(v -> {
            ((ViewGroup) stateView.getParent()).removeView(stateView);
            retry.run();
        });
        return stateView;
    }

    static void showStateView(ViewGroup parent, TextView stateView, String text) {
        stateView.setText(text);
        if (stateView.getParent() == null) {
            parent.addView(stateView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (eventBusRegistered) {
            EventBusUtils.unregister(this);
        }
        dismissLoading();
        dismissLongLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        BaseApplication.i().getActivityManage().removeActivity(this);
    }
}
