/*
 * Robolectric UI tests that drive the settings screen through one AppDriver, checking toasts,
 * on-screen texts, saved preferences, the server's stored account and feedback, the local database
 * and files. Each test signs in first, because openSettings starts from the main screen's tab bar.
 * openSettings waits for SettingActivity_ before any settings view is clicked. The update-check
 * test sets two system properties before signing in and clears them in a finally block, so later
 * tests in the same JVM never see them.
 */
package com.valsalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valsalor.activity.ChangePasswordActivity_;
import com.valsalor.activity.LoginActivity_;
import com.valsalor.activity.MainActivity_;
import com.valsalor.activity.SettingActivity_;
import com.valsalor.activity.SettingOpinionActivity_;
import com.valsalor.activity.UpdateContentActivity_;
import com.valsalor.activity.UpdateRecoder_;
import com.valsalor.bean.EntityHouseDetail;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.http.AppConfig;
import com.yipai.realestate.R;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

/** The settings screen: sound, change password, feedback, update history, clear cache, check for updates, log out. */
@RunWith(AppTestRunner.class)
public class SettingsTest {

	/**
	 * JUnit 4 creates a new test instance for each test method, so each test gets its own driver.
	 */
	private final AppDriver driver = new AppDriver();

	/**
	 * Needs a signed-in main screen. The wait makes sure the following clicks find the settings
	 * views.
	 */
	private void openSettings() {
		driver.click(R.id.main_tab_my);
		driver.click(R.id.ll_settings);
		driver.waitForScreen(SettingActivity_.class);
	}

	@Test
	public void soundOffIsKeptForTheNextVisit() {
		driver.signIn("13800000001", "123456");
		openSettings();
		driver.click(R.id.pai_personal_install_voice);
		// Leaving for the main screen and reopening builds a new settings screen. The check below
		// then reads the saved sound state, not the toggled views of the old screen.
		driver.click(R.id.top_head_container);
		driver.waitForScreen(MainActivity_.class);
		openSettings();
		// Sound off shows as the off icon visible and the on icon invisible.
		assertEquals(View.VISIBLE, driver.find(R.id.setting_voice_off).getVisibility());
		assertEquals(View.INVISIBLE, driver.find(R.id.setting_voice).getVisibility());
	}

	/**
	 * Fills all three fields and saves without waiting, so each caller waits or reads the toast
	 * itself.
	 */
	private void changePassword(String old, String now, String confirm) {
		driver.type(R.id.et_oldpwd, old);
		driver.type(R.id.et_newpwd, now);
		driver.type(R.id.et_confirmpwd, confirm);
		driver.click(R.id.save);
	}

	@Test
	public void changedPasswordLogsInAndTheOldOneNoLonger() {
		driver.signIn("13800000001", "123456");
		openSettings();
		driver.click(R.id.change_password);
		changePassword("123456", "abcdef", "abcdef");
		// A successful change returns to settings before the success toast is checked.
		driver.waitForScreen(SettingActivity_.class);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

		driver.click(R.id.logoff);
		driver.waitForScreen(LoginActivity_.class);
		driver.type(R.id.username, "13800000001");
		driver.type(R.id.password, "123456");
		driver.click(R.id.login);
		// Waiting for the refusal before typing the new password keeps the second login from
		// overlapping the first.
		driver.waitFor("the refusal", () -> driver.texts().contains("用户名或密码错误"));
		driver.type(R.id.password, "abcdef");
		driver.click(R.id.login);
		driver.waitForScreen(MainActivity_.class);
	}

	@Test
	public void wrongOldPasswordMismatchOrEmptyFieldIsRefused() {
		driver.signIn("13800000001", "123456");
		openSettings();
		driver.click(R.id.change_password);
		// Order matters: an empty old password and a mismatched confirmation (abcdeg against
		// abcdef) are rejected on the spot, so the toast is read directly. Only the wrong old
		// password needs the server, hence the waitFor.
		changePassword("", "abcdef", "abcdef");
		assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());
		changePassword("123456", "abcdef", "abcdeg");
		assertEquals("新密码前后不一致！", ShadowToast.getTextOfLatestToast());
		changePassword("654321", "abcdef", "abcdef");
		driver.waitFor("the server's refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(driver.current() instanceof ChangePasswordActivity_);
		// The refused change must leave the server's stored password as it was.
		assertEquals("123456", AppServer.store().account("13800000001").password);
		driver.click(R.id.title_back);
		driver.waitForScreen(SettingActivity_.class);
	}

