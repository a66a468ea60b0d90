/*
 * Screen for adding or editing a pay-on-behalf account: it shows a horizontal row of membership
 * cards and a phone field, and submits the chosen card and phone through the presenter. initView
 * reads an optional existing entry ("model") and the caller's list ("bundle_data") from the intent
 * extras. A present entry switches the title to edit mode and fills the phone, and vipIemList
 * later preselects its card when the presenter delivers the card list. On pay, the old copy of the
 * edited entry is dropped from the list before submission. payOther then appends the returned
 * entry, posts the whole list on the event bus and closes the screen.
 */
package com.evlavio.account.ui.member;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.bean.PayOtherBean;
import com.evlavio.account.bean.VipItemInfo;
import com.evlavio.account.ui.member.adapter.VipItemAdapter;
import com.evlavio.account.ui.member.mvp.PayMemberContract;
import com.evlavio.account.ui.member.mvp.PayMemberPresenter;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.List;

/**
 * 代付会员
 */
public class PayMemberActivity extends BaseActionBarActivity<PayMemberPresenter> implements PayMemberContract.View, VipItemAdapter.onItemClickListener {
    @BindView(R2.id.recycler)
    RecyclerView              recycler;
    @BindView(R2.id.ed_pay_phone)
    EditText                  ed_pay_phone;//代付手机号
    private VipItemAdapter    vipItemAdapter;
    /**
     * Card to pay for. It is set by a tap, by the edit-mode match in vipIemList, or to the first
     * card when adding; while it is null, pay stops with a toast.
     */
    private VipItemInfo       vipItemInfo;
    /**
     * Entry being edited; null means add mode.
     */
    private PayOtherBean      payOtherBean;
    /**
     * List handed in by the caller; it is changed in place and sent back through the event bus
     * after success.
     */
    private List<PayOtherBean> payOtherBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_pay_member;
    }

    @Override
    protected void initView() {
        initRecycler();
        Bundle extras = getIntent().getExtras();
        payOtherBean = (PayOtherBean) extras.getSerializable("model");
        payOtherBeanList = (List<PayOtherBean>) extras.getSerializable("bundle_data");
        if (payOtherBean != null) {
            ed_pay_phone.setText(payOtherBean.getMobile());
            setCenterText("编辑代付账号");
        } else {
            setCenterText("添加代付账号");
        }
        // The card list arrives later in vipIemList, which needs payOtherBean to be read first so
        // it can preselect the edited entry's card.
        getPresenter().getVipItemList();
    }

    private void initRecycler() {
        // Horizontal so the cards scroll sideways in one row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(0, 30, 0);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.addItemDecoration(itemDecoration);
        vipItemAdapter = new VipItemAdapter(getContext());
        recycler.setAdapter(vipItemAdapter);
        vipItemAdapter.setOnItemClickListener(this);
    }

    @OnClick({R2.id.tv_pay})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.tv_pay) {
            if (vipItemInfo == null) {
                ToastUtils.show("请选择会员卡");
                return;
            }
            if (payOtherBean != null) {
                // Removes only the first entry whose mobile equals the edited one, so the list
                // does not hold both the old copy and the new one that payOther appends.
                for (int i = 0; i < payOtherBeanList.size(); i++) {
                    if (payOtherBeanList.get(i).getMobile().equals(payOtherBean.getMobile())) {
                        payOtherBeanList.remove(i);
                        break;
                    }
                }
            }
            // The item id becomes text by concatenation, e.g. 5 becomes "5".
            getPresenter().payOther(payOtherBeanList, "" + vipItemInfo.getItemId(), ed_pay_phone.getText().toString());
        }
    }

    @Override
    public void vipIemList(List<VipItemInfo> infoList) {
        if (infoList != null) {
            if (infoList.size() > 0) {
                if (payOtherBean != null) {
                    for (int i = 0; i < infoList.size(); i++) {
                        // The card type is stored as text and compared as an int, so it must parse
                        // as a decimal integer or parseInt throws NumberFormatException. If no
                        // card matches, vipItemInfo stays null and pay asks the user to choose
                        // one.
                        if (infoList.get(i).getItemId() == Integer.parseInt(payOtherBean.getCardType())) {
                            vipItemInfo = infoList.get(i);
                            vipItemAdapter.setDefaultIndex(i);
                            break;
                        }
                    }
                } else {
                    // Add mode preselects the first card for submission.
                    vipItemInfo = infoList.get(0);
                }
            }
        }
        // Runs for null and empty lists too, so the adapter gets whatever the presenter returned.
        vipItemAdapter.setList(infoList);
    }

    @Override
    public void payOther(PayOtherBean payOtherBean) {
        ToastUtils.show("操作成功");
        payOtherBeanList.add(payOtherBean);
        EventBusUtils.sendEvent("even_other_pay", payOtherBeanList);
        finish();
    }

    @Override
    protected PayMemberPresenter createPresenter() {
        return new PayMemberPresenter();
    }

    @Override
    public void onItemClickListener(VipItemInfo vipItemInfo, int Position) {
        this.vipItemInfo = vipItemInfo;
        vipItemAdapter.setDefaultIndex(Position);
    }
}
