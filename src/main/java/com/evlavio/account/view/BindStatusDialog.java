/*
 * Shows a dialog of account setup checks (membership, WeChat binding, ID card, driver's licence
 * and vehicle licence) and reveals their results one row at a time. init binds every row's views
 * and gives each row's action link a target screen. setData then decides which rows are visible
 * and starts a chain of delayed callbacks. Each callback settles one status indicator and puts the
 * next one into its loading state. The same BindStatusBean is passed down the whole chain, and the
 * TripInfo is kept for the vehicle licence link.
 */
package com.evlavio.account.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavio.account.R;
import com.evlavio.account.bean.BindStatusBean;
import com.evlavio.account.bean.TripInfo;
import com.evlavio.account.ui.account.AccountActivity;
import com.evlavio.account.ui.auth.AuthActivity;
import com.evlavio.account.ui.member.MemberActivity;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.widget.dialog.BaseDialog;

import java.util.HashMap;
import java.util.Map;

public class BindStatusDialog extends BaseDialog {
    public BindStatusDialog(Context mContext) {
        super(mContext);
    }

    @Override
    protected void init() {
        // Every findViewById below needs this layout to be set first. The view fields stay null
        // until init runs, so setData and the click handlers depend on it having run.
        setContentView(R.layout.account_dialog_bind);
        ll_vip = findViewById(R.id.ll_vip);
        view_bind_vip = findViewById(R.id.view_bind_vip);
        tv_bind_vip_title = findViewById(R.id.tv_bind_vip_title);
        tv_bind_vip = findViewById(R.id.tv_bind_vip);

        ll_wechart = findViewById(R.id.ll_wechart);
        view_bind_wechart = findViewById(R.id.view_bind_wechart);
        tv_bind_wechart_title = findViewById(R.id.tv_bind_wechart_title);
        tv_bind_wechart = findViewById(R.id.tv_bind_wechart);

        ll_idCard = findViewById(R.id.ll_idCard);
        view_bind_idCard = findViewById(R.id.view_bind_idCard);
        tv_bind_idCard_title = findViewById(R.id.tv_bind_idCard_title);
        tv_bind_idCard = findViewById(R.id.tv_bind_idCard);

        ll_driver = findViewById(R.id.ll_driver);
        view_bind_driver = findViewById(R.id.view_bind_driver);
        tv_bind_driver_title = findViewById(R.id.tv_bind_driver_title);
        tv_bind_driver = findViewById(R.id.tv_bind_driver);

        ll_vehicle_driver = findViewById(R.id.ll_vehicle_driver);
        view_bind_vehicle_driver = findViewById(R.id.view_bind_vehicle_driver);
        tv_bind_vehicle_driver_title = findViewById(R.id.tv_bind_vehicle_driver_title);
        tv_bind_vehicle_driver = findViewById(R.id.tv_bind_vehicle_driver);

        Button btn_right = findViewById(R.id.btn_right);

        // Each of these links closes the dialog before starting its target screen. The ID card and
        // driver links both open the same authentication screen.
        tv_bind_vip.setOnClickListener(view -> {
            dismiss();
            ActivityToActivity.toActivity(mContext, MemberActivity.class);
        });
        tv_bind_wechart.setOnClickListener(view -> {
            dismiss();
            ActivityToActivity.toActivity(mContext, AccountActivity.class);
        });
        tv_bind_driver.setOnClickListener(view -> {
            dismiss();
            ActivityToActivity.toActivity(mContext, AuthActivity.class);
        });

        tv_bind_idCard.setOnClickListener(view -> {
            dismiss();
            ActivityToActivity.toActivity(mContext, AuthActivity.class);
        });

        // Passes the trip's vehicle id under "car_id" to a route-based start. The cast requires
        // the dialog's context to be an Activity, and tripInfo is the value stored by setData.
        tv_bind_vehicle_driver.setOnClickListener(view -> {
            Map map = new HashMap<>();
            map.put("car_id", tripInfo.getVehicleId());
            ActivityToActivity.toActivity((Activity)mContext, "/main/AddCarActivity", map);
            dismiss();
        });

        // The right-hand button only closes the dialog, with no navigation.
        btn_right.setOnClickListener(view -> dismiss());
    }
    LinearLayout ll_vip;
    CustomStatusView view_bind_vip;
    TextView tv_bind_vip_title;
    TextView tv_bind_vip;
    LinearLayout ll_wechart;
    CustomStatusView view_bind_wechart;
    TextView tv_bind_wechart_title;
    TextView tv_bind_wechart;
    LinearLayout ll_idCard;
    CustomStatusView view_bind_idCard;
    TextView tv_bind_idCard_title;
    TextView tv_bind_idCard;
    LinearLayout ll_driver;
    CustomStatusView view_bind_driver;
    TextView tv_bind_driver_title;
    TextView tv_bind_driver;
    LinearLayout ll_vehicle_driver;
    CustomStatusView view_bind_vehicle_driver;
    TextView tv_bind_vehicle_driver_title;
    TextView tv_bind_vehicle_driver;
    private TripInfo tripInfo;

