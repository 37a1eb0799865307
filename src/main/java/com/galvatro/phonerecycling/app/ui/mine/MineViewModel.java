/*
 * Feeds the mine screen's header. title takes the saved phone at once, and checked follows the
 * bind info's isCompleted once the server replies. MineActivity calls load on every resume, so
 * both values are fetched again each time. A failed request shows its error through
 * ResponseSubscriber.
 */
package com.galvatro.phonerecycling.app.ui.mine;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.galvatro.phonerecycling.app.data.bean.BindInfo;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.berial.net.BaseResponse;
import io.github.berial.ui.BaseViewModel;

import unnamed.RecyclingRepository;
import unnamed.RxUtils;

/**
 * The mine screen's header: the saved phone, and whether the server counts the auth as complete.
 */
public class MineViewModel extends BaseViewModel {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableBoolean checked = new ObservableBoolean();
    private final RecyclingRepository api;

    public MineViewModel(Application application) {
        super(application);
        api = RecyclingRepository.getInstance();
    }

    void load() {
        // Read from the repository before the request starts, so the phone appears without waiting
        // for the bind info.
        title.set(api.getPhone());
        api.getBindInfo()
                .compose(RxUtils.<BaseResponse<BindInfo>>bindLifecycle(this))
                .subscribe(new ResponseSubscriber<BaseResponse<BindInfo>>(getSubscriberHost()) {
                    @Override
                    public void onNext(BaseResponse<BindInfo> response) {
                        if (response.isOk()) {
                            // An OK reply must carry data. A non-OK reply leaves checked as it was
                            // and shows the server's message instead.
                            checked.set(response.data.isCompleted);
                        } else {
                            showMessage(response.msg);
                        }
                    }
                });
    }
}
