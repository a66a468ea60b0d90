/*
 * Handles an incoming link that carries a track id and acts on it each time the screen resumes. It
 * reads model_id, driver_type and from_type from the intent extras. When the user is logged in,
 * from_type "0" offers to add the track to the collection through the presenter, and from_type "1"
 * offers to open the track guide screen. When the user is not logged in, it opens the login screen
 * once and closes itself if the user comes back still logged out. After a successful collection
 * the presenter calls back into addTrackCollection, which closes the screen.
 */
package com.evlavio.haodaoda.main.ui.scheme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.base.BaseFullScreenActivity;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.ui.scheme.mvp.SchemeContract;
import com.evlavio.haodaoda.main.ui.scheme.mvp.SchemePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Function: Scheme 跳转参数接收界面
 */
@Route(path = "/main/SchemeActivity")
public class SchemeActivity extends BaseFullScreenActivity<SchemePresenter> implements SchemeContract.View {

    /**
     * Set when the login screen has been launched from this screen; onNewIntent clears it so that
     * a new link can open login again.
     */
    private boolean loginRequested;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.main_activity_scheme);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every resume, not only on creation, so it runs again when the user
        // comes back from the login screen.
        getSchemeData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes the next onResume read the new link's extras instead
        // of the first intent's.
        setIntent(intent);
        loginRequested = false;
    }

    @Override
    protected SchemePresenter createPresenter() {
        return new SchemePresenter();
    }

    /**
     * 获取Scheme 数据
     */
    private void getSchemeData() {
        Intent bundle = getIntent();
        Bundle extras = bundle.getExtras();
        if (extras != null) {
            final String model_id = extras.getString("model_id");
            // When the extra is absent, driver_type is 1, and that value is passed on to the track
            // guide screen.
            final Integer driver_type = extras.getInt("driver_type", 1);
            String from_type = extras.getString("from_type");
            // When model_id is missing or empty, no dialog is shown and the screen stays open.
            if (!TextUtils.isEmpty(model_id)){
                if (BaseApplication.i().isLogged()){
                    // A from_type other than "0" or "1", including null, shows no dialog.
                    if ("0".equals(from_type)){
                        new AppDialog.Builder(getContext())
                        .setTitle("确定收藏该轨迹？")
                        .setLeftButton("取消", s -> {
                            finish();
                        })
                        .setContent("收藏后可在收藏夹-收藏轨迹中查看")
                        .setRightButton("确定", s -> {
                            // The screen stays open while the request runs; only a successful
                            // response closes it, through the view callback.
                            getPresenter().addTrackCollection(model_id);
                        })
                        .create().show();
                    }else if ("1".equals(from_type)){
                        new AppDialog.Builder(getContext())
                        .setContent("是否开始轨迹引路")
                        .setLeftButton("取消", s -> {
                            finish();
                        })
                        .setRightButton("确定", s -> {
                            Map<String,Object> map = new HashMap<>();
                            map.put("model_id",model_id);
                            map.put("driver_type",driver_type);
                            ActivityToActivity.toActivity((Activity) getContext(),"/main/TrackGuideActivity",map);
                            finish();
                        }).create().show();
                    }
                }else{
                    // Returning from login resumes this screen and runs the check again; if the
                    // user is still not logged in, the screen closes instead of reopening login.
                    if (loginRequested) {
                        finish();
                    } else {
                        loginRequested = true;
                        ActivityToActivity.toLoginActivity(getContext());
                    }
                }
            }
        }
    }

    @Override
    public void addTrackCollection() {
        // Called by the presenter after the collection request succeeds.
        finish();
    }
}
