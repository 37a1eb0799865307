/*
 * Tracks every activity between its create and destroy callbacks in a static list, so all of them
 * can be finished in one call. Once registered with the application, the tracker adds each
 * activity on create and removes it on destroy. The other lifecycle callbacks are empty.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are open (created and not yet destroyed), so that all of them can be
 * closed at once, e.g. on logout.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so it is shared by every tracker instance and keeps each activity referenced until
     * its destroy callback removes it.
     */
    private static final List<Activity> activities = new ArrayList<>();

    /**
     * Finishes every open activity, the most recent first.
     */
    public static void finishAll() {
        // Counting down by index keeps the indices still to be visited valid even if entries are
        // removed during the loop.
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes by equality, so an activity never added leaves the list unchanged.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
