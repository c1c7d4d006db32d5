/*
 * Binds the layout and clicks for `PersonalPaiBiActivity`. Before `super.onCreate` it makes its
 * own notifier current, registers itself as listener and calls `initData`. It then restores the
 * previous notifier and sets `personal_paibi`. Every `setContentView` overload notifies the
 * injector, which calls `onViewChanged` to assign the gift, request, bill, recharge, title and
 * header views. It attaches a click listener to each one present, then calls `initViews`.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalPaiBiActivity_ extends PersonalPaiBiActivity
  implements HasViews, OnViewChangedListener
{

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping notifiers makes the registration below target this instance's injector; the old
    // notifier is restored once `super.onCreate` returns.
    OnViewChangedNotifier previousState = OnViewChangedNotifier.replaceNotifier(this.injector);
    injectAnnotations(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousState);
    setContentView(R.layout.personal_paibi);
  }

  private void injectAnnotations(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // `initData` runs before `super.onCreate` and before any view exists, so view fields are still
    // null at this point.
    initData();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    this.injector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    this.injector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    this.injector.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    giftLayout = ((LinearLayout) hasViews.findViewById(R.id.paibi_gift));
    requestLayout = ((LinearLayout) hasViews.findViewById(R.id.paibi_request));
    titleText = ((TextView) hasViews.findViewById(R.id.title_recent));
    billLayout = ((LinearLayout) hasViews.findViewById(R.id.paibi_bill));
    // The recharge field is bound to the id `paibi_rechange`, spelled as it stands in the
    // resources.
    rechargeLayout = ((LinearLayout) hasViews.findViewById(R.id.paibi_rechange));
    topHeadContainer = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
    // Each of the five listeners is added only if its view was found.
    if (requestLayout!= null) {
      requestLayout.setOnClickListener(new PersonalPaiBiRequestClickListener(this));
    }
    if (rechargeLayout!= null) {
      rechargeLayout.setOnClickListener(new PersonalPaiBiRechargeClickListener(this));
    }
    if (billLayout!= null) {
      billLayout.setOnClickListener(new PersonalPaiBiBillClickListener(this));
    }
    if (giftLayout!= null) {
      giftLayout.setOnClickListener(new PersonalPaiBiGiftClickListener(this));
    }
    if (topHeadContainer!= null) {
      topHeadContainer.setOnClickListener(new PersonalPaiBiBackClickListener(this));
    }
    // `initViews` follows the bindings, so every view field is already set or null.
    initViews();
  }

  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

}
