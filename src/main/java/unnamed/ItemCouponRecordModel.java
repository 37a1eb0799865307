/*
 * Describes one coupon-record row for an Epoxy list. `setRecord` stores a CouponRecord,
 * `getDefaultLayout` picks the item_coupon_record layout, and `setDataBindingVariables` pushes the
 * record into that layout's binding. The lifecycle runs in this order: `addTo`, `handlePreBind`,
 * the bind, `handlePostBind`, then `unbind`; the two bind hooks check the model against state
 * captured at `addTo`, so `setRecord` must be called before the model is added.
 */
package unnamed;

import android.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import com.galvatro.phonerecycling.app.data.bean.CouponRecord;
import com.galvatro.zhima.app.R;

public class ItemCouponRecordModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  private OnModelBoundListener<ItemCouponRecordModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private OnModelUnboundListener<ItemCouponRecordModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    // Registration comes first; the debug validation step then captures the state the bind-time
    // checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Fails before binding if the model was mutated after `addTo`.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Optional listener; the following check also catches a listener that mutates the model.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ItemCouponRecordModel setRecord(CouponRecord record) {
    // Tells the base class about the change first so a mutation after adding can be rejected.
    super.onMutation();
    this.record = record;
    return this;
  }

  private CouponRecord record;

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_coupon_record;
  }

  @Override
  public ItemCouponRecordModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // A false return means the layout declares no variable with this id, turned into an exception
    // rather than an unbound row.
    if (!dataBinding.setVariable(5, record)) {
      throw new IllegalStateException("The attribute record was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
    // A missing or differently typed previous model gives nothing to diff against, so the full
    // bind runs.
    if (!(previousModel instanceof ItemCouponRecordModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }

    ItemCouponRecordModel that = (ItemCouponRecordModel) previousModel;

    // Object attributes are only compared by nullness
    if ((record == null) != (that.record == null)) {
      // Runs only when one of the two records is null and the other not; two non-null records,
      // even different ones, leave the binding untouched here.
      dataBinding.setVariable(5, record);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemCouponRecordModel)) return false;
    // The base class compares its own state first; only this model's fields follow.
    if (!super.equals(o)) return false;

    ItemCouponRecordModel that = (ItemCouponRecordModel) o;

    // Listeners count only by whether they are set.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((record == null) != (that.record == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each flag adds 1 when set, so the hash agrees with `equals`; e.g. base h, no listeners,
    // record set gives 961h*31 + 1.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (record != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The record is printed through its own `toString`.
    return "ItemCouponRecordBindingModel_{" +
        "record=" + record +
        "}" + super.toString();
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // Base-class unbinding runs before the optional listener is notified.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }
}
