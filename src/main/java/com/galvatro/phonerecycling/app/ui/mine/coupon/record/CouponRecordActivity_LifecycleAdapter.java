/*
 * Delivers lifecycle events to CouponRecordActivity by calling onLoadData, and only for ON_CREATE.
 */
package com.galvatro.phonerecycling.app.ui.mine.coupon.record;

import android.arch.lifecycle.Lifecycle;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class CouponRecordActivity_LifecycleAdapter implements GeneratedAdapter {
    final CouponRecordActivity activity;

    CouponRecordActivity_LifecycleAdapter(CouponRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // The pass made for ON_ANY handlers is ignored, because the activity has no such
            // handler.
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // If a logger is supplied, onLoadData runs only when the logger approves this call.
            // With no logger it always runs.
            if (!hasLogger || logger.approveCall("onLoadData", 1)) {
                activity.onLoadData();
            }
            return;
        }
    }
}
