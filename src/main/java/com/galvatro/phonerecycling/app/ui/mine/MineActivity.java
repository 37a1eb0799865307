/*
 * Shows the mine screen and routes each of its taps to another screen. The activity binds itself
 * as the presenter and MineViewModel as the view model, then reloads the view model on every
 * resume so the header follows changes made elsewhere. Most taps open an activity through
 * Navigator. The settings tap opens the system app-details page for this package. Logout clears
 * the logged-in flag and finishes every tracked activity.
 */
package com.galvatro.phonerecycling.app.ui.mine;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.galvatro.phonerecycling.app.ui.mine.auth.AuthActivity;
import com.galvatro.phonerecycling.app.ui.mine.bank.BankCardActivity;
import com.galvatro.phonerecycling.app.ui.mine.coupon.CouponActivity;
import com.galvatro.phonerecycling.app.ui.mine.coupon.record.CouponRecordActivity;
import com.galvatro.phonerecycling.app.ui.mine.help.HelpCenterActivity;
import com.galvatro.phonerecycling.app.ui.mine.record.RecyclingRecordActivity;
import com.galvatro.zhima.app.R;

import unnamed.ActivityLifecycleTracker;
import unnamed.BaseActivity;
import unnamed.BindingCallback;
import unnamed.LayoutProvider;
import unnamed.MineBinding;
import unnamed.MinePresenter;
import unnamed.Navigator;
import unnamed.RecyclingRepository;

/**
 * 我的: the launcher.
 */
public class MineActivity extends BaseActivity
        implements LayoutProvider, BindingCallback<MineBinding>, MinePresenter {

    private MineViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    public void bind(MineBinding binding) {
        // onResume calls viewModel.load, so bind must have run by then. ViewModelProviders returns
        // the same instance for this activity while it is recreated on rotation.
        viewModel = ViewModelProviders.of(this).get(MineViewModel.class);
        binding.setPresenter(this);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The auth may have been completed on another screen.
        viewModel.load();
    }

    @Override
    public void onAuthClick() {
        Navigator.of(this).to(AuthActivity.class).start();
    }

    @Override
    public void onCouponClick() {
        Navigator.of(this).to(CouponActivity.class).start();
    }

    @Override
    public void onCouponListClick() {
        Navigator.of(this).to(CouponRecordActivity.class).start();
    }

    @Override
    public void onRecordClick() {
        Navigator.of(this).to(RecyclingRecordActivity.class).start();
    }

    @Override
    public void onBankClick() {
        Navigator.of(this).to(BankCardActivity.class).start();
    }

    @Override
    public void onHelpClick() {
        Navigator.of(this).to(HelpCenterActivity.class).start();
    }

    @Override
    public void onSettingClick() {
        // The Uri needs the "package" scheme and this app's package name for the settings page to
        // open on this app.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null)));
    }

    @Override
    public void onLogoutClick() {
        // Logout only clears the flag and closes the tracked activities; no server call is made
        // here.
        RecyclingRepository.getInstance().setLoggedIn(false);
        ActivityLifecycleTracker.finishAll();
    }
}
