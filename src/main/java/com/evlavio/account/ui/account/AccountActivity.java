/*
 * Shows and edits the user's account. initView asks the presenter for it, and getAccountMsgSucceed
 * fills the form and keeps the UserInfo that save, the mobile link and the bind tap later read.
 * Saving writes name and sex into that same object and passes it to updateAccount. The account is
 * reloaded after a mobile change returns RESULT_OK and after a bind succeeds; a bind result
 * arrives as an event bus message that triggers bindThirdAccount. Closing the account clears the
 * login, broadcasts a logout event and finishes.
 */
package com.evlavio.account.ui.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.ui.account.mvp.AccountContract;
import com.evlavio.account.ui.account.mvp.AccountPresenter;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.bean.UserInfo;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.utils.pay.PayUtils;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * My account: nickname and sex, mobile number and password, WeChat binding, closing the account.
 */
@Route(path = "/account/AccountActivity")
public class AccountActivity extends BaseActionBarActivity<AccountPresenter> implements AccountContract.View {

    @BindView(R2.id.et_nick_name)
    EditText et_nick_name;
    @BindView(R2.id.rb_man)
    RadioButton rb_man;
    @BindView(R2.id.rb_woman)
    RadioButton rb_woman;
    @BindView(R2.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R2.id.tv_wechart)
    TextView tv_wechart;

    /**
     * Matched in onActivityResult to recognise the return from the mobile change screen.
     */
    private static final int REQUEST_MOBILE = 1001;

    /**
     * Null until the first load succeeds; save and the bind tap do nothing while it is null.
     */
    private UserInfo userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_account;
    }

    @Override
    protected AccountPresenter createPresenter() {
        return new AccountPresenter();
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true lets onEventBus receive the bind result.
        return true;
    }

    @Override
    protected void initView() {
        setCenterText("我的账号");
        // Obtains the PayUtils instance with this context before the bind tap calls PayUtils.open;
        // the returned value is not kept.
        PayUtils.getInstance(getContext());
        getPresenter().getAccountMsg();
    }

    @Override
    public void getAccountMsgSucceed(UserInfo userInfo) {
        // A null result leaves the form and the stored userInfo as they were.
        if (userInfo == null) {
            return;
        }
        this.userInfo = userInfo;
        et_nick_name.setText(userInfo.getNickName());
        // Only the exact value 女 checks the woman button; anything else, null or empty included,
        // checks man, so one of the two always ends up checked.
        rb_woman.setChecked("女".equals(userInfo.getSex()));
        rb_man.setChecked(!"女".equals(userInfo.getSex()));
        tv_mobile.setText(userInfo.getMobile());
        // The same flag gates the bind tap below.
        tv_wechart.setText(userInfo.isBindedWx() ? "已绑定" : "去绑定");
    }

    @OnClick({R2.id.tv_save, R2.id.view_mobile, R2.id.view_psw, R2.id.tv_wechart, R2.id.tv_account_close})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.tv_save) {
            // Nothing to save before the account has loaded.
            if (userInfo == null) {
                return;
            }
            if (TextUtils.isEmpty(et_nick_name.getText().toString().trim())) {
                ToastUtils.show("请输入昵称");
                return;
            }
            // Changes the loaded object in place, so the screen's copy holds the new name and sex
            // before the update call returns.
            userInfo.setNickName(et_nick_name.getText().toString().trim());
            // Sex is read from the woman button alone; if it is unchecked, 男 is saved.
            userInfo.setSex(rb_woman.isChecked() ? "女" : "男");
            getPresenter().updateAccount(userInfo);
        } else if (view.getId() == R.id.view_mobile) {
            // ModifyPhoneActivity shows the current number and answers RESULT_OK once changed.
            Map<String, Object> map = new HashMap<>();
            // Before the account loads, the number is sent as an empty string.
            map.put("mobile_number", userInfo == null ? "" : userInfo.getMobile());
            ActivityToActivity.toActivityForResult(getContext(), ModifyPhoneActivity.class, map, REQUEST_MOBILE);
        } else if (view.getId() == R.id.view_psw) {
            ActivityToActivity.toActivity(getContext(), ModifyPswActivity.class);
        } else if (view.getId() == R.id.tv_wechart) {
            // Tapping when already bound, or before load, does nothing.
            if (userInfo != null && !userInfo.isBindedWx()) {
                PayUtils.open(PayUtils.OPEN_TYPE_WX, null);
            }
        } else if (view.getId() == R.id.tv_account_close) {
            // The closing action sits on the left button and only it calls closeAccount; 取消 has no
            // listener here.
            new AppDialog.Builder(getContext()).setContent("是否注销当前账号?")
                    .setLeftButton("注销", value -> getPresenter().closeAccount())
                    .setRightButton("取消").create().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled change, leaves the shown number as it is.
        if (requestCode == REQUEST_MOBILE && resultCode == RESULT_OK) {
            getPresenter().getAccountMsg();
        }
    }

    @Override
    public void onEventBus(Event event) {
        // Base handling runs first.
        super.onEventBus(event);
        if ("even_bind_wechart".equals(event.getAction())) {
            // The event's data is turned into a string and sent with the fixed second argument 2.
            getPresenter().bindThirdAccount(event.getData().toString(), 2);
        }
    }

    @Override
    public void bindThirdAccountSucceed() {
        ToastUtils.show("绑定成功");
        // Reloads so the label switches to 已绑定.
        getPresenter().getAccountMsg();
    }

    @Override
    public void closeAccount() {
        // Login state is cleared before the logout event goes out, and only then does this screen
        // finish.
        AppCache.isLogout(getContext());
        EventBusUtils.sendEvent("even_logout");
        finish();
    }
}
