package com.valsalor.activity;

import android.os.Handler;

import com.yipai.realestate.R;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EActivity;

/**
 * 横屏拍摄提示，显示3秒后自动关闭
 */
@EActivity(R.layout.horizontalscreentip_layout)
public class HorizontalScreenTip extends BaseActivity {

	Handler handler = new HorizontalScreenHandler(this);

	@AfterInject
	void init() {
		// Sent from @AfterInject, so the 3000 ms delay counts from creation, not from layout.
		handler.sendEmptyMessageDelayed(11121, 3000);
	}
}
