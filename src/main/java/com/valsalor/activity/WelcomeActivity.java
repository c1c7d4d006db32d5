package com.valsalor.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.ImageView;

import com.valsalor.config.AppConstants;
import com.yipai.realestate.R;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 启动页：检查保存的登录会话，首次使用进入引导页，否则进入主页或登录页
 */
@EActivity(R.layout.activity_welcome)
public class WelcomeActivity extends BaseActivity {

	@ViewById(R.id.imageView)
	ImageView logoView;

	boolean firstUse;

	String userToken;

	Handler handler = new WelcomeHandler(this);

	@AfterInject
	void initPreferences() {
		// Defaults to true when the key is missing, so a fresh install counts as first use.
		firstUse = getSharedPreferences("isFirstUse", MODE_PRIVATE).getBoolean("firstUse_1_1_19", true);
		SharedPreferences login = getSharedPreferences("login", MODE_PRIVATE);
		userToken = login.getString("user_token", "");
		// Missing values come back as empty strings, so these fields are never null after this.
		AppConstants.sessionId = AppConstants.token = userToken;
		// The one saved username is copied into every user field listed here.
		AppConstants.currentUsername = AppConstants.userId = AppConstants.userPhone = AppConstants.userName = AppConstants.username = login.getString("username", "");
	}

	@AfterViews
	void initViews() {
		// A new check thread starts each time the views are bound.
		new Thread(new UserTokenCheckTask(this)).start();
	}
}
