/*
 * Describes one recycling-record row for an Epoxy list, binding both a RecyclingRecord and a
 * RecyclingRecordViewModel into the item_recycling_record layout. Setters store the two values,
 * `getDefaultLayout` names the layout, and the two `setDataBindingVariables` overloads push them
 * into the binding, either all at once or as a diff against the previously bound model. Calls run
 * in this order: `addTo`, `handlePreBind`, the bind, `handlePostBind`, then `unbind`. The bind
 * hooks compare against state captured at `addTo`, so both setters belong before the model is
 * added. This class's own checks in `equals`, `hashCode` and the diff see each object field only
 * by nullness.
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

import com.galvatro.phonerecycling.app.data.bean.RecyclingRecord;
import com.galvatro.phonerecycling.app.ui.mine.record.RecyclingRecordViewModel;
import com.galvatro.zhima.app.R;

public class ItemRecyclingRecordModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  private OnModelBoundListener<ItemRecyclingRecordModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private OnModelUnboundListener<ItemRecyclingRecordModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model first; the debug validation step then captures the state that
    // later bind checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Fails before binding if a setter ran after `addTo`; the position is used only in the
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Optional hook; the validation after it also catches a listener that changes the model.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ItemRecyclingRecordModel setRecord(RecyclingRecord record) {
    // Base-class notification comes before the write so a late mutation can be rejected.
    super.onMutation();
    this.record = record;
    return this;
  }

  private RecyclingRecord record;

  public ItemRecyclingRecordModel setViewModel(RecyclingRecordViewModel viewModel) {
    // Same mutation guard as `setRecord`; the view model is stored as given.
    super.onMutation();
    this.viewModel = viewModel;
    return this;
  }

  private RecyclingRecordViewModel viewModel;

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_recycling_record;
  }

  @Override
  public ItemRecyclingRecordModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // Each `setVariable` returns false when the layout has no variable under that id; the two
    // checks run in order, so a missing record variable throws before the view model is tried.
    if (!dataBinding.setVariable(5, record)) {
      throw new IllegalStateException("The attribute record was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(9, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
    // No previous model of this class means no baseline, so both variables are set in full.
    if (!(previousModel instanceof ItemRecyclingRecordModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }

    ItemRecyclingRecordModel that = (ItemRecyclingRecordModel) previousModel;

    // Object attributes are only compared by nullness
    if ((record == null) != (that.record == null)) {
      // Fires only when exactly one of the two records is null.
      dataBinding.setVariable(5, record);
    }
    // Checked independently of the record, so either, both or neither variable may be reset; e.g.
    // both records non-null and the old view model null pushes only the view model.
    if ((viewModel == null) != (that.viewModel == null)) {
      dataBinding.setVariable(9, viewModel);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemRecyclingRecordModel)) return false;
    // Base-class equality first; the checks below add this model's four nullable fields.
    if (!super.equals(o)) return false;

    ItemRecyclingRecordModel that = (ItemRecyclingRecordModel) o;

    // Listeners are compared by presence only.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((record == null) != (that.record == null)) {
      return false;
    }
    if ((viewModel == null) != (that.viewModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Every term is 1 or 0, consistent with `equals`; e.g. base h, no listeners, record and view
    // model both set give (961h*31 + 1)*31 + 1.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (record != null ? 1 : 0);
    result = 31 * result + (viewModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Both fields print through their own `toString`.
    return "ItemRecyclingRecordBindingModel_{" +
        "record=" + record +
        ", viewModel=" + viewModel +
        "}" + super.toString();
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // Base-class unbinding precedes the optional listener call.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }
}
