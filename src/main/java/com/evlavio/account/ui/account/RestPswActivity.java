/*
 * Resets a forgotten password using a code sent to the login phone. The user requests a code, then
 * submits the phone, the code, a new password and its repetition. ResetPswPresenter does the work
 * and calls back sendCodeSucceed, resetPswSucceed or onError. sendCodeSucceed starts a CodeTimer
 * that posts its countdown to mCodeHandler, which relabels and disables the send button until the
 * timer signals END_RUNNING. Two checkboxes toggle masking on the new-password fields.
 */
package com.evlavio.account.ui.account;

import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.ui.account.mvp.ResetPswContract;
import com.evlavio.account.ui.account.mvp.ResetPswPresenter;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.utils.timer.CodeTimer;
import com.evlavio.haodaoda.common.widget.AutoClearNoZeroEditText;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;

public class RestPswActivity extends BaseActionBarActivity<ResetPswPresenter> implements ResetPswContract.View {


    @BindView(R2.id.ed_login_phone)
    AutoClearNoZeroEditText ed_login_phone;
    @BindView(R2.id.ed_psw_code)
    AutoClearNoZeroEditText ed_psw_code;
    @BindView(R2.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R2.id.ed_psw)
    AutoClearNoZeroEditText ed_psw;
    @BindView(R2.id.ed_commit_psw)
    AutoClearNoZeroEditText ed_commit_psw;
    /**
     * Created in initView; it must exist before sendCodeSucceed can start it.
     */
    private CodeTimer codeTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_reset_psw;
    }


    @Override
    protected void initView() {
        setCenterText("重置密码");
        // mCodeHandler is set by its field initializer when the activity is built, so it is ready
        // to hand to the timer here.
        codeTimer = new CodeTimer(mCodeHandler);
    }

    /**
     * Only the two new-password fields are toggled: checked shows plain text, unchecked masks it.
     */
    @OnCheckedChanged({R2.id.cb_psw, R2.id.cb_re_psw})
    public void onCheckedChange(CompoundButton compoundButton, boolean isChecked) {

        if (compoundButton.getId() == R.id.cb_psw) {
            ed_psw.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
        }

        if (compoundButton.getId() == R.id.cb_re_psw) {
            ed_commit_psw.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick({R2.id.tv_send_code, R2.id.tv_account_code})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.tv_send_code) {
            // Only the phone text is needed to request a code, and it is passed as typed.
            getPresenter().sendCode(ed_login_phone.getText().toString());
        }

        if (view.getId() == R.id.tv_account_code) {
            // The phone is read again at submit time, so the submission uses the field's current
            // content, not necessarily the number the code was sent to.
            getPresenter().resetPsw(ed_login_phone.getText().toString(),
                    ed_psw_code.getText().toString(),
                    ed_psw.getText().toString(),
                    ed_commit_psw.getText().toString());
        }
    }

    @Override
    public void onError(Object object, String message) {
        super.onError(object, message);
        // The message is shown in a single-button dialog once the base class has handled the
        // error.
        new AppDialog.Builder(getContext())
                .setContent(message)
                .setSingleButton("确定")
                .create().show();
    }

    @Override
    protected ResetPswPresenter createPresenter() {
        return new ResetPswPresenter();
    }


    @Override
    public void sendCodeSucceed() {
        codeTimer.start();
    }

    @Override
    public void resetPswSucceed() {
        ToastUtils.show("重置密码成功");
        // Closing returns to the screen that started this one, such as the password change screen.
        finish();
    }

    /**
     * Created along with the activity on the main thread, so handleMessage runs on the UI thread
     * and may update views.
     */
    private Handler mCodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {//倒计时
                if (tv_send_code != null) {
                    // The timer's message object supplies the label, and the button stays disabled
                    // so no second code is requested during the countdown.
                    tv_send_code.setText(msg.obj.toString());
                    tv_send_code.setEnabled(false);
                }
                BaseApplication.i().setHandlerStart(true);
            } else if (msg.what == CodeTimer.END_RUNNING) {
                // Both branches skip the view work once unbind has set tv_send_code to null, but
                // they still update the application flag.
                if (tv_send_code != null) {
                    tv_send_code.setEnabled(true);
                    tv_send_code.setText("重新获取验证码");
                }
                // Clearing the flag pairs with setting it in the countdown branch.
                BaseApplication.i().setHandlerStart(false);
            }
        }
    };
}
