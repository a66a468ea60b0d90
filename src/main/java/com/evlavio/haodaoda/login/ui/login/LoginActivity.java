/*
 * Runs the login screen, which switches between a verification-code mode and a password mode and
 * hands the typed input to LoginPresenter. The mode lives in the integer tag of
 * tv_account_psw_login. A tag of 0 means code mode, where the main button requests an SMS code,
 * and 1 means password mode, where the same button logs in. The presenter reads the agreement
 * checkbox back through isAgreement and reports failures through onError, which shows them as a
 * dialog. A successful login is not returned to this class directly; the presenter posts an event,
 * and onEventBus picks it up to close the screen.
 */
package com.evlavio.haodaoda.login.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlavio.haodaoda.common.base.BaseFullScreenActivity;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.widget.ActionBar;
import com.evlavio.haodaoda.common.widget.AutoClearNoZeroEditText;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.login.R;
import com.evlavio.haodaoda.login.R2;
import com.evlavio.haodaoda.login.ui.find.FindPswActivity;
import com.evlavio.haodaoda.login.ui.login.mvp.LoginContract;
import com.evlavio.haodaoda.login.ui.login.mvp.LoginPresenter;

/**
 * Registered under this route path so other modules can open the screen by path instead of by
 * class.
 */
@Route(path = "/login/login")
public class LoginActivity extends BaseFullScreenActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R2.id.ed_login_phone)
    AutoClearNoZeroEditText ed_login_phone;
    @BindView(R2.id.ed_login_psw)
    AutoClearNoZeroEditText ed_login_psw;
    @BindView(R2.id.cb_psw)
    CheckBox cb_psw;
    @BindView(R2.id.cb_agreement)
    CheckBox cb_agreement;
    @BindView(R2.id.tv_fuwu)
    TextView tv_fuwu;
    @BindView(R2.id.tv_yinsi)
    TextView tv_yinsi;
    @BindView(R2.id.tv_forget_psw)
    TextView tv_forget_psw;
    @BindView(R2.id.tv_account_code)
    TextView tv_account_code;
    @BindView(R2.id.tv_account_psw_login)
    TextView tv_account_psw_login;
    @BindView(R2.id.rl_psw_login)
    RelativeLayout rl_psw_login;
    @BindView(R2.id.actionbar)
    ActionBar actionbar;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_login);
        // Binding must come after setContentView, because the view fields are looked up in the
        // inflated layout; before it they are still null and the actionbar calls below would fail.
        ButterKnife.bind(this);
        actionbar.setCenterTextBold(true);
        actionbar.setBackTransparent();
        // The back action in the actionbar just finishes the activity.
        actionbar.setCenterText("登录", v -> finish());
    }

    @OnCheckedChanged(R2.id.cb_psw)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // HideReturnsTransformationMethod shows the password as plain text, and switching back to
        // PasswordTransformationMethod masks it again.
        if (isChecked) { //选择状态 显示明文--设置为可见的密码
            ed_login_psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else { //默认状态 隐藏密码
            ed_login_psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick({R2.id.tv_forget_psw, R2.id.tv_account_code,
            R2.id.tv_fuwu, R2.id.tv_yinsi, R2.id.tv_account_psw_login,
            R2.id.cb_agreement})

    public void onClickView(View view) {
        // The agreement checkbox is also routed here but matches no branch, so clicking it only
        // changes the checked state that isAgreement reads.
        int id = view.getId();
        if (id == R.id.tv_yinsi) {
            ActivityToActivity.toWebViewNoCover(getContext(), "https://api.app-host.example/static/privacy-agreement.html", "隐私政策");
        } else if (id == R.id.tv_fuwu) {
            ActivityToActivity.toWebViewNoCover(getContext(), "https://api.app-host.example/static/service-agreement.html", "用户协议");
        } else if (id == R.id.tv_account_psw_login) {
            accountOrPswLogin();
        } else if (id == R.id.tv_account_code) { //登录 或者发送验证码
            // Reads the same tag that accountOrPswLogin toggles: with tag 0 it sends a code for
            // the typed phone, and with any other value it logs in with phone and password. The
            // tag must hold something that parses as an integer.
            if (Integer.parseInt(tv_account_psw_login.getTag().toString()) == 0) {
                getPresenter().sendCode(ed_login_phone.getText().toString());
            } else {
                getPresenter().login(ed_login_phone.getText().toString(), ed_login_psw.getText().toString());
            }
        } else if (id == R.id.tv_forget_psw) {
            ActivityToActivity.toActivity(getContext(), FindPswActivity.class);
        }
    }

    @Override
    public void onError(Object obj, String msg) {
        new AppDialog.Builder(getContext())
                .setSpannableBuilder(msg)
                .setSingleButton("确定")
                .create().show();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        //是否登录成功
        if (TextUtils.equals(event.getAction(), "event_login_success")) {
            finish();
        }
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true opts this screen into receiving events; without it onEventBus would never
        // see the login-success event.
        return true;
    }

    @Override
    public boolean isAgreement() {
        // The presenter reads this before each request, so an unchecked box blocks both sending a
        // code and logging in.
        return cb_agreement.isChecked();
    }

    /**
     * 验证码 密码登陆切换
     */
    private void accountOrPswLogin() {
        // Example: the first tap with tag 0 shows the password row and the forgot-password link,
        // relabels both buttons and stores 1; the next tap hides them again and stores 0. The
        // shown texts and the tag must stay in step, because onClickView picks its action from the
        // tag alone.
        if (Integer.parseInt(tv_account_psw_login.getTag().toString()) == 0) {
            rl_psw_login.setVisibility(View.VISIBLE);
            tv_forget_psw.setVisibility(View.VISIBLE);
            tv_account_code.setText("登录");
            tv_account_psw_login.setText("验证码登录");
            tv_account_psw_login.setTag(1);
        } else {
            rl_psw_login.setVisibility(View.GONE);
            tv_forget_psw.setVisibility(View.GONE);
            tv_account_code.setText("获取验证码");
            tv_account_psw_login.setText("账号密码登录");
            tv_account_psw_login.setTag(0);
        }
    }

}
