/*
 * Wraps the list adapter's model calls so a refresh replaces every row and each later page
 * appends.
 */
package unnamed;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

/**
 * The rows of a paged list: a refresh puts page 1 in with setItems, later pages go after it with
 * addItems.
 */
public class ItemAdapter extends EpoxyAdapter {

    public void clear() {
        removeAllModels();
    }

    public void setItems(List<? extends EpoxyModel<?>> items) {
        // Removes the old rows first, so a refresh replaces the list instead of appending to it.
        removeAllModels();
        addModels(items);
    }

    public void addItems(List<? extends EpoxyModel<?>> items) {
        addModels(items);
    }
}
