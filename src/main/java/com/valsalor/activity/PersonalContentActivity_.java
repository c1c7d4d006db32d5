/*
 * Wires up the personal-content screen. Before the superclass `onCreate` runs, it makes its own
 * view-change notifier current, registers itself as listener and calls `registerContentReceiver`.
 * It then restores the previous notifier and inflates `the_all_content_left`. Each
 * `setContentView` overload forwards to the notifier, which calls `onViewChanged`. That method
 * looks up the title, tab, list and header views, attaches click listeners to the ones found, and
 * finally calls `initViews`.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valsalor.view.view.XListView;
import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalContentActivity_ extends PersonalContentActivity
  implements HasViews, OnViewChangedListener
{

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // `replaceNotifier` returns the notifier that was current, so it can be put back once
    // `super.onCreate` has returned.
    OnViewChangedNotifier previousState = OnViewChangedNotifier.replaceNotifier(this.injector);
    injectAnnotations(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousState);
    // Setting the layout after the old notifier is restored still triggers `onViewChanged`,
    // because the overrides below notify `this.injector` directly.
    setContentView(R.layout.the_all_content_left);
  }

  private void injectAnnotations(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    registerContentReceiver();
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
    titleText = ((TextView) hasViews.findViewById(R.id.title_recent));
    rendTab = ((TextView) hasViews.findViewById(R.id.content_rend));
    listView = ((XListView) hasViews.findViewById(R.id.content_listview));
    numTab = ((TextView) hasViews.findViewById(R.id.content_num));
    topHeadContainer = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
    // Each listener is attached only when its view exists in the layout. A missing id leaves that
    // control without a click handler instead of throwing.
    if (numTab!= null) {
      numTab.setOnClickListener(new PersonalContentNumTabClickListener(this));
    }
    if (topHeadContainer!= null) {
      topHeadContainer.setOnClickListener(new PersonalContentBackClickListener(this));
    }
    if (rendTab!= null) {
      rendTab.setOnClickListener(new PersonalContentRendTabClickListener(this));
    }
    // `initViews` runs last, so it sees every field above already assigned, or null where the view
    // was absent.
    initViews();
  }

  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

}
