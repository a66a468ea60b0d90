/*
 * Holds two route-setting flags, each with a getter and a setter; both read false until set.
 */
package com.evlavio.haodaoda.main.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

public class LineConfig extends BaseBean {
        private boolean dynamicEnabled; //是否开启动态规划
        private boolean autoSwitchEnabled; //自动更换路线

        public boolean isDynamicEnabled() {
                return dynamicEnabled;
        }

        public void setDynamicEnabled(boolean dynamicEnabled) {
                this.dynamicEnabled = dynamicEnabled;
        }

        public boolean isAutoSwitchEnabled() {
                return autoSwitchEnabled;
        }

        public void setAutoSwitchEnabled(boolean autoSwitchEnabled) {
                this.autoSwitchEnabled = autoSwitchEnabled;
        }
}
