/*
 * Data holder for one vehicle: vehicleNo, identifiers, driving licence fields, size, weight and
 * fuel figures, coded attributes each paired with a Name field, fee and membership state, and a
 * few flags. Seven getters for weight, fuel consumption and dimensions return what
 * HddStringHelper.numberToString makes of the stored text, while their setters keep the raw text,
 * so a value read back can differ from the one written. Every other accessor stores and returns
 * its field unchanged. toString yields only vehicleNo, so printing the object shows that value.
 */
package com.evlavio.haodaoda.common.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;
import com.evlavio.haodaoda.common.utils.HddStringHelper;

public class CarInfo extends BaseBean {

    /**
     * Public field with no getter or setter, read and written directly; it sits outside the
     * accessor pairs, defaults to false and is not touched by any method here.
     */
    public boolean isCheck;
    private String approveWeight;
    /**
     * Each coded field and its Name field (axes, emissionStandard, feeStatus, naving, plateColor,
     * powerType, vehicleType, vehicleUsage) are set separately; changing a code never updates its
     * name, so the two can disagree unless both are set together.
     */
    private String axes;
    private String axesName;
    private boolean belongCompany;
    private boolean bindDriving;
    private String companyId;
    private String customFuelConsumption;
    /**
     * drivingLicence, drivingLicenceFront and drivingLicenceBack are three independent strings;
     * setting one leaves the other two unchanged.
     */
    private String drivingLicence;
    private String drivingLicenceBack;
    private String drivingLicenceFront;
    private String emissionStandard;
    private String emissionStandardName;
    private String engineNo;
    private String etcNo;
    /**
     * Primitive int, so it reads 0 when never set; the same holds for naving and defaultVehicle.
     */
    private int feeStatus;
    private String feeStatusName;
    private String memberExpireTime;
    private String motDate;
    private int naving;
    private String navingName;
    private String officialFuelConsumption;
    private String plateColor;
    private String plateColorName;
    private String powerType;
    private String powerTypeName;
    private String totalWeight;
    private String vehicleBrand;
    private String vehicleHeight;
    /**
     * Kept apart from id below; neither is derived from the other, so they can differ.
     */
    private String vehicleId;
    private String vehicleLength;
    private String vehicleNo;
    private String vehicleType;
    private String vehicleTypeName;
    private String vehicleUsage;
    private String vehicleUsageName;
    private String vehicleWidth;
    private String vin;
    private String id;
    private String vehicleClassification;

    public String getVehicleClassification() {
        return vehicleClassification;
    }

