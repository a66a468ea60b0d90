/*
 * Screen where the user types feedback text and a phone number and submits them through
 * FeedBackPresenter, which checks both values and posts them. On start it asks the presenter for
 * the account record so that the phone field is prefilled. The right action-bar text opens
 * FeedBackListActivity. After a successful submit, the presenter calls back feedBackSucceed to
 * close the screen.
 */
package com.evlavio.account.ui.feedback;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.ui.feedback.mvp.feedback.FeedBackContract;
import com.evlavio.account.ui.feedback.mvp.feedback.FeedBackPresenter;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.bean.UserInfo;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;

@Route(path = "/account/FeedBackActivity")
public class FeedBackActivity extends BaseActionBarActivity<FeedBackPresenter> implements FeedBackContract.View, View.OnClickListener {

    @BindView(R2.id.ed_feedback_content)
    EditText ed_feedback_content;
    @BindView(R2.id.ed_feedback_phone)
    EditText ed_feedback_phone;

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_feedback;
    }

    @Override
    protected void initView() {
        setCenterText("意见反馈");
        // Passing this registers onClick below as the listener for the right text.
        setRightText("反馈记录", R.color.COLOR_MAIN, this);
        getPresenter().getAccountMsg();
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    @OnClick(R2.id.tv_commit)
    public void onClickViewed() {
        // Raw field text is passed unchecked, because the presenter tests for empty content and
        // phone format.
        getPresenter().addFeedBack(ed_feedback_content.getText().toString(),
                ed_feedback_phone.getText().toString());
    }

    @Override
    public void onClick(View v) {
        ActivityToActivity.toActivity(getContext(), FeedBackListActivity.class);
    }

    @Override
    public void feedBackSucceed() {
        finish();
    }

    @Override
    public void getAccountMsgSucceed(UserInfo bean) {
        ed_feedback_phone.setText(bean.getMobile());
    }
}
