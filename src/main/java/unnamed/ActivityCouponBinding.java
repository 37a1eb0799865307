/*
 * Binds the coupon screen, whose root holds the included content_coupon binding and a toolbar. The
 * screen's list is the content binding's RecyclerView, and this binding sets the coupon adapter on
 * it. invalidateAll and hasPendingBindings reach into the content binding, and executeBindings
 * runs the content binding after its own work. The presenter is stored but never read here.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.galvatro.phonerecycling.app.ui.mine.coupon.CouponActivity;
import com.galvatro.zhima.app.R;

/**
 * Binding of activity_coupon: a toolbar over the included content_coupon. The presenter is held
 * under id 8; the coupon list (id 7) is the adapter of the content's list, also reachable as
 * recyclerView. Dirty bits: 0x1 presenter, 0x2 couponList, 0x4 full rebind.
 */
public class ActivityCouponBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Room for 3 bindings. The include sits in the root (index 0), and content_coupon's
        // binding goes to index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"content_coupon"},
                new int[] {1},
                new int[] {R.layout.content_coupon});
        sViewsWithIds = new SparseIntArray();
        // The toolbar has no binding expression, so it is found by its id and placed at index 2.
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    // views
    private final android.widget.LinearLayout rootLayout;
    public final CouponContentBinding content;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.v7.widget.RecyclerView recyclerView;

    // variables
    private CouponActivity presenter;
    private ItemAdapter couponList;

    // dirty flags
    private long dirtyFlags = -1;

    public ActivityCouponBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.content = (CouponContentBinding) bindings[1];
        // Taken from the included binding, so setting the adapter here fills the list inside
        // content_coupon.
        this.recyclerView = content.recyclerView;

        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidates the included binding too, so both rebind together.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending while either this binding or the included one has dirty bits.
        return content.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setPresenter((CouponActivity) variable);
        } else if (7 == variableId) {
            setCouponList((ItemAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(CouponActivity presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 0x1 is outside the 0x6 mask, so a new presenter changes no view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setCouponList(ItemAdapter couponList) {
        this.couponList = couponList;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        final ItemAdapter couponList = this.couponList;
        // 0x6 is couponList 0x2 plus full rebind 0x4. For example, setCouponList gives 0x2 & 0x6 =
        // 0x2, so the adapter is set again; a null list removes the adapter.
        if ((flags & 0x6L) != 0) {

            this.recyclerView.setAdapter(couponList);
        }
        // Runs the included binding's pending work after this binding's own.
        executeBindingsOn(content);
    }

}
