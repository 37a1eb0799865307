package com.galvatro.phonerecycling.app.ui.mine.bank;

import android.app.AlertDialog;
import android.arch.lifecycle.Lifecycle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import com.galvatro.zhima.app.R;

import unnamed.ActivityBankCardBinding;
import unnamed.BankCardUnbindEvent;
import unnamed.BaseActivity;
import unnamed.EmptyStateHandler;
import unnamed.EventPublisher;
import unnamed.LifecycleEvent;
import unnamed.LifecycleListener;
import unnamed.LoadingHelper;
import unnamed.NetworkErrorHandler;
import unnamed.StatusBarConfig;
import unnamed.ToolbarConfig;
import unnamed.ViewBinder;
import unnamed.ViewModelProviders;
import unnamed.o0O00O0o;

public class BankCardActivity
        extends BaseActivity
        implements LifecycleListener, ViewBinder<ActivityBankCardBinding>, ToolbarConfig, StatusBarConfig,
        EmptyStateHandler, NetworkErrorHandler, LoadingHelper.LoadingCallback {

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
        getLifecycle().O000000o(this);
        binding.setPresenter(this);
        // The view model must exist before it is bound and given the loading callback.
        // loadingHelper is created here so it exists before onLoadData requests data.
        viewModel = ViewModelProviders.of(this).get(BankCardViewModel.class);
        binding.setViewModel(viewModel);
        loadingHelper = new LoadingHelper(this);
        viewModel.setLoadingCallback(this);
        observeUnbindResult();
        //xn、ahg 版本隐藏解绑银行卡按钮
        String currentVersion = "zmProd";
        if (currentVersion.contains("xn") || currentVersion.contains("ahg")) {
            // INVISIBLE keeps the button's layout space. Clickable is cleared as well, so the
            // hidden button takes no taps.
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
     * Asks for confirmation before unbinding. The dialog can't be dismissed with back or an
     * outside touch.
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
        // Buttons are styled after show(), since AlertDialog creates them then. The null checks
        // cover a missing button.
        Button cancelBtn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (cancelBtn != null) {
            cancelBtn.setTextColor(o0O00O0o.O00000o0(this, R.color.mine_shaft));
            cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
        Button okBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (okBtn != null) {
            okBtn.setTextColor(o0O00O0o.O00000o0(this, R.color.colorAccent));
            okBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
    }

    @LifecycleEvent(event = Lifecycle.Event.ON_CREATE)
    protected void onLoadData() {
        viewModel.loadBankInfo();
    }

    private void observeUnbindResult() {
        viewModel.unbindResult.observe(this, result -> {
            // Only a true result posts the unbind event and closes the screen. Null or false is
            // ignored.
            if (result != null && result) {
                EventPublisher.getInstance().post(new BankCardUnbindEvent());
                finish();
            }
        });
    }

}
