/*
 * Launches the app through AppRun, prints what the top window shows and renders that window into a
 * bitmap; NATIVE graphics mode is what makes draw produce real pixels, and the configured
 * w360dp-h640dp-xhdpi screen gives 720 by 1280 px for a full-screen window.
 */
package com.sellatra.develop.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): starts the app from its launcher intent against the backend stand-in,
 * lets it run, prints the screen it reached and saves a PNG of it to target/screenshots/start.png.
 * Not one of the tests (surefire runs *Test classes); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // -Drun.seconds sets how long the app runs; without it the run lasts 3 seconds of app
        // time.
        AppRun app = new AppRun().launch(Duration.ofSeconds(Long.getLong("run.seconds", 3)));
        View screen = app.screen();
        System.out.println("[start] backend: " + app.backend.baseUrl());
        System.out.println("[start] activity: " + app.top.getClass().getName()
                + (app.dialog() != null ? " with dialog " + app.dialog().getClass().getName() : ""));
        for (String t : AppRun.texts(screen)) System.out.println("[start] text: " + t);
        // The size comes from the window's last layout; a window with zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot: " + png.getAbsolutePath());
        app.stop();
    }
}
