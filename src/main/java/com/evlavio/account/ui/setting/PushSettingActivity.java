/*
 * Shows a screen that holds only its layout and a centered title, with no presenter:
 * createPresenter returns null and initView only sets the title.
 */
package com.evlavio.account.ui.setting;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;

public class PushSettingActivity extends BaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_push_setting;
    }

    @Override
    protected void initView() {
        setCenterText("推送通知设置");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
