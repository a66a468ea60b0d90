/*
 * Changes the account password using the current password, a new one and its repetition, each in a
 * field whose masking a checkbox can toggle. Submitting passes the three raw strings to
 * ModifyPswPresenter, which answers through modifyPswSucceed or onError. A link opens
 * RestPswActivity for a reset by phone code, started for a result with request code 10001. When
 * that screen returns RESULT_OK for this request, this screen closes as well.
 */
package com.evlavio.account.ui.account;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.ui.account.mvp.ModifyPswContract;
import com.evlavio.account.ui.account.mvp.ModifyPswPresenter;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.widget.AutoClearNoZeroEditText;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;

public class ModifyPswActivity extends BaseActionBarActivity<ModifyPswPresenter> implements ModifyPswContract.View {


    @BindView(R2.id.ed_old_psw)
    AutoClearNoZeroEditText ed_old_psw;
    @BindView(R2.id.ed_psw)
    AutoClearNoZeroEditText ed_psw;
    @BindView(R2.id.ed_commit_psw)
    AutoClearNoZeroEditText ed_commit_psw;

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_modify_psw;
    }

    @Override
    protected void initView() {
        setCenterText("修改密码");
    }

    /**
     * One handler serves all three checkboxes, and the id picks the field. Checked shows the text
     * plainly through HideReturnsTransformationMethod; unchecked masks it again with
     * PasswordTransformationMethod.
     */
    @OnCheckedChanged({R2.id.cb_old_psw, R2.id.cb_psw, R2.id.cb_re_psw})
    public void onCheckedChange(CompoundButton compoundButton, boolean isChecked) {
        if (compoundButton.getId() == R.id.cb_old_psw) {
            ed_old_psw.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
        }

        if (compoundButton.getId() == R.id.cb_psw) {
            ed_psw.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
        }

        if (compoundButton.getId() == R.id.cb_re_psw) {
            ed_commit_psw.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * The annotation names R2 ids, but the binding and these checks both use R.id.
     */
    @OnClick({R2.id.tv_account_code, R2.id.tv_reset_psw})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.tv_account_code) {
            // The three values go out as typed; the new password is not compared with its
            // repetition here.
            getPresenter().modifyPsw(ed_old_psw.getText().toString(),
                    ed_psw.getText().toString(),
                    ed_commit_psw.getText().toString());
        }

        if (view.getId() == R.id.tv_reset_psw) {//找回密码
            // The request code must match the 10001 checked in onActivityResult.
            ActivityToActivity.toActivityForResult(getContext(), RestPswActivity.class,10001);
        }
    }

    @Override
    public void onError(Object object, String message) {
        super.onError(object, message);
        // The presenter's message is shown in a single-button dialog after the base class's
        // handling.
        new AppDialog.Builder(getContext())
                .setContent(message)
                .setSingleButton("确定")
                .create().show();
    }

    @Override
    protected ModifyPswPresenter createPresenter() {
        return new ModifyPswPresenter();
    }

    @Override
    public void modifyPswSucceed() {
        ToastUtils.show("修改成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK are required, so backing out of the reset screen
        // leaves this one open.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
