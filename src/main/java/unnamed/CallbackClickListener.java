/*
 * Lets one listener type serve several views: each instance carries a fixed id that the callback
 * receives to tell the views apart.
 */
package unnamed;

import android.view.View;

/**
 * Hands a click to the callback together with the id the listener was made with.
 */
public class CallbackClickListener implements View.OnClickListener {

    private final Callback callback;
    private final int id;

    public CallbackClickListener(Callback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        // Passes the stored id, not the view's own id.
        callback.onClick(id, view);
    }

    public interface Callback {
        void onClick(int id, View view);
    }
}
