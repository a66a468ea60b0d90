/*
 * Shows a guide that asks the user to let the app keep running in the background, with
 * instructions chosen by device manufacturer, and reports whether the overlay permission and the
 * battery-optimization exemption are granted. initView sets up the title bar and reads the is_home
 * extra once. onResume rebuilds the texts through initViews each time, so the statuses update
 * after the user returns from a system settings page. Taps go through onClickViewed to the help
 * web page, the overlay request, the battery-optimization request or a settings screen, and
 * leaving sends one of two EventBus events picked by isHome.
 */
package com.evlavio.haodaoda.common.permission;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.XXPermissions;
import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.R2;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.constants.Url;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.permission.PermissionUtil;

/**
 * 权限设置界面
 */
public class PermissionActivity extends BaseActionBarActivity {

    /**
     * ButterKnife binds the views through R2 ids, which are constant copies of the R ids that can
     * be used in annotations; onClickViewed compares the same views by their R ids.
     */
    @BindView(R2.id.tv_setting_background)
    TextView tv_setting_background;
    @BindView(R2.id.tv_setting_background_title)
    TextView tv_setting_background_title;
    @BindView(R2.id.ll_xiaomi)
    LinearLayout ll_xiaomi;
    @BindView(R2.id.tv_setting_power)
    TextView tv_setting_power;
    @BindView(R2.id.tv_setting_power_title)
    TextView tv_setting_power_title;
    @BindView(R2.id.tv_setting_suspension)
    TextView tv_setting_suspension;
    @BindView(R2.id.tv_see_help)
    TextView tv_see_help;
    @BindView(R2.id.ll_setting_power)
    LinearLayout ll_setting_power;
    @BindView(R2.id.tv_setting_battery)
    TextView tv_setting_battery;
    @BindView(R2.id.tv_setting_lock)
    TextView tv_setting_lock;
    @BindView(R2.id.tv_to_html)
    TextView tv_to_html;
    @BindView(R2.id.tv_to_html1)
    TextView tv_to_html1;
    @BindView(R2.id.tv_to_html2)
    TextView tv_to_html2;
    /**
     * Set from the is_home extra; it picks which EventBus event is sent when the screen is left.
     */
    private boolean isHome;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_permission_setting;
    }

    @Override
    protected void initView() {
        setCenterText("导航权限设置");
        // The back icon sends the same event as the hardware back key in onKeyDown, so listeners
        // get the same signal either way.
        setLeftIcon(R.mipmap.common_ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHome) {
                    EventBusUtils.sendEvent("even_home_setting_permission");
                } else {
                    EventBusUtils.sendEvent("even_setting_permission");
                }
                finish();
            }
        });
        // The launch intent must carry an extras bundle; is_home defaults to false when that key
        // is missing.
        Bundle bundle = getIntent().getExtras();
        isHome = bundle.getBoolean("is_home", false);
    }

    /**
     * Created in initViews on each resume. Click handling depends on it, which works because
     * onResume runs before the screen takes taps.
     */
    private PermissionUtil permissionUtil;

    private void initViews() {
        permissionUtil = new PermissionUtil();
        // The manufacturer is lowercased so that, for example, Xiaomi or XIAOMI both match
        // "xiaomi".
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        // Visibility is reset to the defaults on every pass because the branches below change it:
        // only the xiaomi branch shows ll_xiaomi, and only the huawei branch hides
        // ll_setting_power.
        ll_xiaomi.setVisibility(View.GONE);
        ll_setting_power.setVisibility(View.VISIBLE);
        if (manufacturer.equals("xiaomi")) {
            ll_xiaomi.setVisibility(View.VISIBLE);
            // Html.fromHtml renders the second part of each instruction in red through the font
            // tag, after a line break.
            tv_setting_background_title
                .setText(Html.fromHtml("将【好到达】加入后台保护名单，可以在一定程度上帮助【好到达】在后台持续运行"
                    + "<br><font color=\"#FF0000\">" + "设置方法：【设置】->【应用设置】->【应用管理】->【好达到】 ->打开【自启动】"
                    + "</font>"));
            tv_setting_power_title.setText(Html.fromHtml(
                "由于系统的省电设置，会让APP进入冻结状态。为保证记录导航数据等后台活动不受影响，请将【好到达】加入电池优化白名单中 。"
                    + "<br><font color=\"#FF0000\">"
                    + "设置方法：【设置】->【应用设置】->【应用管理】->【好达到】->【省电策略】->选择【无限制】</font>"));
        } else if (manufacturer.equals("samsung")) {
            tv_setting_background_title
                .setText(Html.fromHtml("将【好到达】加入后台保护名单，可以在一定程度上帮助【好到达】在后台持续运行" + "<br><font color=\"#FF0000\">"
                    + "设置方法：【设置】 ->【应用程序】->【好到达】->点击【电池】->打开【允许后台活动】</font>"));
            tv_setting_power_title
                .setText(Html.fromHtml("由于系统的省电设置，会让APP进入冻结状态。为保证记录导航数据等后台活动不受影响，请将【好到达】加入电池优化白名单中 。"
                    + "<br><font color=\"#FF0000\">"
                    + "设置方法：【设置】->【设备维护】->【电池】->【应用程序耗电管理】->【不会进入睡眠状态的应用程序】->将【好到达】添加进去</font>"));
        } else if (manufacturer.equals("oppo")) {
            tv_setting_background_title
                .setText(Html.fromHtml("将【好到达】加入后台保护名单，可以在一定程度上帮助【好到达】在后台持续运行" + "<br><font color=\"#FF0000\">"
                    + "设置方法：【设置】->【应用管理】->【应用列表】->【好达到】->打开【允许自动启动】</font>"));
            tv_setting_power_title
                .setText(Html.fromHtml("由于系统的省电设置，会让APP进入冻结状态。为保证记录导航数据等后台活动不受影响，请将【好到达】加入电池优化白名单中 。"
                    + "<br><font color=\"#FF0000\">" + "步骤1：【设置】->【电池】->【应用速冻】->关闭好到达自动速冻；"
                    + "</font><br><font color=\"#FF0000\">" + "步骤2：【设置】->【电池】->【自定义耗电保护】->"
                    + "【好到达】->选择【允许后台运行】</font>"));
        } else if (manufacturer.equals("vivo")) {
            tv_setting_background_title
                .setText(Html.fromHtml("将【好到达】加入后台保护名单，可以在一定程度上帮助【好到达】在后台持续运行" + "<br><font color=\"#FF0000\">"
                    + "设置方法：【设置】->【更多设置】->【应用管理】->【好达到】->【权限]->【单项权限设置】->打开【自启动】"
                    + "</font>"));
            tv_setting_power_title.setText(Html.fromHtml(
                "由于系统的省电设置，会让APP进入冻结状态。为保证记录导航数据等后台活动不受影响，请将【好到达】加入电池优化白名单中 。"
                    + "<br><font color=\"#FF0000\">"
                    + "设置方法：【设置】->【电池】->【后台高耗电】->打开好到达对应的开关" + "</font>"));
        } else if (manufacturer.equals("huawei")) {
            // Huawei hides the power row; its power text is still set but is not shown.
            ll_setting_power.setVisibility(View.GONE);
            tv_setting_background_title
                .setText(Html.fromHtml("将【好到达】加入后台保护名单，可以在一定程度上帮助【好到达】在后台持续运行" + "<br><font color=\"#FF0000\">"
                    + "设置方法：【设置】->【应用】->【应用启动管理】->关闭【自动管理】->" + " 打开各允许启动开关" + "</font>"));
            tv_setting_power_title.setText(Html.fromHtml(
                "由于系统的省电设置，会让APP进入冻结状态。为保证记录导航数据等后台活动不受影响，请将【好到达】加入电池优化白名单中 。"
                    + "<br><font color=\"#FF0000\">"
                    + "设置方法：【设置】->【应用】->【应用启动管理】->关闭【自动管理】->" + " 打开各允许启动开关"
                    + "</font>"));
        } else {
            // Any other manufacturer gets generic instructions.
            tv_setting_background_title
                .setText(Html.fromHtml("将【好到达】加入后台保护名单，可以在一定程度上帮助【好到达】在后台持续运行" + "<br><font color=\"#FF0000\">"
                    + "设置方法：【设置】->【应用】->【好到达】-> 【权限】->打开【自启动】</font>"));
            tv_setting_power_title.setText(Html.fromHtml(
                "由于系统的省电设置，会让APP进入冻结状态。为保证记录导航数据等后台活动不受影响，请将【好到达】加入电池优化白名单中 。"
                    + "<br><font color=\"#FF0000\">"
                    + "设置方法：【设置】->【应用或电池】->【好到达】-> 允许后台活动</font>"));
        }
        // The status texts are recomputed on each resume, so a permission granted in system
        // settings shows as granted when the user comes back.
        if (permissionUtil.isGrantSuspension(getContext())) {
            tv_setting_suspension.setText("已开启悬浮窗权限");
        } else {
            tv_setting_suspension.setText("开启悬浮窗权限");
        }
        if (permissionUtil.isGrantIgnoringBattery(getContext())) {
            tv_setting_battery.setText("电池优化已关闭");
        } else {
            tv_setting_battery.setText("已开启电池优化，点击关闭");
        }
    }

    /**
     * The ids are tested one after another without else. Each view has a single id, so one branch
     * runs per tap.
     */
    @OnClick({
            R2.id.tv_setting_power, R2.id.tv_see_help, R2.id.tv_setting_suspension,
            R2.id.tv_setting_background, R2.id.tv_setting_battery, R2.id.tv_setting_lock,
            R2.id.tv_to_html, R2.id.tv_to_html1, R2.id.tv_to_html2
    })
    public void onClickViewed(View view) {
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        // Help and the three html links open the same manufacturer-specific help page in a web
        // view.
        if (view.getId() == R.id.tv_see_help) {
            ActivityToActivity.toWebViewNoCover(getContext(),
                Url.getHelpUrl(Build.MANUFACTURER.toLowerCase()), "权限设置");
        }
        if (view.getId() == R.id.tv_setting_suspension) {
            // The overlay request starts only when the permission is not yet granted; once it is
            // granted, the tap does nothing.
            if (!permissionUtil.isGrantSuspension(getContext())) {
                permissionUtil.checkSuspensionPermissions(getContext());
            }
        }
        if (view.getId() == R.id.tv_setting_battery) {
            if (!permissionUtil.isGrantIgnoringBattery(getContext())) {
                // Asks the system to exempt this package from battery optimization; the package:
                // URI names the app the request is about.
                Intent intent =
                    new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                getContext().startActivity(intent);
            }
        }
        if (view.getId() == R.id.tv_setting_background) {
            // For these four manufacturers the library's permission page for the app is opened;
            // other devices get the main system Settings screen.
            if (manufacturer.equals("xiaomi") || manufacturer.equals("samsung")
                || manufacturer.equals("oppo") || manufacturer.equals("vivo")) {
                XXPermissions.startPermissionActivity(this);
            } else {
                Intent localIntent1 = new Intent(Settings.ACTION_SETTINGS);
                startActivity(localIntent1);
            }
        }
        if (view.getId() == R.id.tv_setting_lock) {
            // The lock entry always opens the library's permission page, whatever the
            // manufacturer.
            XXPermissions.startPermissionActivity(this);
        }
        if (view.getId() == R.id.tv_setting_power) {
            // Only xiaomi goes to the library's permission page here; every other manufacturer
            // opens the main Settings screen.
            if (manufacturer.equals("xiaomi")) {
                XXPermissions.startPermissionActivity(this);
            } else {
                Intent localIntent1 = new Intent(Settings.ACTION_SETTINGS);
                startActivity(localIntent1);
            }
        }
        if (view.getId() == R.id.tv_to_html || view.getId() == R.id.tv_to_html1
            || view.getId() == R.id.tv_to_html2) {
            ActivityToActivity.toWebViewNoCover(getContext(),
                Url.getHelpUrl(Build.MANUFACTURER.toLowerCase()), "权限设置");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding on each resume refreshes the texts and statuses after the user returns from
        // any page opened above.
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the default back handling does not run on top of
        // the event and finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isHome) {
                EventBusUtils.sendEvent("even_home_setting_permission");
            } else {
                EventBusUtils.sendEvent("even_setting_permission");
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }
}
