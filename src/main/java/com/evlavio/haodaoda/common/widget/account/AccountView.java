/*
 * Inflates a bar of shortcut entries and wires their clicks. ll_account opens or closes the
 * ll_more_account panel of three fee entries. Each fee entry closes that panel and reports a
 * numeric type to the registered listener. ll_fangyi and ll_clock_in open web pages. The panel's
 * open state lives in its view tag, 0 for hidden and 1 for shown, and every handler that shows or
 * hides the panel updates the tag along with its visibility. Hosts choose the visuals through
 * setDayOrNightModel and hide or show entries through the show methods.
 */
package com.evlavio.haodaoda.common.widget.account;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.navisdk.adapter.IBNaviListener;
import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.constants.Url;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.permission.PermissionUtil;

public class AccountView extends LinearLayout {

    private LinearLayout ll_clock_in;
    private LinearLayout ll_fangyi;
    private LinearLayout ll_account;
    private LinearLayout ll_road_fee;
    private LinearLayout ll_other_fee;
    private LinearLayout ll_oil_fee;

    private ImageView im_account_icon;
    private ImageView im_road_fee;
    private ImageView im_other_fee;
    private ImageView im_oil_fee;

    private TextView tv_oil_fee;
    private TextView tv_account;
    private TextView tv_road_fee;
    private TextView tv_other_fee;

    /**
     * Created once per view in initView and consulted before the account panel may open.
     */
    private PermissionUtil permissionUtil;

    /**
     * Every constructor ends in initView, so the layout and handlers exist whether the view comes
     * from XML or code.
     */
    public AccountView( Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public AccountView(Context context) {
        super(context);
        initView(context);
    }

    public AccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public AccountView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Runs once per instance. It inflates common_view_account as a child of this view, caches the
     * children the other methods restyle, and installs every click handler. ll_more_account stays
     * local because only the lambdas below use it.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_view_account, this, true);
        LinearLayout ll_more_account = (LinearLayout) findViewById(R.id.ll_more_account);
        permissionUtil = new PermissionUtil();
        ll_fangyi = (LinearLayout) findViewById(R.id.ll_fangyi);
        ll_clock_in = (LinearLayout) findViewById(R.id.ll_clock_in);
        ll_oil_fee = (LinearLayout) findViewById(R.id.ll_oil_fee);
        im_oil_fee = (ImageView) findViewById(R.id.im_oil_fee);
        tv_oil_fee = (TextView) findViewById(R.id.tv_oil_fee);
        ll_road_fee = (LinearLayout) findViewById(R.id.ll_road_fee);
        im_road_fee = (ImageView) findViewById(R.id.im_road_fee);
        tv_road_fee = (TextView) findViewById(R.id.tv_road_fee);
        ll_other_fee = (LinearLayout) findViewById(R.id.ll_other_fee);
        im_other_fee = (ImageView) findViewById(R.id.im_other_fee);
        tv_other_fee = (TextView) findViewById(R.id.tv_other_fee);
        ll_account = (LinearLayout) findViewById(R.id.ll_account);
        im_account_icon = (ImageView) findViewById(R.id.im_account_icon);
        tv_account = (TextView) findViewById(R.id.tv_account);
        // Each fee entry closes the panel and resets its tag to 0 before reporting, so the next
        // ll_account click reopens it. The types are 0 for ll_oil_fee, 1 for ll_road_fee and 2 for
        // ll_other_fee.
        ll_oil_fee.setOnClickListener(view -> {
            ll_more_account.setVisibility(View.GONE);
            ll_more_account.setTag(0);
            // The listener field is read at click time, so one set after construction still gets
            // the type; with none set the click only hides the panel.
            if(onSelectAccountTypeListener!=null)onSelectAccountTypeListener.onAccountType(0);
        });

        ll_road_fee.setOnClickListener(view -> {
            ll_more_account.setVisibility(View.GONE);
            ll_more_account.setTag(0);
            if(onSelectAccountTypeListener!=null)onSelectAccountTypeListener.onAccountType(1);
        });

        ll_other_fee.setOnClickListener(view -> {
            ll_more_account.setVisibility(View.GONE);
            ll_more_account.setTag(0);
            if(onSelectAccountTypeListener!=null)onSelectAccountTypeListener.onAccountType(2);
        });

