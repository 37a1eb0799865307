/*
 * Shows a web page for an authorization step. On creation the view model requests the page URL
 * from the repository, and once the URL arrives through LiveData the WebView is configured and
 * loads it. The activity is also the view model's loading callback, so the loading helper is
 * visible while the request runs.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.zhima;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModelProviders;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvatro.zhima.app.R;

import unnamed.BaseActivity;
import unnamed.ContextProvider;
import unnamed.LayoutProvider;
import unnamed.LoadingHelper;
import unnamed.TitleProvider;
import unnamed.ViewInitializer;

public class ZhiMaActivity
        extends BaseActivity
        implements LifecycleObserver, LayoutProvider, TitleProvider, ViewInitializer, ContextProvider,
        LoadingHelper.LoadingCallback {

    /**
     * Created in setupWebView before this activity is handed to the view model as its loading
     * callback, so the view model's setLoading calls find it set.
     */
    private LoadingHelper loadingHelper;
    private ZhiMaViewModel viewModel;

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            loadingHelper.show();
        } else {
            loadingHelper.hide();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public String getToolbarTitle() {
        return "芝麻信用授权";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onLoadData reads viewModel, so setupWebView has to assign it by the time ON_CREATE
        // reaches this observer.
        getLifecycle().addObserver(this);
        setupWebView();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onLoadData() {
        viewModel.requestAuth();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        loadingHelper = new LoadingHelper(this);
        viewModel = ViewModelProviders.of(this).get(ZhiMaViewModel.class);
        viewModel.setLoadingCallback(this);
        // Null values are skipped. Each non-null URL reconfigures the same WebView and loads that
        // URL into it.
        viewModel.urlData.observe(this, url -> {
            if (url != null) {
                WebView webView = findViewById(R.id.webview);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Every navigation the page makes is loaded into this same WebView;
                        // returning true marks it as handled by this client.
                        view.loadUrl(url);
                        return true;
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Cancelling refuses the connection, so a page that raises a certificate
                        // error does not load.
                        handler.cancel();
                    }
                });
                webView.loadUrl(url);
            }
        });
    }
}
