/*
 * Subclass that supplies AddMapActivity with its needLoc extra, view fields and click, focus and
 * text listeners. onCreate installs annotationHelper, registers this class, injects the extra and
 * calls initResources, all before super.onCreate. It then sets pai_add_map_main, whose change
 * notification drives onViewChanged; that method binds the views, attaches listeners and ends with
 * setupViews. setIntent repeats the extra injection for a new intent.
 */
package com.valsalor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsalor.view.BaiduMapZoomControlsView;
import com.valsalor.view.ClearEditText;
import com.baidu.mapapi.map.MapView;
import com.yipai.realestate.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddMapActivity_
  extends AddMapActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
  
  private void initialize(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectMapExtras();
    // Runs before super.onCreate and before the layout is set, so the map SDK and preferences are
    // ready when the MapView is inflated and setupViews runs.
    initResources();
  }
  
  private void injectMapExtras()
  {
    Bundle localBundle = getIntent().getExtras();
    // The value is read with getSerializable and cast to Boolean. Without the key, needLocation
    // keeps its constructor value of true.
    if ((localBundle != null) && (localBundle.containsKey("needLoc"))) {
      this.needLocation = ((Boolean)localBundle.getSerializable("needLoc"));
    }
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
    initialize(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.pai_add_map_main);
  }
  
  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // On platform levels below 5, the first non-repeated press of key code 4 is routed to
    // onBackPressed; the event still goes to the superclass afterwards.
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.mapView = ((MapView)paramHasViews.findViewById(R.id.pai_add_map));
    this.titleView = ((TextView)paramHasViews.findViewById(R.id.headtitle));
    this.zoomControls = ((BaiduMapZoomControlsView)paramHasViews.findViewById(R.id.zcv_zoom));
    this.suggestionList = ((ListView)paramHasViews.findViewById(R.id.pai_add_map_listview));
    this.searchEdit = ((ClearEditText)paramHasViews.findViewById(R.id.search_clearedit));
    this.addressLayout = ((RelativeLayout)paramHasViews.findViewById(R.id.pai_add_map_address));
    this.showAddress1View = ((TextView)paramHasViews.findViewById(R.id.pai_add_map_textView_1));
    this.backButton = ((LinearLayout)paramHasViews.findViewById(R.id.back));
    this.getAddressIcon = ((ImageView)paramHasViews.findViewById(R.id.pai_add_map_getadd));
    this.searchTextView = ((TextView)paramHasViews.findViewById(R.id.search_textview));
    this.finishImage = ((ImageView)paramHasViews.findViewById(R.id.editinfo_finish));
    this.finishLayout = ((LinearLayout)paramHasViews.findViewById(R.id.finish_line));
    this.showAddress2View = ((TextView)paramHasViews.findViewById(R.id.pai_add_map_textView_2));
    // Each listener is attached only if its view exists in the current layout.
    if (this.finishLayout != null) {
      this.finishLayout.setOnClickListener(new MapCommitClickListener(this));
    }
    if (this.addressLayout != null) {
      this.addressLayout.setOnClickListener(new MapSearchClickListener(this));
    }
    if (this.searchTextView != null) {
      this.searchTextView.setOnClickListener(new MapLocateClickListener(this));
    }
    if (this.backButton != null) {
      this.backButton.setOnClickListener(new MapBackClickListener(this));
    }
    if (this.getAddressIcon != null) {
      this.getAddressIcon.setOnClickListener(new MapDoneClickListener(this));
    }
    // The search box is looked up twice: as a View for the focus listener and as a TextView for
    // the text watcher.
    Object localObject = paramHasViews.findViewById(R.id.search_clearedit);
    if (localObject != null) {
      ((View)localObject).setOnFocusChangeListener(new MapInputFocusListener(this));
    }
    localObject = (TextView)paramHasViews.findViewById(R.id.search_clearedit);
    if (localObject != null) {
      ((TextView)localObject).addTextChangedListener(new SearchTextWatcher(this));
    }
    // Runs last, after every field and listener is in place, because it uses the bound views.
    setupViews();
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Notifying after the base call makes onViewChanged rebind the fields on every content change.
    this.annotationHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.annotationHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.annotationHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setIntent(Intent paramIntent)
  {
    super.setIntent(paramIntent);
    // Keys absent from the new intent leave needLocation as it was.
    injectMapExtras();
  }
}
