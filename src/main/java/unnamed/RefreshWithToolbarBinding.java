/*
 * Connects an ItemAdapter to the list inside the included refresh content and schedules rebinds at
 * both levels. setAdapter stores the adapter, sets its dirty bit and requests a rebind.
 * executeBindings later takes and clears the flags under the lock, pushes the adapter into the
 * list, then runs the included binding. invalidateAll and hasPendingBindings also forward to the
 * included binding, so the two stay in step.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.galvatro.zhima.app.R;

/**
 * Binding of layout_refresh_with_toolbar: a toolbar over the included layout_refresh_content, whose
 * list shows the adapter under id 1. Dirty bits: 0x1 adapter, 0x2 full rebind.
 */
public class RefreshWithToolbarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds the include, whose binding lands in slot 1; 3 is the total
        // number of binding slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"layout_refresh_content"},
                new int[] {1},
                new int[] {R.layout.layout_refresh_content});
        sViewsWithIds = new SparseIntArray();
        // The toolbar carries no binding tag, so it is located by its id and placed in slot 2.
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    // views
    private final android.widget.LinearLayout rootLayout;
    public final RefreshContentBinding content;
    public final android.support.v7.widget.Toolbar toolbar;

    // variables
    private ItemAdapter adapter;

    // dirty flags
    private long dirtyFlags = -1;

    public RefreshWithToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // The included layout is bound during mapping, so slot 1 holds its binding object rather
        // than a view.
        this.content = (RefreshContentBinding) bindings[1];

        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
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
        return content.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the adapter variable; any other id is left unset and the method returns false.
        if (1 == variableId) {
            setAdapter((ItemAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Reading and clearing happen in one locked step, so a setAdapter that arrives during
            // the rebind sets a fresh bit that the next pass picks up.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        final ItemAdapter adapter = this.adapter;
        // The mask 0x3 covers both the adapter bit and the full-rebind bit: after construction the
        // flags are 0x2, so the first pass gives the list the adapter, null if none has been set
        // yet, and a later setAdapter sets 0x1.
        if ((flags & 0x3L) != 0) {

            this.content.recyclerView.setAdapter(adapter);
        }
        // Runs the included binding's pending work in the same pass as this one.
        executeBindingsOn(content);
    }

}
