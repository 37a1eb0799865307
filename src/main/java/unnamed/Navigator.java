/*
 * Builds an explicit intent fluently: of wraps the activity, to creates the intent for the target,
 * put adds extras, and start launches it. to must come before any put or start, because until then
 * the intent field is null and putExtra would throw NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Starts a screen: Navigator.of(activity).to(Target.class).put(key, value).start().
 */
public class Navigator {

    private final Activity activity;
    private Intent intent;

    private Navigator(Activity activity) {
        this.activity = activity;
    }

    public static Navigator of(Activity activity) {
        return new Navigator(activity);
    }

    public Navigator to(Class<? extends Activity> target) {
        // Calling to again replaces the intent and drops any extras added before it.
        intent = new Intent(activity, target);
        return this;
    }

    public Navigator put(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    public Navigator put(String key, Parcelable value) {
        intent.putExtra(key, value);
        return this;
    }

    public Navigator put(String key, Serializable value) {
        intent.putExtra(key, value);
        return this;
    }

    public void start() {
        activity.startActivity(intent);
    }
}
