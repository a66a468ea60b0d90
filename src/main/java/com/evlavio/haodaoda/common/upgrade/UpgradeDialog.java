/*
 * Dialog that shows an available upgrade and runs its download. CheckVersion sets mustUpdate and
 * flag, then calls setDialogData, which fills in the text, hides cancel for forced updates and
 * installs both button handlers. Commit swaps the buttons for a progress bar and starts AppUpdater
 * with an UpgradeCallback. That callback feeds progress through handler and myTotal, and it calls
 * showOption after an error or cancel so the user can try again.
 */
package com.evlavio.haodaoda.common.upgrade;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.app.updater.AppUpdater;
import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.widget.dialog.BaseDialog;

public class UpgradeDialog extends BaseDialog {

    private Context context;
    //更新框的版本号
    private TextView tv_version_name;
    //更新内容文字
    private TextView mTv_updateContent;
    //取消更新按钮
    private TextView mTv_logoutCancel;
    //更新按钮
    private TextView mTv_logoutCommit;
    //进度条
    private ProgressBar progressBar;
    //进度条文字显示
    private TextView tv_progress;
    //进度条模块
    private RelativeLayout rl_progressBar;
    //按钮排列
    private LinearLayout ll_option;
    //判断是否是强制更新
    private boolean mustUpdate;
    // 取消更新布局
    private LinearLayout ll_cancel;

    /**
     * Of the flag values, only AUTO_DIALOG makes cancel store the time that CheckVersion's one-day
     * limit reads.
     */
    public static final int AUTO_DIALOG = 1;//自动检测升级显示的Dialog

    public static final int MANUAL_DIALOG = 2;//手动检测升级显示的Dialog

    // 标记某些Dialog的类型
    private int flag;

    private VersionBean entity;


    public UpgradeDialog(Context context) {
        super(context);

        this.context = context;
    }

    @Override
    protected void init() {
        // Every view field is found here, and setDialogData uses them, so init must have run
        // first.
        setContentView(R.layout.common_dialog_upgrade);

        mTv_updateContent = (TextView) findViewById(R.id.tv_updateContent);
        mTv_logoutCancel = (TextView) findViewById(R.id.tv_logoutCancel);
        mTv_logoutCommit = (TextView) findViewById(R.id.tv_logoutCommit);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        tv_progress = (TextView) findViewById(R.id.tv_progress);
        ll_cancel = (LinearLayout) findViewById(R.id.ll_cancel);
        tv_version_name = (TextView) findViewById(R.id.tv_version_name);
        rl_progressBar = (RelativeLayout) findViewById(R.id.rl_progressBar);
        ll_option = (LinearLayout) findViewById(R.id.ll_option);

    }

    public void setDialogData(VersionBean entity) {

        this.entity=entity;
        if (entity != null) {
            mTv_updateContent.setText(entity.getApplicationUpgradeDesc());
        }


        // mustUpdate is read here, so setMustUpdate has to be called before setDialogData.
        if (mustUpdate) {
            ll_cancel.setVisibility(View.GONE);
        }

        mTv_logoutCancel.setOnClickListener(v -> {
            if (flag == AUTO_DIALOG) {
                //自动检测升级，需要记录当前时间
                AppCache.setUpgradeTime(context, System.currentTimeMillis());
            }
            dismiss();
        });

        if (entity != null) {
            tv_version_name.setText("V" + entity.getApplicationVersion());
        }

        mTv_logoutCommit.setOnClickListener(v -> {
            ll_option.setVisibility(View.GONE);
            rl_progressBar.setVisibility(View.VISIBLE);
            // Uses the entity stored above, so the most recent setDialogData call decides which
            // URL is downloaded.
            AppUpdater updateV2 = new AppUpdater(getContext(), entity.getDownloadUrl());
            updateV2.setUpdateCallback(new UpgradeCallback(UpgradeDialog.this));
            updateV2.start();
        });

    }

    /**
     * Total last reported by UpgradeCallback, read by handler together with each progress message.
     */
    long myTotal;

    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message inputMessage) {


            long progress = (long) inputMessage.obj;
            progressBar.setMax((int) (myTotal));
            progressBar.setProgress((int) progress);

            // The percentage is skipped until a positive total is known, which avoids division by
            // zero; for example, 512 of 2048 gives 25%.
            if (myTotal > 0) {
                int mProgress = (int) ((progress * 100) / myTotal);
                tv_progress.setText(mProgress + "%");
            }

        }
    };


    /**
     * Restores the buttons after a failed or cancelled download.
     */
    void showOption() {
        rl_progressBar.setVisibility(View.GONE);
        ll_option.setVisibility(View.VISIBLE);
    }

    public void setMustUpdate(boolean mustUpdate) {
        this.mustUpdate = mustUpdate;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

}
