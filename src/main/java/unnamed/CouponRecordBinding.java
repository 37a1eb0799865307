/*
 * Binds one coupon-record row: a CouponRecord's type image, name, time and status name fill four
 * views. There is one variable, so bit 0x1 marks the record and 0x2 a full rebind, and both steps
 * in executeBindings share mask 0x3. No listeners or observed fields exist here.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.galvatro.phonerecycling.app.data.bean.CouponRecord;

public class CouponRecordBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.RelativeLayout itemLayout;
    private final android.widget.TextView timeText;
    private final android.widget.TextView statusText;
    public final android.widget.TextView nameText;
    public final android.widget.ImageView typeIcon;


    // variables
    private CouponRecord record;

    // dirty flags
    private long dirtyFlags = -1;

    public CouponRecordBinding(DataBindingComponent bindingComponent,
                               View root) {
        super(bindingComponent, root, 0);
        // Five views are mapped. itemLayout in slot 0 only has its tag cleared, and the other four
        // receive data.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.itemLayout = (android.widget.RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);

        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);

        this.statusText = (android.widget.TextView) bindings[4];
        this.statusText.setTag(null);

        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);

        this.typeIcon = (android.widget.ImageView) bindings[1];
        this.typeIcon.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit is 0x2 here, not 0x4 as in the two-variable bindings, since only
            // bit 0x1 is taken by a variable.
            dirtyFlags = 0x2L;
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
        // Only id 5 is accepted; any other id returns false and leaves the record untouched.
        if (5 == variableId) {
            setRecord((CouponRecord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecord(CouponRecord record) {
        this.record = record;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        java.lang.String recordTime = null;
        java.lang.String recordName = null;
        java.lang.String recordStatusName = null;
        int recordTypeImage = 0;
        synchronized (this) {
            // Reading and clearing the bits together under the lock keeps any setRecord made
            // during binding for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        final CouponRecord record = this.record;
        if ((flags & 0x3L) != 0) {

            // With a null record the texts stay null and the image id stays 0. All four are still
            // applied, since 0x3 is the only test.
            if (record != null) {
                // read: record.time
                recordTime = record.time;
                // read: record.name
                recordName = record.name;
                // read: record.statusName
                recordStatusName = record.statusName;
                // read: record.typeImage
                recordTypeImage = record.typeImage;
            }
        }
        if ((flags & 0x3L) != 0) {

            // Example: setRecord after the first bind sets 0x1; 0x1 & 0x3 is nonzero, so all four
            // views refresh together.
            ImageBindingAdapter.setImage(this.typeIcon, recordTypeImage);
            TextViewBindingAdapter.setText(this.timeText, recordTime);
            TextViewBindingAdapter.setText(this.statusText, recordStatusName);
            TextViewBindingAdapter.setText(this.nameText, recordName);
        }
    }

}
