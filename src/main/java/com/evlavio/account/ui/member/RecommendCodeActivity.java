/*
 * Membership payment screen with an optional recommendation code. It shows the card passed in as
 * "model", lets the user check a code, and shows the amount due on the bottom button: the code's
 * payAmount once checked, otherwise the card's amount. Paying opens a popup to choose a payment
 * type, asks the presenter to create an order with that type and the current code, and
 * createOderSucceed hands the returned parameters to PayUtils. A payment-success event closes the
 * screen.
 */
package com.evlavio.account.ui.member;

import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.bean.RecommendBean;
import com.evlavio.account.bean.VipItemInfo;
import com.evlavio.account.ui.member.mvp.RecommendCodeContract;
import com.evlavio.account.ui.member.mvp.RecommendCodePresenter;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.pay.PayUtils;
import com.evlavio.haodaoda.common.widget.popup.PayPopup;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 推荐码缴费
 */
public class RecommendCodeActivity extends BaseActionBarActivity<RecommendCodePresenter> implements RecommendCodeContract.View {
    @BindView(R2.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R2.id.tv_member_name)
    TextView       tv_member_name;
    @BindView(R2.id.tv_now_fee)
    TextView       tv_now_fee;// 现在的费用
    @BindView(R2.id.tv_now_fee_unit)
    TextView       tv_now_fee_unit;
    @BindView(R2.id.tv_yuan_fee)
    TextView       tv_yuan_fee;// 原费用
    @BindView(R2.id.tv_pay)
    TextView       tv_pay;
    @BindView(R2.id.ed_recommend_code)
    EditText       ed_recommend_code;// 推荐码
    @BindView(R2.id.tv_code_auth)
    TextView       tv_code_auth;//推荐码认证
    @BindView(R2.id.tv_recommend_text)
    TextView       tv_recommend_text;//推荐昵称
    /**
     * Card from the intent. It is read without a null check, so the caller must pass it.
     */
    private VipItemInfo   vipItemInfo;
    /**
     * Result of a checked code; while null, the card's own amount is charged.
     */
    private RecommendBean recommendBean;
    /**
     * Code sent with the order. It is null until a check starts, reset when a check starts, and
     * filled only by checkRecommendCode.
     */
    private String        code;
    /**
     * Text shown on the button. It starts as "0" and keeps its last value when the amount is not
     * positive.
     */
    private String        result = "0";
    /**
     * Chosen in the popup and read back in createOderSucceed to pick the PayUtils channel.
     */
    private int           payType;

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_recommend_code;
    }

    @Override
    protected void initView() {
        setCenterText("推荐码缴费");
        vipItemInfo = (VipItemInfo) getIntent().getExtras().getSerializable("model");
        bindDataToView();
        showBottomButtonText();
    }

    @OnClick({R2.id.tv_pay, R2.id.tv_vip_xieyi, R2.id.tv_code_auth})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.tv_pay) {
            PayPopup payPopup = new PayPopup(getContext());
            payPopup.showAsDropDown(rl_root);
            // The order is created only after a type is chosen; payType is stored first because
            // createOderSucceed needs it.
            payPopup.setOnSelectPayTypeCallBack(payType -> {
                this.payType = payType;
                //创建订单
                getPresenter().createOrder(payType, code);
            });
        }
        if (view.getId() == R.id.tv_vip_xieyi) {
            ActivityToActivity.toWebViewNoCover(getContext(), "https://api.app.example/static/vip-agreement.v1.0.html", "会员中心协议");
        }
        if (view.getId() == R.id.tv_code_auth) {
            // Clears the previous result before the check, so the button falls back to the card
            // amount and no old code is sent until the presenter calls checkRecommendCode.
            recommendBean = null;
            tv_recommend_text.setText("");
            code = "";
            getPresenter().checkRecommendCode(ed_recommend_code.getText().toString());
            // Runs right after the request is made, so the button shows the card amount until the
            // result arrives.
            showBottomButtonText();
        }
    }

    @Override
    public void checkRecommendCode(RecommendBean recommendBean) {
        this.recommendBean = recommendBean;
        code = recommendBean.getCode();
        tv_recommend_text.setText(recommendBean.getName());
        showBottomButtonText();
    }

    @Override
    public void createOderSucceed(String payParam) {
        // Popup type 2 maps to PayUtils channel 1 and any other type maps to 2.
        if (payType == 2) {
            PayUtils.getInstance(getContext());
            PayUtils.pay(1, payParam);
        } else {
            PayUtils.getInstance(getContext());
            PayUtils.pay(2, payParam);
        }

    }

    private void bindDataToView() {
        tv_member_name.setText(vipItemInfo.getName());
        String[] strings;
        String currentPrice = vipItemInfo.getCurrentPrice();
        // A price such as "99/m" shows "99" as the fee and "/m" as the unit, and only the first
        // two parts are used. A price without a slash shows whole with an empty unit.
        if (currentPrice.contains("/")) {
            strings = currentPrice.split("/");
            tv_now_fee.setText(strings[0]);
            tv_now_fee_unit.setText("/" + strings[1]);
        } else {
            tv_now_fee.setText(vipItemInfo.getCurrentPrice());
            tv_now_fee_unit.setText("");
        }
        tv_yuan_fee.setText("￥" + vipItemInfo.getOriginalPrice());
        // Strikes through the original price and anti-aliases it.
        tv_yuan_fee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线加抗锯齿
    }

    /**
     * 底部按钮的文字
     */
    private void showBottomButtonText() {
        BigDecimal payAmount;
        if (recommendBean != null) {
            payAmount = BigDecimal.valueOf(recommendBean.getPayAmount());
        } else {
            payAmount = BigDecimal.valueOf(vipItemInfo.getAmount());
        }
        // Rounded half-up to two places. For example, 100 becomes "100.00", which the next step
        // strips to "100", while 99.5 becomes "99.50" and stays as it is.
        if (payAmount.compareTo(BigDecimal.ZERO) > 0) {
            //四舍五入保留两位小数
            result = payAmount.setScale(2, RoundingMode.HALF_UP).toString();
        }
        // Removes ".00" wherever it appears; after setScale(2) that can only be the trailing
        // cents.
        result = result.replaceAll("\\.00", "");
        tv_pay.setText("支付金额：" + result + "元");
    }

    @Override
    protected RecommendCodePresenter createPresenter() {
        return new RecommendCodePresenter();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // A successful payment closes this screen.
        if (event.getAction().equals("even_pay_success")) {
            finish();
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }
}
