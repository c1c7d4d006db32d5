/*
 * Subclass that loads the base activity's layout through a view-change notifier. onCreate installs
 * annotationHelper while super.onCreate runs, restores the previous notifier, then sets the
 * fragment_add layout.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddMainActivity_
  extends AddMainActivity
  implements HasViews
{
  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
  
  // Nothing to inject before onCreate for this activity
  private void initialize(Bundle paramBundle)
  {
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // initialize is empty, so this class registers no listener, and the notifications sent by the
    // setContentView overrides reach nothing added here.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
    initialize(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.fragment_add);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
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
}
