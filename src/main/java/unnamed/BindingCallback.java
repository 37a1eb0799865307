/*
 * Receives the binding created when BaseActivity sets this screen's content.
 */
package unnamed;

/**
 * A screen whose content BaseActivity sets through data binding and hands over here.
 */
public interface BindingCallback<B> {
    void bind(B binding);
}
