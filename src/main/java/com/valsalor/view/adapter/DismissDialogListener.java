package com.valsalor.view.adapter;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog; the item view argument is not kept.
 */
class DismissDialogListener
  implements View.OnClickListener
{
  private final Dialog dialog;

  DismissDialogListener(EntityAddAllPhotoItemView paramEntityAddAllPhotoItemView, Dialog paramDialog)
  {
    this.dialog = paramDialog;
  }

  public void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}
