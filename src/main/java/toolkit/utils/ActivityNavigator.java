/*
 * Keeps a creation-ordered list of live activities through the lifecycle callbacks and starts
 * screens from the newest one. register must run first, from the Application, so that every later
 * onActivityCreated and onActivityDestroyed adds or removes its activity. startActivity uses the
 * last activity added, or the context in ContextHolder when none is alive. hasActivity checks the
 * list for an exact class.
 */
package toolkit.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.ad.loader.ContextHolder;

/**
 * Starts screens from the top activity and keeps the list of live activities; the application
 * registers it so it sees every activity created and destroyed.
 */
public final class ActivityNavigator implements Application.ActivityLifecycleCallbacks {
    /**
     * One shared instance; lifecycle callbacks arrive on the main thread, and the list is not
     * synchronized.
     */
    public static final ActivityNavigator INSTANCE = new ActivityNavigator();

    private final List<Activity> activities = new ArrayList<>();

    /** Tracks the application's activities from its start, when none is alive yet. */
    public void register(Application application) {
        // Clearing first drops any entries left in the list before tracking begins.
        activities.clear();
        application.registerActivityLifecycleCallbacks(this);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        // The last entry is the most recently created activity still alive; with none,
        // ContextHolder's context is used.
        Context context = activities.isEmpty() ? ContextHolder.context.get() : activities.get(activities.size() - 1);
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK or Android
        // throws; from an activity the flag stays off, so the screen joins that task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public boolean hasActivity(Class<?> cls) {
        for (Activity activity : activities) {
            // Exact class comparison: an instance of a subclass of cls does not match.
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Activities compare by identity, so only this instance leaves the list.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
