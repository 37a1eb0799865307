package unnamed;

/**
 * Marks a screen that sets up its own views once its content is set.
 */
public interface ViewInitializer {
}
