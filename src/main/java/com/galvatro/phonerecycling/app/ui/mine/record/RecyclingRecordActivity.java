/*
 * Shows the user's recycling records as a paged list with pull-to-refresh and pull-to-load-more,
 * using the same binding and callback pattern as the coupon record screen. The view model pages
 * the data and reports back through the ListCallback methods here. Tapping a record publishes it
 * on the view model's recordClick, and the activity opens the schedule screen for that record. The
 * activity is also subscribed to the default EventBus from ON_CREATE to ON_DESTROY, and a
 * RefundSuccessEvent reloads the list from page 1.
 */
package com.galvatro.phonerecycling.app.ui.mine.record;

import android.arch.lifecycle.Lifecycle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvatro.phonerecycling.app.ui.mine.schedule.RecyclingScheduleActivity;
import com.galvatro.zhima.app.R;

import unnamed.BaseActivity;
import unnamed.BindingCallback;
import unnamed.ContextProvider;
import unnamed.DisplayUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.LayoutProvider;
import android.arch.lifecycle.LifecycleObserver;
import unnamed.ListCallback;
import unnamed.Navigator;
import android.arch.lifecycle.OnLifecycleEvent;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.RefreshLayout;
import unnamed.RefreshWithToolbarBinding;
import unnamed.RefundSuccessEvent;
import unnamed.SpaceItemDecoration;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TitleProvider;
import unnamed.ViewInitializer;
import android.arch.lifecycle.ViewModelProviders;

/**
 * 回收记录
 */
public class RecyclingRecordActivity extends BaseActivity
        implements LifecycleObserver, ListCallback,
        BindingCallback<RefreshWithToolbarBinding>,
        LayoutProvider, TitleProvider,
        ViewInitializer, ContextProvider {

    private RefreshWithToolbarBinding binding;
    private RecyclingRecordViewModel viewModel;

    @Override
    public void bind(RefreshWithToolbarBinding binding) {
        getLifecycle().addObserver(this);
        this.binding = binding;
        viewModel = ViewModelProviders.of(this).get(RecyclingRecordViewModel.class);
        // The callback is set before the refresh that onLoadData triggers, because the view
        // model's completion handler calls it without a null check.
        binding.setAdapter(viewModel.adapter);
        viewModel.setCallback(this);
        initRecyclerView(binding.content.recyclerView);
        initRefreshLayout(binding.content.refreshLayout);
        // Observing here ties record taps to this activity's lifecycle, so no navigation happens
        // after it is destroyed.
        observeRecordClick();
    }

    @Override
    public void hideLoading() {
        binding.content.statusLayout.hideLoading();
    }

    @Override
    public void finishRefresh() {
        binding.content.refreshLayout.finishRefresh();
        // A refresh starts again at page 1, so pull-up is enabled again even if the last page had
        // turned it off.
        binding.content.refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void finishLoadMore(boolean isLastPage) {
        binding.content.refreshLayout.finishLoadMore();
        // For example, with 4 pages, finishing page 4 turns pull-up off, while a failed page 4
        // leaves the counter at 3 and keeps it on.
        binding.content.refreshLayout.setEnableLoadMore(!isLastPage);
    }

    @Override
    public void showEmpty(String msg) {
        binding.content.statusLayout.showEmpty(R.drawable.refund_empty, msg, "");
    }

    @Subscribe
    public void onRefundSuccess(RefundSuccessEvent event) {
        viewModel.refresh();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onLoadData() {
        // This depends on bind having already assigned viewModel.
        viewModel.refresh();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onRegisterBus(){
        // EventBus throws an exception when the same subscriber registers twice, so registration
        // is checked first.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    protected void onUnregisterBus(){
        // Unregistering on destroy stops a finished activity from receiving refund events.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Items are separated by an 8 dp space, converted to pixels.
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) DisplayUtil.dpToPx(this, 8)));
    }

    private void initRefreshLayout(SmartRefreshLayout refreshLayout) {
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

    private void observeRecordClick() {
        viewModel.recordClick.observe(this, record -> {
            // Null values are ignored, so only a real record can open the schedule screen.
            if (record == null) return;
            // The schedule screen receives the record and an isAssessed flag, which is always
            // false from this screen.
            Navigator.of(this).to(RecyclingScheduleActivity.class)
                    .put("isAssessed", false)
                    .put("record", record)
                    .start();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_with_toolbar;
    }

    @Override
    public String getToolbarTitle() {
        return "回收记录";
    }
}
