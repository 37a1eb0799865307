/*
 * Adds one spinner to the activity's content frame the first time it is needed and then only
 * toggles its visibility. The first show creates the spinner and attaches it. Later show and hide
 * calls reuse that view, so each helper adds its spinner once.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Shows a spinner centred over the activity's content while something loads.
 */
public class LoadingHelper {

    private final Activity activity;
    private ProgressBar progressBar;

    public LoadingHelper(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        if (progressBar == null) {
            progressBar = new ProgressBar(activity);
            // android.R.id.content is a FrameLayout, which is why FrameLayout.LayoutParams with a
            // gravity centres the spinner; because it is added last, it draws above the screen's
            // own views.
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // Before the first show there is no spinner, so there is nothing to hide.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public interface LoadingCallback {
        void setLoading(boolean loading);
    }
}
