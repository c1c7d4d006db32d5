/*
 * Handler bound to the controller. Message 1 is the one-second countdown tick that c.e() starts.
 * Message 2 builds assist-guide data from the message's two int arguments and hands it to panel l
 * when that panel exists.
 */
package com.baidu.navisdk.ui.routeguide.a;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.model.RGAssistGuideModel;
import com.baidu.navisdk.util.jar.JarUtils;
import com.yipai.realestate.R;

class j extends Handler
{
	final c a;

	j(c controller)
	{
		super();
		this.a = controller;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1:
		{
			--this.a.v;
			// At zero, the dialog closes, the controller's timeout callback runs, and no further
			// tick is queued. Otherwise the text is reformatted with the new count and the next
			// tick is scheduled.
			if (this.a.v == 0)
			{
				this.a.U();
				this.a.f();
				break;
			}
			else
			{
				if (this.a.u != null)
				{
					int resId = BNavConfig.pRGLocateMode == 2
							? R.color.yellow : R.color.lightgray;
					String posDesc = JarUtils.getResources()
							.getString(resId,
									Integer.valueOf(this.a.v));
					this.a.u.setText(posDesc);
					if (this.a.t != null && a.e != null && !a.e.isFinishing())
					{
						this.a.t
								.setContentMessage(this.a.u.getText()
										.toString());
					}
				}

				this.a.a.removeMessages(1);
				this.a.a.sendEmptyMessageDelayed(1, 1000L);
			}

			break;
		}
		case 2:
		{
			if (a.l != null)
			{
				Bundle data = RGAssistGuideModel.getInstance()
						.getData(3, msg.arg1, msg.arg2);
				this.a.l.a(data);
			}

			break;
		}
		default:
			break;
		}
	}
}
