/*
 * Click handler that dismisses the dialog passed in at construction, whichever view was clicked.
 */
package com.valsalor.view.adapter;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener
  implements View.OnClickListener
{
  private final Dialog dialog;

  DismissDialogListener(EntityAddAllPhotoItemView itemView, Dialog dialog)
  {
    this.dialog = dialog;
  }

  public void onClick(View v)
  {
    this.dialog.dismiss();
  }
}
