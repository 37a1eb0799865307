/*
 * Loads the current bank card into an observable field for data binding and sends the unbind
 * request, reporting success through unbindResult. Both requests raise the loading flag through
 * the callback and are bound to the view model's lifecycle. Both lower the flag in doFinally
 * whatever the outcome, so the callback must be set before either request is made.
 */
package com.galvatro.phonerecycling.app.ui.mine.bank;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;

import com.galvatro.phonerecycling.app.data.bean.BankInfo;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.berial.net.BaseResponse;
import io.github.berial.ui.BaseViewModel;

import unnamed.LoadingHelper;
import unnamed.RecyclingRepository;
import unnamed.RxUtils;

public class BankCardViewModel extends BaseViewModel {

    /**
     * Within this class it is set only from a successful loadBankInfo response, and it stays empty
     * until then.
     */
    public final ObservableField<BankInfo> bankInfo = new ObservableField<>();
    MutableLiveData<String> toastData = new MutableLiveData<>();
    /**
     * This class only ever sets it to true, and the activity reacts only to true.
     */
    MutableLiveData<Boolean> unbindResult = new MutableLiveData<>();
    private RecyclingRepository api;
    private LoadingHelper.LoadingCallback loadingCallback;

    public BankCardViewModel(Application application) {
        super(application);
        api = RecyclingRepository.getInstance();
    }

    void setLoadingCallback(LoadingHelper.LoadingCallback loadingCallback) {
        this.loadingCallback = loadingCallback;
    }

    public void unbindCard() {
        loadingCallback.setLoading(true);
        api.unbindBankCard()
                .compose(RxUtils.<BaseResponse<Void>>bindLifecycle(this))
                .doFinally(() -> loadingCallback.setLoading(false))
                .subscribe(new ResponseSubscriber<BaseResponse<Void>>(getSubscriberHost()) {
                    @Override
                    public void onNext(BaseResponse<Void> response) {
                        if (response.isOk()) {
                            unbindResult.setValue(true);
                        }
                        // The response message is shown whether or not the unbind succeeded.
                        showMessage(response.msg);
                    }
                });
    }

    void loadBankInfo() {
        loadingCallback.setLoading(true);
        api.getBankInfo()
                .compose(RxUtils.<BaseResponse<BankInfo>>bindLifecycle(this))
                .doFinally(() -> loadingCallback.setLoading(false))
                .subscribe(new ResponseSubscriber<BaseResponse<BankInfo>>(getSubscriberHost()) {
                    @Override
                    public void onNext(BaseResponse<BankInfo> response) {
                        if (response.isOk()) {
                            bankInfo.set(response.data);
                        } else {
                            // A failed response shows the server message and leaves bankInfo
                            // unchanged.
                            showMessage(response.msg);
                        }
                    }
                });
    }
}
