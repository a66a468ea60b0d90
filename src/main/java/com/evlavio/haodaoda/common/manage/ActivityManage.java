package com.evlavio.haodaoda.common.manage;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first. The base activities add themselves when created and
 * remove themselves when destroyed.
 */
public class ActivityManage {

    private final List<Activity> activities = new ArrayList<>();

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Whether the app already has an open activity other than the given one, i.e. whether it was
     * running before that activity was started.
     */
    public boolean isContain(Context context) {
        for (Activity activity : activities) {
            if (activity != context && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    public void finishAll() {
        // Copied first: each finish may remove its activity from the list.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
