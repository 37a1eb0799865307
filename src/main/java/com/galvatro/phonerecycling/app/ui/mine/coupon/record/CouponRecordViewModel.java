/*
 * Loads coupon records page by page from RecyclingRepository and turns each record into an item
 * model in the shared adapter. refresh starts again at page 1, while loadMore moves on to the next
 * page only while the repository's maximum page is higher. Every request ends in doFinally, which
 * reports the result to the ListCallback: the refresh is done, the first load found either content
 * or nothing, and whether more pages remain. The callback must be set before refresh or loadMore
 * is called.
 */
package com.galvatro.phonerecycling.app.ui.mine.coupon.record;

import android.app.Application;

import com.galvatro.phonerecycling.app.data.bean.CouponRecord;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.berial.net.BaseResponse;
import io.github.berial.ui.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemAdapter;
import unnamed.ItemCouponRecordModel;
import unnamed.ListCallback;
import unnamed.RecyclingRepository;
import unnamed.RxUtils;

public class CouponRecordViewModel extends BaseViewModel {

    public final ItemAdapter adapter = new ItemAdapter();
    private final RecyclingRepository api = RecyclingRepository.getInstance();
    private ListCallback callback;
    /**
     * Last page requested, starting at 1. It is advanced before its request completes and stepped
     * back when that request fails, so the next pull-up asks for the failed page again.
     */
    private int page = 1;
    /**
     * True until the first request completes. Only that first result chooses between the empty
     * state and hiding the loader; later empty pages leave the status layout unchanged.
     */
    private boolean firstLoad = true;

    public CouponRecordViewModel(Application application) {
        super(application);
    }

    void setCallback(ListCallback callback) {
        this.callback = callback;
    }

    void refresh() {
        // The repository keeps its own paging state for coupon records, and this resets it in step
        // with the local page counter.
        api.resetCouponRecordPage();
        page = 1;
        loadPage(1);
    }

    void loadMore() {
        int maxPage = api.getCouponRecordMaxPage();
        if (page < maxPage) {
            // page is advanced before the request is sent. For example, with page 2 and a maximum
            // of 3, the next page is 3, and no request is made once page equals the maximum.
            loadPage(++page);
        }
    }

    /**
     * The parameter shadows the field, so this.page below is the field. If a refresh fails, the
     * field drops to 0, and the next pull-up asks for page 1 again.
     */
    private void loadPage(int page) {
        api.getCouponRecords(page)
                .compose(RxUtils.<BaseResponse<List<CouponRecord>>>bindLifecycle(this))
                .doOnError(error -> this.page = page - 1)
                .doFinally(() -> {
                    if (page == 1) {
                        callback.finishRefresh();
                    }
                    if (firstLoad) {
                        firstLoad = false;
                        if (adapter.isEmpty()) {
                            callback.showEmpty("暂无优惠券!");
                        } else {
                            callback.hideLoading();
                        }
                    }
                    // This uses the field, which the error handler may have stepped back. A failed
                    // request for page 3 of 3 leaves page at 2, so pull-up stays enabled.
                    callback.finishLoadMore(isLastPage(this.page));
                })
                .subscribe(new ResponseSubscriber<BaseResponse<List<CouponRecord>>>(getSubscriberHost()) {
                    @Override
                    public void onNext(BaseResponse<List<CouponRecord>> response) {
                        if (response.isOk()) {
                            if (page == 1 && !adapter.isEmpty()) {
                                // A first page that arrives while the list already holds items
                                // replaces them. Otherwise the new items are appended, which on an
                                // empty list has the same effect.
                                adapter.setItems(toItems(response.data));
                            } else {
                                adapter.addItems(toItems(response.data));
                            }
                        } else {
                            // The server's "no data" message is not shown as a toast, because the
                            // empty state already covers that case.
                            if (!"暂无数据!".equals(response.msg)) {
                                showMessage(response.msg);
                            }
                        }
                    }
                });
    }

    private List<ItemCouponRecordModel> toItems(List<CouponRecord> records) {
        List<ItemCouponRecordModel> models = new ArrayList<>();
        for (CouponRecord record : records) {
            models.add(new ItemCouponRecordModel().setRecord(record));
        }
        return models;
    }

    private boolean isLastPage(int page) {
        // Only exact equality counts as the last page, so a counter that is stepped back below the
        // maximum keeps pull-up enabled.
        return page == api.getCouponRecordMaxPage();
    }
}
