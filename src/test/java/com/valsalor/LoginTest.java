package com.valsalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;

import com.valsalor.activity.LoginActivity_;
import com.valsalor.activity.MainActivity_;
import com.valsalor.activity.WebActivity_;
import com.valsalor.config.AppConstants;
import com.yipai.realestate.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

/** Logging in, the SMS-code step, a start with a saved session, the relogin dialog and the web pages. */
@RunWith(AppTestRunner.class)
public class LoginTest {

	private final AppDriver driver = new AppDriver();
	private final SharedPreferences login = RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE);

	private void openLogin() {
		// With this flag false, the launch reaches the login screen, as the next line waits for.
		RuntimeEnvironment.getApplication().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE).edit()
				.putBoolean("firstUse_1_1_19", false).commit();
		driver.launch();
		driver.waitForScreen(LoginActivity_.class);
	}

	@Test
	public void logInOpensTheMainScreenAndKeepsTheSession() {
		driver.signIn("13800000001", "123456");
		String token = login.getString("user_token", "");
		// The saved token must be a live session on the server for this phone.
		assertEquals("13800000001", AppServer.store().sessions.get(token).phone);
		assertEquals(token, AppConstants.sessionId);
		assertEquals("13800000001", login.getString("username", ""));
		assertEquals("张三", AppConstants.name);
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() {
		openLogin();
		driver.type(R.id.username, "13800000001");
		driver.type(R.id.password, "654321");
		driver.click(R.id.login);
		driver.waitFor("the server's message", () -> driver.texts().contains("用户名或密码错误"));
		// Extra time lets a late screen change happen before the screen is checked.
		driver.run(1000);
		assertTrue(driver.current() instanceof LoginActivity_);
	}

	@Test
	public void emptyFieldOrMalformedPhoneIsRefusedBeforeSending() {
		openLogin();
		driver.type(R.id.username, "");
		driver.type(R.id.password, "123456");
		driver.click(R.id.login);
		assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast());
		driver.type(R.id.username, "1380000");
		driver.type(R.id.password, "123456");
		driver.click(R.id.login);
		assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());
		// Neither refused attempt reached the server, so no session exists.
		assertTrue(AppServer.store().sessions.isEmpty());
	}

	@Test
	public void smsCodeStepLogsInWithTheCodeTheServerSent() {
		openLogin();
		// This account gets the code dialog instead of the main screen.
		driver.type(R.id.username, "13800000003");
		driver.type(R.id.password, "123456");
		driver.click(R.id.login);
		driver.waitFor("the code dialog", () -> driver.find(R.id.login_code_edit) != null);
		driver.click(R.id.login_code_edit_anew_obtain);
		driver.waitFor("the code", () -> AppServer.store().smsCode("13800000003") != null);
		driver.type(R.id.login_code_edit, AppServer.store().smsCode("13800000003"));
		driver.click(R.id.login_code_send);
		driver.waitForScreen(MainActivity_.class);
		// The password is saved only once the code step has logged in.
		assertEquals("123456", login.getString("password", ""));
	}

	@Test
	public void savedSessionGoesToMainAndAnUnknownOneToLogin() {
		driver.signIn("13800000001", "123456");
		driver.launch();
		// Lets the start screen's delay pass.
		driver.run(2000);
		driver.waitForScreen(MainActivity_.class);

		// A token the server does not know sends the launch to login.
		login.edit().putString("user_token", "unknown").commit();
		driver.launch();
		driver.waitForScreen(LoginActivity_.class);
	}

	@Test
	public void replyOf600ShowsTheReloginDialogThatLeadsToLogin() {
		driver.signIn("13800000001", "123456");
		// With no sessions left on the server, the next request is answered with 600.
		AppServer.store().sessions.clear();
		driver.click(R.id.main_tab_my);
		driver.click(R.id.ll_settings);
		driver.click(R.id.update_record);
		driver.waitFor("the relogin dialog", () -> driver.find(R.id.pai_repeat_login_certain) != null);
		// Cleared so that started.get(0) is the first screen the dialog starts.
		driver.started.clear();
		driver.click(R.id.pai_repeat_login_certain);
		// The login screen logs in again with the saved password.
		driver.waitForScreen(MainActivity_.class);
		assertEquals(LoginActivity_.class, driver.started.get(0));
		// Logging in again leaves exactly one session.
		assertEquals(1, AppServer.store().sessions.size());
	}

	@Test
	public void agreementAndFindPasswordOpenTheServersPagesAndCloseOnTheResult() {
		openLogin();
		driver.click(R.id.tx_link_user_protocol);
		WebActivity_ web = driver.waitForScreen(WebActivity_.class);
		WebView view = (WebView) web.findViewById(R.id.web_view);
		assertEquals("http://203.0.113.10/RealEstate/index.php?m=Version&a=userProtocol",
				org.robolectric.Shadows.shadowOf(view).getLastLoadedUrl());
		driver.click(R.id.web_forget_pwd);
		assertEquals("http://203.0.113.10/RealEstate/index.php?m=User&a=findPWD",
				org.robolectric.Shadows.shadowOf(view).getLastLoadedUrl());
		// The shadow WebView loads no pages, so the page-finished callback is called directly with
		// the result URL.
		org.robolectric.Shadows.shadowOf(view).getWebViewClient().onPageFinished(view, "http://203.0.113.10/RealEstate/repassok.php");
		driver.settle();
		assertEquals("找回密码成功", ShadowToast.getTextOfLatestToast());
		driver.waitForScreen(LoginActivity_.class);
	}

	@Test
	public void openAccountButtonOpensTheRegisterPageAndTheNewAccountLogsIn() throws Exception {
		openLogin();
		driver.click(R.id.pai_logo_dredge);
		WebActivity_ web = driver.waitForScreen(WebActivity_.class);
		WebView view = (WebView) web.findViewById(R.id.web_view);
		String page = org.robolectric.Shadows.shadowOf(view).getLastLoadedUrl();
		assertEquals("http://203.0.113.10/RealEstate/index.php?m=User&a=register", page);
		// the form's post: the server answers with the result page the WebView then shows
		HttpURLConnection c = (HttpURLConnection) new URL(page).openConnection();
		// Redirects are not followed, so the Location header holds the result page the WebView
		// would show.
		c.setInstanceFollowRedirects(false);
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			// The name is URL-encoded as UTF-8, as a form post would send it.
			out.write(("do=1&phone=13800000009&name=" + URLEncoder.encode("赵六", "UTF-8") + "&password=654321").getBytes("UTF-8"));
		}
		org.robolectric.Shadows.shadowOf(view).getWebViewClient().onPageFinished(view, c.getHeaderField("Location"));
		driver.settle();
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		driver.waitForScreen(LoginActivity_.class);
		driver.type(R.id.username, "13800000009");
		driver.type(R.id.password, "654321");
		driver.click(R.id.login);
		driver.waitForScreen(MainActivity_.class);
		assertEquals("赵六", AppConstants.name);
	}
}
