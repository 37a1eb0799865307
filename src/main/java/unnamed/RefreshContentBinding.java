/*
 * Keeps direct references to the three views of the refresh content layout and runs the
 * data-binding rebind cycle for them. The constructor maps the tagged views out of the inflated
 * tree, then marks everything dirty. Because the layout has no variables, executeBindings only
 * clears the flags, after which hasPendingBindings returns false. The parent binding drives this
 * one through invalidateAll and executeBindingsOn.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding of layout_refresh_content, the `content` of RefreshWithToolbarBinding: a status layout
 * holding a refresh layout with its list. No variables; dirty bit 0x1 is the full rebind.
 */
public class RefreshContentBinding extends ViewDataBinding {

    /**
     * Both are null because this layout includes no other layouts and locates no view by id alone;
     * every view is found by its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final StatusLayout statusLayout;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;

    // dirty flags
    private long dirtyFlags = -1;

    public RefreshContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once and returns the views by index: 0 is the status layout, 1 the
        // refresh layout, 2 the list, and the 3 passed in must equal that count.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.statusLayout = (StatusLayout) bindings[0];
        // Clears the tag used for mapping, leaving the view's tag free once the binding has found
        // it.
        this.statusLayout.setTag(null);

        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);

        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to copy into views, so a rebind only marks the binding clean.
            dirtyFlags = 0;
        }
    }

}
