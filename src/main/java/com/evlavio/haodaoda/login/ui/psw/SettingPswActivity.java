/*
 * Screen where the user types a new password twice and submits it. The text from both fields goes
 * to the presenter, which validates it and calls the model, then answers through settingPswSucceed
 * or onError. The activity holds views bound by ButterKnife in onCreate. Two check boxes switch
 * their fields between masked and plain text, and a click on tv_account_code submits. The title
 * and the right-hand label both close the screen without saving.
 */
package com.evlavio.haodaoda.login.ui.psw;

import android.os.Bundle;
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

import com.evlavio.haodaoda.common.base.BaseFullScreenActivity;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.widget.ActionBar;
import com.evlavio.haodaoda.common.widget.AutoClearNoZeroEditText;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.login.R;
import com.evlavio.haodaoda.login.R2;
import com.evlavio.haodaoda.login.ui.psw.mvp.SettingContract;
import com.evlavio.haodaoda.login.ui.psw.mvp.SettingPresenter;

/**
 * @Describe:设置密码
 */
public class SettingPswActivity extends BaseFullScreenActivity<SettingPresenter> implements SettingContract.View, View.OnClickListener {
    @BindView(R2.id.ed_psw)
    AutoClearNoZeroEditText ed_psw;
    @BindView(R2.id.ed_commit_psw)
    AutoClearNoZeroEditText ed_commit_psw;
    @BindView(R2.id.cb_psw)
    CheckBox cb_psw;
    @BindView(R2.id.cb_re_psw)
    CheckBox cb_re_psw;
    @BindView(R2.id.tv_account_code)
    TextView tv_account_code;
    @BindView(R2.id.actionbar)
    ActionBar actionbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_settingpsw);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout; otherwise the actionbar calls below would hit a null field.
        ButterKnife.bind(this);
        actionbar.setCenterTextBold(true);
        actionbar.setBackTransparent();
        // Clicking the title or the right-hand label only finishes the activity, so no password
        // gets set on either path.
        actionbar.setCenterText("设置密码",view -> {
            finish();
        });
        actionbar.setRightText("跳过",view -> {
            finish();
        });
    }
    @OnCheckedChanged({R2.id.cb_psw,R2.id.cb_re_psw})
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // One handler serves both check boxes and tells them apart by view id. A checked box shows
        // its field as plain text, and an unchecked one masks it.
        if(compoundButton.getId()==R.id.cb_psw){
            if(b){
                ed_psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else{
                ed_psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }else if(compoundButton.getId()==R.id.cb_re_psw){
            if(b){
                ed_commit_psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else{
                ed_commit_psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }
    @OnClick({R2.id.tv_account_code})
    public void onClickViewed(View view){
        // Passes the raw text of both fields; all checks of format and match happen in the
        // presenter.
        getPresenter().settingPsw(ed_psw.getText().toString(),ed_commit_psw.getText().toString());
    }

    @Override
    public void onError(Object tag, String message) {
        // Keeps the base handling, then shows the message in a one-button dialog. This same path
        // reports validation failures and request errors from the presenter.
        super.onError(tag, message);
        new AppDialog.Builder(getContext())
                .setContent(message)
                .setSingleButton("确定")
                .create()
                .show();
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void settingPswSucceed() {
        // Runs only after the request succeeds; the screen closes right after the toast.
        ToastUtils.show("密码设置成功");
        finish();
    }
}
