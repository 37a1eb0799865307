package com.galvatro.phonerecycling.app.ui.mine.coupon;

import android.arch.lifecycle.Lifecycle;

import unnamed.CallLog;
import unnamed.GeneratedAdapter;
import unnamed.LifecycleSource;

/**
 * Calls onLoadData on ON_CREATE. Other events and ON_ANY do nothing.
 */
public class CouponActivity_LifecycleAdapter implements GeneratedAdapter {
  final CouponActivity activity;

  CouponActivity_LifecycleAdapter(CouponActivity activity) {
    this.activity = activity;
  }

  @Override
  public void callMethods(LifecycleSource owner, Lifecycle.Event event,
      boolean onAny, CallLog logCalls) {
    boolean hasLogCalls = logCalls != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      // When a call log is given, it can refuse a repeat of the same call.
      if (!hasLogCalls || logCalls.approveCall("onLoadData", 1)) {
        activity.onLoadData();
      }
      return;
    }
  }
}
