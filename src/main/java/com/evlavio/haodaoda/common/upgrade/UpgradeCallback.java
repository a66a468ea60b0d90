/*
 * Passes AppUpdater download events to UpgradeDialog. Progress goes through the dialog's
 * main-looper handler and finish dismisses the dialog. Error or cancel shows a toast and posts
 * showOption to bring the buttons back.
 */
package com.evlavio.haodaoda.common.upgrade;

import android.os.Message;

import com.king.app.updater.callback.UpdateCallback;
import com.evlavio.haodaoda.common.utils.ToastUtils;

import java.io.File;

class UpgradeCallback implements UpdateCallback{

    final UpgradeDialog upgradeDialog;

    UpgradeCallback(UpgradeDialog upgradeDialog) {
        this.upgradeDialog = upgradeDialog;
    }

    @Override
    public void onDownloading(boolean isDownloading) {

    }
    @Override
    public void onStart(String url) {

    }



    @Override
    public void onProgress(long progress, long total, boolean isChange) {
        Message message = new Message();
        message.obj = progress;

        // myTotal is set before the message is sent, so handleMessage scales the bar with this
        // total.
        upgradeDialog.myTotal=total;

        upgradeDialog.handler.sendMessage(message);

    }

    @Override
    public void onFinish(File file) {

        upgradeDialog.dismiss();
    }

    @Override
    public void onError(Exception e) {
       ToastUtils.show(e.getMessage());
        upgradeDialog.handler.post(upgradeDialog::showOption);
    }
    @Override
    public void onCancel() {
        //取消下载：暂停或停止下载的时候会回调此方法
        ToastUtils.show("升级已取消");
        upgradeDialog.handler.post(upgradeDialog::showOption);
    }
}
