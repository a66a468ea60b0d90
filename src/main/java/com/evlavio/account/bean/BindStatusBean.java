/*
 * Carries a membership flag plus WeChat-binding and document-upload flags, where each requirement
 * has a "needed" flag paired with a "done" flag. isShowDialog reads these pairs in a fixed order
 * (membership, WeChat, ID card, vehicle licence) and returns true at the first one that is needed
 * but not done.
 */
package com.evlavio.account.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

public class BindStatusBean extends BaseBean {
    /**
     * 是否需要绑定微信
     */
    private boolean weChatValid;
    /**
     * 微信是否绑定
     */
    private boolean weChatBindStatus;
    /**
     * 身份证上传成功
     */
    private boolean idCardAndDrivingLicenseStatus;
    /**
     * 是否需要上传身份证
     */
    private boolean idCardAndDrivingLicenseValid;
    /**
     * 行驶证上传成功
     */
    private boolean vehicleDrivingLicenseStatus;
    /**
     * 是否需要上传证件
     */
    private boolean vehicleDrivingLicenseValid;

    /**
     * 是否是有效会员
     */
    private boolean validMember;

    public boolean isValidMember() {
        return validMember;
    }

    public void setValidMember(boolean validMember) {
        this.validMember = validMember;
    }

    public boolean isWeChatBindStatus() {
        return weChatBindStatus;
    }

    public void setWeChatBindStatus(boolean weChatBindStatus) {
        this.weChatBindStatus = weChatBindStatus;
    }

    public boolean isWeChatValid() {
        return weChatValid;
    }

    public void setWeChatValid(boolean weChatValid) {
        this.weChatValid = weChatValid;
    }

    public boolean isIdCardAndDrivingLicenseStatus() {
        return idCardAndDrivingLicenseStatus;
    }

    public void setIdCardAndDrivingLicenseStatus(boolean idCardAndDrivingLicenseStatus) {
        this.idCardAndDrivingLicenseStatus = idCardAndDrivingLicenseStatus;
    }

    public boolean isIdCardAndDrivingLicenseValid() {
        return idCardAndDrivingLicenseValid;
    }

    public void setIdCardAndDrivingLicenseValid(boolean idCardAndDrivingLicenseValid) {
        this.idCardAndDrivingLicenseValid = idCardAndDrivingLicenseValid;
    }

    public boolean isVehicleDrivingLicenseStatus() {
        return vehicleDrivingLicenseStatus;
    }

    public void setVehicleDrivingLicenseStatus(boolean vehicleDrivingLicenseStatus) {
        this.vehicleDrivingLicenseStatus = vehicleDrivingLicenseStatus;
    }

    public boolean isVehicleDrivingLicenseValid() {
        return vehicleDrivingLicenseValid;
    }

    public void setVehicleDrivingLicenseValid(boolean vehicleDrivingLicenseValid) {
        this.vehicleDrivingLicenseValid = vehicleDrivingLicenseValid;
    }

    /**
     * Reads only the bean passed in, not this instance's own fields, so a caller may pass this or
     * another bean; a null argument throws NullPointerException. Example: validMember true,
     * weChatValid true, weChatBindStatus false gives true at the WeChat check, before the document
     * flags are looked at.
     */
    public boolean isShowDialog(BindStatusBean bindStatusBean) {
        // All flags default to false, so a freshly built bean counts as not a valid member and the
        // method returns true.
        if (!bindStatusBean.isValidMember()) {
            return true;
        }
        // A requirement whose "needed" flag is false is skipped, whatever its "done" flag holds.
        if (bindStatusBean.isWeChatValid()) {
            if (!bindStatusBean.isWeChatBindStatus()) {
                return true;
            }
        }
        if (bindStatusBean.isIdCardAndDrivingLicenseValid()) {
            if (!bindStatusBean.isIdCardAndDrivingLicenseStatus()) {
                return true;
            }
        }
        // Final check: if the vehicle licence is not needed, every earlier requirement has already
        // passed, so the answer is false.
        if (bindStatusBean.isVehicleDrivingLicenseValid()) {
            return !bindStatusBean.isVehicleDrivingLicenseStatus();
        } else {
            return false;
        }
    }


}
