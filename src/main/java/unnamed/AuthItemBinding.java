/*
 * Binds one authentication row: an AuthItem's icon, name and status drive four views, and a tap on
 * the row passes the item to an AuthViewModel. Setters store a variable, set a dirty bit and
 * request a rebind. executeBindings then takes those bits and updates only the views whose mask
 * matches. Bit 0x1 marks the item, 0x2 the view model and 0x4 a full rebind.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.galvatro.phonerecycling.app.data.bean.AuthItem;
import com.galvatro.phonerecycling.app.ui.mine.auth.AuthViewModel;

public class AuthItemBinding extends ViewDataBinding implements CallbackClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.RelativeLayout itemLayout;
    public final android.widget.TextView nameText;
    private final android.widget.TextView subtitleText;
    private final android.widget.ImageView checkBadge;
    public final android.widget.ImageView statusIcon;
    private final View.OnClickListener onItemClick;


    // variables
    private AuthItem item;
    private AuthViewModel viewModel;

    // dirty flags
    private long dirtyFlags = -1;

    public AuthItemBinding(DataBindingComponent bindingComponent,
                           View root) {
        super(bindingComponent, root, 0);
        // Five views are bound. Each index below is that view's slot in the returned array, and a
        // cast throws ClassCastException if the layout holds another view type there.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.itemLayout = (android.widget.RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);

        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);

        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);

        this.checkBadge = (android.widget.ImageView) bindings[4];
        this.checkBadge.setTag(null);

        this.statusIcon = (android.widget.ImageView) bindings[1];
        this.statusIcon.setTag(null);


        setRootTag(root);
        // listeners
        onItemClick = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 lies in both masks in executeBindings (0x5 and 0x4), so
            // it alone rebinds the item views and the click listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 selects the item and 9 the view model; any other id returns false. A value of the
        // wrong type throws ClassCastException from the cast.
        if (4 == variableId) {
            setItem((AuthItem) variable);
        } else if (9 == variableId) {
            setViewModel((AuthViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(AuthItem item) {
        this.item = item;
        synchronized (this) {
            // 0x1 together with 0x4 forms mask 0x5, so a new item refreshes icon, name, subtitle
            // and badge but does not reattach the listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Bit 0x2 is in no mask in executeBindings. The view model is used only when the row is tapped.
     */
    public void setViewModel(AuthViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        int itemStatus = 0;
        java.lang.String viewModelItemName = null;
        int viewModelItemIconRes = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter that runs during binding
            // keeps its bit for the next pass instead of losing it.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean itemStatusEqualsViewModelSelectedInt1 = false;
        int itemStatusEqualsViewModelSelectedInt1Subt = 0;
        int itemStatusEqualsViewModelSelectedInt1Subt1 = 0;

        final AuthItem item = this.item;
        final AuthViewModel viewModel = this.viewModel;
        if ((flags & 0x5L) != 0) {

            // With a null item the locals keep 0 and null, so status counts as not 1: the badge
            // hides, the subtitle shows and the name is set from null.
            if (item != null) {
                // read: item.status
                itemStatus = item.status;
                // read: item.iconRes
                viewModelItemIconRes = item.iconRes;
                // read: item.name
                viewModelItemName = item.name;
            }
            // read: item.status == 1
            itemStatusEqualsViewModelSelectedInt1 = (itemStatus == 1);
            if((flags & 0x5L) != 0) {
                if(itemStatusEqualsViewModelSelectedInt1) {
                        flags |= 0x10L;
                        flags |= 0x40L;
                }
                else {
                        flags |= 0x8L;
                        flags |= 0x20L;
                }
            }


            // the badge is shown only when status is 1
            itemStatusEqualsViewModelSelectedInt1Subt = itemStatusEqualsViewModelSelectedInt1 ? 0 : 8;

            // the subtitle is hidden when status is 1
            itemStatusEqualsViewModelSelectedInt1Subt1 = itemStatusEqualsViewModelSelectedInt1 ? 8 : 0;
        }
        if ((flags & 0x5L) != 0) {

            // Example: status 1 gives selected true, subtitle 8 (GONE) and badge 0 (VISIBLE);
            // status 2 gives the reverse.
            ImageBindingAdapter.setImage(this.statusIcon, viewModelItemIconRes);
            this.statusIcon.setSelected(itemStatusEqualsViewModelSelectedInt1);
            this.subtitleText.setVisibility(itemStatusEqualsViewModelSelectedInt1Subt1);
            this.checkBadge.setVisibility(itemStatusEqualsViewModelSelectedInt1Subt);
            TextViewBindingAdapter.setText(this.nameText, viewModelItemName);
        }
        if ((flags & 0x4L) != 0) {

            // Attached on a full rebind only. The listener reads item and viewModel when tapped,
            // so later setItem calls need no reattach.
            this.itemLayout.setOnClickListener(this.onItemClick);
        }
    }

    @Override
    public final void onClick(int id, View view_) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // item
        AuthItem item = this.item;
        // viewModel
        AuthViewModel viewModel = this.viewModel;

        // A tap before setViewModel does nothing, and a null item is passed on as is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClick(item);
        }
    }

}
