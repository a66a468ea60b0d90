package com.evlavio.haodaoda;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evlavio.haodaoda.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the app in its host here, Robolectric. Application, then the launcher activity, with
 * the stand-in server up (seed file: -Dhdd.seed) and the settings pointed at it; then it prints
 * the activity shown and its visible texts and saves a PNG of the screen (-Dstart.png).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        if (System.getProperty("hdd.seed") != null) {
            server.seed(System.getProperty("hdd.seed"));
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = launch(SplashActivity.class, launcher);
        idleFor(3000);
        Activity next;
        while ((next = follow()) != null) {
            shown = next;
            idleFor(3000);
        }
        View screen = shown.getWindow().getDecorView();
        System.out.println("Activity shown: " + shown.getClass().getName());
        for (String text : texts(screen)) {
            System.out.println("  " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("start.png", "target/start.png")).getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png);
    }
}
