/*
 * Lets a screen supply a menu resource id together with the listener that handles taps on the
 * items of that menu.
 */
package unnamed;

import android.support.v7.widget.Toolbar;

/**
 * A screen whose toolbar BaseActivity gives this menu and click listener.
 */
public interface MenuProvider {
    int getMenuId();

    Toolbar.OnMenuItemClickListener getMenuItemClickListener();
}
