/*
 * For each public field of ARouterConfig, expects the page class named by the path's last segment,
 * or by a RENAMED entry. Fragment paths are built through ARouterUtils.getFragment and their class
 * is compared. Other paths are routed from a bare host activity with model_id "42", and the
 * started intent's class and extra are checked.
 */
package com.evlavio.haodaoda.common.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.constants.ARouterConfig;
import com.evlavio.haodaoda.common.utils.ARouterUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Every path of ARouterConfig opens the page of its name, with the extras given. */
public class RoutingTest extends AppTest {

    /** The two paths whose last part is not the page's class name. */
    private static final Map<String, String> RENAMED = new HashMap<>();

    static {
        // Without these entries "/login/login" would expect a class named "login", and the trip
        // message path a TripMessageActivity.
        RENAMED.put("/main/TripMessageActivity", "TripMsgActivity");
        RENAMED.put("/login/login", "LoginActivity");
    }

    @Test
    public void everyPathOpensItsPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // field.get(null) needs every public field to be a static String; any other type fails the
        // cast.
        for (Field field : ARouterConfig.class.getFields()) {
            String path = (String) field.get(null);
            // For example "/x/y/FooActivity" gives "FooActivity". A name ending in Fragment takes
            // the fragment branch.
            String name = RENAMED.getOrDefault(path, path.substring(path.lastIndexOf('/') + 1));
            if (name.endsWith("Fragment")) {
                Fragment fragment = ARouterUtils.getFragment(path);
                assertNotNull(path, fragment);
                assertEquals(path, name, fragment.getClass().getSimpleName());
            } else {
                ActivityToActivity.toActivity(host, path, Collections.singletonMap("model_id", "42"));
                // startedActivities drains the whole queue, so index 0 is this path's start and
                // nothing is left over for the next path.
                Intent started = startedActivities().get(0);
                // The regex strips everything up to the last dot, leaving the simple class name.
                assertEquals(path, name, started.getComponent().getShortClassName().replaceAll(".*\\.", ""));
                assertEquals(path, "42", started.getStringExtra("model_id"));
            }
        }
    }
}
