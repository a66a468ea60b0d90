/*
 * Wraps XXPermissions requests and checks for location, phone state, camera, storage, overlay and
 * battery optimization. Each check method builds a request: most go through SingleInterceptor, the
 * home-page request goes through FirstInterceptor, and the overlay request has no interceptor. The
 * callbacks re-check the grant through the isGrant methods. For location, storage and phone state,
 * those methods send a local broadcast with BaseApplication.ACTION and an int "type" extra (3
 * location, 1 storage, 2 phone state) when the permission is held. IPermissionsResult lets callers
 * continue after a request, and battery optimization is handled with PowerManager plus
 * IgnoreBatteryDialog.
 */
package com.evlavio.haodaoda.common.utils.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.orhanobut.logger.Logger;
import com.evlavio.haodaoda.common.base.BaseApplication;

import java.util.List;

/**
 * <p>描述：权限工具类</p>
 * 1.读写内存卡权限 READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE<br>
 * 2.获取定位权限 ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION<br>
 * 3.访问设备状态<br>
 * 4.允许访问外部设备存储器，写入数据（扩展SD卡存储）<br>
 */
public class PermissionUtil {
    /**
     * Holds the last battery dialog shown by this instance, so a repeat request can close it
     * before a new one is created.
     */
    private IgnoreBatteryDialog ignoreBatteryDialog;

