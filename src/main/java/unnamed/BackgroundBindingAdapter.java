/*
 * Binding helpers that set a view's background from a resource or a colour string.
 */
package unnamed;

import android.graphics.Color;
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

    /**
     * A colour such as "#1087C6"; null leaves the background as it is.
     */
    public static void setBackgroundColor(View view, String color) {
        if (color != null) {
            // Color.parseColor throws an IllegalArgumentException on a string it cannot parse.
            view.setBackgroundColor(Color.parseColor(color));
        }
    }
}
