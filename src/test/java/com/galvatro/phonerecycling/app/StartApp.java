/*
 * Boots the app's launcher activity under Robolectric against a BackendServer fed from stubs/data,
 * prints what the screen shows and saves a picture of it. The start method first lets the main
 * looper and the network threads run for a fixed three seconds. It then walks the decor view with
 * printTexts and draws the same view into a PNG. The backend is shut down in a finally block, so
 * its threads end even when launching or drawing throws.
 */
package com.galvatro.phonerecycling.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import stubs.backend.BackendServer;

/**
 * Starts the app (not a test; surefire's default includes skip it): the backend stand-in with
 * stubs/data, then the launcher activity under Robolectric; prints the texts the screen shows and
 * writes target/launcher.png. Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer backend = BackendServer.start(app, new File("stubs/data"));
        try {
            // The launcher activity is looked up from the manifest's launch intent, so the class
            // under test is never named here, and setup() takes it through create, start and
            // resume.
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
            // the screen's requests answer on the network threads
            long deadline = System.currentTimeMillis() + 3_000;
            // There is no exit condition: the loop always runs the full three seconds. Each pass
            // advances the main looper's clock by 50 ms and then sleeps 20 ms of real time, so
            // replies arriving on other threads can post their results before the next pass.
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            View decor = activity.getWindow().getDecorView();
            System.out.println("Launcher: " + type.getName() + " (" + backend.getRequestCount() + " requests to the backend stand-in)");
            printTexts(decor);
            // The bitmap takes the decor view's laid-out size. Under the w360dp-h640dp-xhdpi
            // qualifiers (density 2) that is 720 by 1280 pixels, and native graphics mode makes
            // draw() fill in real pixels.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/launcher.png");
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            backend.shutdown();
        }
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so a hidden container
        // cuts off its whole subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Subclasses of TextView such as buttons and edit fields end up here and are not
            // searched further. An empty text with a hint prints the hint, and an empty text with
            // no hint prints nothing.
            boolean empty = text.getText().length() == 0;
            if (!empty || text.getHint() != null) {
                System.out.println("  " + (empty ? "(hint) " + text.getHint() : text.getText())
                        + (view.isClickable() ? "  [tappable]" : ""));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
