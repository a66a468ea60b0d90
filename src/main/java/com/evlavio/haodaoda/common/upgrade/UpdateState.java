/*
 * Gives each upgrade state its int code through getIndex: 0, 1 or 2, in declaration order.
 */
package com.evlavio.haodaoda.common.upgrade;

/**
 * 升级状态：无需升级、可选升级、强制升级
 */
public enum UpdateState {
    NONE(0),
    CAN_UPDATA(1),
    MUST_UPDATA(2);

    private final int index;

    UpdateState(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
