/*
 * Lets the user move the account to a new phone number. The current number, passed in by the
 * caller, is shown; a verification code is requested for the new number; then the new number and
 * the code are submitted. Clicks go to ModifyPhonePresenter, which answers through
 * sendCodeSucceed, modifyPhoneSucceed or onError. A successful code request starts a CodeTimer
 * whose messages reach mCodeHandler, which sets the send button's label and enabled state until
 * the countdown ends.
 */
package com.evlavio.account.ui.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.ui.account.mvp.ModifyPhoneContract;
import com.evlavio.account.ui.account.mvp.ModifyPhonePresenter;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.utils.FormatUtil;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.utils.timer.CodeTimer;
import com.evlavio.haodaoda.common.widget.AutoClearNoZeroEditText;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;

public class ModifyPhoneActivity extends BaseActionBarActivity<ModifyPhonePresenter> implements ModifyPhoneContract.View {
    @BindView(R2.id.tv_account_phone)
    TextView tv_account_phone;
    @BindView(R2.id.ed_modify_phone)
    AutoClearNoZeroEditText ed_modify_phone;
    @BindView(R2.id.ed_modify_code)
    EditText ed_modify_code;
    @BindView(R2.id.tv_send_code)
    TextView tv_send_code;

    /**
     * Read from the launching intent in initView and used there only for display.
     */
    private String phoneNumber;
    private CodeTimer codeTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_modify_phone;
    }


    @Override
    protected void initView() {
        setCenterText("修改手机号");
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras holding a mobile_number string, since getExtras()
        // returns null when there are none.
        phoneNumber = bundle.getString("mobile_number");
        tv_account_phone.setText(FormatUtil.splitNumber(phoneNumber));
        // mCodeHandler is set by its field initializer when the activity is built, so it already
        // exists when it is handed to the timer here.
        codeTimer = new CodeTimer(mCodeHandler);
    }

    @OnClick({R2.id.tv_send_code, R2.id.tv_account_code})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.tv_send_code) {
            // No checking happens here: the raw text of the phone field goes straight to the
            // presenter.
            getPresenter().sendModifyCode(ed_modify_phone.getText().toString());
        }

        if (view.getId() == R.id.tv_account_code) {
            getPresenter().modifyPhone(ed_modify_phone.getText().toString(), ed_modify_code.getText().toString());
        }

    }

    @Override
    public void sendCodeSucceed() {
        codeTimer.start();
    }

    @Override
    public void modifyPhoneSucceed() {
        ToastUtils.show("手机号修改成功");
        // RESULT_OK lets the calling screen see that the number changed before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Built with the no-argument Handler constructor while the activity is created on the main
     * thread, so messages are handled on the UI thread, where the views may be changed.
     */
    private Handler mCodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {//倒计时
                // The binding's unbind sets tv_send_code to null, so a tick that arrives after
                // teardown skips the view.
                if (tv_send_code != null) {
                    tv_send_code.setText(msg.obj.toString());
                    tv_send_code.setEnabled(false);
                }
                // Records in the application object that a countdown is running; the END_RUNNING
                // branch clears it again.
                BaseApplication.i().setHandlerStart(true);
            } else if (msg.what == CodeTimer.END_RUNNING) {
                tv_send_code.setEnabled(true);
                tv_send_code.setText("重新获取验证码");
                BaseApplication.i().setHandlerStart(false);
            }
        }
    };

    @Override
    public void onError(Object object, String message) {
        super.onError(object, message);
        // After the base handling, the presenter's message is also shown in a dialog with a single
        // confirm button.
        new AppDialog.Builder(getContext())
                .setContent(message)
                .setSingleButton("确定")
                .create().show();
    }

    @Override
    protected ModifyPhonePresenter createPresenter() {
        return new ModifyPhonePresenter();
    }
}
