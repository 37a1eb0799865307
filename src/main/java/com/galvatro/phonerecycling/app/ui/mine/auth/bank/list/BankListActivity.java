/*
 * Lets the user pick a bank and returns it to the caller as this activity's result.
 * BankListViewModel loads the banks into banks, which fills the list, and sets chosen when a row
 * is tapped. The activity then sets RESULT_OK with that Bank under EXTRA_BANK and finishes; Bank
 * being Serializable is what lets putExtra carry it.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.bank.list;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.galvatro.phonerecycling.app.data.bean.Bank;
import com.galvatro.phonerecycling.app.ui.mine.RowAdapter;
import com.galvatro.zhima.app.R;

import unnamed.BaseActivity;
import unnamed.LayoutProvider;
import unnamed.TitleProvider;

/**
 * 选择银行: returns the tapped bank under EXTRA_BANK.
 */
public class BankListActivity extends BaseActivity implements LayoutProvider, TitleProvider {

    public static final String EXTRA_BANK = "bank";

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public String getToolbarTitle() {
        return "选择银行";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BankListViewModel viewModel = ViewModelProviders.of(this).get(BankListViewModel.class);
        // Rows use item_bank, with the Bank under variable id 2 and the view model under id 9.
        RowAdapter<Bank> adapter = new RowAdapter<>(R.layout.item_bank, 2, viewModel);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        viewModel.banks.observe(this, adapter::setItems);
        // The first tap finishes the activity, so only that bank is returned.
        viewModel.chosen.observe(this, bank -> {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_BANK, bank));
            finish();
        });
        viewModel.load();
    }
}
