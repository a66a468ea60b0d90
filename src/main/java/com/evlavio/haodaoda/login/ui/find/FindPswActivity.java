/*
 * Runs the password-reset screen: the user enters a phone number, requests an SMS code, types a
 * new password twice and submits. Clicks and checkbox toggles reach the handlers through the
 * ButterKnife binding. The handlers pass raw field text to FindPswPresenter, which validates it
 * and calls back sendCodeSucceed, findPswSucceed or onError. CodeTimer is given mCodeHandler,
 * whose messages drive the send button's label and enabled state during the countdown. onCreate
 * must bind the views and create codeTimer before any of these callbacks can run.
 */
package com.evlavio.haodaoda.login.ui.find;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.base.BaseFullScreenActivity;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.utils.timer.CodeTimer;
import com.evlavio.haodaoda.common.widget.ActionBar;
import com.evlavio.haodaoda.common.widget.AutoClearNoZeroEditText;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.login.R;
import com.evlavio.haodaoda.login.R2;
import com.evlavio.haodaoda.login.ui.find.mvp.FindPswContract;
import com.evlavio.haodaoda.login.ui.find.mvp.FindPswPresenter;

public class FindPswActivity extends BaseFullScreenActivity<FindPswPresenter> implements FindPswContract.View {
    @BindView(R2.id.ed_login_phone)
    AutoClearNoZeroEditText ed_login_phone;
    @BindView(R2.id.ed_psw_code)
    AutoClearNoZeroEditText ed_psw_code;
    @BindView(R2.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R2.id.ed_psw)
    AutoClearNoZeroEditText ed_psw;
    @BindView(R2.id.cb_psw)
    CheckBox cb_psw;
    @BindView(R2.id.ed_commit_psw)
    AutoClearNoZeroEditText ed_commit_psw;
    @BindView(R2.id.cb_re_psw)
    CheckBox cb_re_psw;
    @BindView(R2.id.tv_account_code)
    TextView tv_account_code;
    @BindView(R2.id.actionbar)
    ActionBar actionbar;

    /**
     * Created in onCreate and started only from sendCodeSucceed, so the countdown begins only
     * after a successful code request.
     */
    private CodeTimer codeTimer;

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, the main
     * thread, so handleMessage may touch views directly.
     */
    private Handler mCodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 1001: countdown tick, obj carries the remaining-time text
            if (msg.what == 1001) {
                // Guarded because a tick can arrive after unbind has nulled the field; the
                // application flag below is set either way.
                if (tv_send_code != null) {
                    tv_send_code.setText(msg.obj.toString());
                    // Disabled again on each tick so another code can't be requested
                    // mid-countdown.
                    tv_send_code.setEnabled(false);
                }
                BaseApplication.i().setHandlerStart(true);
            } else if (msg.what == CodeTimer.END_RUNNING) {
                // When the countdown ends, the button is re-enabled with a retry label and the
                // application-wide flag is cleared to match.
                tv_send_code.setEnabled(true);
                tv_send_code.setText("重新获取验证码");
                BaseApplication.i().setHandlerStart(false);
            }
        }
    };

    @Override
    protected FindPswPresenter createPresenter() {
        return new FindPswPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_actvity_find_psw);
        // Must come before the actionbar calls below, because binding is what fills the @BindView
        // fields; before it they are null.
        ButterKnife.bind(this);

        actionbar.setCenterTextBold(true);
        actionbar.setBackTransparent();
        // The listener passed with the centre title simply closes this screen.
        actionbar.setCenterText("重置密码", view -> {
            finish();
        });

        codeTimer = new CodeTimer(mCodeHandler);
    }

    @Override
    public void sendCodeSucceed() {
        // Reached only after the send-code request succeeds; an invalid number or a failed request
        // leaves the timer idle.
        codeTimer.start();
    }

    @Override
    public void findPswSucceed() {
        ToastUtils.show("找回密码成功");
        finish();
    }

    @OnClick({R2.id.tv_send_code, R2.id.tv_account_code})
    public void onClickViewed(View v) {
        // Both buttons share this handler and are told apart by id; the texts go to the presenter
        // unchecked, since it does all validation.
        if (v.getId() == R.id.tv_send_code) {
            getPresenter().sendCode(ed_login_phone.getText().toString());
        }
        if (v.getId() == R.id.tv_account_code) {
            // The confirmation text is passed only so the presenter can compare it; the model
            // never receives it.
            getPresenter().findPsw(ed_login_phone.getText().toString(), ed_psw_code.getText().toString(), ed_psw.getText().toString(), ed_commit_psw.getText().toString());
        }
    }

    @Override
    public void onError(Object obj, String msg) {
        // Base handling runs first, then the message (a validation text or a network error's
        // message) is shown in a one-button dialog.
        super.onError(obj, msg);
        AppDialog.Builder builder = new AppDialog.Builder(getContext())
                .setContent(msg);
        builder.setSingleButton("确定")
                .create()
                .show();
    }

    @OnCheckedChanged({R2.id.cb_psw, R2.id.cb_re_psw})
    public void onCheckedChange(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.cb_psw) {
            // Checked shows plain text and unchecked masks it again; each box controls only its
            // own field.
            ed_psw.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        } else if (buttonView.getId() == R.id.cb_re_psw) {
            ed_commit_psw.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        }
    }
}
