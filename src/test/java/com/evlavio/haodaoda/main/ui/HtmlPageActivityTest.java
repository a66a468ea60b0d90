/*
 * One Robolectric test of the ad page, which shows an AdListBean's videoUrl in a WebView for
 * videoTime seconds. RxJava's computation scheduler is swapped for a TestScheduler, so the
 * countdown moves only when the test advances it. The finally block restores the default so later
 * tests get real timing.
 */
package com.evlavio.haodaoda.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.bean.AdListBean;
import com.evlavio.haodaoda.common.cache.AppCache;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class HtmlPageActivityTest extends AppTest {

    /** The ad page plays its page for videoTime seconds, can't be left with back, then closes. */
    @Test
    public void adPageClosesAfterItsTime() {
        TestScheduler clock = new TestScheduler();
        // The handler must be set before launch so the page's countdown picks up the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            AdListBean ad = new AdListBean();
            ad.setVideoUrl("http://127.0.0.1:1/ad.html");
            ad.setVideoTime(5);
            Activity page = launch(HtmlPageActivity.class, new Intent(app, HtmlPageActivity.class).putExtra("model", ad));
            ViewGroup container = page.findViewById(R.id.container);
            WebView web = (WebView) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
            assertEquals("http://127.0.0.1:1/ad.html", shadowOf(web).getLastLoadedUrl());
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4001234567"));
            assertEquals(Intent.ACTION_DIAL, shadowOf(page).getNextStartedActivity().getAction());

            // Back is ignored while the countdown runs.
            page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertFalse(page.isFinishing());
            // With videoTime 5, advancing four seconds leaves the page open and the fifth second
            // closes it, so the page closes exactly at videoTime.
            clock.advanceTimeBy(4, TimeUnit.SECONDS);
            idle();
            assertFalse(page.isFinishing());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            idle();
            assertTrue(page.isFinishing());
            // Closing the ad also clears the first-use flag.
            assertFalse(AppCache.isFirstUse(app));
        } finally {
            // Passing null restores RxJava's default computation scheduler, and the finally block
            // does this even when an assertion fails.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }
}
