/*
 * First-button listener for the controller's i() dialog. It opens the system location-source
 * settings screen from the hosting Activity. If starting that activity throws, for example because
 * nothing handles the action, it logs the error and shows a toast instead.
 */
package com.baidu.navisdk.ui.routeguide.a;

import android.content.Intent;

import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.ui.widget.BNDialog;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.yipai.realestate.R;

class o implements BNDialog.OnNaviClickListener
{
	final c a;

	o(c controller)
	{
		this.a = controller;
	}

	@Override
	public void onClick()
	{
		try
		{
			Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
			a.e.startActivity(intent);
		}
		catch (Exception e)
		{
			LogUtil.e("", e.toString());
			TipTool.onCreateToastDialog(this.a.f, JarUtils.getResources()
                .getString(R.color.text_color));
		}
	}
}
