/*
 * Lets the user sign in with an SMS code sent to the phone number passed in the intent extra
 * "bundle_data". A CodeTimer posts countdown messages to mCodeHandler, which updates the resend
 * label and copies the running state into BaseApplication's handlerStart flag. Because that flag
 * is app-wide, a reopened screen does not auto-start a second countdown. Resend and login taps go
 * to CodePresenter, and the countdown restarts only after the presenter calls sendCodeSucceed.
 * VerifyCodeView callbacks switch the login button on or off, and the "event_login_success" event
 * closes the screen.
 */
package com.evlavio.haodaoda.login.ui.code;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.base.BaseFullScreenActivity;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.utils.FormatUtil;
import com.evlavio.haodaoda.common.utils.timer.CodeTimer;
import com.evlavio.haodaoda.common.widget.ActionBar;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.common.widget.verify.VerifyCodeView;
import com.evlavio.haodaoda.login.R;
import com.evlavio.haodaoda.login.R2;
import com.evlavio.haodaoda.login.ui.code.mvp.CodeContract;
import com.evlavio.haodaoda.login.ui.code.mvp.CodePresenter;

public class CodeActivity extends BaseFullScreenActivity<CodePresenter> implements CodeContract.View, VerifyCodeView.InputCompleteListener {
    @BindView(R2.id.myViewVerifyCode)
    VerifyCodeView myViewVerifyCode;
    @BindView(R2.id.tv_account_phone)
    TextView tv_account_phone;
    @BindView(R2.id.tv_account_resend)
    TextView tv_account_resend;
    @BindView(R2.id.tv_account_login)
    TextView tv_account_login;
    @BindView(R2.id.actionbar)
    ActionBar actionbar;
    private CodeTimer codeTimer;
    private String phoneNum;
    /**
     * The null checks cover messages that arrive after the view binding has cleared
     * tv_account_resend, since the timer keeps posting independently of the views.
     */
    private Handler mCodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 1001: countdown tick, obj carries the remaining-time text
            if (msg.what == 1001) {
                if (tv_account_resend != null) {
                    tv_account_resend.setText(msg.obj.toString());
                    tv_account_resend.setEnabled(false);
                }
                // Set on every tick so the app-wide flag reports a countdown in progress; onCreate
                // reads it before starting a new one.
                BaseApplication.i().setHandlerStart(true);
            } else if (msg.what == CodeTimer.END_RUNNING) {
                if (tv_account_resend != null) {
                    tv_account_resend.setEnabled(true);
                    tv_account_resend.setText("重新获取验证码");
                }
                // Cleared when the countdown ends, which lets the next CodeActivity start its own
                // timer on entry.
                BaseApplication.i().setHandlerStart(false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_code);
        ButterKnife.bind(this);
        actionbar.setCenterTextBold(true);
        actionbar.setBackTransparent();
        actionbar.setCenterText("登录",v -> {
            finish();
        });
        if (getIntent() != null) {
            // phoneNum stays null when there is no intent; the same value is later sent with both
            // resend and login requests.
            phoneNum = (String) getIntent().getSerializableExtra("bundle_data");
        }
        tv_account_phone.setText(FormatUtil.splitNumber(phoneNum));
        myViewVerifyCode.setInputCompleteListener(this);
        codeTimer = new CodeTimer(mCodeHandler);
        // Starts the countdown on entry only when the shared flag reports that no countdown is in
        // progress.
        if (!BaseApplication.i().isHandlerStart()) {
            codeTimer.start();
        }

    }

    @Override
    protected CodePresenter createPresenter() {
        return new CodePresenter();
    }

    @OnClick({R2.id.tv_account_resend, R2.id.tv_account_login})
    public void onClickView(View view) {
        int id = view.getId();
        // The annotation uses R2 ids, which ButterKnife needs as constants in a library module,
        // while the runtime check compares against R ids.
        if (id == R.id.tv_account_resend) {
            getPresenter().reSendCode(phoneNum);
        } else if (id == R.id.tv_account_login) {
            // The entered code is validated in the presenter, not here.
            getPresenter().codeLogin(phoneNum, myViewVerifyCode.getEditContent());
        }
    }

    /**
     * Restarts the countdown only once the server has accepted the resend, not when the button is
     * tapped.
     */
    @Override
    public void sendCodeSucceed() {
        codeTimer.start();
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true subscribes this screen to the event bus so that onEventBus receives the
        // login-success event posted by CodePresenter.
        return true;
    }

    /**
     * Called by VerifyCodeView once every code cell is filled, and enables login with white text;
     * invalidContent reverses this.
     */
    @Override
    public void inputComplete() {
        tv_account_login.setBackgroundResource(R.drawable.common_selector_button);
        tv_account_login.setTextColor(0xffffffff);
        tv_account_login.setEnabled(true);
    }

    @Override
    public void onError(Object tag, String error) {
        super.onError(tag, error);
        // Shows either the presenter's validation text or the failed request's exception message
        // in a single-button dialog.
        new AppDialog.Builder(getContext())
                .setContent(error)
                .setSingleButton("确定")
                .create().show();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // TextUtils.equals tolerates a null action, so unrelated events without an action fall
        // through without finishing the screen.
        if(TextUtils.equals(event.getAction(),"event_login_success")){
            finish();
        }
    }

    @Override
    public void invalidContent() {
        tv_account_login.setBackgroundResource(R.drawable.login_shape_code);
        tv_account_login.setTextColor(getResources().getColor(R.color.color_999999));
        tv_account_login.setEnabled(false);
    }
}
