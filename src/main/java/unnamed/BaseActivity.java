/*
 * Sets up a screen in onCreate according to the interfaces its subclass implements. LayoutProvider
 * supplies the layout id. BindingCallback switches to data binding and receives the binding. The
 * toolbar step runs only if the content has a view with the toolbar id. A TitleProvider gives its
 * title and a MenuProvider gives its menu and click handler.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.galvatro.zhima.app.R;

/**
 * Sets the content from a LayoutProvider (through data binding for a BindingCallback) and sets up
 * the layout's toolbar: title from a TitleProvider, a back arrow that closes the screen, and a
 * MenuProvider's menu.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, and the content must be set before the toolbar lookup, or findViewById
        // finds nothing.
        super.onCreate(savedInstanceState);
        if (this instanceof LayoutProvider) {
            int layoutId = ((LayoutProvider) this).getLayoutId();
            // The binding's type is unknown here, so the unchecked cast hands it over as Object. A
            // screen whose type parameter differs from the actual binding fails with a
            // ClassCastException inside bind.
            if (this instanceof BindingCallback) {
                ((BindingCallback<Object>) this).bind(DataBindingUtil.setContentView(this, layoutId));
            } else {
                setContentView(layoutId);
            }
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        // A screen without a toolbar gets no title, back arrow or menu.
        if (toolbar == null) {
            return;
        }
        if (this instanceof TitleProvider) {
            toolbar.setTitle(((TitleProvider) this).getToolbarTitle());
        }
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // The back arrow finishes only this activity.
        toolbar.setNavigationOnClickListener(v -> finish());
        if (this instanceof MenuProvider) {
            MenuProvider menuProvider = (MenuProvider) this;
            toolbar.inflateMenu(menuProvider.getMenuId());
            toolbar.setOnMenuItemClickListener(menuProvider.getMenuItemClickListener());
        }
    }
}
