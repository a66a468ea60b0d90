/*
 * Drives the account screen. On creation it asks the presenter for member info and tool
 * configuration, and for the user profile when logged in, then fills the header, two tool grids
 * and a member pager as the presenter calls back. Clicks on help and settings work for anyone,
 * while every other control sends a guest to login. Event bus actions repeat or reset the same
 * requests so the screen follows login, logout, car, payment and network changes. Some view
 * callbacks end by asking the presenter for more data, so the presenter and this view call each
 * other in turn.
 */
package com.evlavio.account.ui.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.analytics.MobclickAgent;
import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.bean.MemberBean;
import com.evlavio.account.ui.account.AccountActivity;
import com.evlavio.account.ui.auth.AuthActivity;
import com.evlavio.account.ui.fragment.adapter.AccountToolAdapter;
import com.evlavio.account.ui.fragment.adapter.HomeMemberAdapter;
import com.evlavio.account.ui.fragment.mvp.FragmentContract;
import com.evlavio.account.ui.fragment.mvp.FragmentPresenter;
import com.evlavio.account.ui.member.MemberActivity;
import com.evlavio.account.ui.setting.SettingActivity;
import com.evlavio.account.view.CodeDialog;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.base.BaseMvpFragment;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.bean.ShareBean;
import com.evlavio.haodaoda.common.bean.UserInfo;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.constants.Url;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.anti.AntiShake;
import com.evlavio.haodaoda.common.widget.MultipleItemView;
import com.evlavio.haodaoda.common.widget.NoScrollGridView;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.common.widget.dialog.OnButtonClickListener;
import com.evlavio.haodaoda.common.widget.popup.SharePopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@Route(path = "/account/AccountFragment")
public class AccountFragment extends BaseMvpFragment<FragmentPresenter> implements
        FragmentContract.View, HomeMemberAdapter.onMemberClickCallBack, AdapterView.OnItemClickListener {

    @BindView(R2.id.ll_popup)
    LinearLayout ll_popup;

    @BindView(R2.id.imageView_heat)
    ImageView imageView_heat;

    @BindView(R2.id.tv_account_name)
    TextView tv_account_name;

    @BindView(R2.id.tv_account_auth)
    TextView tv_account_auth;

    @BindView(R2.id.view_recommendTools)
    NoScrollGridView view_recommendTools;

    @BindView(R2.id.view_accountBarTools)
    NoScrollGridView view_accountBarTools;

    @BindView(R2.id.im_account_code)
    ImageView im_account_code;

    @BindView(R2.id.clipChildrenVpg)
    ViewPager clipChildrenVpg;

    @BindView(R2.id.view_invite)
    MultipleItemView view_invite;

    /**
     * Replaced with a new instance on every member info result instead of being updated.
     */
    private HomeMemberAdapter homeMemberAdapter;
    /**
     * Backs the recommended-tools grid, and onItemClick reads its list back to map a tapped
     * position to its config.
     */
    private AccountToolAdapter recommendAdapter;
    private AccountToolAdapter myToolsAdapter;
    /**
     * One gate shared by all click branches: when its check returns true the click is ignored.
     */
    private AntiShake util;
    /**
     * Holds the UserInfo carried by the even_account_info event.
     */
    UserInfo userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.account_fragment_account;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        util = new AntiShake();
        // Member info and tool config are requested whether or not the user is logged in; the
        // profile is requested only for a logged-in user.
        getPresenter().getMemberInfo();
        getPresenter().getAccountConfig(null);
        if (BaseApplication.i().isLogged()) {
            getPresenter().getAccountMsg();
        }
        recommendAdapter = new AccountToolAdapter(getContext());
        myToolsAdapter = new AccountToolAdapter(getContext());
        view_recommendTools.setAdapter(recommendAdapter);
        view_accountBarTools.setAdapter(myToolsAdapter);
        // Both grids share one item listener, which tells them apart by the parent view's id.
        view_recommendTools.setOnItemClickListener(this);
        view_accountBarTools.setOnItemClickListener(this);
    }

    @OnClick({R2.id.tv_account_name, R2.id.imageView_heat, R2.id.tv_account_auth, R2.id.im_account_code, R2.id.view_invite,
            R2.id.view_help, R2.id.im_setting})
    public void onClickViewed(View view) {
        // The gate is checked before any branch, so a rejected click does nothing at all, not even
        // the help or settings actions.
        if (util.check()) {
            return;
        }

        // Help and settings come first and return early, so they work without login; every branch
        // below the login check needs a logged-in user.
        if (view.getId() == R.id.view_help) {
            MobclickAgent.onEvent(getContext(), "mineHelp_analysis");
            ActivityToActivity.toWebViewNoCover(getContext(), "https://api.app.example/static/share/index.html#/helpCenter", "帮助中心");
            return;
        }
        if (view.getId() == R.id.im_setting) {
            ActivityToActivity.toActivity(getContext(), SettingActivity.class);
            return;
        }
        // A guest tapping any remaining control goes to the login screen instead.
        if (!BaseApplication.i().isLogged()) {
            ActivityToActivity.toLoginActivity(getContext());
            return;
        }
        // The remaining checks are separate ifs, but each id matches at most one of them, so one
        // click starts one action.
        if (view.getId() == R.id.tv_account_name || view.getId() == R.id.imageView_heat) {
            ActivityToActivity.toActivity(getActivity(), AccountActivity.class);
        }
        if (view.getId() == R.id.tv_account_auth) {
            ActivityToActivity.toActivity(getActivity(), AuthActivity.class);
        }
        if (view.getId() == R.id.view_invite) {
            MobclickAgent.onEvent(getContext(), "mineInvite_analysis");
            // The invite entry passes 1 and the code icon passes 0; the presenter answers through
            // inviteFriend or codeShared.
            getPresenter().getInviteFriendMsg(1);
        }

        if (view.getId() == R.id.im_account_code) {
            getPresenter().getInviteFriendMsg(0);
        }
    }

    @Override
    public void onEventBus(Event event) {
        // Base handling runs first, then each action below is tested on its own.
        super.onEventBus(event);
        // Login success and account updates reload the profile and the tool config; the profile
        // result then reloads member info through getAccountMsgSucceed.
        if (event.getAction().equals("event_login_success") || event.getAction().equals("even_update_account")) {
            getPresenter().getAccountMsg();
            getPresenter().getAccountConfig(null);
        }
        // Car and payment changes only affect the member pager, so only member info is reloaded.
        if (event.getAction().equals("even_add_update_car") || event.getAction().equals("even_car_list_change") ||
                event.getAction().equals("even_pay_success")) {
            getPresenter().getMemberInfo();
        }
        // A network reconnect repeats the same requests as initView, including the login check for
        // the profile.
        if (event.getAction().equals("even_net_connect")) {
            getPresenter().getMemberInfo();
            if (BaseApplication.i().isLogged()) {
                getPresenter().getAccountMsg();
            }
            getPresenter().getAccountConfig(null);
        }
        // Logout puts the header back in its guest state, hides the auth label and code icon, and
        // clears cached login state through AppCache. It then reloads member info and config as a
        // guest.
        if (event.getAction().equals("even_logout")) {
            tv_account_name.setText("登录/注册");
            imageView_heat.setImageResource(R.mipmap.account_ic_avatar_man);
            tv_account_auth.setVisibility(View.GONE);
            im_account_code.setVisibility(View.GONE);
            AppCache.isLogout(getContext());
            getPresenter().getMemberInfo();
            getPresenter().getAccountConfig(null);
        }
        if (event.getAction().equals("even_account_info")) {
            userInfo = (UserInfo) event.getData();
        }

        // Token timeout opens the login route and dismisses every loading dialog left open by
        // pending requests.
        if (Objects.equals(event.getAction(), "even_token_timeout")) {
            ActivityToActivity.toActivity((Activity) this.getContext(), "/login/login");
            closeDialog();
        }
    }

    @Override
    protected FragmentPresenter createPresenter() {
        return new FragmentPresenter();
    }

    @Override
    public void getAccountMsgSucceed(UserInfo msg) {
        // When the nickname is empty, the name falls back to a fixed prefix followed by the mobile
        // number. The woman avatar is used only when sex equals exactly "女"; any other value,
        // including null, gets the man avatar.
        tv_account_name.setText(TextUtils.isEmpty(msg.getNickName()) ? "好到达" + msg.getMobile() : msg.getNickName());
        imageView_heat.setImageResource("女".equals(msg.getSex()) ? R.mipmap.account_ic_avatar_woman : R.mipmap.account_ic_avatar_man);
        tv_account_auth.setText(msg.isHaveAuth() ? "已认证" : "实名认证");
        // Making both views visible undoes the hiding done by the logout branch.
        tv_account_auth.setVisibility(View.VISIBLE);
        im_account_code.setVisibility(View.VISIBLE);
        // Member info is reloaded after every profile result, so a login also refreshes the member
        // pager.
        getPresenter().getMemberInfo();
    }

    @Override
    public void inviteFriend(ShareBean shareBean) {
        // The popup is anchored to ll_popup, centred horizontally at the bottom with zero offsets.
        new SharePopup(getActivity(), shareBean).showAtLocation(ll_popup, Gravity.CENTER_HORIZONTAL
                | Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void codeShared(ShareBean shareBean) {
        // A new dialog is made for each call, and only the share URL from the bean is used.
        CodeDialog codeDialog = new CodeDialog(getActivity());
        codeDialog.setUrl(shareBean.getUrl());
        codeDialog.show();
    }

    @Override
    public void getMemberInfo(MemberBean memberBean) {
        // The pager always shows a single page, because the list holds just this one MemberBean.
        List<MemberBean> mList = new ArrayList<>();
        mList.add(memberBean);

        // A fresh adapter replaces the previous one, and this fragment is registered for its
        // member click callback.
        homeMemberAdapter = new HomeMemberAdapter(getActivity(), mList);
        homeMemberAdapter.setOnMemberClickCallBack(this);
        // Keeps up to 3 pages on each side of the current one in memory and puts 30 pixels between
        // pages.
        clipChildrenVpg.setOffscreenPageLimit(3);
        clipChildrenVpg.setPageMargin(30);
        clipChildrenVpg.setAdapter(homeMemberAdapter);
    }

    @Override
    public void getCarInfoForId(CarInfo carInfo) {
        // Opens the add-car route with the vehicle id under the key car_id.
        Map map = new HashMap<>();
        map.put("car_id", carInfo.getVehicleId());
        ActivityToActivity.toActivity(getActivity(), "/main/AddCarActivity", map);
    }

    @Override
    public void getDefaultCar(CarInfo carInfo) {
        // A null car means no default car exists. The dialog's right button opens the add-car
        // route, and only that button is given an action here.
        if (carInfo == null) {
            new AppDialog.Builder(getContext())
                    .setContent("请先添加车辆，开启您的省钱之旅")
                    .setLeftButton("暂时放弃")
                    .setRightButton("去添加", new OnButtonClickListener() {
                        @Override
                        public void onClick(String text) {
                            ActivityToActivity.toActivity(AccountFragment.this.getActivity(), "/main/AddCarActivity");
                        }
                    }).create().show();
        } else {
            // With a car present, the my-data web page is built from its vehicle id.
            ActivityToActivity.toWebViewNoCover(getContext(), Url.getMyDataUrl(carInfo.getVehicleId()), "我的数据");
        }
    }

    @Override
    public void getAccountConfig(List<AppConfigBean> recommendList, List<AppConfigBean> cointList) {
        // Each grid is emptied and then refilled: recommendList goes to the recommended tools and
        // cointList goes to the account bar.
        recommendAdapter.clearData();
        recommendAdapter.setData(recommendList);

        myToolsAdapter.clearData();
        myToolsAdapter.setData(cointList);
    }

    @Override
    public void onToMemberCarClickListener(MemberBean memberBean) {
        // Opens MemberActivity with an empty map; the clicked MemberBean is not passed on.
        HashMap map = new HashMap<>();
        ActivityToActivity.toActivity(getActivity(), MemberActivity.class, map);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The parent's id decides which adapter's list the position indexes into. Both grids then
        // open the tapped config the same way, passing false.
        if (parent.getId() == R.id.view_accountBarTools) {
            AppConfigBean appConfigBean = (AppConfigBean) myToolsAdapter.getList().get(position);

            ActivityToActivity.toDynamicConfigClickActivity(getActivity(), appConfigBean, false);
        }
        if (parent.getId() == R.id.view_recommendTools) {
            AppConfigBean appConfigBean = (AppConfigBean) recommendAdapter.getList().get(position);

            ActivityToActivity.toDynamicConfigClickActivity(getActivity(), appConfigBean, false);
        }
    }

    /**
     * 关闭所有加载中的dialog
     */
    private void closeDialog() {
        // Dismisses both the normal and the long loading indicators, first the fragment's and then
        // the presenter's, the latter only when a presenter exists.
        dismissLoading();
        dismissLongLoading();

        FragmentPresenter fragmentPresenter = getPresenter();
        if (fragmentPresenter != null) {
            fragmentPresenter.dismissLoading();
            fragmentPresenter.dismissLongLoading();
        }
    }
}
