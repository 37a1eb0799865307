/*
 * Loads the auth items and the bind info together, and turns taps on items into a screen to open.
 * load zips the two requests and passes on only the item list, so the list is published only after
 * the bind info reply has also arrived. onItemClick sets screen; AuthActivity observes it, starts
 * the screen and clears the value.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import com.galvatro.phonerecycling.app.data.bean.AuthItem;
import com.galvatro.phonerecycling.app.data.bean.AuthItems;
import com.galvatro.phonerecycling.app.ui.mine.auth.bank.list.BankListActivity;
import com.galvatro.phonerecycling.app.ui.mine.auth.zhima.ZhiMaActivity;
import com.galvatro.phonerecycling.app.ui.mine.bank.BankCardActivity;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.berial.net.BaseResponse;
import io.github.berial.ui.BaseViewModel;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import unnamed.RecyclingRepository;
import unnamed.RxUtils;

/**
 * The auth items, required ones first, with their states from the bind info.
 */
public class AuthViewModel extends BaseViewModel {

    final MutableLiveData<List<AuthItem>> items = new MutableLiveData<>();
    /**
     * The screen a tapped item opens; the activity starts it and clears this.
     */
    final MutableLiveData<Class<? extends Activity>> screen = new MutableLiveData<>();
    private final RecyclingRepository api;

    public AuthViewModel(Application application) {
        super(application);
        api = RecyclingRepository.getInstance();
    }

    /**
     * Mapping the bind info copies its states into the AuthItem constants the list holds.
     */
    void load() {
        // zip pairs the first reply from each request and drops the bind info reply itself. If
        // either request fails, onError runs once and no list is published.
        Observable.zip(api.getAuthItems(), api.getBindInfo(), (authItems, bindInfo) -> authItems)
                .compose(RxUtils.<BaseResponse<AuthItems>>bindLifecycle(this))
                .subscribe(new ResponseSubscriber<BaseResponse<AuthItems>>(getSubscriberHost()) {
                    @Override
                    public void onNext(BaseResponse<AuthItems> response) {
                        if (response.isOk()) {
                            // An OK reply must carry both lists. Required items come first and
                            // optional ones after, each in server order, in a new list that leaves
                            // the reply's lists unchanged.
                            List<AuthItem> list = new ArrayList<>(response.data.requiredItems);
                            list.addAll(response.data.optionalItems);
                            items.setValue(list);
                        } else {
                            showMessage(response.msg);
                        }
                    }
                });
    }

    public void onItemClick(AuthItem item) {
        // Items are compared by identity with the shared constants. A tap on any other item leaves
        // screen unchanged.
        if (item == AuthItem.ITEM_ZM) {
            screen.setValue(ZhiMaActivity.class);
        } else if (item == AuthItem.ITEM_BANK) {
            // For example, if the last bind info had bindBankCardState 1, a tap opens
            // BankCardActivity; any other state opens BankListActivity.
            screen.setValue(item.status == 1 ? BankCardActivity.class : BankListActivity.class);
        }
    }
}
