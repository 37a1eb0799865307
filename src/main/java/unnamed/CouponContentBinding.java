/*
 * Binds the coupon content layout, which has five tagged views and no variables or expressions.
 * mapBindings finds the views, the constructor clears their tags, and the list is exposed to
 * ActivityCouponBinding, which sets its adapter. executeBindings only clears the dirty bit, so
 * after one pass hasPendingBindings stays false until invalidateAll sets 0x1 again.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding of content_coupon, the `content` of ActivityCouponBinding: the status tabs over a state
 * view holding a refresh layout with its list. No variables; dirty bit 0x1 is the full rebind.
 */
public class CouponContentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.LinearLayout contentLayout;
    public final android.support.design.widget.TabLayout tabLayout;
    public final StatusLayout stateView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;

    // dirty flags
    private long dirtyFlags = -1;

    public CouponContentBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots, so no field change ever reaches onFieldChange.
        super(bindingComponent, root, 0);
        // Finds the 5 tagged views into indices 0 to 4, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view.
        this.contentLayout.setTag(null);

        this.tabLayout = (android.support.design.widget.TabLayout) bindings[1];
        this.tabLayout.setTag(null);

        this.stateView = (StatusLayout) bindings[2];
        this.stateView.setTag(null);

        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        this.refreshLayout.setTag(null);

        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.recyclerView.setTag(null);

        // Links the root view to this binding so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with the single full-rebind bit this binding has.
            dirtyFlags = 0x1L;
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
        // No variables exist here, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only clears the bits under the lock the other
            // methods use.
            dirtyFlags = 0;
        }
    }

}
