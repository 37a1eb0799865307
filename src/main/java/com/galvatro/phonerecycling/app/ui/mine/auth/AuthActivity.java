/*
 * Lists the auth items and opens whatever screen a tapped item asks for. AuthViewModel supplies
 * the list through items and the target through screen; the activity observes both and loads once
 * in onCreate. It also listens on the default EventBus for a bank card being unbound and reloads
 * when that happens. It registers in onCreate and unregisters in onDestroy.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.galvatro.phonerecycling.app.data.bean.AuthItem;
import com.galvatro.phonerecycling.app.ui.mine.RowAdapter;
import com.galvatro.zhima.app.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.BankCardUnbindEvent;
import unnamed.BaseActivity;
import unnamed.LayoutProvider;
import unnamed.Navigator;
import unnamed.TitleProvider;

/**
 * 认证: the auth items and their states.
 */
public class AuthActivity extends BaseActivity implements LayoutProvider, TitleProvider {

    private AuthViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public String getToolbarTitle() {
        return "认证中心";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(AuthViewModel.class);
        // Rows use item_auth, with the AuthItem under variable id 4 and this view model as the
        // shared object under id 9.
        RowAdapter<AuthItem> adapter = new RowAdapter<>(R.layout.item_auth, 4, viewModel);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        viewModel.items.observe(this, adapter::setItems);
        viewModel.screen.observe(this, screen -> {
            if (screen != null) {
                // Clearing before starting stops a value that LiveData delivers again, for example
                // after rotation, from opening the screen a second time.
                viewModel.screen.setValue(null);
                Navigator.of(this).to(screen).start();
            }
        });
        EventBus.getDefault().register(this);
        viewModel.load();
    }

    @Subscribe
    public void onBankCardUnbind(BankCardUnbindEvent event) {
        // An unbound card changes the bank item's state, so both requests run again.
        viewModel.load();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the bus from holding and calling this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
