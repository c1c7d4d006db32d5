package com.valsalor.view.adapter;

import android.view.View;

/**
 * Routes a click on the play icon to the item view's handler.
 */
class PlayClickListener
  implements View.OnClickListener
{
  final EntityAddAllPhotoItemView_ view;

  PlayClickListener(EntityAddAllPhotoItemView_ itemView)
  {
    this.view = itemView;
  }

  public void onClick(View v)
  {
    this.view.pai_add_all_pic_play();
  }
}
