/*
 * Plain LinearLayout whose annotation names the same item layout that EntityAddAllPhotoItemView_
 * inflates; it adds no fields or behavior.
 */
package com.valsalor.view.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.yipai.realestate.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.pai_add_all_picture_item_record)
public class PhotoItemView extends LinearLayout
{
  public PhotoItemView(Context context)
  {
    super(context);
  }
}
