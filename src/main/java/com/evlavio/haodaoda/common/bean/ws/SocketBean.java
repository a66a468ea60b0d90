/*
 * A long-connection message: an int type plus a payload typed as Object, so a reader must check or
 * convert data according to msgType before using it.
 */
package com.evlavio.haodaoda.common.bean.ws;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 长连接消息：msgType 取 SocketState 的 index，data 随类型而定
 */
public class SocketBean extends BaseBean {

    private int msgType;
    private Object data;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
