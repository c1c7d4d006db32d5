package com.valsalor.view.adapter;

import android.view.View;

/**
 * Routes a click on the room label to the item view's handler.
 */
class RoomClickListener
  implements View.OnClickListener
{
  final EntityAddAllPhotoItemView_ view;

  RoomClickListener(EntityAddAllPhotoItemView_ paramEntityAddAllPhotoItemView_)
  {
    this.view = paramEntityAddAllPhotoItemView_;
  }

  public void onClick(View paramView)
  {
    this.view.pai_add_all_pic_room();
  }
}
