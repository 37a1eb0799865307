/*
 * Reports the three ways a load can end other than the first rows arriving: a refresh ends, a
 * further page ends, or nothing came back and there is a message to show.
 */
package unnamed;

/**
 * How a paged list's view model tells its screen that a load has ended.
 */
public interface ListCallback {

    /**
     * The first load brought rows: the list replaces the loading state.
     */
    void hideLoading();

    void finishRefresh();

    void finishLoadMore(boolean isLastPage);

    void showEmpty(String msg);
}
