/*
 * Asks the ActivityManager about this app's processes and tasks. It finds a process name by pid,
 * tells whether the app's main process is in the foreground, and brings the app's task to the
 * front when it is not. setTopApp calls isRunningForeground first, so an app already in the
 * foreground is left as is.
 */
package com.evlavio.haodaoda.common.permission;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Activity工具
 */
public class ActivityUtils {

    /**
     * Returns the name of the running process whose pid matches, or null when the system gives no
     * process list or no entry matches.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    public static void setTopApp(Context cxt) {
        if (!isRunningForeground(cxt)) {
            ActivityManager activtyManager = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
            // Scans up to 100 running tasks and moves the first one whose top activity belongs to
            // this package to the front, then stops.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activtyManager.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos) {
                if (runningTaskInfo.topActivity.getPackageName().equals(cxt.getPackageName())) {
                    activtyManager.moveTaskToFront(runningTaskInfo.id, 0);
                    break;
                }
            }
        }

    }

    /**
     * 判断程序是否在前台运行。
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // With no process list available, the app is treated as not in the foreground.
        if (appProcesses == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                // 前台程序
                if (appProcess.processName.equals(context.getApplicationInfo().processName)) {
                    return true;
                }
            }
        }

        return false;
    }

}
