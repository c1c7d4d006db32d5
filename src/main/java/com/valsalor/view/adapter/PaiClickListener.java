package com.valsalor.view.adapter;

import android.view.View;

/**
 * Routes a click on the pai button to the item view's handler.
 */
class PaiClickListener
  implements View.OnClickListener
{
  final EntityAddAllPhotoItemView_ view;

  PaiClickListener(EntityAddAllPhotoItemView_ paramEntityAddAllPhotoItemView_)
  {
    this.view = paramEntityAddAllPhotoItemView_;
  }

  public void onClick(View paramView)
  {
    this.view.pai_add_all_pic_pai();
  }
}
