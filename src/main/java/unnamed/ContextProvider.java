package unnamed;

/**
 * Marks a screen that serves as the context of what it starts.
 */
public interface ContextProvider {
}
