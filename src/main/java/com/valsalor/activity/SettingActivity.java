/*
 * Settings screen that shows the app version and message-sound state and offers actions for
 * password change, update check, update record, feedback, cache clearing and logout. init fetches
 * the chat model and chat options before the views exist, and initViews uses the model's sound
 * flag. The sound toggle treats voiceOnImage's visibility as the current state and writes the new
 * value to both the chat options and the model. Clearing the cache deletes the database and the
 * app root directory. Logout blanks the stored login data, starts login in a fresh task, logs out
 * of chat and finishes this screen.
 */
package com.valsalor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsalor.database.DatabaseHelper;
import com.valsalor.http.AppConfig;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.DemoHXSDKModel;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.yipai.realestate.R;

import java.io.File;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.personal_setting)
public class SettingActivity extends BaseActivity {
	@ViewById(R.id.top_head_container)
	FrameLayout topHeadContainer;
	@ViewById
	TextView titleText,versionText;
	@ViewById
	ImageView voiceOnImage,voiceOffImage,newVersionIcon;
	@ViewById
	RelativeLayout changePasswordLayout,voiceLayout,versionLayout,updateRecordLayout,opinionLayout;
	@ViewById
	Button clearCacheButton,logoffButton;
	@ViewById
	ProgressBar updateProgress;

    /**
     * Chat settings model; its message-sound flag sets the icons at startup.
     */
    DemoHXSDKModel model;

	// 管理聊天options
	private EMChatOptions chatOptions;

	/**
	 * Blocks a second clear while one is running; the work is synchronous, so the flag is set and
	 * cleared within the same call.
	 */
	private boolean clearingCache = false;
	private boolean updating = false;

	@AfterInject
	void init() {
		model = (DemoHXSDKModel) HXSDKHelper.getInstance().getModel();
		chatOptions = EMChatManager.getInstance().getChatOptions();
	}

	@Click(R.id.top_head_container)
	void back(){
		finish();
	}

    @AfterViews
	void initViews(){
        // Placeholder text, replaced when the package's versionName can be read; a versionName of
        // 2.1 shows as V2.1.
        versionText.setText(R.string.version_code);

		topHeadContainer.setVisibility(View.VISIBLE);
		titleText.setText("设置");

		try {
			PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
			if(pi != null){
				versionText.setText("V" + pi.versionName);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

        // Exactly one of the two sound icons is visible, and toggleSound later reads that as the
        // state.
        if(model.getSettingMsgSound()){
            voiceOnImage.setVisibility(View.VISIBLE);
            voiceOffImage.setVisibility(View.INVISIBLE);
        }else{
            voiceOnImage.setVisibility(View.INVISIBLE);
            voiceOffImage.setVisibility(View.VISIBLE);
        }


	}


	//声音
	@Click
	void toggleSound(){
		// The state is read from the visible icon, not from the model, so the icons and the model
		// must stay in step.
		if (voiceOnImage.getVisibility() == View.VISIBLE) {
			voiceOnImage.setVisibility(View.INVISIBLE);
			voiceOffImage.setVisibility(View.VISIBLE);
			chatOptions.setNoticeBySound(false);
			EMChatManager.getInstance().setChatOptions(chatOptions);
			HXSDKHelper.getInstance().getModel().setSettingMsgSound(false);
		} else {
			voiceOnImage.setVisibility(View.VISIBLE);
			voiceOffImage.setVisibility(View.INVISIBLE);
			chatOptions.setNoticeBySound(true);
			EMChatManager.getInstance().setChatOptions(chatOptions);
			HXSDKHelper.getInstance().getModel().setSettingMsgSound(true);
		}
	}

	//修改密码
	@Click
	void openChangePassword(){
		itActivity(ChangePasswordActivity_.class, null, 0);
	}

	@Click
    void checkVersion(){
        // The version text is swapped for a progress bar while the update check runs.
        versionText.setVisibility(View.GONE);
        updateProgress.setVisibility(View.VISIBLE);

		checkUpdate();
	}

    private void checkUpdate() {
		// Turns off the update library's own popup so the result goes only to the listener set
		// next.
		UmengUpdateAgent.setUpdateAutoPopup(false);

		UmengUpdateAgent.setUpdateListener(new SettingUpdateListener(this));
		// Starts an update check right away for this activity.
		UmengUpdateAgent.forceUpdate(SettingActivity.this);
    }

    //更新记录
	@Click
	void openUpdateRecord(){
		itActivity(UpdateRecoder_.class, null, 0);
	}

    //意见反馈
	@Click
	void openOpinion(){
		itActivity(SettingOpinionActivity_.class, null, 0);
	}

	//清除缓存
	@Click
	void clearCache(){
		if (!clearingCache) {
			try {
				clearingCache = true;
				// 清除数据库(先关闭打开的连接，之后的读写重新建库)
				DatabaseHelper.getInstance(this).close();
				DatabaseHelper.getInstance(this).deleteDatabase(this);
				// 清除文件缓存
				deleteRecursive(new File(AppConfig.rootDir));
				showShortToast("清除缓存成功");
			} catch (Exception e) {
				e.printStackTrace();
				showShortToast("清除缓存失败");
			}
			// Reset after the try and catch, so a failed clear still allows another attempt.
			clearingCache = false;
		}
	}

	/**
	 * Depth-first delete that removes children before their directory, since a directory is
	 * deleted only once it is empty; a missing path does nothing.
	 */
	public void deleteRecursive(File fileOrDirectory) {
		if(fileOrDirectory.exists()){
			if (fileOrDirectory.isFile()) {
				fileOrDirectory.delete();
			} else if (fileOrDirectory.isDirectory()) {
				File[] listFiles = fileOrDirectory.listFiles();
				for (int i = 0; i < listFiles.length; i++) {
					deleteRecursive(listFiles[i]);
				}
			}
			fileOrDirectory.delete();
		}
	}

	//注销
	@Click
	void logout2(){
		AppConfig.repeatLoginEnabled = true;
		Intent intent = new Intent();
		intent.setClass(SettingActivity.this, LoginActivity_.class);
		// Blanks the saved password and token in the login preferences, each with its own commit.
		getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("password", "").commit();
		getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("user_token", "").commit();
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// NEW_TASK with CLEAR_TASK makes the login screen the root of a fresh task, removing the
		// existing back stack.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		//注销环信
		DemoHXSDKHelper.getInstance().logout(true,null);
		// Finishes this screen after the login screen is started and the chat logout is requested.
		finish();
	}

	// 友盟 监听属性
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
