/*
 * Describes one recycling-schedule row for an Epoxy list. `setItem` stores a RecyclingSchedule,
 * `getDefaultLayout` picks the item_recycling_schedule layout, and `setDataBindingVariables`
 * pushes the item into that layout's binding. The lifecycle runs in this order: `addTo`,
 * `handlePreBind`, the bind, `handlePostBind`, then `unbind`. Both bind hooks check against state
 * captured at `addTo`, so `setItem` must be called before the model is added. This class's own
 * `equals`, `hashCode` and diff see the item only by nullness.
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

import com.galvatro.phonerecycling.app.data.bean.RecyclingSchedule;
import com.galvatro.zhima.app.R;

public class ItemRecyclingScheduleModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  private OnModelBoundListener<ItemRecyclingScheduleModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private OnModelUnboundListener<ItemRecyclingScheduleModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    // Registration first, then the debug validation step captures state for the bind-time checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Fails before binding if the model changed after `addTo`.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Optional listener; the check afterwards also catches a listener that mutates the model.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ItemRecyclingScheduleModel setItem(RecyclingSchedule item) {
    // The base class hears of the change before the write, so changes after adding can be
    // rejected.
    super.onMutation();
    this.item = item;
    return this;
  }

  private RecyclingSchedule item;

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_recycling_schedule;
  }

  @Override
  public ItemRecyclingScheduleModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // A false return means the layout has no variable under this id; the exception surfaces the
    // mismatch at the first bind.
    if (!dataBinding.setVariable(4, item)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
    // Without a previous model of this class there is no baseline, so the full bind runs.
    if (!(previousModel instanceof ItemRecyclingScheduleModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }

    ItemRecyclingScheduleModel that = (ItemRecyclingScheduleModel) previousModel;

    // Object attributes are only compared by nullness
    if ((item == null) != (that.item == null)) {
      // Reached only when exactly one item is null; two non-null items, even different ones, make
      // no call here.
      dataBinding.setVariable(4, item);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemRecyclingScheduleModel)) return false;
    // Base-class comparison first; this model then adds its own three nullable fields.
    if (!super.equals(o)) return false;

    ItemRecyclingScheduleModel that = (ItemRecyclingScheduleModel) o;

    // Listeners matter only by whether they are set.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((item == null) != (that.item == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each term is 1 or 0 so the hash agrees with `equals`; e.g. base h, no listeners, item set
    // gives 961h*31 + 1.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (item != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The item is printed through its own `toString`.
    return "ItemRecyclingScheduleBindingModel_{" +
        "item=" + item +
        "}" + super.toString();
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // Base-class unbinding runs before the optional listener is told.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }
}
