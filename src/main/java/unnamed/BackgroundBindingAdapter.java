package unnamed;

import android.view.View;

public class BackgroundBindingAdapter {

    /**
     * Resource 0 leaves the background as it is.
     */
    public static void setBackground(View view, int res) {
        if (res != 0) {
            view.setBackgroundResource(res);
        }
    }
}
