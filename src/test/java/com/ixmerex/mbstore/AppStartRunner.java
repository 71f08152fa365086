/*
 * Walks the app under Robolectric from its launcher activity forward. Each screen gets a short
 * period of looper idling, a screenshot, and a tap on guild_enter if that view exists. It then has
 * up to five seconds to start another activity, which is built and becomes the next screen. The
 * walk ends after five screens, or as soon as a screen starts nothing. Native graphics mode makes
 * the screenshots real renders; 360x640 dp at xhdpi comes to 720x1280 pixels.
 */
package com.ixmerex.mbstore;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: launches the app as a device would (the manifest's Application, then
 * the LAUNCHER activity) with the backend stand-in running, follows the start to the main screen,
 * prints each activity reached and saves a PNG of it under target/screens/. Not part of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartRunner {

    @Test
    public void start() throws Exception {
        // BackendServer has to be running before the first activity is built, so that requests
        // made during startup reach it; its return value is only printed.
        System.out.println("backend stand-in: " + com.ixmerex.mbstore.backend.BackendServer.start());
        // Granting these two up front means the permission checks for them succeed without any
        // system dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Resolves the launcher activity from the package's launch intent, as the system does,
        // instead of naming a class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() runs create, start, postCreate, resume and visible, so the view tree is attached
        // and laid out before save() measures it.
        Activity current = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The five-step cap ends the walk even if screens keep starting one another.
        for (int step = 0; current != null && step < 5; step++) {
            for (int i = 0; i < 30; i++) { // a moment on screen: images and answers land
                // Sleeping gives background threads time to finish, and idling then runs the
                // callbacks they posted to the main looper; 30 rounds of 50 ms is about 1.5 s per
                // screen.
                Thread.sleep(50);
                TestSupport.idle();
            }
            save(current);
            // guild_enter is looked up on every screen. Where it is absent, the runner just waits
            // to see whether the screen starts another activity on its own.
            View enter = current.findViewById(R.id.guild_enter);
            if (enter != null) {
                enter.performClick();
            }
            final Activity screen = current;
            long until = System.currentTimeMillis() + 5000;
            // peekNextStartedActivity only looks, leaving the intent queued for
            // getNextStartedActivity below, which consumes it. The loop polls every 20 ms for at
            // most 5 000 ms.
            while (shadowOf(screen).peekNextStartedActivity() == null && System.currentTimeMillis() < until) {
                Thread.sleep(20);
                TestSupport.idle();
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            // A null intent, meaning nothing started in time, ends the outer loop through its
            // current != null check.
            current = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /**
     * Draws the decor view into an ARGB_8888 bitmap of its laid-out size and writes it as a PNG
     * under target/screens/. The base is the basedir system property, or the working directory
     * when that is unset. Files are named by the activity's simple class name, so a class reached
     * twice keeps only the later picture. A decor view of zero size makes Bitmap.createBitmap
     * throw.
     */
    private static void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("basedir", "."), "target/screens/" + activity.getClass().getSimpleName() + ".png");
        // mkdirs creates target/screens on first use; its result is not checked, so a failure only
        // surfaces when the stream opens.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screen: " + activity.getClass().getName() + " -> " + out);
    }
}
