/*
 * Runs the membership purchase screen. The presenter delivers plans, coupons, coupon price quotes
 * and order strings through the MemberContract.View callbacks. The activity keeps the chosen plan,
 * chosen coupon, quote and pay-for-others entries in fields that the price, coupon and order code
 * all read. initView calls presenter start, which leads to vipIemList; that selects the first plan
 * and requests its coupons, and getCouponList then auto-selects a usable coupon and requests a
 * quote. Entries arriving on the event bus switch the screen to a summed multi order with the
 * coupon row hidden, and removing every entry switches it back.
 */
package com.evlavio.account.ui.member;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.umeng.analytics.MobclickAgent;
import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.bean.CouponItemBean;
import com.evlavio.account.bean.CouponPayBean;
import com.evlavio.account.bean.PayOtherBean;
import com.evlavio.account.bean.VipItemInfo;
import com.evlavio.account.bean.VipRights;
import com.evlavio.account.ui.member.adapter.MemberAdapter;
import com.evlavio.account.ui.member.adapter.PayOtherAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.account.ui.member.adapter.VipItemAdapter;
import com.evlavio.account.ui.member.mvp.MemberContract;
import com.evlavio.account.ui.member.mvp.MemberPresenter;
import com.evlavio.account.view.CouponPopup;
import com.evlavio.haodaoda.common.base.BaseFullScreenActivity;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.GlideEngine;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.utils.pay.PayUtils;
import com.evlavio.haodaoda.common.widget.NoScrollGridView;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.common.widget.popup.PayPopup;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is registered under a router path and is itself the listener for the rights grid,
 * the plan cards and the entry delete button.
 */
@Route(path = "/account/MemberActivity")
public class MemberActivity extends BaseFullScreenActivity<MemberPresenter>implements MemberContract.View, AdapterView.OnItemClickListener , VipItemAdapter.onItemClickListener , PayOtherAdapter.onAddPayMemberClick {

    @BindView(R2.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.tv_pay)
    TextView tv_pay;
    @BindView(R2.id.gridview)
    NoScrollGridView gridview;
    @BindView(R2.id.tv_wx_number)
    TextView tv_wx_number;
    @BindView(R2.id.tv_vip_rights)
    TextView tv_vip_rights;
    @BindView(R2.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R2.id.rl_coupon)
    RelativeLayout rl_coupon;
    @BindView(R2.id.recycler_pay)
    RecyclerView recycler_pay;
    @BindView(R2.id.im_conner)
    ImageView im_conner;

    private VipItemAdapter vipItemAdapter;
    private MemberAdapter memberAdapter;
    /**
     * Currently chosen plan; it stays null until vipIemList gets a non-empty list, and the coupon,
     * order and price code read it.
     */
    private VipItemInfo vipItemInfo;
    private List<CouponItemBean> couponItemBeanList;
    private CouponItemBean couponItemBean;
    /**
     * Null means the plan's full amount is shown; otherwise its pay amount replaces that amount in
     * single mode.
     */
    private CouponPayBean couponPayBean; //适用于单独购买的支付信息
    /**
     * The chosen coupon ids and their list positions are kept in step and replaced, not cleared,
     * on reset; CouponPopup receives the positions to show the current choice.
     */
    private List<String> selectCouponIdList = new ArrayList<>();
    private List<Integer> selectIndexList = new ArrayList<>();
    /**
     * Payment type picked in PayPopup, kept until createOderSucceed picks the pay channel from it.
     */
    private int payType ;
    private PayOtherAdapter payOtherAdapter;
    /**
     * The same list object is handed to payOtherAdapter, so it is cleared and refilled in place,
     * never reassigned; whether it is empty decides between single and multi orders.
     */
    private List<PayOtherBean> payOtherBeanList = new ArrayList<>();

    /**
     * This holds the last formatted amount and changes only when a new amount is above zero, so a
     * zero total keeps the previous text.
     */
    String result = "0";//初始化默认值


    @Override
    protected boolean registerEventBus() {
        // Needed for onEventBus to receive pay success and pay-for-others updates.
        return true;
    }

