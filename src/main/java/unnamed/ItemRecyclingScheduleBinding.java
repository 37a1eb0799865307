/*
 * Fills one schedule row's title and time from a RecyclingSchedule. setItem sets a dirty bit and
 * requests a rebind. executeBindings copies and clears the bits under a lock and rewrites both
 * texts whenever any bit is set. There are no observable slots, so changes to the item's fields
 * show only after setItem or invalidateAll.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.galvatro.phonerecycling.app.data.bean.RecyclingSchedule;

/**
 * Binds one step of a recycling order's schedule to a RecyclingSchedule under id 4. Dirty bits:
 * 0x1 item, 0x2 full rebind.
 */
public class ItemRecyclingScheduleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.LinearLayout itemLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView timeText;

    // variables
    private RecyclingSchedule item;

    // dirty flags
    private long dirtyFlags = -1;

    public ItemRecyclingScheduleBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots, so onFieldChange never sees a change.
        super(bindingComponent, root, 0);
        // Finds the 3 tagged views into indices 0 to 2, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view.
        this.itemLayout.setTag(null);

        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);

        this.timeText = (android.widget.TextView) bindings[2];
        this.timeText.setTag(null);

        // Links the root view to this binding so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since a full rebind covers the item bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setter and executeBindings use.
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
        // A value of the wrong type under id 4 fails with a ClassCastException. Any other id
        // returns false.
        if (4 == variableId) {
            setItem((RecyclingSchedule) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(RecyclingSchedule item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x1 is inside the 0x3 mask, so the next pass rewrites both texts.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        java.lang.String itemTitle = null;
        java.lang.String itemTime = null;
        synchronized (this) {
            // Copies and clears under the lock, so a setItem during the pass sets a bit for the
            // next pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        final RecyclingSchedule item = this.item;
        // 0x3 covers both bits, so either setItem (0x1) or a full rebind (0x2) reads the item. The
        // mask below is the same, so the texts are written exactly when they are read.
        if ((flags & 0x3L) != 0) {

            // A null item leaves both values null, which clears the two texts.
            if (item != null) {
                // read: item.title
                itemTitle = item.title;
                // read: item.time
                itemTime = item.time;
            }
        }
        if ((flags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            TextViewBindingAdapter.setText(this.timeText, itemTime);
        }
    }

}
