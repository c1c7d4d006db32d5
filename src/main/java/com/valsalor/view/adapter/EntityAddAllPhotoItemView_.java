/*
 * Subclass that builds and wires the photo/video item view. build constructs it, and init_
 * registers it with its own notifier. onFinishInflate inflates the item layout once and fires that
 * notifier. The notification runs onViewChanged, which looks up the child views by id and attaches
 * four click forwarders that call back into the item's handler methods. It then runs initView, so
 * initView only ever runs after the lookup has filled the view fields.
 */
package com.valsalor.view.adapter;

import android.content.Context;
import android.view.TextureView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsalor.bean.EntityHomeDetail;
import com.valsalor.database.DatabaseHelper;
import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EntityAddAllPhotoItemView_
  extends EntityAddAllPhotoItemView
  implements HasViews, OnViewChangedListener
{
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public EntityAddAllPhotoItemView_(Context paramContext, DatabaseHelper paramDatabaseHelper, int paramInt1, EntityHomeDetail paramEntityHomeDetail, String paramString, int paramInt2)
  {
    super(paramContext, paramDatabaseHelper, paramInt1, paramEntityHomeDetail, paramString, paramInt2);
    init_();
  }

  /**
   * The framework calls onFinishInflate only for views inflated from XML, so build calls it itself
   * to inflate the layout and bind the child views before returning the view.
   */
  public static EntityAddAllPhotoItemView build(Context paramContext, DatabaseHelper paramDatabaseHelper, int paramInt1, EntityHomeDetail paramEntityHomeDetail, String paramString, int paramInt2)
  {
    EntityAddAllPhotoItemView_ localEntityAddAllPhotoItemView_ = new EntityAddAllPhotoItemView_(paramContext, paramDatabaseHelper, paramInt1, paramEntityHomeDetail, paramString, paramInt2);
    localEntityAddAllPhotoItemView_.onFinishInflate();
    return localEntityAddAllPhotoItemView_;
  }

  /**
   * Briefly makes this view's notifier the current one so the registration lands on it, then
   * restores the previous notifier so views being set up elsewhere keep theirs.
   */
  private void init_()
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  /**
   * The flag stops a second call from inflating the layout again and adding a duplicate set of
   * children under this view.
   */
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

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.pai_add_all_pic_vedio = ((TextureView)hasViews.findViewById(R.id.pai_add_all_pic_vedio));
    this.pai_add_all_pic_pic = ((ImageView)hasViews.findViewById(R.id.pai_add_all_pic_pic));
    this.pai_add_all_pic_play = ((ImageView)hasViews.findViewById(R.id.pai_add_all_pic_play));
    this.pai_add_all_pic_fl = ((RelativeLayout)hasViews.findViewById(R.id.pai_add_all_pic_fl));
    this.pai_add_all_pic_buttom = ((RelativeLayout)hasViews.findViewById(R.id.pai_add_all_pic_buttom));
    this.pai_add_all_pic_pai = ((LinearLayout)hasViews.findViewById(R.id.pai_add_all_pic_pai));
    this.pai_add_all_pic_room = ((TextView)hasViews.findViewById(R.id.pai_add_all_pic_room));
    this.pai_add_all_pic_repai = ((LinearLayout)hasViews.findViewById(R.id.pai_add_all_pic_repai));
    // Each listener is attached only when its view was found in the layout, so a missing id leaves
    // that field null instead of failing here.
    if (this.pai_add_all_pic_play != null)
      this.pai_add_all_pic_play.setOnClickListener(new PlayClickListener(this));
    if (this.pai_add_all_pic_pai != null)
      this.pai_add_all_pic_pai.setOnClickListener(new PaiClickListener(this));
    if (this.pai_add_all_pic_room != null)
      this.pai_add_all_pic_room.setOnClickListener(new RoomClickListener(this));
    if (this.pai_add_all_pic_repai != null)
      this.pai_add_all_pic_repai.setOnClickListener(new RepaiClickListener(this));
    initView();
  }
}
