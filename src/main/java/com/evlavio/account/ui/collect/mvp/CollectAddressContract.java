/*
 * Declares the three MVP roles for the saved-address screen. The view receives type and address
 * lists, the presenter takes user requests, and the model returns RxJava Observables for the type
 * list, for the addresses of one type, and for deletion by id.
 */
package com.evlavio.account.ui.collect.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.CollectType;

import io.reactivex.Observable;

import java.util.List;

public interface CollectAddressContract {
    interface View extends IBaseView {
        void collectTypeList(List<CollectType> list);  // 类型列表

        void collectList(List<AddressBean> list); //  列表

        /**
         * Receives the list of addresses that the delete request returns.
         */
        void deleteCollectList(List<AddressBean> list);
    }


    interface Presenter {
        void getCollectType(); // 获取类型列表

        void getCollectList(String type); // 地址列表

        void deleteCollectList(String id); // 删除地址

    }


    interface Model {
        /**
         * Types come back as a raw JSON string, which the presenter parses into CollectType items.
         */
        Observable<String> getCollectType(); // 获取类型列表

        Observable<List<AddressBean>> collectList(String type); // 地址列表

        Observable<List<AddressBean>> deleteCollectList(String id); // 删除地址

    }
}
