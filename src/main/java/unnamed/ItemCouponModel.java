/*
 * Describes one coupon row for an Epoxy list. The setters store a status number and a Coupon,
 * `getDefaultLayout` picks the item_coupon layout, and `setDataBindingVariables` pushes both
 * values into that layout's binding. Calls run in this order: `addTo`, `handlePreBind`, a bind
 * that sets the variables, `handlePostBind`, and later `unbind`. The pre- and post-bind checks
 * compare against state captured at `addTo`, so setters must not be called once the model is
 * added. This class's own `equals`/`hashCode` checks see coupon only by nullness, so two different
 * non-null coupons count as the same here.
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

import com.galvatro.phonerecycling.app.data.bean.Coupon;
import com.galvatro.zhima.app.R;

public class ItemCouponModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  private OnModelBoundListener<ItemCouponModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private OnModelUnboundListener<ItemCouponModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class registers the model first; the debug validation step then captures its state
    // so the bind-time checks below have something to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Runs before the view is bound and fails if any setter changed the model after `addTo`; the
    // position only goes into the error message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The listener is optional; the validation runs after it, so a listener that mutates the model
    // is also caught.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ItemCouponModel setStatus(int status) {
    // Notifying the base class before the field changes lets it reject a mutation made after the
    // model was added to a controller.
    super.onMutation();
    this.status = status;
    return this;
  }

  private int status;

  public ItemCouponModel setCoupon(Coupon coupon) {
    super.onMutation();
    this.coupon = coupon;
    return this;
  }

  private Coupon coupon;

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_coupon;
  }

  @Override
  public ItemCouponModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // `setVariable` returns false when the layout declares no variable under the given id, so a
    // layout and model that disagree fail at once instead of leaving a blank row.
    if (!dataBinding.setVariable(6, status)) {
      throw new IllegalStateException("The attribute status was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(3, coupon)) {
      throw new IllegalStateException("The attribute coupon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
    // With no previous model of this class there is nothing to diff against, so every variable is
    // set in full.
    if (!(previousModel instanceof ItemCouponModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }

    ItemCouponModel that = (ItemCouponModel) previousModel;

    // `status` is a primitive and compared by value: old 1 and new 2 rebinds, old 2 and new 2
    // skips the call.
    if (status != that.status) {
      dataBinding.setVariable(6, status);
    }
    // Object attributes are only compared by nullness
    if ((coupon == null) != (that.coupon == null)) {
      // Reached only when exactly one side is null; with two non-null coupons no call is made
      // here, even if they differ.
      dataBinding.setVariable(3, coupon);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemCouponModel)) return false;
    // Base-class equality runs first, so the checks below only add this model's own fields.
    if (!super.equals(o)) return false;

    ItemCouponModel that = (ItemCouponModel) o;

    // Listeners are matched by presence, not identity.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if (status != that.status) {
      return false;
    }
    if ((coupon == null) != (that.coupon == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each nullable field adds 1 or 0, matching `equals`; e.g. base hash h, no listeners, status 2
    // and a coupon set give (961h*31 + 2)*31 + 1.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + status;
    result = 31 * result + (coupon != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ItemCouponBindingModel_{" +
        "status=" + status +
        ", coupon=" + coupon +
        "}" + super.toString();
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // Base-class unbinding happens before the optional listener is told.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }
}
