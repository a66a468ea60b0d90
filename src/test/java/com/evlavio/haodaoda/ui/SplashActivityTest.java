package com.evlavio.haodaoda.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.text.Spanned;
import android.widget.TextView;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.R;

import java.security.Permission;

import org.junit.Test;

public class SplashActivityTest extends AppTest {

    /** System.exit as a test sees it: the status, instead of the end of the JVM. */
    private static class ExitTrapped extends SecurityException {
        final int status;

        ExitTrapped(int status) {
            this.status = status;
            }
    }

    private SplashActivity firstLaunch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher", launcher);
        return launch(SplashActivity.class, launcher);
    }

    @Test
    public void firstRunShowsAgreementWithBothLinks() {
        SplashActivity splash = firstLaunch();
        TextView content = splash.findViewById(R.id.tv_content);
        assertTrue(content.isShown());
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("《服务条款》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私协议》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        assertNotNull(withText(splash, "同意"));
    }

    @Test
    public void cancelEndsTheApp() {
        SplashActivity splash = firstLaunch();
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitTrapped(status);
            }
        });
        try {
            withText(splash, "取消").performClick();
            fail("取消 should end the process");
        } catch (ExitTrapped exit) {
            assertEquals(0, exit.status);
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue("the app's activities are finished", splash.isFinishing());
    }
}
