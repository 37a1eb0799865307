package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Binding helpers that set an ImageView from a resource id or a url, or enable it by coupon tab
 * position.
 */
public class ImageBindingAdapter {

    /**
     * Resource 0 clears the image.
     */
    public static void setImage(ImageView view, int res) {
        view.setImageResource(res);
    }

    /**
     * Loads the image at url into the view.
     */
    public static void setImageUrl(ImageView view, String url) {
        // Glide.with(view) ties the request to the view's lifecycle, and into(view) replaces any
        // earlier load still pending on that view.
        Glide.with(view).load(url).into(view);
    }

    /**
     * Position is the coupon status tab (0 unused, 1 used, 2 expired): only an unused coupon's icon
     * is enabled.
     */
    public static void setPosition(ImageView view, int position) {
        view.setEnabled(position == 0);
    }
}
