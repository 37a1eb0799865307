package com.galvatro.phonerecycling.app.ui.mine.bank;

import android.app.Application;
import android.databinding.ObservableField;

import com.galvatro.phonerecycling.app.data.bean.BankInfo;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.berial.net.BaseResponse;
import io.github.berial.ui.BaseViewModel;

import unnamed.LifecycleTransformers;
import unnamed.LoadingHelper;
import unnamed.MutableLiveData;
import unnamed.RecyclingRepository;

/**
 * Loads the bound card and unbinds it, reporting loading state through the callback.
 */
public class BankCardViewModel extends BaseViewModel {

    public final ObservableField<BankInfo> bankInfo = new ObservableField<>();
    MutableLiveData<String> toastData = new MutableLiveData<>();
    MutableLiveData<Boolean> unbindResult = new MutableLiveData<>();
    private RecyclingRepository api;
    private LoadingHelper.LoadingCallback loadingCallback;

    public BankCardViewModel(Application application) {
        super(application);
        api = RecyclingRepository.getInstance();
    }

    /**
     * Must be called before unbindCard or loadBankInfo, which both use the callback right away.
     */
    void setLoadingCallback(LoadingHelper.LoadingCallback loadingCallback) {
        this.loadingCallback = loadingCallback;
    }

    /**
     * Turns loading on; the no-argument action turns it off. A successful response sets
     * unbindResult to true, which the activity watches in order to close.
     */
    public void unbindCard() {
        loadingCallback.setLoading(true);
        api.logout()
                .O000000o(LifecycleTransformers.bindLifecycle(this))
                .O000000o(() -> loadingCallback.setLoading(false))
                .O000000o(new ResponseSubscriber<BaseResponse<Void>>(O000000o()) {
                    @Override
                    public void onNext(BaseResponse<Void> response) {
                        if (response.isOk()) {
                            unbindResult.O00000Oo(true);
                        }
                        handleServerError(response.msg);
                    }
                });
    }

    /**
     * Turns loading on; the no-argument action turns it off. Card data replaces the field only on
     * an OK response.
     */
    void loadBankInfo() {
        loadingCallback.setLoading(true);
        api.getBankInfo()
                .O000000o(LifecycleTransformers.bindLifecycle(this))
                .O000000o(() -> loadingCallback.setLoading(false))
                .O000000o(new ResponseSubscriber<BaseResponse<BankInfo>>(O000000o()) {
                    @Override
                    public void onNext(BaseResponse<BankInfo> response) {
                        if (response.isOk()) {
                            // set() notifies anything observing the field.
                            bankInfo.set(response.data);
                        } else {
                            handleServerError(response.msg);
                        }
                    }
                });
    }
}
