package com.valsalor.view.adapter;

import android.view.View;

/**
 * Routes a click on the play icon to the item view's handler.
 */
class PlayClickListener
  implements View.OnClickListener
{
  final EntityAddAllPhotoItemView_ view;

  PlayClickListener(EntityAddAllPhotoItemView_ paramEntityAddAllPhotoItemView_)
  {
    this.view = paramEntityAddAllPhotoItemView_;
  }

  public void onClick(View paramView)
  {
    this.view.pai_add_all_pic_play();
  }
}
