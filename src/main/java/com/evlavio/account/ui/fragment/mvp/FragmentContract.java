/*
 * Defines the account page's view, model and presenter: the presenter subscribes to a Model
 * request, parses the result and reports it through the matching View callback. Most Model calls
 * emit raw JSON strings for the presenter to parse, while getMemberInfo emits a MemberBean
 * directly.
 */
package com.evlavio.account.ui.fragment.mvp;

import com.baidu.location.BDLocation;
import com.evlavio.account.bean.MemberBean;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.ShareBean;
import com.evlavio.haodaoda.common.bean.UserInfo;

import io.reactivex.Observable;

import java.util.List;

public interface FragmentContract {
    interface View extends IBaseView {
        //账户信息
        void getAccountMsgSucceed(UserInfo userInfo);

        //邀请好友
        void inviteFriend(ShareBean shareBean);

        /**
         * Receives the share data instead of inviteFriend when the presenter was asked with type
         * 0.
         */
        void codeShared(ShareBean shareBean);

        //获取会员权益
        void getMemberInfo(MemberBean memberBean);

        //获取默认车辆
        void getDefaultCar(CarInfo carInfo);

        /**
         * Receives the car looked up by id; unlike getDefaultCar, it is not called at all when the
         * response is empty.
         */
        void getCarInfoForId(CarInfo carInfo);

        //获取账户页的推荐工具和我的工具的配置
        void getAccountConfig(List<AppConfigBean> recommendTools, List<AppConfigBean> myTools);
    }

    interface Model {
        //账户信息
        Observable<String> getAccountMsg();

        Observable<String> getInviteFriendMsg();

        Observable<MemberBean> getMemberInfo();

        Observable<String> getCarInfoForId(String id);

        Observable<String> getDefaultCar();

        /**
         * location is a "longitude,latitude" string, or empty when no position is known.
         */
        Observable<String> getAccountConfig(String location);
    }

    interface Presenter {
        void getAccountMsg();

        void getInviteFriendMsg(int type);

        void getMemberInfo();

        void getCarInfoForId(String id);

        void getDefaultCar();

        /**
         * location may be null; the presenter then sends an empty location string.
         */
        void getAccountConfig(BDLocation location);
    }
}
