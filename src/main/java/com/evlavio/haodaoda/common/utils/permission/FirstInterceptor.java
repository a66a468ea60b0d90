/*
 * Intercepts XXPermissions requests to show an explanation popup over the activity before the real
 * request, and stores each permission's outcome in AppCache. requestPermissions builds a
 * full-screen PopupWindow describing the requested permissions. It then either starts the request
 * through PermissionFragment or, if any of them was denied before, shows a dialog that leads to
 * system settings. The grant and deny callbacks forward to the caller's callback, dismiss the
 * popup, and update the per-permission "ever denied" flags that decide that choice next time.
 */
package com.evlavio.haodaoda.common.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.XXPermissions;
import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.widget.dialog.PermissionDialog;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 权限申请拦截器
 */
public class FirstInterceptor implements IPermissionInterceptor {

    //首次popupwindow
    private PopupWindow popupWindow;

    @Override
    public void requestPermissions(Activity activity, OnPermissionCallback callback, List<String> permissions) {
        showPermissionDialog(activity,permissions,callback);
    }

    @Override
    public void grantedPermissions(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean all, OnPermissionCallback callback) {
        // The popup is dismissed only when a callback is present, but the flags below are cleared
        // either way.
        if (callback != null) {
            callback.onGranted(grantedPermissions, all);
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        for (int i = 0; i < grantedPermissions.size(); i++) {
            // Clearing the flag sends the next request for this permission straight to the system
            // prompt instead of the settings dialog.
            AppCache.setEverPermission(activity,grantedPermissions.get(i),false);
        }
    }

    @Override
    public void deniedPermissions(Activity activity, List<String> all, List<String> deniedList, boolean never, OnPermissionCallback callback) {
        // 记录权限被拒绝的时间
        AppCache.setPermissionTime(activity,System.currentTimeMillis());
        for (int i = 0; i < deniedList.size(); i++) {
            // 标记该权限曾被拒绝
            AppCache.setEverPermission(activity,deniedList.get(i),true);
        }
        // The denial time and flags are stored before the callback runs, whether or not a callback
        // exists.
        if (callback != null) {
            callback.onDenied(deniedList, never);
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * 首次申请权限弹窗
     * @param activity
     * @param permissions
     */
    private void showPermissionDialog(Activity activity,List<String> permissions,OnPermissionCallback callback) {
        // Each request inflates a new view, and the popupWindow field is overwritten, so only the
        // latest popup can be dismissed from the callbacks.
        View view = View.inflate(activity, R.layout.common_dialog_permissions, null);
        TextView tv_permission_name = (TextView) view.findViewById(R.id.tv_permission_name);
        TextView tv_permission_desc = (TextView) view.findViewById(R.id.tv_permission_desc);
        ImageView permission_img = (ImageView) view.findViewById(R.id.iv_permission);
        FrameLayout pop_layout = (FrameLayout) view.findViewById(R.id.pop_layout);
        String permissionStr = getPermissionStr(permissions);
        tv_permission_name.setText(permissionStr+"使用说明");

        // Only the first matching group sets the description and icon, checked in the order
        // location, storage, camera. "后台定位" contains "定位", so background location matches too. A
        // device-only request keeps the layout's default text and image.
        if(permissionStr.contains("定位")) {
            tv_permission_desc.setText("根据您的位置信息为您查询周边货车限行以及导航类等功能");
            permission_img.setImageResource(R.mipmap.common_icon_permission_wzxx);
        } else if(permissionStr.contains("存储")) {
            tv_permission_desc.setText("为了实现数据保存、拍照上传等功能");
            permission_img.setImageResource(R.mipmap.common_icon_permission_wjj);
        } else if(permissionStr.contains("相机")) {
            permission_img.setImageResource(R.mipmap.common_icon_permission_pz);
            tv_permission_desc.setText("实现您拍摄、录视频等功能，进行资料上传、限行反馈、问题反馈");
        }

        // -1 is MATCH_PARENT for both width and height, so the popup covers the screen until
        // dismissed.
        popupWindow = new PopupWindow(view, -1, -1);
        popupWindow.setOutsideTouchable(true);

        pop_layout.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        // The activity's layout must contain a view with id base_view to anchor the popup.
        View baseView = activity.findViewById(R.id.base_view);
        popupWindow.showAsDropDown(baseView);

        // Stays false for an empty list. It becomes true as soon as any permission has its
        // ever-denied flag set.
        boolean isRefusePermission = false;
        for (int i = 0; i < permissions.size(); i++) {
            isRefusePermission = AppCache.getEverPermission(activity,permissions.get(i));
            if (isRefusePermission) {
                break; // 只要有一个权限之前被拒绝过，就显示去设置界面开启权限的 Dialog
            }
        }


        if (isRefusePermission) {
            showPermissionDeniedDialog(activity,permissionStr,permissions);
        } else {
            // The list is copied, and this interceptor is passed, so the grant and deny results
            // come back to the methods above.
            PermissionFragment.beginRequest(activity, new ArrayList<>(permissions), this, callback);
        }

        // 标记为不是第一次申请权限
        AppCache.setFirstPermission(activity,false);
    }

    /**
     * 根据权限获取权限提示语
     * @param permissions
     * @return
     */
    protected String getPermissionStr(List<String> permissions) {
        // Maps each known permission to a label, drops unknown ones and repeated labels, and joins
        // the rest with "、" in first-seen order. For example, [CAMERA, WRITE_EXTERNAL_STORAGE,
        // READ_EXTERNAL_STORAGE] gives "相机、存储".
        List<String> permissionStr = new ArrayList<>();
        for (String permission:permissions) {
            String permissionStrItem = null;
            switch (permission) {
                case "android.permission.CAMERA":
                    permissionStrItem = "相机";
                    break;
                case "android.permission.READ_PHONE_STATE":
                    permissionStrItem = "设备";
                    break;
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    permissionStrItem = "存储";
                    break;
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                    // Background location is labelled "定位" whenever fine or coarse is also in the
                    // list, so [FINE, BACKGROUND] yields a single "定位". Requested alone it becomes
                    // "后台定位".
                    boolean isFine = permissions.contains("android.permission.ACCESS_FINE_LOCATION");
                    boolean isCoerse = permissions.contains("android.permission.ACCESS_COARSE_LOCATION");
                    if(isFine || isCoerse) {
                        permissionStrItem = "定位";
                    } else {
                        permissionStrItem = "后台定位";
                    }
                    break;
            }
            // 过滤未识别及相同的权限
            if (permissionStrItem != null && !permissionStr.contains(permissionStrItem)) {
                permissionStr.add(permissionStrItem);
            }
        }
        if (!permissionStr.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String msg:permissionStr) {
                if (sb.length() == 0) {
                    sb.append(msg);
                } else {
                    sb.append("、").append(msg);
                }
            }
            return sb.toString();
        }
        // An empty result leaves the popup title as just "使用说明".
        return "";
    }

    /**
     * 显示权限说明对话框
     */
    private void showPermissionDeniedDialog(Context context,String permissionGroup,List<String> permissions) {
        PermissionDialog dialog = new PermissionDialog(context);
        dialog.setMsgText("[" + permissionGroup + "] 权限被拒绝，请手动开启");
        // A true check opens the system settings page for these permissions. The popup is
        // dismissed whichever button was pressed.
        dialog.setOnDialogClickListener(check -> {
            if (check) {
                XXPermissions.startPermissionActivity(context, permissions);
            }
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            return false;
        });
        dialog.show();
    }
}
