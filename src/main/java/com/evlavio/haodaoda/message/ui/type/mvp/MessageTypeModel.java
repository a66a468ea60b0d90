/*
 * Builds the network request for the message-category list, with a parameter set and the endpoint
 * path fixed in code. It binds the request to the lifecycle owner handed in at construction, and
 * the presenter subscribes to the Observable it returns.
 */
package com.evlavio.haodaoda.message.ui.type.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;
import com.evlavio.haodaoda.message.bean.MessageTypeBean;

import io.reactivex.Observable;

import java.util.List;

public class MessageTypeModel extends BaseModel implements MessageTypeContract.Model {
    public MessageTypeModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<List<MessageTypeBean>> getMessageType() {
        RequestParam param = new RequestParam();
        param.addParameter("", "");
        // Sends the parameters as a JSON POST. It passes the owner taken from BaseModel and
        // MessageTypeBean.class so that the list request knows its lifecycle and the element type
        // to build.
        return NetworkManage.createPostJson().requestList(getLifecycleOwner(), "api/hdd/message/v1/frontPageMessage/list", param, MessageTypeBean.class);
    }
}
