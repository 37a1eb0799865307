/*
 * Lets a screen supply its toolbar title as plain text.
 */
package unnamed;

/**
 * A screen whose toolbar BaseActivity titles with this text.
 */
public interface TitleProvider {
    String getToolbarTitle();
}
