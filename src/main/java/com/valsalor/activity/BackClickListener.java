/*
 * Click listener that sends every click to the held activity's back() method, whatever view was
 * clicked.
 */
package com.valsalor.activity;

import android.view.View;

class BackClickListener
	implements View.OnClickListener
{

	final Activity_ExpandContants_ activity;

	@Override
	public void onClick(View view)
	{
		activity.back();
	}
    
    BackClickListener(Activity_ExpandContants_ activity_expandcontants_)
    {
        activity = activity_expandcontants_;
    }
}
