/*
 * Fetches the URL of the authorization page and publishes it through urlData, raising and lowering
 * the loading flag around the request. A response that is not OK shows its message instead of
 * publishing a URL. The loading callback has to be set before requestAuth is called.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.zhima;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.berial.net.BaseResponse;
import io.github.berial.ui.BaseViewModel;

import unnamed.LoadingHelper;
import unnamed.RecyclingRepository;
import unnamed.RxUtils;

public class ZhiMaViewModel extends BaseViewModel {

    /**
     * Observed by the activity. It holds the page address from the last successful response.
     */
    final MutableLiveData<String> urlData = new MutableLiveData<>();
    private final RecyclingRepository api;
    private LoadingHelper.LoadingCallback loadingCallback;

    public ZhiMaViewModel(Application application) {
        super(application);
        api = RecyclingRepository.getInstance();
    }

    void requestAuth() {
        // Dereferences loadingCallback, so setLoadingCallback must run first.
        loadingCallback.setLoading(true);
        // doFinally clears the loading flag after success, after failure, or when the lifecycle
        // binding disposes the request.
        api.getAgreement()
                .compose(RxUtils.<BaseResponse<String>>bindLifecycle(this))
                .doFinally(() -> loadingCallback.setLoading(false))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(getSubscriberHost()) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isOk()) {
                            urlData.setValue(response.data);
                        } else {
                            showMessage(response.msg);
                        }
                    }
                });
    }

    void setLoadingCallback(LoadingHelper.LoadingCallback loadingCallback) {
        this.loadingCallback = loadingCallback;
    }
}
