/*
 * Forwards a click to the pai_add_all_pic_room method of the item view this listener was built
 * for.
 */
package com.valsalor.view.adapter;

import android.view.View;

class RoomClickListener
  implements View.OnClickListener
{
  final EntityAddAllPhotoItemView_ view;

  RoomClickListener(EntityAddAllPhotoItemView_ itemView)
  {
    this.view = itemView;
  }

  public void onClick(View v)
  {
    this.view.pai_add_all_pic_room();
  }
}
