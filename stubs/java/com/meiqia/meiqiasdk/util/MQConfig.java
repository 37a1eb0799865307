// Stand-in for the MeiQia customer-service SDK's set-up (com.meiqia.meiqiasdk.util.MQConfig), which
// is not served: init contacts no service and reports success at once with a local client id.
package com.meiqia.meiqiasdk.util;

import android.content.Context;

import unnamed.InitCallback;

public final class MQConfig {

    private MQConfig() {}

    public static void init(Context context, String appKey, InitCallback callback) {
        callback.onSuccess("local");
    }
}
