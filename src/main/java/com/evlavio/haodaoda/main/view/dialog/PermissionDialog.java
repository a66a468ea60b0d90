/*
 * Prompts the user to complete identity and vehicle verification. setPermissionData stores the car
 * and permission data and styles both action buttons. For cars that do not belong to a company,
 * the style follows each verification flag; for company cars, both buttons always look like calls
 * to action. The click handlers in init read the same stored permissionBean and carInfo, so
 * setPermissionData must run before either button is tapped.
 */
package com.evlavio.haodaoda.main.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.bean.PermissionBean;
import com.evlavio.haodaoda.main.ui.car.AddCarActivity;

import java.util.HashMap;
import java.util.Map;

public class PermissionDialog extends BaseDialog {

    TextView tv_title, tv_tip_msg, tv_user_auth, tv_car_auth;
    RelativeLayout rl_tip_msg;
    LinearLayout ll_car_auth;
    /**
     * Bound to R.id.view and hidden only in the company-car branch.
     */
    View view;

    private CarInfo carInfo;
    private PermissionBean permissionBean;


    public PermissionDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        setContentView(R.layout.main_dialog_pemission);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_tip_msg = (TextView) findViewById(R.id.tv_tip_msg);
        tv_user_auth = (TextView) findViewById(R.id.tv_user_auth);
        tv_car_auth = (TextView) findViewById(R.id.tv_car_auth);
        rl_tip_msg = (RelativeLayout) findViewById(R.id.rl_tip_msg);
        view = findViewById(R.id.view);

       LinearLayout ll_dialog_close = (LinearLayout) findViewById(R.id.ll_dialog_close);
       ll_dialog_close.setOnClickListener(view -> dismiss());

       // If the user is already verified, a tap does nothing and the dialog stays open, whatever
       // the button looks like; otherwise it opens /account/AuthActivity and closes.
       tv_user_auth.setOnClickListener(view -> {
           if (permissionBean.isHaveUserAuth())
               return;
           ActivityToActivity.toActivity((Activity) mContext, "/account/AuthActivity");
           dismiss();
       });

       // carInfo is passed under "car_model" to AddCarActivity, and the result comes back to the
       // context's activity with request code 10001.
       tv_car_auth.setOnClickListener(view -> {
           if(permissionBean.isHaveVehicleAuth())
               return;
           Map<String, Object> map = new HashMap<>();
           map.put("car_model", carInfo);
           ActivityToActivity.toActivityForResult(mContext, AddCarActivity.class,map,
                   10001);
           dismiss();
       });

    }

    public void setPermissionData(Context context,CarInfo carInfo, PermissionBean permissionBean) {
        this.carInfo = carInfo;
        this.permissionBean = permissionBean;
        // Non-company car: the title and tip come from the bean, and each button turns gray with a
        // check icon once done, or stays a white-on-selector call to action while pending.
        if (!carInfo.isBelongCompany()) {
            rl_tip_msg.setVisibility(View.VISIBLE);
            tv_title.setText(permissionBean.getMessage());
            tv_tip_msg.setText(permissionBean.getTipMessage());

            if (!permissionBean.isHaveUserAuth()) {
                tv_user_auth.setText("去实名");
                tv_user_auth.setBackgroundResource(R.drawable.common_selector_button);
                tv_user_auth.setTextColor(Color.WHITE);
            } else {
                tv_user_auth.setText("已实名");
                tv_user_auth.setBackgroundResource(R.drawable.common_shape_gray);
                tv_user_auth.setTextColor(Color.parseColor("#B2B2B2"));
                setDrawable(context,tv_user_auth);
            }
            if (!permissionBean.isHaveVehicleAuth()) {
                tv_car_auth.setText("去认证车辆");
                tv_car_auth.setBackgroundResource(R.drawable.common_selector_button);
                tv_car_auth.setTextColor(Color.WHITE);
            } else {
                tv_car_auth.setText("已认证车辆");
                tv_car_auth.setTextColor(Color.parseColor("#B2B2B2"));
                setDrawable(context,tv_car_auth);
                tv_car_auth.setBackgroundResource(R.drawable.common_shape_gray);
            }
        } else {
            tv_title.setText("请尽快完成实名认证，以免影响您的导航体验");
            tv_user_auth.setText("去实名");
            tv_user_auth.setBackgroundResource(R.drawable.common_selector_button);
            tv_user_auth.setTextColor(Color.WHITE);
            tv_car_auth.setText("去认证车辆");
            tv_car_auth.setBackgroundResource(R.drawable.common_selector_button);
            tv_car_auth.setTextColor(Color.WHITE);
            rl_tip_msg.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
    }

    //在按钮左侧显示已认证图标
    private void setDrawable(Context context,TextView tv) {
        Drawable drawable = context.getResources().getDrawable(R.mipmap.main_icon_yishiming);// 获取图片
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 对图片进行设置
        tv.setCompoundDrawables(drawable, null, null, null);//设置图片的位置
    }
}