        // The checks run in order, location permission first and then login; either failure starts
        // its own flow and leaves the panel as it was.
        ll_account.setOnClickListener(view -> {
            if (!permissionUtil.isGrantLocation(getContext())) {
                permissionUtil.checkLocationPermissions(getContext());
                return;
            }
            if (!BaseApplication.i().isLogged()) {
                ActivityToActivity.toLoginActivity(getContext());
                return;
            }
            // Toggles on the tag, not on visibility: tag 0 shows the panel and stores 1, and any
            // other number hides it and stores 0. The tag's text must parse as an integer by the
            // time this runs.
            if(Integer.parseInt(ll_more_account.getTag().toString())==0){
                ll_more_account.setVisibility(View.VISIBLE);
                ll_more_account.setTag(1);
            }else{
                ll_more_account.setVisibility(View.GONE);
                ll_more_account.setTag(0);
            }
        });
        // Both web entries use the constructor's context captured by the lambda; ll_clock_in
        // passes a fixed title and ll_fangyi an empty one.
        ll_fangyi.setOnClickListener(view -> ActivityToActivity.toWebViewNoCover(context, Url.getFYUrl(context), ""));
        ll_clock_in.setOnClickListener(view -> ActivityToActivity.toWebViewNoCover(context, Url.getClockIn(), "出勤打卡"));
    }

    private onSelectAccountTypeListener onSelectAccountTypeListener;
    public void setOnSelectAccountTypeListener(onSelectAccountTypeListener onSelectAccountTypeListener){
        this.onSelectAccountTypeListener=onSelectAccountTypeListener;
    }
    /**
     * newMode must be non-null. Only DAY picks the day selector, dark text and day icons; every
     * other mode takes the night branch. ll_fangyi and ll_clock_in are not restyled.
     */
    public void setDayOrNightModel(IBNaviListener.DayNightMode newMode){
        if (newMode.equals(IBNaviListener.DayNightMode.DAY)) {
            ll_account.setBackgroundResource(R.drawable.common_bg_selector);
            ll_other_fee.setBackgroundResource(R.drawable.common_bg_selector);
            ll_oil_fee.setBackgroundResource(R.drawable.common_bg_selector);
            ll_road_fee.setBackgroundResource(R.drawable.common_bg_selector);
            tv_account.setTextColor(Color.parseColor("#333333"));
            tv_oil_fee.setTextColor(Color.parseColor("#333333"));
            tv_road_fee.setTextColor(Color.parseColor("#333333"));
            tv_other_fee.setTextColor(Color.parseColor("#333333"));
            im_account_icon.setImageResource(R.mipmap.common_ic_jizhang);
            im_other_fee.setImageResource(R.mipmap.common_ic_qita);
            im_oil_fee.setImageResource(R.mipmap.common_ic_jiayou);
            im_road_fee.setImageResource(R.mipmap.common_ic_shoufei);
        }else{
            ll_account.setBackgroundResource(R.drawable.common_bg_night_selector);
            ll_other_fee.setBackgroundResource(R.drawable.common_bg_night_selector);
            ll_oil_fee.setBackgroundResource(R.drawable.common_bg_night_selector);
            ll_road_fee.setBackgroundResource(R.drawable.common_bg_night_selector);
            tv_account.setTextColor(Color.parseColor("#ABB0C4"));
            tv_oil_fee.setTextColor(Color.parseColor("#ABB0C4"));
            tv_road_fee.setTextColor(Color.parseColor("#ABB0C4"));
            tv_other_fee.setTextColor(Color.parseColor("#ABB0C4"));
            im_account_icon.setImageResource(R.mipmap.common_ic_jizhang_night);
            im_other_fee.setImageResource(R.mipmap.common_ic_qita_night);
            im_oil_fee.setImageResource(R.mipmap.common_ic_jiayou_night);
            im_road_fee.setImageResource(R.mipmap.common_ic_shoufei_night);
        }
    }

    public interface onSelectAccountTypeListener{
        void onAccountType(int type);
    }

    /**
     * state goes straight to setVisibility, so it should be a View visibility constant; showFangyi
     * and showClockIn work the same way.
     */
    public void showAccount(int state){
        ll_account.setVisibility(state);
    }

    public void showFangyi(int state){
        ll_fangyi.setVisibility(state);
    }

    public void showClockIn(int state){
        ll_clock_in.setVisibility(state);
    }
}
