/*
 * Shows the user's coupon records as a paged list that can be pulled down to refresh and pulled up
 * to load more. bind receives the data binding, gets the CouponRecordViewModel for this activity
 * and hands it the adapter and this activity as its ListCallback. It then sets up the list and
 * refresh widgets. The first page is requested when the ON_CREATE lifecycle event reaches
 * onLoadData. From then on the view model reports back through hideLoading, showEmpty,
 * finishRefresh and finishLoadMore, which drive the status layout and the refresh widget.
 */
package com.galvatro.phonerecycling.app.ui.mine.coupon.record;

import android.arch.lifecycle.Lifecycle;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvatro.zhima.app.R;

import unnamed.BaseActivity;
import unnamed.BindingCallback;
import android.support.v4.content.ContextCompat;
import unnamed.ContextProvider;
import unnamed.DisplayUtil;
import unnamed.DividerDecoration;
import unnamed.LayoutProvider;
import android.arch.lifecycle.LifecycleObserver;
import unnamed.ListCallback;
import android.arch.lifecycle.OnLifecycleEvent;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.RefreshLayout;
import unnamed.RefreshWithToolbarBinding;
import unnamed.TitleProvider;
import unnamed.ViewInitializer;
import android.arch.lifecycle.ViewModelProviders;

/**
 * 领用记录
 */
public class CouponRecordActivity extends BaseActivity
        implements LifecycleObserver, ListCallback,
        BindingCallback<RefreshWithToolbarBinding>,
        LayoutProvider, TitleProvider,
        ViewInitializer, ContextProvider {

    private RefreshWithToolbarBinding binding;
    private CouponRecordViewModel viewModel;

    @Override
    public void bind(RefreshWithToolbarBinding binding) {
        // Registering as a lifecycle observer is what makes the ON_CREATE handler onLoadData run
        // for this activity.
        getLifecycle().addObserver(this);
        this.binding = binding;
        viewModel = ViewModelProviders.of(this).get(CouponRecordViewModel.class);
        // The view model's completion handler calls the callback without a null check, so it must
        // be set before the first request is started.
        viewModel.setCallback(this);
        binding.setAdapter(viewModel.adapter);
        initRecyclerView(binding.content.recyclerView);
        initRefreshLayout(binding.content.refreshLayout);
    }

    @Override
    public void hideLoading() {
        // The view model calls this only once, after the first completed load, and only when that
        // load left the adapter non-empty.
        binding.content.statusLayout.hideLoading();
    }

    @Override
    public void finishRefresh() {
        binding.content.refreshLayout.finishRefresh();
        // A refresh restarts at page 1, so pull-up is enabled again even if an earlier load had
        // reached the last page and turned it off.
        binding.content.refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void finishLoadMore(boolean isLastPage) {
        binding.content.refreshLayout.finishLoadMore();
        // For example, with a maximum page of 3, finishing page 3 passes true and pull-up is
        // turned off; finishing page 2 passes false and it stays on.
        binding.content.refreshLayout.setEnableLoadMore(!isLastPage);
    }

    @Override
    public void showEmpty(String msg) {
        // The empty-state image is specific to coupons, and an empty string is passed as the third
        // argument.
        binding.content.statusLayout.showEmpty(R.drawable.coupon_empty, msg, "");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onLoadData() {
        viewModel.refresh();
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setBackgroundColor(Color.WHITE);
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // The layout's own height is replaced by wrap content before the layout manager and
        // divider are attached.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        recyclerView.setLayoutParams(params);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both sizes are given in dp and converted to pixels for the current screen density before
        // being passed to the divider.
        recyclerView.addItemDecoration(new DividerDecoration(ContextCompat.getColor(this, R.color.lily_white),
                (int) DisplayUtil.dpToPx(this, 1), (int) DisplayUtil.dpToPx(this, 72), 0));
    }

    private void initRefreshLayout(SmartRefreshLayout refreshLayout) {
        // This adds a 10 dp top gap above the refreshable content; the value is converted to
        // pixels.
        refreshLayout.setPadding(0, (int) DisplayUtil.dpToPx(this, 10), 0, 0);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.refresh();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_with_toolbar;
    }

    @Override
    public String getToolbarTitle() {
        return "领用记录";
    }

}
