/*
 * Shows the help centre web page in a WebView, using an address that is fetched from the server.
 * onCreate registers the activity as a lifecycle observer and starts observing the view model's
 * url. The ON_CREATE handler then asks the view model to load the address, and each address it
 * publishes is loaded into the WebView.
 */
package com.galvatro.phonerecycling.app.ui.mine.help;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galvatro.zhima.app.R;

import unnamed.BaseActivity;
import unnamed.ContextProvider;
import unnamed.LayoutProvider;
import unnamed.TitleProvider;
import unnamed.ViewInitializer;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity
        implements LifecycleObserver, LayoutProvider, TitleProvider, ViewInitializer, ContextProvider {

    private HelpCenterViewModel viewModel;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(this);
        viewModel = ViewModelProviders.of(this).get(HelpCenterViewModel.class);
        // LiveData passes values to this observer only while the activity is at least started.
        // Each new url reloads the page.
        viewModel.url.observe(this, url -> {
            final WebView webView = findViewById(R.id.webview);
            webView.getSettings().setJavaScriptEnabled(true);//设置js有效
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存，只从网络获取数据
            webView.loadUrl(url);
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onLoadData() {
        // ON_CREATE is dispatched after onCreate returns, so viewModel has already been assigned
        // by this point.
        viewModel.loadHelpUrl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public String getToolbarTitle() {
        return "帮助中心";
    }
}