	@Test
	public void feedbackReachesTheServerAndTheInputClears() {
		driver.signIn("13800000001", "123456");
		openSettings();
		driver.click(R.id.opinion);
		driver.waitForScreen(SettingOpinionActivity_.class);
		driver.type(R.id.opinion_input, "希望增加夜间模式");
		driver.click(R.id.opinion_send);
		// The input emptying marks the end of the send, so the toast and the server's feedback
		// list are checked only after it.
		driver.waitFor("the input to clear", () -> ((TextView) driver.find(R.id.opinion_input)).getText().length() == 0);
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		assertEquals("希望增加夜间模式", AppServer.store().feedback.get(0).content);
	}

	@Test
	public void updateListShowsTheServersVersionsAndOpensOne() {
		driver.signIn("13800000001", "123456");
		openSettings();
		driver.click(R.id.update_record);
		driver.waitForScreen(UpdateRecoder_.class);
		driver.waitFor("the versions", () -> driver.texts().containsAll(Arrays.asList("V1.1.19主要更新", "2015-06-18",
				"V1.1.18主要更新", "V1.1.17主要更新")));
		ListView list = (ListView) driver.find(R.id.update_listview);
		// Position 1 is the second row, which the check below expects to be V1.1.18. settle lets
		// the click run before the screen wait.
		list.performItemClick(list.getChildAt(1), 1, 1);
		driver.settle();
		driver.waitForScreen(UpdateContentActivity_.class);
		// The note text is trimmed because it may carry surrounding whitespace.
		driver.waitFor("the notes", () -> driver.texts().stream().anyMatch(t -> t.trim().equals("新增拍币账单")));
		assertTrue(driver.texts().contains("V1.1.18主要更新"));
	}

	@Test
	public void clearCacheEmptiesTheStoredHousesAndTheAppsFolder() throws Exception {
		driver.signIn("13800000001", "123456");
		// Seeds one house_detail row and one new file under the app root folder, so the clearing
		// has something to remove.
		DatabaseHelper db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
		EntityHouseDetail house = new EntityHouseDetail();
		house.setHouse_detail_community_name("阳光小区");
		db.insert("house_detail", house);
		File photo = new File(AppConfig.rootDir, "13800000001_photo/photo.jpg");
		photo.getParentFile().mkdirs();
		assertTrue(photo.createNewFile());
		openSettings();
		driver.click(R.id.clear_cache);
		assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
		assertTrue(db.queryAll("house_detail").isEmpty());
		// The whole root folder is expected to be gone, not just emptied.
		assertFalse(new File(AppConfig.rootDir).exists());
	}

	@Test
	public void checkForUpdatesComparesThePublishedVersionWithTheInstalledOne() {
		// the published version (the update stand-in's setting) is above the manifest's versionCode 19
		System.setProperty("umeng.update.version", "20");
		System.setProperty("umeng.update.log", "新增地图找房");
		try {
			driver.signIn("13800000001", "123456");
			// Reaching the main screen after sign-in runs the update check, so the dialog appears
			// without opening settings.
			driver.waitFor("the main screen's update dialog", () -> driver.texts().contains("新增地图找房"));
			assertTrue(driver.texts().contains("发现新版本 20"));
			driver.clickText("关闭");
			openSettings();
			driver.click(R.id.setting_versions);
			assertEquals("发现新版本", ShadowToast.getTextOfLatestToast());
			assertTrue(driver.texts().contains("新增地图找房"));
			driver.clickText("关闭");
			// 19 equals the installed versionCode, so the same check now reports the app as up to
			// date and shows no dialog.
			System.setProperty("umeng.update.version", "19");
			driver.click(R.id.setting_versions);
			assertEquals("已为最新版本", ShadowToast.getTextOfLatestToast());
			assertFalse(driver.texts().contains("新增地图找房"));
		} finally {
			System.clearProperty("umeng.update.version");
			System.clearProperty("umeng.update.log");
		}
	}

	@Test
	public void logOutLeadsToLoginWithThePasswordCleared() {
		driver.signIn("13800000001", "123456");
		openSettings();
		driver.click(R.id.logoff);
		driver.waitForScreen(LoginActivity_.class);
		SharedPreferences login = RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE);
		// The fallback "x" tells a missing key apart from a stored empty value, so these checks
		// prove logging out wrote empty strings.
		assertEquals("", login.getString("password", "x"));
		assertEquals("", login.getString("user_token", "x"));
	}
}
