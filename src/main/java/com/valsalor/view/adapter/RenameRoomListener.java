/*
 * Confirm handler for the rename-room dialog. It writes the entered name to the item's home detail
 * row and mirrors it on the room label.
 */
package com.valsalor.view.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class RenameRoomListener
  implements View.OnClickListener
{
  final EntityAddAllPhotoItemView view;
  private final EditText text;
  private final Dialog dialog;

  RenameRoomListener(EntityAddAllPhotoItemView itemView, EditText text, Dialog dialog)
  {
    this.view = itemView;
    this.text = text;
    this.dialog = dialog;
  }

  public void onClick(View v)
  {
    // "".endsWith(s) is true only when s is empty, so a blank entry shows a prompt and leaves the
    // dialog open.
    if ("".endsWith(this.text.getText().toString()))
    {
      Toast.makeText(this.view.getContext(), "请为房间命名", Toast.LENGTH_SHORT).show();
    }
    else
    {
      // The name is set on the in-memory record before the update, so it stays changed even when
      // the update returns -1.
      this.view.homeDetail.setHome_detail_name(this.text.getText().toString());
      if (this.view.database.update("home_detail", this.view.homeDetail, "home_detail_id=?", new String[] { new StringBuilder(String.valueOf(this.view.homeDetail.getHome_detail_id())).toString() }) != -1L)
        this.view.pai_add_all_pic_room.setText(this.text.getText().toString());
      else
        Toast.makeText(this.view.getContext(), "修改失败", Toast.LENGTH_SHORT).show();
      // The dialog closes after both a successful and a failed update.
      this.dialog.dismiss();
    }
  }
}
