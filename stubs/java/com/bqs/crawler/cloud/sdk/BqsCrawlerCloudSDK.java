// Stand-in for the BQS crawler cloud SDK (com.bqs.crawler.cloud.sdk.BqsCrawlerCloudSDK), which is
// not served: initialize does nothing.
package com.bqs.crawler.cloud.sdk;

import android.content.Context;

public final class BqsCrawlerCloudSDK {

    private BqsCrawlerCloudSDK() {}

    public static void initialize(Context context) {
    }
}
