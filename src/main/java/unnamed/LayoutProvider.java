/*
 * Lets a screen name, by resource id, the layout that its content is built from.
 */
package unnamed;

/**
 * A screen whose content BaseActivity sets from this layout.
 */
public interface LayoutProvider {
    int getLayoutId();
}
