/*
 * Forwards a click on the friend row to the item view's pai_personal_friend_line handler, which
 * runs the command-specific action.
 */
package com.valsalor.view.adapter;

import android.view.View;

class FriendLineClickListener
  implements View.OnClickListener
{
  final EntityFriendItemView_ view;

  FriendLineClickListener(EntityFriendItemView_ itemView)
  {
    this.view = itemView;
  }

  public void onClick(View v)
  {
    this.view.pai_personal_friend_line();
  }
}
