/*
 * Loads the banks a card may be bound with and reports the one tapped. On an OK reply load
 * publishes the list to banks; otherwise it shows the server's message. onBankClick only sets
 * chosen; BankListActivity turns that into its result and finishes.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.bank.list;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import com.galvatro.phonerecycling.app.data.bean.Bank;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.berial.net.BaseResponse;
import io.github.berial.ui.BaseViewModel;

import java.util.List;

import unnamed.RecyclingRepository;
import unnamed.RxUtils;

/**
 * The banks a card may be bound with; the tapped one is handed back to the activity.
 */
public class BankListViewModel extends BaseViewModel {

    final MutableLiveData<List<Bank>> banks = new MutableLiveData<>();
    final MutableLiveData<Bank> chosen = new MutableLiveData<>();
    private final RecyclingRepository api;

    public BankListViewModel(Application application) {
        super(application);
        api = RecyclingRepository.getInstance();
    }

    void load() {
        api.getBankList()
                .compose(RxUtils.<BaseResponse<List<Bank>>>bindLifecycle(this))
                .subscribe(new ResponseSubscriber<BaseResponse<List<Bank>>>(getSubscriberHost()) {
                    @Override
                    public void onNext(BaseResponse<List<Bank>> response) {
                        if (response.isOk()) {
                            // The reply's list is published as it is, and RowAdapter.setItems
                            // needs it to be non-null.
                            banks.setValue(response.data);
                        } else {
                            showMessage(response.msg);
                        }
                    }
                });
    }

    public void onBankClick(Bank bank) {
        chosen.setValue(bank);
    }
}
