/*
 * Collects a text comment and a like-or-dislike choice for one route and submits them through
 * LineDetailsPresenter. The route code comes from the launching intent. The radio group keeps two
 * 0/1 flags up to date as the user picks. The commit tap passes the text, flags and code to the
 * presenter, and the presenter's lineFeedBack() callback closes the screen. The other View
 * callbacks belong to the shared details contract and do nothing here.
 */
package com.evlavio.haodaoda.main.ui.experience;

import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.bean.experience.LineBean;
import com.evlavio.haodaoda.main.ui.experience.mvp.LineDetailsContract;
import com.evlavio.haodaoda.main.ui.experience.mvp.LineDetailsPresenter;

/**
 * 路线反馈
 */
@Route(path = "/main/LineFeedbackActivity")
public class LineFeedbackActivity extends BaseActionBarActivity<LineDetailsPresenter>
        implements LineDetailsContract.View, RadioGroup.OnCheckedChangeListener {

    //点赞吐槽
    @BindView(R2.id.ed_feedback_content)
    EditText ed_feedback_content;
    @BindView(R2.id.rgs)
    RadioGroup rgs;

    //0没点赞 1点赞
    private int praise;
    //0没拉踩 1拉踩
    private int decline;
    /**
     * Route the feedback belongs to; set once in initView and sent unchanged with every commit.
     */
    private String routeCode;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_line_feedback;
    }

    @Override
    protected void initView() {
        setCenterText("路线评论");
        routeCode = getIntent().getExtras().getString("routeCode");
        rgs.setOnCheckedChangeListener(this);
    }

    @OnClick(R2.id.tv_commit)
    public void onClickViewed() {
        // Arguments go as text, decline, then praise; if no radio button was ever chosen, both
        // flags are still 0.
        getPresenter().lineFeedBack(ed_feedback_content.getText().toString(), decline,
                praise, routeCode);

    }

    @Override
    protected LineDetailsPresenter createPresenter() {
        return new LineDetailsPresenter();
    }

    @Override
    public void getTrackFormCode(LineBean lineBeanData) {

    }

    /**
     * Presenter callback for the feedback request; the screen's only reaction is to close.
     */
    @Override
    public void lineFeedBack() {
        finish();

    }

    @Override
    public void defaultCar(CarInfo carInfo) {

    }

    @Override
    public void trackGuideNav(NaviBean naviBean) {

    }

    @Override
    public void lineRechargeSucceed(String couponUrl) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Works from the checked button's position, not its id. Index 0 sets praise=1, decline=0;
        // any other index, e.g. 1, sets praise=0, decline=1, so once a choice is made the two
        // flags are always opposite.
        int index = group.indexOfChild(group.findViewById(checkedId));
        if (index == 0) {
            praise = 1;
            decline = 0;
        } else {
            praise = 0;
            decline = 1;
        }


    }
}
