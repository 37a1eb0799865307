/*
 * Keeps the coupon list for one status filter and pages through it. refresh restarts at page 1,
 * loadNextPage advances while the repository's max page allows, and filterByStatus clears the list
 * and starts over. Each response appends or replaces items, and completion reports through the
 * ListCallback to end the refresh and set load-more. On the first load of a filter it also shows
 * the list or the empty view. setView must be called before any request.
 */
package com.galvatro.phonerecycling.app.ui.mine.coupon;

import android.app.Application;

import com.galvatro.phonerecycling.app.data.bean.Coupon;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.berial.net.BaseResponse;
import io.github.berial.ui.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemAdapter;
import unnamed.ListCallback;
import unnamed.ItemCouponModel;
import unnamed.RxUtils;
import unnamed.RecyclingRepository;

public class CouponViewModel extends BaseViewModel {

    public final ItemAdapter couponList = new ItemAdapter();
    private final RecyclingRepository api;
    /**
     * Sent with every request and stamped on each item: 0, 1 or 2, as chosen by the tab.
     */
    private int statusFilter; //优惠券状态
    private ListCallback view;
    private int page = 1;
    /**
     * True until the first request after creation or after a filter change finishes. That single
     * completion decides between the empty view and the list.
     */
    private boolean firstLoad = true;

    public CouponViewModel(Application application) {
        super(application);
        api = RecyclingRepository.getInstance();
    }

    void setView(ListCallback view) {
        this.view = view;
    }

    void refresh() {
        api.resetCouponPage();
        page = 1;
        loadPage(1);
    }

    void filterByStatus(int statusFilter) {
        this.statusFilter = statusFilter;
        firstLoad = true;
        // Clearing first means the page-1 response goes through addItems, because the replace
        // branch needs a non-empty list.
        couponList.clear();
        refresh();
    }

    void loadNextPage() {
        int maxPage = api.getCouponMaxPage();
        // Example: with maxPage 3, page 3 sends no request, while page 2 becomes 3 and loads.
        if (page < maxPage) {
            page++;
            loadPage(page);
        }
    }

    private void loadPage(int page) {
        // The page this request is for. The callbacks compare against it, but load-more follows the
        // field, which a failed request steps back so that the next pull-up asks for that page again.
        int pageNumber = page;
        api.getCoupons(page, statusFilter)
                .compose(RxUtils.<BaseResponse<List<Coupon>>>bindLifecycle(this))
                .doOnError(error -> this.page = pageNumber - 1)
                .doFinally(() -> {
                    // doFinally runs after the subscriber has handled the response, so couponList
                    // already holds the new items when it is checked below. Only page-1 requests
                    // end the pull-down refresh.
                    if (pageNumber == 1) {
                        view.finishRefresh();
                    }
                    // Only the first completion after creation or a filter change updates the
                    // state view. Later refreshes and pages leave the state view alone.
                    if (firstLoad) {
                        firstLoad = false;
                        if (couponList.isEmpty()) {
                            view.showEmpty("暂无优惠券!");
                        } else {
                            view.hideLoading();
                        }
                    }
                    // Reads the field, not pageNumber. If page 3 of 3 fails, page steps back to 2,
                    // and since 2 differs from 3, load-more stays on for a retry.
                    view.finishLoadMore(isLastPage(this.page));
                })
                .subscribe(new ResponseSubscriber<BaseResponse<List<Coupon>>>(getSubscriberHost()) {
                    @Override
                    public void onNext(BaseResponse<List<Coupon>> response) {
                        if (response.isOk()) {
                            // A page-1 response replaces the existing items, as on pull-down
                            // refresh. When the list is empty (first load or after a filter
                            // change) the items are appended instead, with the same result.
                            if (pageNumber == 1 && !couponList.isEmpty()) {
                                couponList.setItems(toItems(response.data));
                            } else {
                                couponList.addItems(toItems(response.data));
                            }
                        } else if (!"暂无数据!".equals(response.msg)) {
                            showMessage(response.msg);
                        }
                    }
                });
    }

    private List<ItemCouponModel> toItems(List<Coupon> data) {
        ArrayList<ItemCouponModel> models = new ArrayList<>();
        for (Coupon coupon : data) {
            // Each item is tagged with the filter that is current at mapping time.
            models.add(new ItemCouponModel()
                    .setStatus(statusFilter)
                    .setCoupon(coupon));
        }
        return models;
    }

    private boolean isLastPage(int page) {
        // Compares for equality against the repository's current max page.
        return page == api.getCouponMaxPage();
    }
}
