/*
 * Fetches the help centre address from RecyclingRepository and publishes it through the url
 * LiveData, which HelpCenterActivity observes. A failed response shows the server message instead
 * of changing url.
 */
package com.galvatro.phonerecycling.app.ui.mine.help;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import com.galvatro.phonerecycling.app.data.bean.Url;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.berial.net.BaseResponse;
import io.github.berial.ui.BaseViewModel;

import unnamed.RecyclingRepository;
import unnamed.RxUtils;

public class HelpCenterViewModel extends BaseViewModel {

    /**
     * This stays null until loadHelpUrl succeeds. It is package-visible so that the activity can
     * observe it.
     */
    MutableLiveData<String> url = new MutableLiveData<>();

    private RecyclingRepository api = RecyclingRepository.getInstance();

    public HelpCenterViewModel(Application application) {
        super(application);
    }

    void loadHelpUrl() {
        api.getServiceUrl()
                .compose(RxUtils.<BaseResponse<Url>>bindLifecycle(this))
                .subscribe(new ResponseSubscriber<BaseResponse<Url>>(getSubscriberHost()) {
                    @Override
                    public void onNext(BaseResponse<Url> response) {
                        if (response.isOk()) {
                            // setValue delivers the address straight to any active observers,
                            // which in turn reloads the WebView.
                            url.setValue(response.data.url);
                        } else {
                            showMessage(response.msg);
                        }
                    }
                });
    }
}
