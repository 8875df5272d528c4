/*
 * Boots the app under Robolectric on a 360 by 640 dp xhdpi screen and follows each activity the
 * current one starts. It then prints the visible texts of the last screen and saves a PNG of it.
 * Tests also reuse follow and waitForNextActivity to step from one screen to the next, running the
 * main looper until the next start appears.
 */
package com.ak.zjjk.zjjkqbc;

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

import static org.robolectric.Shadows.shadowOf;

/** Run by Launch (not a test of the suite): boots the LAUNCHER activity and the screens it opens, prints the last one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenDump {

    /** Boots the activity of the intent, and each one it starts in turn; returns the last. */
    public static Activity follow(Intent intent, int maxScreens) throws Exception {
        Activity activity = null;
        // Stops after maxScreens activities, or when a screen starts nothing within 10 seconds.
        // Each intent needs an explicit component, since its class name is loaded directly. For
        // example, with maxScreens 4 and a launcher that opens a login screen which opens nothing,
        // the loop builds two activities and returns the login one.
        for (int i = 0; i < maxScreens && intent != null; i++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start and resume.
            activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
            System.out.println("screen: " + cls.getName());
            intent = waitForNextActivity(activity, 10000);
        }
        return activity;
    }

    /** Runs the main looper (network answers arrive on it) until the activity starts another one, or time runs out. */
    public static Intent waitForNextActivity(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // idle runs the tasks queued on the main looper so far; only then is the
            // started-activity queue checked.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void dump() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = follow(launch, 4);
        View root = activity.getWindow().getDecorView().getRootView();
        printTexts(root);
        // The bitmap matches the root's laid-out size, which is at most 720 by 1280 pixels under
        // the qualifiers (360 by 640 dp times the xhdpi factor of 2).
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        FileOutputStream stream = new FileOutputStream(out);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        stream.close();
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A GONE or INVISIBLE view prints nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty field shows its hint instead, so input fields still print their prompt.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
