/*
 * Acts as an XXPermissions interceptor that first covers the screen with a popup explaining the
 * requested permission group (a joined name, a description and an icon). It then either starts the
 * system request through PermissionFragment, or, if any of the permissions was recorded in
 * AppCache as denied before, shows a dialog that leads to the settings page. The grant and deny
 * hooks forward to the callback, close the popup and update AppCache. Granted permissions lose
 * their denied flag, and denied ones gain it along with a timestamp. The popupWindow field is
 * shared by these steps, and each new request replaces it.
 */
package com.evlavio.haodaoda.common.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.XXPermissions;
import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.cache.AppCache;

import java.util.ArrayList;
import java.util.List;

public class SingleInterceptor implements IPermissionInterceptor {

    /**
     * The popup for the current request, replaced on each request; it is closed by the result
     * hooks, the settings dialog or a tap on its layout.
     */
    private PopupWindow popupWindow;

    @Override
    public void requestPermissions(Activity activity, OnPermissionCallback callback, List<String> permissions) {
        // Nothing is requested here directly; showPermissionDialog decides between the system
        // prompt and the settings dialog.
        showPermissionDialog(activity, permissions, callback);
    }

    @Override
    public void grantedPermissions(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean all, OnPermissionCallback callback) {
        // The popup is closed only when a callback exists; with a null callback it stays until the
        // user taps it.
        if (callback != null) {
            callback.onGranted(grantedPermissions, all);
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        // Clearing the denied flag means the next request for these permissions goes to the system
        // prompt again.
        for (int i = 0; i < grantedPermissions.size(); i++) {
            AppCache.setEverPermission(activity, grantedPermissions.get(i), false);
        }
    }

    @Override
    public void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean never, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, never);
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        // The time of the last denial is stored for every denial, whatever the never flag is.
        AppCache.setPermissionTime(activity, System.currentTimeMillis());
        // Each denied permission is flagged, so a later request that includes it shows the
        // settings dialog instead of the system prompt.
        for (int i = 0; i < deniedPermissions.size(); i++) {
            AppCache.setEverPermission(activity, deniedPermissions.get(i), true);
        }
    }

    private void showPermissionDialog(Activity activity, List<String> permissions, OnPermissionCallback callback) {
        View contentView = View.inflate(activity, R.layout.common_dialog_permissions, null);

        TextView tv_permision_nane = contentView.findViewById(R.id.tv_permission_name);
        TextView tv_permision_desc = contentView.findViewById(R.id.tv_permission_desc);
        ImageView iv_permission = contentView.findViewById(R.id.iv_permission);
        FrameLayout pop_layout = contentView.findViewById(R.id.pop_layout);

        // Example: [CAMERA, WRITE_EXTERNAL_STORAGE] gives "相机、存储". The checks below then match 存储
        // (location has priority, then storage, then camera), so the storage text and icon are
        // used. For phone state alone, no branch matches, and the description and icon stay as the
        // layout defines them.
        String permissionStr = getPermissionStr(permissions);
        tv_permision_nane.setText(permissionStr + "使用说明");
        // "后台定位" also contains "定位", so a background-only request gets the location text and icon.
        if (permissionStr.contains("定位")) {
            tv_permision_desc.setText("根据您的位置信息为您查询周边货车限行以及导航类等功能");
            iv_permission.setImageResource(R.mipmap.common_icon_permission_wzxx);
        } else if (permissionStr.contains("存储")) {
            tv_permision_desc.setText("为了实现数据保存、拍照上传等功能");
            iv_permission.setImageResource(R.mipmap.common_icon_permission_wjj);
        } else if (permissionStr.contains("相机")) {
            iv_permission.setImageResource(R.mipmap.common_icon_permission_pz);
            tv_permision_desc.setText("实现您拍摄、录视频等功能，进行资料上传、限行反馈、问题反馈");
        }

        // The popup fills the screen and can be closed by an outside touch or by tapping
        // pop_layout.
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);

        pop_layout.setOnClickListener(view -> popupWindow.dismiss());

        // The popup is shown only if the activity has a view with id base_view; without it, no
        // popup appears but the request still continues below.
        View BaseView = activity.findViewById(R.id.base_view);
        if (BaseView != null) {
            popupWindow.showAsDropDown(BaseView);
        }

        // The loop stops at the first permission flagged as denied before, and a single flagged
        // permission sends the whole group to the settings dialog.
        boolean everApplyOpen = false;
        for (int i = 0; i < permissions.size(); i++) {
            everApplyOpen = AppCache.getEverPermission(activity, permissions.get(i));
            if (everApplyOpen) {
                break;
            }
        }
        if (everApplyOpen) {
            showPermissionDeniedDialog(activity, permissionStr, permissions);
        } else {
            // A new ArrayList copy of the list is passed along with this interceptor and the
            // callback.
            PermissionFragment.beginRequest(activity, new ArrayList<>(permissions), this, callback);
        }
        // The first-permission flag is cleared after every request, whichever path was taken.
        AppCache.setFirstPermission(activity, false);
    }

    /**
     * Maps permissions to display names, drops duplicates, and joins them with "、" in first-seen
     * order. Permissions not listed, such as SYSTEM_ALERT_WINDOW, add nothing, and if none match
     * the result is "".
     */
    protected String getPermissionStr(List<String> permissions) {
        List<String> permissionNameList = new ArrayList<>();
        for (String permission : permissions) {
            switch (permission) {
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    String memoryStr = "存储";
                    if (!permissionNameList.contains(memoryStr)) {
                        permissionNameList.add(memoryStr);
                    }
                    break;
                case Manifest.permission.CAMERA:
                    String cameraStr = "相机";
                    if (!permissionNameList.contains(cameraStr)) {
                        permissionNameList.add(cameraStr);
                    }
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    String phoneStatesStr = "设备";
                    if (!permissionNameList.contains(phoneStatesStr)) {
                        permissionNameList.add(phoneStatesStr);
                    }
                    break;
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                    // Background location gets its own name, so fine plus background location
                    // yields "定位、后台定位".
                    String locationStr = "";
                    if (permission.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                        locationStr = "后台定位";
                    } else {
                        locationStr = "定位";
                    }
                    if (!permissionNameList.contains(locationStr)) {
                        permissionNameList.add(locationStr);
                    }
                    break;
            }
        }
        String permisStr = "";
        if (!permissionNameList.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String perStr : permissionNameList) {
                if (builder.length() == 0) {
                    builder.append(perStr);
                } else {
                    builder.append("、").append(perStr);
                }
            }
            permisStr = builder.toString();
        }
        return permisStr;
    }


    private void showPermissionDeniedDialog(Context context, String name, List<String> permissions) {
        // The fully qualified name is needed because this package has its own PermissionDialog
        // with the same simple name.
        com.evlavio.haodaoda.common.widget.dialog.PermissionDialog permissionDialog = new com.evlavio.haodaoda.common.widget.dialog.PermissionDialog(context);
        permissionDialog.setMsgText("[" + name + "] 权限被拒绝，请手动开启");
        permissionDialog.setOnDialogClickListener(isConfirm -> {
            // Only confirm opens the settings page for these permissions; either choice closes the
            // explanation popup.
            if (isConfirm) {
                XXPermissions.startPermissionActivity(context, permissions);
            }
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            return false;
        });
        permissionDialog.show();
    }
}
