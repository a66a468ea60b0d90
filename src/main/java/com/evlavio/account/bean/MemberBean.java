/*
 * Holds a membership record tied to one vehicle: expiry text and an expired flag, company
 * ownership, savings figures, a payment-text string, the vehicle's id, plate number and type, and
 * the list of VipRights the card supports. Every field is read and written through plain accessors
 * with no checks. The savings counts and amounts are kept as strings, while the flags and the
 * vehicle type use primitive defaults when unset.
 */
package com.evlavio.account.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

import java.util.List;

public class MemberBean extends BaseBean {

    /**
     * 收取各项服务费金额
     */
    private String paymentText;
    /**
     * 车牌是否归属于公司
     */
    private boolean belongCompany;
    /**
     * 会员时间
     */
    private String memberExpireTime;
    /**
     * 会员已经过期 、没购买会员
     */
    private boolean memberHaveExpire;
    /**
     * 已为您避免 次限行次数
     */
    private String avoidRestrictionCount;
    /**
     * 已节约 L燃油费
     */
    private String economizeFuelConsumption;
    /**
     * 已节约 ￥过桥费金额
     */
    private String economizeTolls;
    /**
     * 过桥费提示
     */
    private String tip;
    private String vehicleId;
    /**
     * 车牌号
     */
    private String vehicleNo;
    /**
     * 车辆类型
     */
    private int vehicleType;
    /**
     * 该会员卡支持的权益服务
     */
    private List<VipRights> rights;

    /**
     * Returns the stored list directly; it is null when rights were never set, so check before
     * iterating.
     */
    public List<VipRights> getRights() {
        return rights;
    }

    public void setRights(List<VipRights> rights) {
        this.rights = rights;
    }

    public String getPaymentText() {
        return paymentText;
    }

    public void setPaymentText(String paymentText) {
        this.paymentText = paymentText;
    }

    public boolean isBelongCompany() {
        return belongCompany;
    }

    public void setBelongCompany(boolean belongCompany) {
        this.belongCompany = belongCompany;
    }

    public String getMemberExpireTime() {
        return memberExpireTime;
    }

    public void setMemberExpireTime(String memberExpireTime) {
        this.memberExpireTime = memberExpireTime;
    }

    /**
     * Defaults to false, so a bean never given this value reads as not expired, even though the
     * field comment says the flag also marks having no membership.
     */
    public boolean isMemberHaveExpire() {
        return memberHaveExpire;
    }

    public void setMemberHaveExpire(boolean memberHaveExpire) {
        this.memberHaveExpire = memberHaveExpire;
    }

    /**
     * The savings figures (restriction count, fuel, tolls) are strings, so they keep whatever
     * format they arrive in and need parsing before any calculation.
     */
    public String getAvoidRestrictionCount() {
        return avoidRestrictionCount;
    }

    public void setAvoidRestrictionCount(String avoidRestrictionCount) {
        this.avoidRestrictionCount = avoidRestrictionCount;
    }

    public String getEconomizeFuelConsumption() {
        return economizeFuelConsumption;
    }

    public void setEconomizeFuelConsumption(String economizeFuelConsumption) {
        this.economizeFuelConsumption = economizeFuelConsumption;
    }

    public String getEconomizeTolls() {
        return economizeTolls;
    }

    public void setEconomizeTolls(String economizeTolls) {
        this.economizeTolls = economizeTolls;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    /**
     * Defaults to 0 when unset, so 0 cannot be told apart from a missing value.
     */
    public int getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }
}
