/*
 * Shows a trip-sharing prompt as a dialog-sized activity, reached through the router with a
 * "from_type" extra. On creation that extra goes to the presenter, which answers in getTrackPoint;
 * the trip it returns is stored there. Confirming then asks the presenter for a route plan from
 * the application's current location. routePlan either opens the travel query screen at once or
 * first shows a TripMsgDialog. The activity finishes once that navigation happens or the dialog is
 * dismissed.
 */
package com.evlavio.account.ui.share;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.analytics.MobclickAgent;
import com.evlavio.account.R;
import com.evlavio.account.ui.share.mvp.ShareDialogContract;
import com.evlavio.account.ui.share.mvp.ShareDialogPresenter;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.base.BaseFullScreenActivity;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.TripBean;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.widget.dialog.TripMsgDialog;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/account/ShareDialogActivity")
public class ShareDialogActivity extends BaseFullScreenActivity<ShareDialogPresenter> implements ShareDialogContract.View {


    private TripMsgDialog tripMsgDialog;
    private TripBean tripBean;
    private String clipboardRoute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_share_dialog);
        ButterKnife.bind(this);
        /*设置弹出的宽度*/
        Display d = getWindowManager().getDefaultDisplay(); // 屏幕宽高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // For example, on a 1080-pixel-wide display the window becomes 864 pixels wide; only the
        // width is changed, and the height keeps its current layout value.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
          getWindow().setAttributes(p);
        Bundle extras = getIntent().getExtras();
        // The starting intent must carry extras, and whatever "from_type" holds, including null,
        // is passed on unchanged.
        clipboardRoute=  extras.getString("from_type");
         getPresenter().getTrackPoint(clipboardRoute);

    }


    @Override
    protected ShareDialogPresenter createPresenter() {
        return new ShareDialogPresenter();
    }

    @OnClick({R.id.btn_left,R.id.btn_right,R.id.im_close})
    public void onClickViewed(View view){
        if (view.getId() == R.id.btn_left) {
            finish();
        }
        // The right button does nothing until getTrackPoint has stored a trip, so a tap made
        // before the presenter answers is ignored.
        if (view.getId() == R.id.btn_right && tripBean != null) {
            getPresenter().routePlan(BaseApplication.i().getLocation());
        }
        if (view.getId() == R.id.im_close) {
            finish();
        }

    }

    @Override
    public void routePlan(AppConfigBean result) {
        if (result==null) {
            Map<String, TripBean> map = new HashMap<>();
            map.put("model", tripBean);
            ActivityToActivity.toActivity((Activity) getContext(), "/main/TravelQueryActivity", map);
            finish();
        } else {
            // One dialog is created lazily and reused, and a copy already showing is dismissed
            // before it receives new data.
            if (tripMsgDialog == null) {
                tripMsgDialog = new TripMsgDialog(getContext());
            }
            closeTripMsgDialog();
            tripMsgDialog.setData(result);
            tripMsgDialog.setOnRouteLineClickListener(() -> {
                Map<String, TripBean> map = new HashMap<>();
                map.put("model", tripBean);
                ActivityToActivity.toActivity((Activity) getContext(), "/main/TravelQueryActivity", map);
                finish();
                return false;
            });
            tripMsgDialog.show();
            // This listener is registered after show(), so any later dismissal of the dialog also
            // finishes this activity.
            tripMsgDialog.setOnDismissListener(
                    dialog -> finish()
            );
        }
    }

    private void closeTripMsgDialog() {
        if (tripMsgDialog != null && tripMsgDialog.isShowing()) {
            tripMsgDialog.dismiss();
        }
    }

    @Override
    public void getTrackPoint(TripBean result) {
        tripBean = result;
        MobclickAgent.onEvent(getContext(),"ShareDialogActivityTrackCodeClick_analysis");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling the superclass, so Activity's own key-down
        // handling is skipped on this screen.
        return false;
    }

}
