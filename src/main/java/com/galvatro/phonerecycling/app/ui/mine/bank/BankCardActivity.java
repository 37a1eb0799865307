/*
 * Displays the user's bank card through data binding and lets the user unbind it after a
 * confirmation dialog. bind wires the binding, the view model and the loading helper, and then the
 * ON_CREATE observer loads the card info. A confirmed unbind calls the view model. A true result
 * posts a BankCardUnbindEvent on the default EventBus and closes the screen, and the activity
 * shows or hides the loading helper as the view model's loading callback.
 */
package com.galvatro.phonerecycling.app.ui.mine.bank;

import android.app.AlertDialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import com.galvatro.zhima.app.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityBankCardBinding;
import unnamed.BankCardUnbindEvent;
import unnamed.BaseActivity;
import unnamed.BindingCallback;
import unnamed.ContextProvider;
import unnamed.LayoutProvider;
import unnamed.LoadingHelper;
import unnamed.TitleProvider;
import unnamed.ViewInitializer;

public class BankCardActivity
        extends BaseActivity
        implements LifecycleObserver, BindingCallback<ActivityBankCardBinding>, LayoutProvider, TitleProvider,
        ViewInitializer, ContextProvider, LoadingHelper.LoadingCallback {

    private LoadingHelper loadingHelper;
    private BankCardViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    public String getToolbarTitle() {
        return "银行卡";
    }

    @Override
    public void bind(ActivityBankCardBinding binding) {
        // onLoadData needs viewModel, so the assignments below must have run by the time ON_CREATE
        // is delivered to this observer.
        getLifecycle().addObserver(this);
        binding.setPresenter(this);
        viewModel = ViewModelProviders.of(this).get(BankCardViewModel.class);
        binding.setViewModel(viewModel);
        loadingHelper = new LoadingHelper(this);
        // Must come before any request, because loadBankInfo and unbindCard call the callback as
        // their first step.
        viewModel.setLoadingCallback(this);
        observeUnbindResult();
        //xn、ahg 版本隐藏解绑银行卡按钮
        String currentVersion = "zmProd";
        if (currentVersion.contains("xn") || currentVersion.contains("ahg")) {
            binding.unbindButton.setVisibility(View.INVISIBLE);
            binding.unbindButton.setClickable(false);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            loadingHelper.show();
        } else {
            loadingHelper.hide();
        }
    }

    /**
     * Only the confirm button starts the unbind request. The dialog is not cancelable and ignores
     * outside touches, so one of the two buttons has to close it.
     */
    public void showUnbindDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认要解绑该银行卡么？")
                .setCancelable(false)
                .setNegativeButton("取消", (di, which) -> {
                    di.dismiss();
                })
                .setPositiveButton("确定", (di, which) -> {
                    viewModel.unbindCard();
                    di.dismiss();
                })
                .show();
        dialog.setCanceledOnTouchOutside(false);
        // The buttons are fetched after show(), because AlertDialog creates its buttons when it is
        // shown. The null checks cover a button that is absent.
        Button cancelBtn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (cancelBtn != null) {
            cancelBtn.setTextColor(ContextCompat.getColor(this, R.color.mine_shaft));
            cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
        Button okBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (okBtn != null) {
            okBtn.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            okBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onLoadData() {
        viewModel.loadBankInfo();
    }

    private void observeUnbindResult() {
        viewModel.unbindResult.observe(this, result -> {
            // The value is a nullable Boolean, so null and false are both ignored. Only a
            // successful unbind ends the screen.
            if (result != null && result) {
                // Subscribers on the default bus hear of the unbind before this screen closes.
                EventBus.getDefault().post(new BankCardUnbindEvent());
                finish();
            }
        });
    }

}