    @Override
    protected void initView() {
        // The layout must be set and bound before initRecycler touches the views, and the adapters
        // must exist before presenter start can deliver the plan list.
        super.initView();
        setContentView(R.layout.account_activity_member);
        ButterKnife.bind(this);
        initRecycler();
        getPresenter().start();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        DefaultItemDecoration decoration = new DefaultItemDecoration(Color.TRANSPARENT, 30, 0);//lineWidth必须大于0
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(decoration);
        vipItemAdapter = new VipItemAdapter(getContext());
        recycler.setAdapter(vipItemAdapter);
        vipItemAdapter.setOnItemClickListener(this);

        memberAdapter = new MemberAdapter(this);
        gridview.setAdapter(memberAdapter);
        gridview.setOnItemClickListener(this);

        LinearLayoutManager manager2 = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        DefaultItemDecoration decoration2 = new DefaultItemDecoration(Color.TRANSPARENT, 30, 0);//lineWidth必须大于0
        // Tapping an entry opens PayMemberActivity with that entry and the whole list; this
        // screen's list changes only through the even_other_pay event or a confirmed delete.
        payOtherAdapter = new PayOtherAdapter(context,payOtherBeanList, new OnListItemClickListener<PayOtherBean>() {
            @Override
            public void onItemClick(PayOtherBean model, int index) {
                Map map = new HashMap<>();
                map.put("model",payOtherBeanList.get(index));
                map.put("bundle_data", payOtherBeanList);
                ActivityToActivity.toActivity(getContext(), PayMemberActivity.class, map);
            }
        });
        payOtherAdapter.setOnAddPayMemberClick(this);
        recycler_pay.setLayoutManager(manager2);
        recycler_pay.addItemDecoration(decoration2);
        recycler_pay.setAdapter(payOtherAdapter);
    }

    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter();
    }

    @OnClick({R2.id.tv_pay,R2.id.tv_vip_xieyi  ,R2.id.ll_actionbar_left ,R2.id.tv_actionbar_right , R2.id.tv_coupon , R2.id.tv_vip_rights , R2.id.tv_add_pay , R2.id.rl_recommend_code})
    public void onClickViewed(View v) {
        if (v.getId() == R.id.tv_pay) {//支付
            PayPopup popup = new PayPopup(getContext());
            popup.showAsDropDown(rl_root);
            // The order type is decided when a payment type is chosen: with no entries a single
            // order goes out for the chosen plan and coupon ids, otherwise a multi order for all
            // entries and their summed total.
            popup.setOnSelectPayTypeCallBack(new PayPopup.onSelectPayTypeCallBack() {
                @Override
                public void onSelectPayTypeClickListener(int type) {
                    payType = type;
                    if(payOtherBeanList.size() == 0){   //不是代付的
                        getPresenter().createOrder(vipItemInfo , type ,selectCouponIdList);
                    }else{//代付的
                        getPresenter().createMultiOrder(payOtherBeanList , type , getTotalAmount());
                    }
                }
            });
        }
        if (v.getId() == R.id.tv_vip_rights) {//会员权益说明
            ActivityToActivity.toWebViewNoCover(getContext(), "https://api.vendor.example/static/share/index.html#/vipIntroduction" ,"会员权益说明");
            return;
        }if (v.getId() == R.id.tv_vip_xieyi) {//会员中心协议
            ActivityToActivity.toWebViewNoCover(getContext(), "https://api.vendor.example/static/vip-agreement.v1.0.html" ,"会员中心协议");
            return;
        }

        if (v.getId() == R.id.ll_actionbar_left) {//回到上一个页面
            finish();
        }if (v.getId() == R.id.tv_actionbar_right) {//充值记录
            ActivityToActivity.toActivity(getContext(), ReChargeRecordActivity.class);
        }
        if (v.getId() == R.id.tv_coupon) {//优惠券
            // With no coupons loaded the tap does nothing.
            if(couponItemBeanList != null && couponItemBeanList.size() > 0){
                showCouponPopup();
            }
        }
        if (v.getId() == R.id.tv_add_pay) {//添加代付
            // At most five entries are allowed; a sixth attempt shows a toast and returns before
            // navigation and the analytics event.
            if(payOtherBeanList.size() >= 5){
                ToastUtils.show("最多添加5条");
                return;
            }
            Map map = new HashMap<>();
            map.put("bundle_data", payOtherBeanList);
            ActivityToActivity.toActivity(getContext(), PayMemberActivity.class,map);

            MobclickAgent.onEvent(getContext(),"vipPayment_behalf_analysis");
        }

        if (v.getId() == R.id.rl_recommend_code) {//填写邀请码，这里要获取到这个会员的模型
            List<VipItemInfo> list = vipItemAdapter.getList();
            VipItemInfo info = null;
            // The plan whose item id is 1 is searched for in the adapter's list; if none matches,
            // nothing opens.
            for (VipItemInfo model : list) {
                if (model.getItemId() == 1) {
                    info = model;break;
                }
            }
            if(info != null){
                Map map = new HashMap<>();
                map.put("model",info);
                ActivityToActivity.toActivity(getContext(),RecommendCodeActivity.class,map);
            }
            return;
        }
    }

    @Override
    public void vipIemList(List<VipItemInfo> list) {
        if(list != null && list.size() > 0){
            vipItemInfo=  list.get(0);
            memberAdapter.setData(vipItemInfo.getRights());
            showPayButtonMsg();
        }
        vipItemAdapter.setList(list);
        if(vipItemInfo != null)getPresenter().getCouponList(vipItemInfo.getItemId());
    }

    @Override
    public void createOderSucceed(String data) {
        // Type 2 pays through channel 1 and every other type through channel 2; the instance is
        // created with the context before the static pay call.
        if(payType == 2){
            PayUtils.getInstance(getContext());
            PayUtils.pay(1,data);
        }else{
            PayUtils.getInstance(getContext());
            PayUtils.pay(2,data);
        }
    }

    @Override
    public void getCouponList(List<CouponItemBean> list) {
        this.couponItemBeanList = list;
        // The no-coupon branch hides the badge; otherwise the count label and animated badge are
        // shown and a usable coupon is picked automatically.
        if(couponItemBeanList == null || couponItemBeanList.size() == 0){
            tv_coupon.setText("暂无优惠券");
            im_conner.setVisibility(View.GONE);
        }else{//有优惠券的时候，默认选择支持的。
            tv_coupon.setText(couponItemBeanList.size()+"张优惠券");
            im_conner.setVisibility(View.VISIBLE);

            GlideEngine glideEngine = GlideEngine.createGlideEngine();
            glideEngine.loadAsGifImageForRes(getContext(), R.drawable.account_icon_xianshiyouhui, im_conner);

            checkAllowUse(list);
        }
    }

    /**
     * Takes the first coupon whose isAllowUse is true, replaces both selection lists with its
     * single position and id, and asks for a quote that returns through couponSelect. For example,
     * usability false, true, true selects position 1 only; with none usable no quote is requested.
     */
    private void checkAllowUse(List<CouponItemBean> list) {
        boolean checkCouponSelect = false;
        for (int i = 0; i < list.size(); i++) {
            CouponItemBean model = list.get(i);
            if(model.isAllowUse() ){
                checkCouponSelect = true;
                couponItemBean = model;
                selectIndexList = new ArrayList<>();
                selectIndexList.add(i);
                selectCouponIdList = new ArrayList<>();
                selectCouponIdList.add(model.getId());
                break;
            }
        }
        if(checkCouponSelect)
        getPresenter().couponSelect(String.valueOf(vipItemInfo.getItemId()) , couponItemBean.getId());
    }

    private void showCouponPopup() {
        // The callback replaces ids, positions and coupon. An empty id list means none: the label
        // and badge come back, the quote is dropped and the full price is shown with no presenter
        // call; otherwise a quote is requested for the new coupon.
        CouponPopup popup = new CouponPopup(getContext() , selectIndexList , couponItemBeanList);
        popup.showAsDropDown(rl_root);
        popup.setOnCouponSelectCallBack(new CouponPopup.onCouponSelectCallBack() {
            @Override
            public void onCouponSelectClickListener(List<String> selectCouponIdList, List<Integer> selectIndexList, CouponItemBean couponItemBeans) {
                MemberActivity.this.selectCouponIdList = selectCouponIdList;
                MemberActivity.this.selectIndexList = selectIndexList;
                MemberActivity.this.couponItemBean = couponItemBeans;
                if(selectCouponIdList.size() == 0){
                    tv_coupon.setText(couponItemBeanList.size()+"张优惠券");
                    im_conner.setVisibility(View.VISIBLE);

                    GlideEngine glideEngine = GlideEngine.createGlideEngine();
                    glideEngine.loadAsGifImageForRes(getContext(), R.drawable.account_icon_xianshiyouhui, im_conner);
                    couponItemBean = null;
                    couponPayBean = null;
                    showBottomButtonText();
                }else{
                    getPresenter().couponSelect(String.valueOf(vipItemInfo.getItemId()) , couponItemBeans.getId());
                }
            }
        });
    }

    @Override
    public void couponSelect(CouponPayBean data) {
        // The quote is stored first because showBottomButtonText reads it.
        couponPayBean = data;
        if(selectCouponIdList.size() == 0){// 说明选择的是无
            tv_coupon.setText(couponItemBeanList.size()+"张优惠券");
            GlideEngine glideEngine = GlideEngine.createGlideEngine();
            glideEngine.loadAsGifImageForRes(getContext(), R.drawable.account_icon_xianshiyouhui, im_conner);
        }else{
            tv_coupon.setText("已选择："+couponItemBean.getName());
            im_conner.setVisibility(View.GONE);
        }
        showBottomButtonText();
    }

    private void showPayButtonMsg() {
        // showBottomButtonText reads the plan's amount in single mode, so nothing is shown until a
        // plan exists.
        if(vipItemInfo == null)return;
        showBottomButtonText();
    }

    private void showBottomButtonText() {
        // Amount source, in order: the sum of entries when any exist, else the quote's pay amount,
        // else the plan's amount. Amounts above zero are rounded half up to two places and a
        // literal ".00" is removed, so 68.5 shows as 68.50 and 68 as 68.
        BigDecimal payMsg;
        if(payOtherBeanList.size() > 0){//代付会员列表不为空时
            payMsg = BigDecimal.valueOf(getTotalAmount());
        }else{//代付会员列表为空时
            if(couponPayBean == null){
                payMsg = BigDecimal.valueOf(vipItemInfo.getAmount());
            }else{
                payMsg = BigDecimal.valueOf(couponPayBean.getPayAmount());
            }
        }
        if (payMsg.compareTo(BigDecimal.ZERO)>0) {
            result = payMsg.setScale(2, RoundingMode.HALF_UP).toString();
        }
        result  = result .replaceAll("\\.00", "");
        tv_pay.setText("支付金额："+result+"元");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rights without a description open no dialog.
        VipRights model = (VipRights) memberAdapter.getList().get(position);
        if(TextUtils.isEmpty(model.getDesc()))return;
        AppDialog dialog = new AppDialog.Builder(getContext())
                .setTitle(model.getTitle())
                .setContent(model.getDesc())
                .setSingleButton("确定")
                .create();
        dialog.show();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // Pay success and coupon refresh both close the screen. For even_other_pay, the mode
        // switch runs before the price refresh so that, after the last entry is gone, the reset
        // plan and cleared quote are what get priced.
        String action = event.getAction();
        if(action.equals("even_pay_success")){//支付成功
            finish();
        }
        if(action.equals("even_coupon_refresh")){
            finish();
        }

        if(action.equals("even_other_pay")){//代付添加成功，刷新
            payOtherBeanList.clear();
            payOtherBeanList.addAll((List<PayOtherBean>) event.getData());
            payOtherAdapter.notifyDataSetChanged();
            singleOrMultipleOrder();
            showBottomButtonText();
        }
    }

    @Override
    public void onItemClickListener(VipItemInfo model, int position) {
        // The model is stored even while entries exist, but everything after the guard is then
        // skipped, so highlight, rights and price stay as they were.
        this.vipItemInfo = model;
        if(payOtherBeanList.size() > 0 )return;
        vipItemAdapter.setDefaultIndex(position);
        memberAdapter.clearData();
        memberAdapter.setData(model.getRights());
        showPayButtonMsg();
        // Coupon state is reset before the new plan's coupons are requested, so the full price
        // shows until a usable coupon is auto-selected.
        selectIndexList = new ArrayList<>();
        selectCouponIdList = new ArrayList<>();
        couponPayBean = null;
        couponItemBean = null;
        showBottomButtonText();
        getPresenter().getCouponList(model.getItemId());
        if(model .getClientType() == 1){
            MobclickAgent.onEvent(getContext(),"vipType_analysis");
        }
    }

    /**
     * With no entries, the coupon row returns, coupon state is cleared, the first plan is
     * reselected and its coupons are fetched again, which needs a non-empty plan list. With
     * entries, index -1 removes the plan highlight.
     */
    private void singleOrMultipleOrder() {
        if(payOtherBeanList.size() == 0){//单独购买
            rl_coupon.setVisibility(View.VISIBLE);
            recycler_pay.setVisibility(View.GONE);
            selectIndexList = new ArrayList<>();
            selectCouponIdList = new ArrayList<>();
            couponPayBean = null;
            couponItemBean = null;
            vipItemAdapter.setDefaultIndex(0);
            vipItemInfo = vipItemAdapter.getList().get(0);
            memberAdapter.clearData();
            memberAdapter.setData(vipItemInfo.getRights());
            getPresenter().getCouponList(vipItemInfo.getItemId());
        }else{//代付
            rl_coupon.setVisibility(View.GONE);
            vipItemAdapter.setDefaultIndex(-1);
            recycler_pay.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 代付的时候计算总价
     */
    private double getTotalAmount(){
        // A plain double sum that gives 0 for an empty list; entries of 30.0 and 38.5 give 68.5,
        // which showBottomButtonText then rounds.
        double total = 0;
        for (PayOtherBean model : payOtherBeanList) {
            total += model.getPayAmount();
        }
        return total;
    }

    @Override
    public void onDeletePayMemberCallBack(int index) {
        // The entry is removed only after confirmation, in place, and then mode and price are
        // refreshed in the same order as the event handler.
        AppDialog dialog = new AppDialog.Builder(getContext())
                .setContent("是否要删除代付账号？")
                .setLeftButton("再想想")
                .setRightButton("确定", s -> {
                    payOtherBeanList.remove(index);
                    payOtherAdapter.notifyDataSetChanged();
                    singleOrMultipleOrder();
                    showBottomButtonText();
                })
                .create();
        dialog.show();
    }
}
