/*
 * Adapts TabLayout.OnTabSelectedListener so that subclasses implement only onTabSelected; unselect
 * and reselect are ignored, so tapping the current tab again does nothing.
 */
package unnamed;

import android.support.design.widget.TabLayout;

/**
 * A tab listener for callers that only care about a tab being selected.
 */
public abstract class TabSelectListener implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
