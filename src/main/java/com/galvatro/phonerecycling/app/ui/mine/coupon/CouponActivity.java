/*
 * Shows the user's coupons as a paged, pull-to-refresh list split by status tabs, with a menu item
 * that leads to the coupon record screen. bind stores the binding, connects the view model and
 * hands it this activity as its ListCallback. The ON_CREATE observer then shows the loading state
 * and asks for page 1. Tab changes reload the list for a status code, pull-down refreshes and
 * pull-up loads the next page, and the view model reports back through hideLoading, showEmpty,
 * finishRefresh and finishLoadMore, which drive the state view and the refresh layout.
 */
package com.galvatro.phonerecycling.app.ui.mine.coupon;

import android.arch.lifecycle.Lifecycle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvatro.phonerecycling.app.ui.mine.coupon.record.CouponRecordActivity;
import com.galvatro.zhima.app.R;

import unnamed.ActivityCouponBinding;
import unnamed.Navigator;
import unnamed.BaseActivity;
import unnamed.ListCallback;
import unnamed.DisplayUtil;
import unnamed.ViewInitializer;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.LifecycleObserver;
import unnamed.MenuProvider;
import unnamed.RefreshLayout;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.SpaceItemDecoration;
import unnamed.TitleProvider;
import unnamed.TabSelectListener;
import unnamed.LayoutProvider;
import unnamed.BindingCallback;
import android.arch.lifecycle.ViewModelProviders;

/**
 * Coupon list with status tabs, pull-to-refresh and paging. The view model drives it through
 * ListCallback.
 */
public class CouponActivity extends BaseActivity
        implements LifecycleObserver, ListCallback,
        BindingCallback<ActivityCouponBinding>, LayoutProvider, TitleProvider,
        MenuProvider, ViewInitializer {
    private CouponViewModel viewModel;
    /**
     * Kept because the ListCallback callbacks reach the state view and refresh layout through it.
     */
    private ActivityCouponBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public String getToolbarTitle() {
        return "优惠券";
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_coupon;
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        // Any menu item opens the record screen, since the clicked item is not checked. Returning
        // true marks the click as consumed.
        return item -> {
            Navigator.of(this).to(CouponRecordActivity.class).start();
            return true;
        };
    }

    @Override
    public void bind(ActivityCouponBinding binding) {
        getLifecycle().addObserver(this);
        this.binding = binding;
        viewModel = ViewModelProviders.of(this).get(CouponViewModel.class);
        // Set before any request, because the view model's doFinally calls back into this
        // activity.
        viewModel.setView(this);
        binding.setPresenter(this);
        // The adapter is owned by the view model, so it lives as long as the view model and is
        // filled by it directly.
        binding.setCouponList(viewModel.couponList);
        setupRecyclerView(binding.recyclerView);
        setupRefresh(binding.content.refreshLayout);
        setupTabs(binding.content.tabLayout);
    }

    @Override
    public void hideLoading() {
        binding.content.stateView.hideLoading();
    }

    @Override
    public void finishRefresh() {
        binding.content.refreshLayout.finishRefresh();
        // A refresh starts again at page 1, so load-more is turned back on. The view model's
        // finishLoadMore call that follows may switch it off again.
        binding.content.refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void finishLoadMore(boolean lastPage) {
        binding.content.refreshLayout.finishLoadMore();
        // Load-more stays enabled only while pages remain. For example, at page 3 of 3 lastPage is
        // true and pull-up is disabled.
        binding.content.refreshLayout.setEnableLoadMore(!lastPage);
    }

    @Override
    public void showEmpty(String msg) {
        binding.content.stateView.showEmpty(R.drawable.coupon_empty, msg, "");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onLoadData() {
        // The view model's first finished request clears this loading state through hideLoading or
        // showEmpty.
        binding.content.stateView.showLoading();
        viewModel.refresh();
    }

    private void setupTabs(TabLayout tabLayout) {
        tabLayout.addOnTabSelectedListener(new TabSelectListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab change shows loading again. filterByStatus sets firstLoad, so the next
                // finished request hides the loading state or shows the empty view.
                binding.content.stateView.showLoading();
                // Tabs are matched by their label text: 未使用 (unused) maps to status 0, 已使用 (used)
                // to 1 and 已过期 (expired) to 2.
                switch (tab.getText().toString()) {
                    case "未使用":
                        viewModel.filterByStatus(0);
                        break;
                    case "已使用":
                        viewModel.filterByStatus(1);
                        break;
                    case "已过期":
                        viewModel.filterByStatus(2);
                        break;
                }
            }
        });
    }

    private void setupRefresh(SmartRefreshLayout refreshLayout) {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.loadNextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.refresh();
            }
        });
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, replacing or appending items shows no change animations.
        recyclerView.setItemAnimator(null);
        // The spacing is 10 dp converted to pixels and truncated to an int. For example, 10 dp at
        // density 2.0 gives 20 px.
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) DisplayUtil.dpToPx(this, 10f)));
    }
}
