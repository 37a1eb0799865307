/*
 * Sets a TextView's colour from a colour resource and a coupon status position.
 */
package unnamed;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

public class TextColorBindingAdapter {

    /**
     * Position is the coupon status tab (0 unused, 1 used, 2 expired): an unused coupon gets its
     * colour (resource 0 leaves the colour as it is), a used or expired one is grey.
     */
    public static void setTextColor(TextView view, int colorRes, int position) {
        if (position != 0) {
            view.setTextColor(Color.GRAY);
        } else if (colorRes != 0) {
            // For example, position 0 with a red resource paints the text red, while position 2
            // paints it grey whatever the resource.
            view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
    }
}
