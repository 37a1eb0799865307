/*
 * Delivers lifecycle events to CouponActivity. Calls flagged onAny return at once, and ON_CREATE
 * is the only event acted on, which calls onLoadData.
 */
package com.galvatro.phonerecycling.app.ui.mine.coupon;

import android.arch.lifecycle.Lifecycle;

import android.arch.lifecycle.MethodCallsLogger;
import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.LifecycleOwner;

public class CouponActivity_LifecycleAdapter implements GeneratedAdapter {
  final CouponActivity activity;

  CouponActivity_LifecycleAdapter(CouponActivity activity) {
    this.activity = activity;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
      boolean onAny, MethodCallsLogger logCalls) {
    boolean hasLogCalls = logCalls != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      // When a logger is present, the call runs only if the logger approves the name onLoadData
      // with call type 1. This keeps the same method from running twice for one event.
      if (!hasLogCalls || logCalls.approveCall("onLoadData", 1)) {
        activity.onLoadData();
      }
      return;
    }
  }
}
