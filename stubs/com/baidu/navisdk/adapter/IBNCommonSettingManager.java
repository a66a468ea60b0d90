/*
 * Stand-in for the Baidu navigation SDK's common setting manager: truck settings (accepted,
 * straight-line routes ignore them).
 */
package com.baidu.navisdk.adapter;

import com.baidu.navisdk.adapter.struct.BNTruckInfo;

public interface IBNCommonSettingManager {

    void setForceSwitch(boolean open);

    void setTruckLimitSwitch(boolean open);

    void setTruckWeightLimitSwitch(boolean open);

    void setYawingUseUserData(int use);

    void setTruckInfo(BNTruckInfo truckInfo);
}
