/*
 * Stand-in for the Baidu navigation SDK's BNRoutePlanItem: length (metres), pass time (seconds)
 * and toll (yuan) of one planned route.
 */
package com.baidu.navisdk.adapter.struct;

public class BNRoutePlanItem {

    private final double length;
    private final int passTime;
    private final int toll;

    public BNRoutePlanItem(double length, int passTime, int toll) {
        this.length = length;
        this.passTime = passTime;
        this.toll = toll;
    }

    public double getLength() {
        return length;
    }

    public int getPassTime() {
        return passTime;
    }

    public int getToll() {
        return toll;
    }
}
