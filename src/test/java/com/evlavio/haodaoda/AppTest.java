package com.evlavio.haodaoda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.stub.server.StubServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Runs the app in Robolectric against the stand-in server: one server per test JVM (the app reads
 * its base URL once), emptied before each test. Requests run in place of the io thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = TestApplication.class)
public abstract class AppTest {

    protected static final String TOKEN = "seed-token";
    protected static final StubServer server = startServer();

    protected Application app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    private static StubServer startServer() {
        StubServer stubServer = new StubServer();
        try {
            stubServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("hdd.server", stubServer.url());
        return stubServer;
    }

    @Before
    public void startApp() {
        server.reset();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        enableClicks();
        // lets the main looper go idle once, so the Application's idle-time start-up work runs
        new Handler(Looper.getMainLooper()).post(() -> { });
        idle();
    }

    /**
     * ButterKnife ignores clicks until a posted reset runs; a test that ended before it ran (a click
     * that threw, no idle after it) would leave every later @OnClick in this JVM dead.
     */
    private static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stopApp() {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
    }

    /** Seeds the server with a user of the given phone and logs the app in as that user. */
    protected void login() {
        server.seedJson("{\"" + StubServer.USERS + "\":[{\"id\":\"1\",\"mobile\":\"13800000000\",\"token\":\""
                + TOKEN + "\",\"nickName\":\"老王\",\"sex\":\"男\",\"havePassword\":true}]}");
        AppCache.saveUserToken(app, TOKEN);
        AppCache.saveUserId(app, "1");
    }

    protected <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(app, activityClass));
    }

    protected <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent);
        controllers.add(controller);
        controller.setup();
        idle();
        return controller.get();
    }

    /** Starts the activity that the app asked to start last-but-not-yet-started, or null. */
    @SuppressWarnings("unchecked")
    protected Activity follow() {
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(cls, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The intents of all activities started so far and not yet followed, latest first. */
    protected List<Intent> startedActivities() {
        List<Intent> intents = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            intents.add(next);
        }
        return intents;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    /** The shown view in this tree whose text is exactly the given one. */
    protected static View withText(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static View withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    /** The texts of the shown text views of a tree, in order. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the item showing this text in the list of the popup window shown last. */
    protected void pickInPopup(String text) {
        java.util.Deque<View> todo = new java.util.ArrayDeque<>();
        todo.add(shadowOf(app).getLatestPopupWindow().getContentView());
        while (!todo.isEmpty()) {
            View view = todo.pop();
            if (view instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view;
                for (int i = 0; i < list.getCount(); i++) {
                    if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                        list.performItemClick(null, i, i);
                        idle();
                        return;
                    }
                }
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                todo.add(((ViewGroup) view).getChildAt(i));
            }
        }
        throw new AssertionError("no popup item " + text);
    }

    /**
     * Grants location and storage as the user would and announces the grants as the splash does
     * (location starts at the hdd.location fix, then TTS and navigation).
     */
    protected void grantLocationAndStorage() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.evlavio.haodaoda.common.utils.permission.PermissionUtil grants = new com.evlavio.haodaoda.common.utils.permission.PermissionUtil();
        grants.isGrantLocation(app);
        grants.isGrantWriteAndRead(app);
        idle();
    }

    /** The views of a type in a tree, in order (e.g. the wheels of a shown picker). */
    protected static <T extends View> List<T> viewsOf(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(viewsOf(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** The requests that reached the server on this path. */
    protected static List<StubServer.Received> requests(String path) {
        return server.requests().stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
    }
}
