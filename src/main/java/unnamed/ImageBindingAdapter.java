package unnamed;

import android.widget.ImageView;

public class ImageBindingAdapter {

    /**
     * Resource 0 clears the image.
     */
    public static void setImage(ImageView view, int res) {
        view.setImageResource(res);
    }

    /**
     * Position is the coupon status tab (0 unused, 1 used, 2 expired): only an unused coupon's icon
     * is enabled.
     */
    public static void setPosition(ImageView view, int position) {
        view.setEnabled(position == 0);
    }
}
