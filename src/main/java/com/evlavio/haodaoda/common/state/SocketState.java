/*
 * Numbers the long-connection message types: getIndex gives each its int code, 1 for the single
 * upstream type and 2 to 9 for the downstream ones in declaration order.
 */
package com.evlavio.haodaoda.common.state;

/**
 * 长连接消息类型：UP_ 为客户端上报，DOWN_ 为服务端下发
 */
public enum SocketState {
    UP_LOCATION(1),                     //上报导航位置
    DOWN_STOP_CAR_FEE(2),               //下发停车费
    DOWN_MSG_TOAST(3),                  //导航提示
    DOWN_VOICE_TOAST(4),                //语音提示
    DOWN_DYNAMIC_LINE(5),               //路线规划
    DOWN_OVER_NAVIGATION(6),            //导航结束
    DOWN_TO_WAYPOINT(7),                //途经点设置
    DOWN_TO_ERROR_TOAST(8),             //线上线下通信
    DOWN_TO_ROUTE_CROSS_RESTRICT(9);    //切路优化

    private final int index;

    SocketState(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
