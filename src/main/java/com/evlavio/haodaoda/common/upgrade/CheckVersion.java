/*
 * Decides whether the app needs an upgrade and drives the UpgradeDialog. getVersion compares the
 * installed version name with the bean's version and writes the resulting UpdateState back into
 * the bean. Both check methods call getVersion first and then branch on that state. The home path
 * limits optional updates to once a day, while the manual path shows either the dialog or an
 * up-to-date message. For forced updates this class becomes the dialog's key listener.
 */
package com.evlavio.haodaoda.common.upgrade;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.utils.SystemUtils;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;

/**
 * app版本更新
 */
public class CheckVersion implements DialogInterface.OnKeyListener{

    private Context context;
    private VersionBean entity;

    private UpgradeDialog dialog;

    /**
     * One dialog is built per instance, and both check methods configure and show that same
     * dialog.
     */
    public CheckVersion(Context context,VersionBean entity){
        this.context =context;
        this.entity=entity;
        if(dialog!=null) {
            dialog.dismiss();
            dialog=null;
        }
        dialog=new UpgradeDialog(context);
    }


    /**
     * 检查版本号，有新版本时弹框；非强制升级时，距离上次取消升级超过一天才弹框。
     */
    public UpgradeDialog homeCheckVersionCode(){

        // With no version data there is nothing to compare, so the home check shows nothing and
        // returns null.
        if(entity==null)return null;

        //有新版本
        if(getVersion()){
            //首页
            dialog.setFlag(UpgradeDialog.AUTO_DIALOG);
            if (entity.getUpdateState() == UpdateState.CAN_UPDATA.getIndex()) {

                // An optional update is shown only if the dialog is not already showing and more
                // than 86,400,000 ms (24 h) have passed since AppCache.upgradeTime. The dialog's
                // cancel button records that time on auto checks. For example, after a cancel at
                // time t, a home check at t+23h shows nothing.
                dialog.setMustUpdate(false);
                //验证是否是距离上次升级时间
                if(!dialog.isShowing()&&System.currentTimeMillis() - AppCache.upgradeTime(context) > 1000 * 60 * 60 * 24){
                    dialog.setDialogData(entity);
                    dialog.show();
                }
            } else if (entity.getUpdateState() == UpdateState.MUST_UPDATA.getIndex()) {//直接强制更新
                dialog.setMustUpdate(true);
                if(!dialog.isShowing()){
                    dialog.setDialogData(entity);
                    dialog.show();
                }
                // Makes onKey below consume back and search, so the forced dialog cannot be closed
                // with them.
                dialog.setOnKeyListener(this);
            }

        }
        return dialog;

    }

    /**
     * 比较版本号,若低于最新版本则弹框提示升级，否则提示已是最新版本
     */
    public UpgradeDialog checkVersionCode(){

        // A null entity is treated as up to date: a one-button dialog with the current version
        // name appears and null is returned.
        if(entity==null){
            //已经是最新版本
            new AppDialog.Builder(context)
                    .setContent(SystemUtils.getVersionName(context)+" 已是最新版本")
                    .setSingleButton("确定")
                    .create()
                    .show();
            return null;
        }

        //有新版本
        if(getVersion()){

            // The manual flag skips the one-day limit and also stops cancel from recording a time.
            dialog.setFlag(UpgradeDialog.MANUAL_DIALOG);
            if (entity.getUpdateState() == UpdateState.CAN_UPDATA.getIndex()) {

                dialog.setMustUpdate(false);
                dialog.setDialogData(entity);
                dialog.show();
            } else if (entity.getUpdateState() == UpdateState.MUST_UPDATA.getIndex()) {//直接强制更新
                dialog.setMustUpdate(true);
                dialog.setDialogData(entity);
                if(!dialog.isShowing()){
                    dialog.show();
                }
                dialog.setOnKeyListener(this);
            }


        }else {
            //已经是最新版本
            new AppDialog.Builder(context)
                    .setContent(SystemUtils.getVersionName(context)+" 已是最新版本")
                    .setSingleButton("确定")
                    .create()
                    .show();
        }
        return dialog;
    }

    /**
     * 比较版本号并设置升级状态，新版本号更高时返回true
     */
    public boolean getVersion() {

        String appVersion = SystemUtils.getVersionName(context);
        String newVersion = entity.getApplicationVersion();

        // If either name is empty no comparison is possible, so the state becomes NONE.
        if (TextUtils.isEmpty(appVersion) || TextUtils.isEmpty(newVersion)) {
            entity.setUpdateState(UpdateState.NONE.getIndex());
            return false;
        }

        // 按"."拆分后逐段比较，长度不足的部分补0
        if (appVersion.contains(".") && newVersion.contains(".")) {
            // Both names must contain a dot, otherwise the code falls through to NONE; for
            // example, 2 against 3 reports no update.
            String[] appVersions = appVersion.split("\\.");
            String[] newVersions = newVersion.split("\\.");

            int lenghto = Math.max(appVersions.length, newVersions.length);
            // New int arrays are zero-filled, so a missing segment counts as 0 and 1.2 equals
            // 1.2.0.
            int[] a = new int[lenghto + 3];
            int[] b = new int[lenghto + 3];

            for (int i = 0; i < appVersions.length; i++) {
                a[i] = parseSegment(appVersions[i]);
            }
            for (int i = 0; i < newVersions.length; i++) {
                b[i] = parseSegment(newVersions[i]);
            }

            boolean above = false;

            // The first differing segment decides. For example, with app 1.2.9 and new 1.10,
            // segment 0 ties at 1 and segment 1 has 10 > 2, so above becomes true, which a plain
            // string comparison would not give.
            for (int j = 0; j < lenghto + 3; j++) {// 前面一样，继续比较下一段
                if (b[j] > a[j]) {
                    above = true;
                    break;
                } else if (b[j] < a[j]) {
                    above = false;
                    break;
                }
            }

            if (above) {// b值更新
                UpdateState us;
                // A newer version becomes MUST_UPDATA when the bean asks for a forced upgrade and
                // CAN_UPDATA otherwise; the check methods read this state right after the call.
                us = entity.isApplicationForceUpgrade() ? UpdateState.MUST_UPDATA : UpdateState.CAN_UPDATA;
                entity.setUpdateState(us.getIndex());
                return true;
            }
        }
        entity.setUpdateState(UpdateState.NONE.getIndex());
        return false;
    }

    public VersionBean getEntity(){
        return entity;
    }

    /**
     * 取版本段开头的数字部分，无数字时按0处理
     */
    private static int parseSegment(String s) {
        // Keeps only the leading digits: 3beta gives 3 and rc gives 0. A digit run too large for
        // int also gives 0 through the catch.
        int n = 0;
        while (n < s.length() && Character.isDigit(s.charAt(n))) n++;
        try {
            return n == 0 ? 0 : Integer.parseInt(s.substring(0, n));
        } catch (NumberFormatException e) {
            return 0;
        }
    }


    /**
     * Returns true to consume back and search and false for any other key, which leaves that key
     * to default handling.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return false;
        }
    }
}
