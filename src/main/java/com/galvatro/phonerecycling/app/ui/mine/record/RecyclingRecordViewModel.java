/*
 * Pages recycling records from RecyclingRepository into the shared adapter and reports each
 * request's outcome to the ListCallback. Its paging works like the coupon record view model:
 * refresh restarts at page 1, loadMore advances while below the repository's maximum page, and a
 * failed request steps the page back. Each item model is given this view model. selectRecord
 * publishes a record on recordClick, and the activity reacts to it by opening the schedule screen.
 */
package com.galvatro.phonerecycling.app.ui.mine.record;

import android.app.Application;

import com.galvatro.phonerecycling.app.data.bean.RecyclingRecord;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.berial.net.BaseResponse;
import io.github.berial.ui.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemAdapter;
import unnamed.ItemRecyclingRecordModel;
import unnamed.ListCallback;
import android.arch.lifecycle.MutableLiveData;
import unnamed.RecyclingRepository;
import unnamed.RxUtils;

public class RecyclingRecordViewModel extends BaseViewModel {

    public final ItemAdapter adapter = new ItemAdapter();
    /**
     * This holds the most recently selected record. Observers are sent the current value while
     * they are active.
     */
    final MutableLiveData<RecyclingRecord> recordClick = new MutableLiveData<>();
    private RecyclingRepository api = RecyclingRepository.getInstance();
    private ListCallback callback;
    private int page = 1;
    private boolean firstLoad = true;

    public RecyclingRecordViewModel(Application application) {
        super(application);
    }

    public void selectRecord(RecyclingRecord record) {
        recordClick.setValue(record);
    }

    void setCallback(ListCallback callback) {
        this.callback = callback;
    }

    void refresh() {
        // This resets the repository's paging state for recycling records along with the local
        // counter.
        api.resetRecyclingPage();
        page = 1;
        loadPage(1);
    }

    void loadMore() {
        int maxPage = api.getRecyclingMaxPage();
        if (page < maxPage) {
            // With page 1 and a maximum of 2, this loads page 2. Once page reaches 2, further
            // pull-ups make no request.
            loadPage(++page);
        }
    }

    /**
     * The parameter shadows the page field, and this.page refers to the field.
     */
    private void loadPage(int page) {
        api.getRecyclingRecords(page)
                .compose(RxUtils.<BaseResponse<List<RecyclingRecord>>>bindLifecycle(this))
                // A failed page is asked for again on the next pull-up.
                .doOnError(error -> this.page = page - 1)
                .doFinally(() -> {
                    // doFinally runs after both success and failure, so the indicators always
                    // close; finishRefresh is called only for page 1.
                    if (page == 1) {
                        callback.finishRefresh();
                    }
                    // Only the first completed request decides between showing the empty state and
                    // hiding the loader.
                    if (firstLoad) {
                        firstLoad = false;
                        if (adapter.isEmpty()) {
                            callback.showEmpty("暂无回收记录!");
                        } else {
                            callback.hideLoading();
                        }
                    }
                    // This reads the field after any step-back by the error handler, so a failed
                    // last page keeps pull-up enabled.
                    callback.finishLoadMore(isLastPage(this.page));
                })
                .subscribe(new ResponseSubscriber<BaseResponse<List<RecyclingRecord>>>(getSubscriberHost()) {
                    @Override
                    public void onNext(BaseResponse<List<RecyclingRecord>> response) {
                        if (response.isOk()) {
                            // Page 1 replaces the existing items when the list is non-empty, which
                            // happens when the list is refreshed. Other pages are appended.
                            if (page == 1 && !adapter.isEmpty()) {
                                adapter.setItems(toItems(response.data));
                            } else {
                                adapter.addItems(toItems(response.data));
                            }
                        } else {
                            // The server's "no data" message is not shown as a toast; any other
                            // failure message is shown.
                            if (!"暂无数据".equals(response.msg)) {
                                showMessage(response.msg);
                            }
                        }
                    }
                });
    }

    private List<ItemRecyclingRecordModel> toItems(List<RecyclingRecord> records) {
        List<ItemRecyclingRecordModel> models = new ArrayList<>();
        for (RecyclingRecord record : records) {
            // Each item model is handed this view model along with its record.
            models.add(new ItemRecyclingRecordModel()
                    .setViewModel(this)
                    .setRecord(record));
        }
        return models;
    }

    private boolean isLastPage(int page) {
        // Only exact equality with the repository's maximum counts as the last page.
        return page == api.getRecyclingMaxPage();
    }

}
