/*
 * Second-button listener for the controller's i() dialog. A click shows a toast with a fixed
 * resource string, using the application context.
 */
package com.baidu.navisdk.ui.routeguide.a;

import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.ui.widget.BNDialog;
import com.baidu.navisdk.util.jar.JarUtils;
import com.yipai.realestate.R;

class n implements BNDialog.OnNaviClickListener
{
	final c a;

	n(c controller)
	{
		this.a = controller;
	}

	@Override
	public void onClick()
	{
		TipTool.onCreateToastDialog(this.a.f, JarUtils.getResources()
            .getString(R.color.color_fe35c3));
	}
}
