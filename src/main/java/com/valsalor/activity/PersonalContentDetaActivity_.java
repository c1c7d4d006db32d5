/*
 * Binds views and clicks for the content-detail screen. `onCreate` makes its own notifier current,
 * registers itself and runs `registerDetailReceiver` before `super.onCreate`. It then restores the
 * earlier notifier and sets `personal_content_deta`. Each `setContentView` overload notifies the
 * injector, which runs `onViewChanged`. That method assigns every annotated view field, hooks the
 * back and pay clicks when those views exist, and calls `initViews`.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalContentDetaActivity_ extends PersonalContentDetaActivity
  implements HasViews, OnViewChangedListener
{

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousState = OnViewChangedNotifier.replaceNotifier(this.injector);
    injectAnnotations(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousState);
    setContentView(R.layout.personal_content_deta);
  }

  private void injectAnnotations(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Registration happens before any view is bound, so the receiver is already listening when
    // `initViews` sends the request.
    registerDetailReceiver();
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
    // These header fields are first looked up in the activity layout. `addHeader` later reassigns
    // them from its own inflated `head_content_record` view.
    squareText = ((TextView) hasViews.findViewById(R.id.head_content_record_square));
    numberText = ((TextView) hasViews.findViewById(R.id.head_content_record_number));
    synopsisText = ((TextView) hasViews.findViewById(R.id.head_content_record__synopsis));
    areaText = ((TextView) hasViews.findViewById(R.id.head_content_record_area));
    // Field names differ from ids here: `listView` comes from `deta_listview`, `backLayout` from
    // back, `payText` from `deta_btn` and `titleText` from `headtitle`.
    listView = ((ListView) hasViews.findViewById(R.id.deta_listview));
    backLayout = ((LinearLayout) hasViews.findViewById(R.id.back));
    payText = ((TextView) hasViews.findViewById(R.id.deta_btn));
    roomText = ((TextView) hasViews.findViewById(R.id.head_content_record_room));
    titleText = ((TextView) hasViews.findViewById(R.id.headtitle));
    locationText = ((TextView) hasViews.findViewById(R.id.head_content_record_location));
    detaText = ((TextView) hasViews.findViewById(R.id.deta_text));
    floorText = ((TextView) hasViews.findViewById(R.id.head_content_record_floor));
    recordTitleText = ((TextView) hasViews.findViewById(R.id.head_content_record_title));
    // Listeners are set only on views that exist, so a missing id leaves that control inert rather
    // than crashing.
    if (backLayout!= null) {
      backLayout.setOnClickListener(new PersonalContentDetaBackClickListener(this));
    }
    if (payText!= null) {
      payText.setOnClickListener(new PersonalContentDetaActionClickListener(this));
    }
    // `initViews` is called after the lookups because it uses `titleText` immediately.
    initViews();
  }

  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

}
