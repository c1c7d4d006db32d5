/*
 * Forwards a click to the pai_add_all_pic_pai method of the item view this listener was built for.
 */
package com.valsalor.view.adapter;

import android.view.View;

class PaiClickListener
  implements View.OnClickListener
{
  final EntityAddAllPhotoItemView_ view;

  PaiClickListener(EntityAddAllPhotoItemView_ itemView)
  {
    this.view = itemView;
  }

  public void onClick(View v)
  {
    this.view.pai_add_all_pic_pai();
  }
}
