// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (not served): a small working refresh
// layout. The pull-down gesture is the support library's SwipeRefreshLayout; load-more is asked for
// when the list inside is scrolled to its end, or pulled up while already there, with load-more enabled.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import unnamed.OnRefreshLoadMoreListener;
import unnamed.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private OnRefreshLoadMoreListener listener;
    private RecyclerView list;
    private boolean enableLoadMore = true;
    /**
     * True from asking for more until finishLoadMore (or finishRefresh), so one page is asked once.
     */
    private boolean loadingMore;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(() -> {
            if (listener != null) {
                listener.onRefresh(this);
            }
        });
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
        loadingMore = false;
    }

    @Override
    public void finishLoadMore() {
        loadingMore = false;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            list = (RecyclerView) child;
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A pull up that the list can't follow (it is at its end, or shorter than the screen).
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && downY - event.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && list != null && !list.canScrollVertically(1)) {
            loadMore();
        }
        return super.dispatchTouchEvent(event);
    }

    private void loadMore() {
        if (enableLoadMore && !loadingMore && !isRefreshing() && listener != null) {
            loadingMore = true;
            listener.onLoadMore(this);
        }
    }
}
