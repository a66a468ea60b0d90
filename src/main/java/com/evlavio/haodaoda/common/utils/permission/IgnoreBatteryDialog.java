/*
 * Dialog asking the user to let the app run in the background without battery restrictions, with
 * text and a screenshot chosen by phone manufacturer. init inflates the layout and fills the
 * message through setIgnoreBatteryMsg. It wires the confirm button to a manufacturer-specific
 * settings screen, then dismisses the dialog; the close area only dismisses.
 */
package com.evlavio.haodaoda.common.utils.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.permissions.XXPermissions;
import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.widget.dialog.BaseDialog;

/**
 * desc   : 忽略电池优化申请弹窗
 */
public class IgnoreBatteryDialog extends BaseDialog {

    /**
     * Kept so the click handler can resolve and start settings activities.
     */
    private Context context;
    private TextView tv_permission_desc;
    private ImageView im_setting_img;

    public IgnoreBatteryDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void init() {
        setContentView(R.layout.common_dialog_ignore);
        LinearLayout ll_dialog_close = (LinearLayout) findViewById(R.id.ll_dialog_close);
        tv_permission_desc = (TextView) findViewById(R.id.tv_permission_desc);
        im_setting_img = (ImageView) findViewById(R.id.im_setting_img);
        TextView tv_commit = (TextView) findViewById(R.id.tv_commit);

        // Must run after the two fields above are looked up, because it writes to them.
        setIgnoreBatteryMsg();

        ll_dialog_close.setOnClickListener(view -> {
            dismiss();
        });

        tv_commit.setOnClickListener(view -> {
            // Both sides are lowercased, so matching ignores case: a MANUFACTURER of "HUAWEI" or
            // "huawei" takes the same branch.
            String manufacturer = Build.MANUFACTURER.toLowerCase();//手机品牌
            if (manufacturer.equals("samsung".toLowerCase())) {//三星
                // Samsung and OPPO open the permission settings page through XXPermissions instead
                // of a battery intent.
                XXPermissions.startPermissionActivity(context);
            } else if (manufacturer.equals("HUAWEI".toLowerCase())) {//华为
                Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                // Huawei and vivo open the power-usage screen only if some activity resolves the
                // intent. Otherwise nothing opens, but the dialog is still dismissed.
                if (context.getPackageManager().resolveActivity(intent, 0) != null) {//系统中存在该activity时才跳转
                    context.startActivity(intent);
                }
            } else if (manufacturer.equals("vivo".toLowerCase())) {//vivo
                Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                    context.startActivity(intent);
                }
            }else if (manufacturer.equals("OPPO".toLowerCase())) {//OPPO
                XXPermissions.startPermissionActivity(context);
            } else if (manufacturer.equals("Xiaomi".toLowerCase())) {
                //小米
                Intent intent1 = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                // Xiaomi and the fallback branch send the same intent, addressed to this app
                // through a "package:" URI.
                intent1.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent1);
            } else {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
            }
            // Runs after every branch, whether or not a settings screen was opened.
            dismiss();
        });
    }

    /**
     * 根据手机品牌设置信息
     */
    public void setIgnoreBatteryMsg() {
        // Huawei and every unlisted manufacturer share the fallback text and the Huawei
        // screenshot. Vivo and OPPO differ only in their image.
        String manufacturer = Build.MANUFACTURER.toLowerCase();//手机品牌
        if (manufacturer.equals("Xiaomi".toLowerCase())) {
            tv_permission_desc.setText("为确保导航能在后台正常运行，请您在设置中将好到达导航设置为【无限制】");
            im_setting_img.setImageResource(R.mipmap.common_xiaomi);
        } else if (manufacturer.equals("vivo".toLowerCase())) {
            tv_permission_desc.setText("为确保导航能在后台正常运行，请在后台高耗电中允许好到达导航在后台运行");
            im_setting_img.setImageResource(R.mipmap.common_vivo);
        }else if (manufacturer.equals("OPPO".toLowerCase())) {
            tv_permission_desc.setText("为确保导航能在后台正常运行，请在后台高耗电中允许好到达导航在后台运行");
            im_setting_img.setImageResource(R.mipmap.common_oppo);
        } else if (manufacturer.equals("samsung".toLowerCase())) {
            tv_permission_desc.setText("为确保导航能在后台正常运行，请在应用程序信息中将好到达导航设置为【允许后台活动】");
            im_setting_img.setImageResource(R.mipmap.common_sanxing);
        } else {
            tv_permission_desc.setText("为确保导航能在后台正常运行，请在启动管理中将好到达导航设置为【允许后台活动】");
            im_setting_img.setImageResource(R.mipmap.common_huawei);
        }
    }
}
