/*
 * Shows the steps of one recycling order. bind gets the view model, hands its adapter to the
 * binding, turns off pull to refresh and load more, and shows loading. It then asks the view model
 * to load the steps of the record passed in the "record" extra. When the request ends,
 * successfully or not, the status layout shows an empty state if the adapter has no rows and
 * otherwise hides loading.
 */
package com.galvatro.phonerecycling.app.ui.mine.schedule;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.LinearLayoutManager;

import com.galvatro.phonerecycling.app.data.bean.RecyclingRecord;
import com.galvatro.zhima.app.R;

import unnamed.BaseActivity;
import unnamed.BindingCallback;
import unnamed.LayoutProvider;
import unnamed.RefreshWithToolbarBinding;
import unnamed.TitleProvider;

/**
 * 回收进度: the steps of the recycling record given as extra "record", as the server lists them.
 */
public class RecyclingScheduleActivity extends BaseActivity
        implements BindingCallback<RefreshWithToolbarBinding>, LayoutProvider, TitleProvider {

    @Override
    public void bind(RefreshWithToolbarBinding binding) {
        RecyclingScheduleViewModel viewModel = ViewModelProviders.of(this).get(RecyclingScheduleViewModel.class);
        binding.setAdapter(viewModel.adapter);
        binding.content.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One reply holds every step: nothing to pull for.
        binding.content.refreshLayout.setEnabled(false);
        // Load more is off as well, because no further page is ever requested.
        binding.content.refreshLayout.setEnableLoadMore(false);
        binding.content.statusLayout.showLoading();
        // The caller must pass a RecyclingRecord under "record"; without it, record is null and
        // record.id throws.
        RecyclingRecord record = (RecyclingRecord) getIntent().getSerializableExtra("record");
        viewModel.load(record.id, () -> {
            // A failed first request also ends here with an empty adapter, so the empty state
            // appears alongside the error message.
            if (viewModel.adapter.isEmpty()) {
                binding.content.statusLayout.showEmpty(R.drawable.refund_empty, "暂无回收进度", "");
            } else {
                binding.content.statusLayout.hideLoading();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_with_toolbar;
    }

    @Override
    public String getToolbarTitle() {
        return "回收进度";
    }
}
