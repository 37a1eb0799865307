/*
 * Sets up process-wide services once, when the application object is created: crash reporting, the
 * Paper key-value store, the network client, logging switches, an activity lifecycle tracker, the
 * Meiqia chat SDK, a component registry and the BqsCrawlerCloudSDK. The two memory callbacks pass
 * the system's memory-pressure signals on to Glide, so that its in-memory image cache shrinks or
 * empties.
 */
package com.galvatro.phonerecycling.app;

import android.app.Application;

import com.bqs.crawler.cloud.sdk.BqsCrawlerCloudSDK;
import com.bumptech.glide.Glide;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.pgyersdk.crash.PgyCrashManager;

import io.paperdb.Paper;

import unnamed.ActivityLifecycleTracker;
import unnamed.AppComponent;
import unnamed.BaseApplication;
import unnamed.ComponentRegistry;
import unnamed.ConfigBuilder;
import unnamed.InitCallback;
import unnamed.LogFilter;
import unnamed.NetworkClient;
import unnamed.ResponseLogger;

public class App extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        PgyCrashManager.register(this); // 蒲公英bug收集
        // Paper must be initialised with a context before any Paper read or write, so this runs
        // ahead of the rest of the setup.
        initDefaults();
            NetworkClient.init(this);
            // The filter returns false for every priority and tag, so no log line is let through
            // by it.
            ResponseLogger.setFilter(new LogFilter() {
                @Override
                public boolean isLoggable(int priority, String tag) {
                    return false;
                }
            });
            ConfigBuilder.create()
                    .setLevel(0)
                    .setEnabled(false)
                    .apply();
            registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());

            // Both callback bodies are empty, so success or failure of the chat SDK initialisation
            // has no effect on startup.
            MQConfig.init(
                    this,
                    "YOUR_MEIQIA_APP_KEY", // 美洽客服的key
                    new InitCallback() {
                        @Override
                        public void onFailure(int code, String message) {
                        }

                        @Override
                        public void onSuccess(String clientId) {
                        }
                    });
            ComponentRegistry.register(new AppComponent());
            BqsCrawlerCloudSDK.initialize(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // clearMemory empties Glide's whole in-memory cache; Glide's disk cache is left as it is.
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // When the UI is hidden, the whole Glide memory cache is dropped first. For every level,
        // that one included, trimMemory then lets Glide scale its trimming to the given level.
        if (level == Application.TRIM_MEMORY_UI_HIDDEN) Glide.get(this).clearMemory();
        Glide.get(this).trimMemory(level);
    }

    private void initDefaults() {
        Paper.init(this);
    }
}
