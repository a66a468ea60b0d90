// Stand-in for NewbieGuide: builds a guide over an Activity, shown once per label unless
// alwaysShow is set.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
