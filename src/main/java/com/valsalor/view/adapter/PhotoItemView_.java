/*
 * Subclass that inflates the photo item layout once, through build or through onFinishInflate, and
 * binds no child views, since it has no view fields to fill.
 */
package com.valsalor.view.adapter;

import android.content.Context;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhotoItemView_ extends PhotoItemView
  implements HasViews
{
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public PhotoItemView_(Context paramContext)
  {
    super(paramContext);
    init_();
  }

  public static PhotoItemView build(Context paramContext)
  {
    PhotoItemView_ localPhotoItemView_ = new PhotoItemView_(paramContext);
    localPhotoItemView_.onFinishInflate();
    return localPhotoItemView_;
  }

  private void init_()
  {
    // Swaps its notifier in and straight back out without registering a listener. The notification
    // in onFinishInflate therefore reaches no listener from this class.
    OnViewChangedNotifier.replaceNotifier(OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_));
  }

  public void onFinishInflate()
  {
    if (!this.alreadyInflated_)
    {
      this.alreadyInflated_ = true;
      inflate(getContext(), R.layout.pai_add_all_picture_item_record, this);
      this.onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
}