    /**
     * 首页权限  && 定位权限
     */
    public void checkHomePermissions(Context context) {
        // Asks for coarse, fine and background location in one request through FirstInterceptor. A
        // denial is ignored, and a grant leads to the location broadcast only if fine location is
        // held.
        XXPermissions.with(context)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                .interceptor(new FirstInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The boolean result is discarded; the call is made for its broadcast.
                        isGrantLocation(context);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                });
    }

    /**
     * 启动页阅读提示申请权限 是否授权手机状态权限
     */
    public void checkPhoneStatePermissions(Context context, IPermissionsResult mPermissionsResult) {
        // The caller's callback runs only when READ_PHONE_STATE is really granted at that moment.
        // A denial calls nothing back, so the caller gets no signal in that case.
        XXPermissions.with(context)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .interceptor(new SingleInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        boolean grantPhoneState = isGrantPhoneStates(context);
                        if (mPermissionsResult != null && grantPhoneState) {
                            // Sends the type 2 broadcast; the grant was already confirmed by
                            // isGrantPhoneStates just above.
                            isGrantPhoneState(context);
                            mPermissionsResult.permissionsCallBack();
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                });
    }

    /**
     * 申请后台定位权限
     */
    public void checkBackgroundLocationPermissions(Context context, IPermissionsResult iPermissionsResult) {
        // The callback runs on both grant and denial, so the caller continues whichever way the
        // user answers and must check isGrantBackgroundLocation itself if the result matters.
        XXPermissions.with(context)
                .permission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                .interceptor(new SingleInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (iPermissionsResult != null) {
                            iPermissionsResult.permissionsCallBack();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (iPermissionsResult != null) {
                            iPermissionsResult.permissionsCallBack();
                        }
                    }
                });
    }


    /**
     * 申请拍照权限
     *
     * @param context
     */
    public void checkCameraPermissions(Context context, IPermissionsResult iPermissionsResult) {
        // Both branches re-check CAMERA and call back only if it is held, so the callback means
        // "camera available" and not just "request finished".
        XXPermissions.with(context)
                .permission(Manifest.permission.CAMERA)
                .interceptor(new SingleInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        boolean grantCamera = isGrantCamera(context);
                        if (iPermissionsResult != null && grantCamera) {
                            iPermissionsResult.permissionsCallBack();
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        boolean grantCamera = isGrantCamera(context);
                        if (iPermissionsResult != null && grantCamera) {
                            iPermissionsResult.permissionsCallBack();
                        }
                    }
                });
    }

    /**
     * 定位权限
     *
     * @param context
     */
    public void checkLocationPermissions(Context context) {
        // Like checkHomePermissions but without background location and through SingleInterceptor;
        // a denial is ignored.
        XXPermissions.with(context)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .interceptor(new SingleInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        isGrantLocation(context);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                });
    }

    /**
     * 悬浮框权限
     */
    public void checkSuspensionPermissions(Context context) {
        // There is no interceptor and both callbacks are empty, so the outcome can only be read
        // later through isGrantSuspension.
        XXPermissions.with(context)
                .permission(Manifest.permission.SYSTEM_ALERT_WINDOW)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                });
    }

    /**
     * 申请存储卡读写权限
     *
     * @param context
     */
    public void checkReadAndWritePermission(Context context, IPermissionsResult iPermissionsResult) {
        // In both branches, isGrantWriteAndRead gates the callback and also sends the type 1
        // broadcast when both storage permissions are held.
        XXPermissions.with(context)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new SingleInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        boolean grantWriteAndRead = isGrantWriteAndRead(context);
                        if (grantWriteAndRead) {
                            if (iPermissionsResult != null) {
                                iPermissionsResult.permissionsCallBack();
                            }
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        boolean grantWriteAndRead = isGrantWriteAndRead(context);
                        if (grantWriteAndRead) {
                            if (iPermissionsResult != null) {
                                iPermissionsResult.permissionsCallBack();
                            }
                        }
                    }
                });
    }


    /**
     * 申请存储卡读写权限
     *
     * @param context
     */
    public void checkReadAndWritePermissions(Context context) {
        // Same request as checkReadAndWritePermission but without a caller callback; a grant only
        // triggers the type 1 broadcast.
        XXPermissions.with(context)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new SingleInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        isGrantWriteAndRead(context);

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                });
    }

    /**
     * 判断是否授权定位
     */
    public boolean isGrantLocation(Context context) {
        // Only fine location decides the result: with only coarse location granted this returns
        // false and sends no broadcast.
        boolean granted = XXPermissions.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
        if (granted) {
            Intent intent = new Intent(BaseApplication.ACTION);
            intent.putExtra("type", 3);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);//发送权限修改广播
        }
        return granted;
    }

    /**
     * 是否授权存储卡读写权限
     */
    public boolean isGrantWriteAndRead(Context context) {
        // True only if both storage permissions are held; the result is logged on every call,
        // including when called from a denial callback.
        boolean granted = XXPermissions.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Logger.e("----------读写------------" + granted);
        if (granted) {
            Intent intent = new Intent(BaseApplication.ACTION);
            intent.putExtra("type", 1);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);//发送权限修改广播
        }
        return granted;
    }

    /**
     * 判断应用是否获得后台定位权限
     */
    public boolean isGrantBackgroundLocation(Context context) {
        // A pure check that sends no broadcast, unlike isGrantLocation.
        return XXPermissions.isGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);

    }

    /**
     * 判断是否授权手机状态权限
     */
    public void isGrantPhoneState(Context context) {
        // The void counterpart of isGrantPhoneStates, which only sends the type 2 broadcast when
        // granted; use isGrantPhoneStates for a plain answer.
        boolean granted = XXPermissions.isGranted(context, Manifest.permission.READ_PHONE_STATE);
        if (granted) {
            Intent intent = new Intent(BaseApplication.ACTION);
            intent.putExtra("type", 2);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);//发送权限修改广播
        }
    }

    /**
     * 判断是否授权手机状态权限
     */
    public boolean isGrantPhoneStates(Context context) {
        return XXPermissions.isGranted(context, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * 悬浮框权限
     */
    public boolean isGrantSuspension(Context context) {
        return XXPermissions.isGranted(context, Manifest.permission.SYSTEM_ALERT_WINDOW);
    }

    /**
     * 忽略电池优化权限
     */
    public boolean isGrantIgnoringBattery(Context context) {
        // Starts at true so that devices below API 23, which have no battery optimization setting,
        // count as already exempt. For example, API 22 gives true, and API 26 without an exemption
        // gives false.
        boolean flag = true;
        PowerManager powerMgr = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean ignoringBatteryOptimizations = powerMgr.isIgnoringBatteryOptimizations(context.getPackageName());
            if (ignoringBatteryOptimizations) {//已忽略
                flag = true;
            } else {//未忽略
                flag = false;
            }
        }
        return flag;
    }

    /**
     * 判断是否授权手机相机权限
     */
    public boolean isGrantCamera(Context context) {
        return XXPermissions.isGranted(context, Manifest.permission.CAMERA);
    }

    /**
     * 判断是否授权手机相机权限&读写权限
     */
    public boolean isGrantCameraAndWriteRead(Context context) {
        // True only if all three permissions are held; there is no broadcast.
        return XXPermissions.isGranted(context, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 忽略电池优化
     */
    public void ignoringBattery(Context context) {
        // On devices below API 23, or when the app is already exempt, nothing is shown.
        PowerManager powerMgr = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean ignoringBatteryOptimizations = powerMgr.isIgnoringBatteryOptimizations(context.getPackageName());
            if (!ignoringBatteryOptimizations) {
                showPermissionDialog(context);
            }
        }
    }

    /**
     * 申请忽略电池优化权限窗口
     */
    private void showPermissionDialog(Context context) {
        // A dialog that is still visible is closed before the field is replaced, so repeat calls
        // do not stack two dialogs.
        if (ignoreBatteryDialog != null && ignoreBatteryDialog.isShowing()) {
            ignoreBatteryDialog.dismiss();
        }
        ignoreBatteryDialog = new IgnoreBatteryDialog(context);
        ignoreBatteryDialog.show();
    }

    /**
     * Carries no arguments, so receivers must query the grant state themselves if they need it.
     */
    public interface IPermissionsResult {
        void permissionsCallBack();
    }
}
