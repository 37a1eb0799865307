/*
 * Loads one order's schedule and holds it as rows in an ItemAdapter. load fetches by record id,
 * wraps each step in an ItemRecyclingScheduleModel and hands the list to the adapter. It runs the
 * caller's done action once the request ends, whether by completing, failing or being disposed.
 * The adapter is a field of the view model, so it lives on across activity rotation.
 */
package com.galvatro.phonerecycling.app.ui.mine.schedule;

import android.app.Application;

import com.galvatro.phonerecycling.app.data.bean.RecyclingSchedule;
import com.galvatro.phonerecycling.app.data.bean.RecyclingScheduleList;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.berial.net.BaseResponse;
import io.github.berial.ui.BaseViewModel;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemAdapter;
import unnamed.ItemRecyclingScheduleModel;
import unnamed.RecyclingRepository;
import unnamed.RxUtils;

public class RecyclingScheduleViewModel extends BaseViewModel {

    public final ItemAdapter adapter = new ItemAdapter();

    public RecyclingScheduleViewModel(Application application) {
        super(application);
    }

    /**
     * Loads the schedule of record id into the adapter; done runs when the request has ended.
     */
    void load(long id, Action done) {
        // doFinally runs done after onComplete or onError, and on disposal, so the caller's
        // loading state always ends.
        RecyclingRepository.getInstance().getRecyclingSchedule(id)
                .compose(RxUtils.<BaseResponse<RecyclingScheduleList>>bindLifecycle(this))
                .doFinally(done)
                .subscribe(new ResponseSubscriber<BaseResponse<RecyclingScheduleList>>(getSubscriberHost()) {
                    @Override
                    public void onNext(BaseResponse<RecyclingScheduleList> response) {
                        // A non-OK reply only shows the message and leaves the adapter's rows as
                        // they were.
                        if (!response.isOk()) {
                            showMessage(response.msg);
                        } else if (response.data != null && response.data.list != null) {
                            List<ItemRecyclingScheduleModel> models = new ArrayList<>();
                            for (RecyclingSchedule step : response.data.list) {
                                models.add(new ItemRecyclingScheduleModel().setItem(step));
                            }
                            // Replaces all rows with the new steps in server order.
                            adapter.setItems(models);
                        }
                    }
                });
    }
}
