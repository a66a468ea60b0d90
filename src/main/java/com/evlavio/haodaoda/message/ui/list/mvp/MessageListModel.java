/*
 * Builds request parameters for the message-list screen and sends each as a JSON POST through
 * NetworkManage, returning the Observable without subscribing to it. Both list queries use a fixed
 * page size of 20 and differ only by endpoint and type. The two delete calls return the response
 * as a String.
 */
package com.evlavio.haodaoda.message.ui.list.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;
import com.evlavio.haodaoda.message.bean.MessageListBean;

import io.reactivex.Observable;

public class MessageListModel extends BaseModel implements MessageListContract.Model {
    public MessageListModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<MessageListBean> getSystemMessageList(int pageNo) {
        RequestParam param = new RequestParam();
        param.addParameter("pageNo",pageNo);
        param.addParameter("pageSize",20);
        // The system-message query always sends type 0, matching the branch in
        // MessageListPresenter that routes type 0 here.
        param.addParameter("type",0);
        return NetworkManage.createPostJson().request(getLifecycleOwner(),"api/hdd/message/v1/systemMessage/list",param,MessageListBean.class);
    }

    @Override
    public Observable<MessageListBean> getMessageList(int pageNo, int type) {
        RequestParam param = new RequestParam();
        param.addParameter("pageNo",pageNo);
        param.addParameter("pageSize",20);
        param.addParameter("type",type);
        // Other message types go to the user-message endpoint, with the caller's type passed
        // through unchanged.
        return NetworkManage.createPostJson().request(getLifecycleOwner(),"api/hdd/message/v1/userMessage/list",param,MessageListBean.class);
    }

    @Override
    public Observable<String> messageDelete(String id) {
        RequestParam param = new RequestParam();
        param.addParameter("id",id);
        // This request overload takes no result class and yields the response as a String, which
        // the presenter uses only as a success signal.
        return NetworkManage.createPostJson().request(getLifecycleOwner(),"api/hdd/message/v1/message/deleteById",param);
    }

    @Override
    public Observable<String> deleteByType(int type) {
        RequestParam param = new RequestParam();
        param.addParameter("type",type);
        return NetworkManage.createPostJson().request(getLifecycleOwner(),"api/hdd/message/v1/message/deleteByType",param);
    }
}
