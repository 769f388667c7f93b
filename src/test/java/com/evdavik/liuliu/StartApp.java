/*
 * A manual driver with no assertions: it fails only if an activity class cannot be loaded or an
 * activity throws during setup. start follows the application's queue of started intents from the
 * launch intent until the queue is empty, and the last activity still not finishing is taken as
 * showing. printTexts then walks that activity's view tree depth-first.
 */
package com.evdavik.liuliu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would: the launcher activity from the manifest, then each activity it
 * starts, letting the main looper run; prints the activity showing at the end and its visible
 * texts. Run with `mvn -q test -Dtest=StartApp` (the normal test run skips it by its name).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // The package's launch intent from the manifest; if there is none, the loop never runs and
        // "none" is printed.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity showing = null;
        while (intent != null) {
            Class<? extends Activity> cls = classOf(intent);
            System.out.println("Started: " + cls.getName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Six seconds of looper time lets delayed steps in each activity run before the test
            // looks at what it started.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            // An activity that finished itself only passes control on; the latest one still alive
            // overwrites the earlier choice.
            if (!activity.isFinishing()) {
                showing = activity;
            }
            // Takes one queued intent at a time, so if an activity starts two, the second one is
            // followed next; null ends the chain.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        System.out.println("Showing activity: " + (showing == null ? "none" : showing.getClass().getName()));
        if (showing != null) {
            printTexts(showing.getWindow().getDecorView());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The class comes from the intent's explicit component; a class that cannot be found
            // becomes an IllegalStateException, so the test fails with the cause attached.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void printTexts(View view) {
        // A TextView is printed only if it is shown on screen and its text is not empty; any
        // group's children are then visited in child order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
