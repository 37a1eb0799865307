// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh, not served):
// the refresh layout as its listener sees it.
package unnamed;

public interface RefreshLayout {

    void finishRefresh();

    void finishLoadMore();

    void setEnableLoadMore(boolean enabled);
}