    /**
     * Must be called after init has bound the views, and on a thread with a Looper, since every
     * step creates a Handler on the calling thread. Visibility here only decides which rows are
     * shown. The status chain still runs for every row, hidden or not.
     */
    public void setData(BindStatusBean data, TripInfo tripInfo) {
        this.tripInfo = tripInfo;
        if (data.isWeChatValid()) {
            ll_wechart.setVisibility(View.VISIBLE);
        } else {
            ll_wechart.setVisibility(View.GONE);
        }
        // The ID card and driver rows share one validity flag, so they are always shown or hidden
        // together.
        if (data.isIdCardAndDrivingLicenseValid()) {
            ll_idCard.setVisibility(View.VISIBLE);
            ll_driver.setVisibility(View.VISIBLE);
        } else {
            ll_idCard.setVisibility(View.GONE);
            ll_driver.setVisibility(View.GONE);
        }
        if (data.isVehicleDrivingLicenseValid()) {
            ll_vehicle_driver.setVisibility(View.VISIBLE);
        } else {
            ll_vehicle_driver.setVisibility(View.GONE);
        }
        // Starts the chain. Each step waits 1000 ms, settles one indicator and then puts the next
        // into loading. Results therefore appear at about 1, 2, 3, 4 and 5 seconds after setData,
        // for membership, WeChat, ID card, driver's licence and vehicle licence in that order.
        view_bind_vip.loadLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(data.isValidMember()) {
                    view_bind_vip.loadSuccess();
                    tv_bind_vip_title.setText("已购买会员");
                } else {
                    view_bind_vip.loadFailure();
                    tv_bind_vip_title.setText("未购买会员");
                    // The action link is made visible only on failure. On success it keeps
                    // whatever visibility the layout gave it.
                    tv_bind_vip.setVisibility(View.VISIBLE);
                }
                view_bind_wechart.loadLoading();
                wechartLoading(data);
            }
        }, 1000);
    }

    /**
     * Second step, reached only from the membership callback. It settles the WeChat indicator and
     * then hands over to the ID card step.
     */
    private void wechartLoading(BindStatusBean data) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(data.isWeChatBindStatus()) {
                    view_bind_wechart.loadSuccess();
                    tv_bind_wechart_title.setText("已绑定微信");
                } else {
                    view_bind_wechart.loadFailure();
                    tv_bind_wechart.setVisibility(View.VISIBLE);
                    tv_bind_wechart_title.setText("未绑定微信");
                }
                view_bind_idCard.loadLoading();
                idCardLoadLoading(data);
            }
        }, 1000);
    }

    private void idCardLoadLoading(BindStatusBean data) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checks the same flag as driverLoadLoading, so the ID card and driver rows always
                // end in the same state.
                if(data.isIdCardAndDrivingLicenseStatus()) {
                    view_bind_idCard.loadSuccess();
                    tv_bind_idCard_title.setText("已上传身份证");
                } else {
                    view_bind_idCard.loadFailure();
                    tv_bind_idCard.setVisibility(View.VISIBLE);
                    tv_bind_idCard_title.setText("未上传身份证");
                }
                view_bind_driver.loadLoading();
                driverLoadLoading(data);
            }
        }, 1000);
    }

    /**
     * Fourth step. It settles the driver's licence indicator, then starts loading the vehicle
     * licence indicator.
     */
    private void driverLoadLoading(BindStatusBean data) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(data.isIdCardAndDrivingLicenseStatus()) {
                    view_bind_driver.loadSuccess();
                    tv_bind_driver_title.setText("已上传驾驶证");
                } else {
                    view_bind_driver.loadFailure();
                    tv_bind_driver.setVisibility(View.VISIBLE);
                    tv_bind_driver_title.setText("未上传驾驶证");
                }
                view_bind_vehicle_driver.loadLoading();
                vehicleDriverLoadLoading(data);
            }
        }, 1000);
    }

    /**
     * Last step of the chain. It settles the vehicle licence indicator and schedules nothing
     * further.
     */
    private void vehicleDriverLoadLoading(BindStatusBean data) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(data.isVehicleDrivingLicenseStatus()) {
                    view_bind_vehicle_driver.loadSuccess();
                    tv_bind_vehicle_driver_title.setText("已上传行驶证");
                } else {
                    view_bind_vehicle_driver.loadFailure();
                    tv_bind_vehicle_driver.setVisibility(View.VISIBLE);
                    tv_bind_vehicle_driver_title.setText("未上传行驶证");
                }
            }
        }, 1000);
    }
}
