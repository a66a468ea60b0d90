/*
 * Drives the settings screen: it hides the logout and close-account entries when no user is logged
 * in, and it shows the app version. Taps open other screens, clear the cache, or ask the presenter
 * to close the account or fetch version data. Presenter results come back through closeAccount and
 * getVersionName, which log the user out locally or start the update check. Logging out ends with
 * an event broadcast and finishes the screen.
 */
package com.evlavio.account.ui.setting;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.ui.about.AboutUsActivity;
import com.evlavio.account.ui.setting.mvp.SettingContract;
import com.evlavio.account.ui.setting.mvp.SettingPresenter;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.upgrade.CheckVersion;
import com.evlavio.haodaoda.common.upgrade.VersionBean;
import com.evlavio.haodaoda.common.utils.CleanCachUtils;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.SystemUtils;
import com.evlavio.haodaoda.common.widget.MultipleItemView;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.common.widget.dialog.OnButtonClickListener;

public class SettingActivity extends BaseActionBarActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R2.id.view_version)
    MultipleItemView view_version;
    @BindView(R2.id.view_clear_cache)
    MultipleItemView view_clear_cache;
    @BindView(R2.id.tv_account_logout)
    TextView tv_account_logout;
    @BindView(R2.id.tv_account_close)
    TextView tv_account_close;

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_setting;
    }

    @Override
    protected void initView() {
        setCenterText("设置");
        // The login check runs once in initView, so if the login state changes while the screen is
        // open, the two entries keep their earlier visibility.
        if (!BaseApplication.i().isLogged()) {
            tv_account_logout.setVisibility(View.GONE);
            tv_account_close.setVisibility(View.GONE);
        }
        view_version.setRightText(SystemUtils.getVersionName(getContext()));
    }

    @OnClick({R2.id.view_push, R2.id.view_about_us, R2.id.view_update, R2.id.view_clear_cache, R2.id.tv_account_logout, R2.id.tv_account_close})
    public void onClickViewed(View view) {
        // The checks are separate ifs rather than an else chain; because each tests a distinct id,
        // only one branch runs per tap.
        if (view.getId() == R.id.view_about_us) {
            //关于
            ActivityToActivity.toActivity(getContext(), AboutUsActivity.class);
        }
        if (view.getId() == R.id.view_push) {
            //推送通知设置
            ActivityToActivity.toActivity(getContext(), PushSettingActivity.class);
        }
        if (view.getId() == R.id.view_clear_cache) {
            //清除缓存
            showLoading();
            CleanCachUtils.clearAllCache(getContext());
            // The new cache size is read only after a fixed delay of 2000 ms, and the loading
            // indicator stays up until then.
            new Handler().postDelayed(() -> {
                dismissLoading();
                view_clear_cache.setRightText(CleanCachUtils.getFormatSize(CleanCachUtils.getTotalCacheSize(getContext())));
            }, 2000);
        }
        // Only the left button acts: it calls this activity's closeAccount directly, so this
        // logout does not go through the presenter.
        if (view.getId() == R.id.tv_account_logout) {
            //退出账号
            new AppDialog.Builder(getContext()).setContent("是否退出当前账号?").setLeftButton("退出", (OnButtonClickListener) value -> closeAccount()).setRightButton("取消").create().show();
        }
        if (view.getId() == R.id.tv_account_close) {
            //注销账号
            new AppDialog.Builder(getContext()).setContent("是否注销当前账号?").setLeftButton("注销", value -> {
                // The presenter logs out locally through closeAccount() once the server has
                // closed the account; a failed request leaves the user logged in.
                getPresenter().closeAccount();
            }).setRightButton("取消").create().show();

        }
        // The version data arrives later through getVersionName(VersionBean).
        if (view.getId() == R.id.view_update) {
            //版本更新
            getPresenter().getVersionName();
        }
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void closeAccount() {
        // Serves both the logout dialog and the SettingContract.View callback. AppCache is told to
        // log out before the logout event is sent, and then the screen finishes.
        AppCache.isLogout(getContext());
        EventBusUtils.sendEvent("even_logout");
        finish();
    }

    @Override
    public void getVersionName(VersionBean result) {
        new CheckVersion(getContext(), result).checkVersionCode();
    }
}
