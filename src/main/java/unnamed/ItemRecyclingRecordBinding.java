/*
 * Fills one recycling record card from a RecyclingRecord and sends a tap on the card to the view
 * model with that record. Setters set dirty bits and request a rebind. executeBindings copies and
 * clears the bits under a lock and updates the four texts only when the record or a full rebind is
 * pending. The click listener goes through CallbackClickListener into onClick here, where the view
 * model and record are read at tap time.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.galvatro.phonerecycling.app.data.bean.RecyclingRecord;
import com.galvatro.phonerecycling.app.ui.mine.record.RecyclingRecordViewModel;

/**
 * Binds one recycling record card to a RecyclingRecord under id 5 and a RecyclingRecordViewModel
 * under id 9; a tap on the card calls viewModel.selectRecord(record). Dirty bits: 0x1 record, 0x2
 * view model, 0x4 full rebind.
 */
public class ItemRecyclingRecordBinding extends ViewDataBinding implements CallbackClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.support.v7.widget.CardView cardView;
    public final android.widget.TextView phoneNameText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView timeText;
    private final View.OnClickListener onItemClick;

    // variables
    private RecyclingRecord record;
    private RecyclingRecordViewModel viewModel;

    // dirty flags
    private long dirtyFlags = -1;

    public ItemRecyclingRecordBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots: the record's fields are read once per pass, and changing a field
        // does not refresh the card.
        super(bindingComponent, root, 0);
        // Finds the 5 tagged views into indices 0 to 4, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        // Clears the tag that mapBindings used to find the view.
        this.cardView.setTag(null);

        this.phoneNameText = (android.widget.TextView) bindings[1];
        this.phoneNameText.setTag(null);

        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);

        this.priceText = (android.widget.TextView) bindings[3];
        this.priceText.setTag(null);

        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);

        // Links the root view to this binding so it can be looked up from the view.
        setRootTag(root);
        // listeners
        onItemClick = new CallbackClickListener(this, 1);
        // The first pass gets bit 0x4, so it attaches the click listener and fills all four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since a full rebind covers every other bit.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use.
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
        // A value of the wrong type under id 5 or 9 fails with a ClassCastException. Unknown ids
        // return false.
        if (5 == variableId) {
            setRecord((RecyclingRecord) variable);
        } else if (9 == variableId) {
            setViewModel((RecyclingRecordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecord(RecyclingRecord record) {
        this.record = record;
        synchronized (this) {
            // Bit 0x1 is inside the 0x5 mask, so the next pass rewrites all four texts from the
            // new record.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 0x2 triggers no view update. The view model is read only on a tap.
     */
    public void setViewModel(RecyclingRecordViewModel viewModel) {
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
        java.lang.String recordPhoneName = null;
        java.lang.String recordStatusName = null;
        java.lang.String recordPrice = null;
        java.lang.String recordTime = null;
        synchronized (this) {
            // Copies and clears under the lock, so a change that arrives during this pass sets a
            // bit for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        final RecyclingRecord record = this.record;
        // 0x5 is record 0x1 plus full rebind 0x4. For example, setRecord gives 0x1 & 0x5 = 1, so
        // the texts are refreshed, while setViewModel gives 0x2 & 0x5 = 0.
        if ((flags & 0x5L) != 0) {

            // A null record leaves all four values null, which clears the texts.
            if (record != null) {
                // read: record.phoneName
                recordPhoneName = record.phoneName;
                // read: record.statusName
                recordStatusName = record.statusName;
                // read: record.price
                recordPrice = record.price;
                // read: record.time
                recordTime = record.time;
            }
        }
        if ((flags & 0x4L) != 0) {

            // Attached only on a full rebind, since the listener object never changes.
            this.cardView.setOnClickListener(this.onItemClick);
        }
        if ((flags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.phoneNameText, recordPhoneName);
            TextViewBindingAdapter.setText(this.statusText, recordStatusName);
            TextViewBindingAdapter.setText(this.priceText, recordPrice);
            TextViewBindingAdapter.setText(this.timeText, recordTime);
        }
    }

    /**
     * Hands the current record to selectRecord. Nothing happens while the view model is null.
     */
    @Override
    public final void onClick(int id, View view_) {
        // Both fields are read into locals once, so the check and the call use the same pair; a
        // null record is still handed over.
        RecyclingRecordViewModel viewModel = this.viewModel;
        RecyclingRecord record = this.record;
        if (viewModel != null) {
            viewModel.selectRecord(record);
        }
    }

}
