package com.valsalor.view.adapter;

import android.view.View;

/**
 * Routes a click on the friend row to its handler for the command dispatch.
 */
class FriendLineClickListener
  implements View.OnClickListener
{
  final EntityFriendItemView_ view;

  FriendLineClickListener(EntityFriendItemView_ paramEntityFriendItemView_)
  {
    this.view = paramEntityFriendItemView_;
  }

  public void onClick(View paramView)
  {
    this.view.pai_personal_friend_line();
  }
}