    public void setVehicleClassification(String vehicleClassification) {
        this.vehicleClassification = vehicleClassification;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    private int defaultVehicle;
    /**
     * Separate from vehicleBrand; the two getters return different fields and nothing copies one
     * into the other.
     */
    private String brand;

    public boolean isValidVip() {
        return validVip;
    }

    public void setValidVip(boolean validVip) {
        this.validVip = validVip;
    }

    /**
     * Both primitive flags default to false; validVip is exposed as isValidVip and setValidVip, on
     * as isOn and setOn.
     */
    private boolean on;
    private boolean validVip;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    /**
     * The field keeps the is prefix while the accessors are isValid and setValid, so by JavaBeans
     * naming the property is valid; it defaults to false.
     */
    private boolean isValid;

    /**
     * Returns vehicleNo alone, so string concatenation on a CarInfo shows that value, or the text
     * null when vehicleNo was never set.
     */
    @Override
    public String toString() {
        return vehicleNo;
    }

    /**
     * Converts on read: the raw text from setApproveWeight goes through
     * HddStringHelper.numberToString on each call, so the returned string is that helper's output
     * rather than the stored text.
     */
    public String getApproveWeight() {
        return HddStringHelper.numberToString(approveWeight);
    }

    public void setApproveWeight(String approveWeight) {
        this.approveWeight = approveWeight;
    }

    public String getAxes() {
        return axes;
    }

    public void setAxes(String axes) {
        this.axes = axes;
    }

    public String getAxesName() {
        return axesName;
    }

    public void setAxesName(String axesName) {
        this.axesName = axesName;
    }

    public boolean isBelongCompany() {
        return belongCompany;
    }

    public void setBelongCompany(boolean belongCompany) {
        this.belongCompany = belongCompany;
    }

    public boolean isBindDriving() {
        return bindDriving;
    }

    public void setBindDriving(boolean bindDriving) {
        this.bindDriving = bindDriving;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCustomFuelConsumption() {
        // Same read-time conversion as getApproveWeight; the field itself keeps whatever string
        // was set, including null.
        return HddStringHelper.numberToString(customFuelConsumption);
    }

    public void setCustomFuelConsumption(String customFuelConsumption) {
        this.customFuelConsumption = customFuelConsumption;
    }

    public String getDrivingLicence() {
        return drivingLicence;
    }

    public void setDrivingLicence(String drivingLicence) {
        this.drivingLicence = drivingLicence;
    }

    public String getDrivingLicenceBack() {
        return drivingLicenceBack;
    }

    public void setDrivingLicenceBack(String drivingLicenceBack) {
        this.drivingLicenceBack = drivingLicenceBack;
    }

    public String getDrivingLicenceFront() {
        return drivingLicenceFront;
    }

    public void setDrivingLicenceFront(String drivingLicenceFront) {
        this.drivingLicenceFront = drivingLicenceFront;
    }

    public String getEmissionStandard() {
        return emissionStandard;
    }

    public void setEmissionStandard(String emissionStandard) {
        this.emissionStandard = emissionStandard;
    }

    public String getEmissionStandardName() {
        return emissionStandardName;
    }

    public void setEmissionStandardName(String emissionStandardName) {
        this.emissionStandardName = emissionStandardName;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getEtcNo() {
        return etcNo;
    }

    public void setEtcNo(String etcNo) {
        this.etcNo = etcNo;
    }

    public int getFeeStatus() {
        return feeStatus;
    }

    public void setFeeStatus(int feeStatus) {
        this.feeStatus = feeStatus;
    }

    public String getFeeStatusName() {
        return feeStatusName;
    }

    public void setFeeStatusName(String feeStatusName) {
        this.feeStatusName = feeStatusName;
    }

    public String getMemberExpireTime() {
        return memberExpireTime;
    }

    public void setMemberExpireTime(String memberExpireTime) {
        this.memberExpireTime = memberExpireTime;
    }

    public String getMotDate() {
        return motDate;
    }

    public void setMotDate(String motDate) {
        this.motDate = motDate;
    }

    public int getNaving() {
        return naving;
    }

    public void setNaving(int naving) {
        this.naving = naving;
    }

    public String getNavingName() {
        return navingName;
    }

    public void setNavingName(String navingName) {
        this.navingName = navingName;
    }

    public String getOfficialFuelConsumption() {
        // Converted through HddStringHelper.numberToString like the custom figure, so both
        // consumption getters pass through the same helper.
        return HddStringHelper.numberToString(officialFuelConsumption);
    }

    public void setOfficialFuelConsumption(String officialFuelConsumption) {
        this.officialFuelConsumption = officialFuelConsumption;
    }

    public String getPlateColor() {
        return plateColor;
    }

    public void setPlateColor(String plateColor) {
        this.plateColor = plateColor;
    }

    public String getPlateColorName() {
        return plateColorName;
    }

    public void setPlateColorName(String plateColorName) {
        this.plateColorName = plateColorName;
    }

    public String getPowerType() {
        return powerType;
    }

    public void setPowerType(String powerType) {
        this.powerType = powerType;
    }

    public String getPowerTypeName() {
        return powerTypeName;
    }

    public void setPowerTypeName(String powerTypeName) {
        this.powerTypeName = powerTypeName;
    }

    public String getTotalWeight() {
        // Read-time conversion applies here too, just as getApproveWeight handles the other weight
        // field.
        return HddStringHelper.numberToString(totalWeight);
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public String getVehicleHeight() {
        // Height, length and width getters all convert through HddStringHelper.numberToString on
        // each call; a caller that needs the exact stored text has no getter that returns it.
        return HddStringHelper.numberToString(vehicleHeight);
    }

    public void setVehicleHeight(String vehicleHeight) {
        this.vehicleHeight = vehicleHeight;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleLength() {
        return HddStringHelper.numberToString(vehicleLength);
    }

    public void setVehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public String getVehicleUsage() {
        return vehicleUsage;
    }

    public void setVehicleUsage(String vehicleUsage) {
        this.vehicleUsage = vehicleUsage;
    }

    public String getVehicleUsageName() {
        return vehicleUsageName;
    }

    public void setVehicleUsageName(String vehicleUsageName) {
        this.vehicleUsageName = vehicleUsageName;
    }

    public String getVehicleWidth() {
        return HddStringHelper.numberToString(vehicleWidth);
    }

    public void setVehicleWidth(String vehicleWidth) {
        this.vehicleWidth = vehicleWidth;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * An int, not a boolean: the value set is returned as is, and 0 when unset; no method here
     * interprets which numbers mean what.
     */
    public int getDefaultVehicle() {
        return defaultVehicle;
    }

    public void setDefaultVehicle(int defaultVehicle) {
        this.defaultVehicle = defaultVehicle;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }


}
