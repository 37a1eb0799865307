package com.galvatro.phonerecycling.app.ui.mine.auth.zhima;

import android.app.Application;

import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.berial.net.BaseResponse;
import io.github.berial.ui.BaseViewModel;

import unnamed.LifecycleTransformers;
import unnamed.LoadingHelper;
import unnamed.MutableLiveData;
import unnamed.RecyclingRepository;

public class ZhiMaViewModel extends BaseViewModel {

    /**
     * Carries the authorization URL. It is package-private so the activity can observe it.
     */
    final MutableLiveData<String> urlData = new MutableLiveData<>();
    private final RecyclingRepository api;
    private LoadingHelper.LoadingCallback loadingCallback;

    public ZhiMaViewModel(Application application) {
        super(application);
        api = RecyclingRepository.getInstance();
    }

    /**
     * setLoadingCallback must be called first, because loading is switched on before the request.
     * On success the URL goes to urlData; otherwise the server message is handled.
     */
    void requestAuth() {
        loadingCallback.setLoading(true);
        api.getAgreement()
                .O000000o(LifecycleTransformers.bindLifecycle(this))
                .O000000o(() -> loadingCallback.setLoading(false))
                .O000000o(new ResponseSubscriber<BaseResponse<String>>(O000000o()) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isOk()) {
                            urlData.O00000Oo(response.data);
                        } else {
                            handleServerError(response.msg);
                        }
                    }
                });
    }

    void setLoadingCallback(LoadingHelper.LoadingCallback loadingCallback) {
        this.loadingCallback = loadingCallback;
    }
}
