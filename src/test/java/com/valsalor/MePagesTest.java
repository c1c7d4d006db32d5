/*
 * Exercises the Me tab's secondary screens against the app server. The static helpers post raw
 * forms over HttpURLConnection with AppConstants.sessionId, so they work only after driver.signIn
 * has set it. Tests seed sent houses through the API, open the screen through the tab, then check
 * texts and the server's Store. The PostingWebView shadow records postUrl bodies. row() and
 * containsText() find a clickable view inside a list row by searching the row's whole view tree
 * for a text.
 */
package com.valsalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.valsalor.activity.Content_have_been_record_;
import com.valsalor.activity.DivisionChoiceActivity_;
import com.valsalor.activity.LoginActivity_;
import com.valsalor.activity.MainActivity_;
import com.valsalor.activity.PersonalContentActivity_;
import com.valsalor.activity.PersonalContentDetaActivity_;
import com.valsalor.activity.QRWebActivity_;
import com.valsalor.activity.SmsTemplateActivity_;
import com.valsalor.bean.EntityHouseDetail;
import com.valsalor.config.AppConstants;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.media.MediaPlayerDemo_Video_;
import com.yipai.realestate.R;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import standin.AppServer;
import standin.Store;

/** The Me tab's pages: sent content, its viewers and send record, the QR pages, department choice, SMS template. */
@RunWith(AppTestRunner.class)
@Config(shadows = MePagesTest.PostingWebView.class)
public class MePagesTest {

	private final AppDriver driver = new AppDriver();

	/** Publishes a house and sends it to the numbers, as project&a=add and message&a=add do for the signed-in user. */
	private static String sendHouse(String name, String phones) throws Exception {
		// The id comes from the add reply's data.id. Callers pass phones already formatted as a
		// JSON array, and only URL encoding is applied here.
		String id = new JSONObject(post("project&a=add", "name=" + enc(name) + "&address=" + enc(name + "路1号")
				+ "&total=150&square=100")).getJSONObject("data").getString("id");
		post("message&a=add", "project_id=" + id + "&send_id=" + enc(phones));
		return id;
	}

	private static String post(String ma, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://203.0.113.10/RealEstate/index.php?m=" + ma).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			// The session is appended at the end of the body and read at call time, so a later
			// signIn changes it.
			out.write((form + "&sess_session_id=" + AppConstants.sessionId).getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Opens the house page that the number's SMS links to. */
	private static void get(Store.Sent sent) throws Exception {
		// Opening and closing the page is enough: the request alone counts as one look for that
		// number.
		new URL("http://www.house-share.example/RealEstate/index.php?m=Share&a=view&sid=" + sent.id).openStream().close();
	}

	private static String enc(String s) throws Exception {
		return URLEncoder.encode(s, "UTF-8");
	}

	@Test
	public void sentListShowsTheServersHousesAndDeleteRemovesOneWithItsLocalCopy() throws Exception {
		driver.signIn("13800000001", "123456");
		sendHouse("阳光小区", "[\"13900000001\",\"13900000002\"]");
		String id = sendHouse("绿地花园", "[\"13900000003\"]");
		DatabaseHelper db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
		// The local copy carries only the server id as its serial number; deleting the sent house
		// must remove it too.
		EntityHouseDetail local = new EntityHouseDetail();
		local.setHouse_detail_serial_number(id);
		db.insert("house_detail", local);
		PersonalContentActivity_ page = openSentContent();
		// "1/0次" and "2/0次" pair each house with its count of numbers, one and two.
		assertTrue(driver.texts().containsAll(Arrays.asList("绿地花园", "1/0次", "阳光小区", "阳光小区路1号", "2/0次")));

		row(page.findViewById(R.id.content_listview), "绿地花园", R.id.pai_personal_content_item_delete).performClick();
		driver.clickText("确定");
		driver.waitFor("the row to go", () -> !driver.texts().contains("绿地花园"));
		assertTrue(driver.texts().contains("阳光小区"));
		// Index 1 is the second send, the house just deleted.
		assertTrue(AppServer.store().sentGroups.get(1).deleted);
		assertTrue(db.queryWithCondition("house_detail", "house_detail_serial_number=?", new String[] { id }).isEmpty());
	}

	private PersonalContentActivity_ openSentContent() {
		driver.click(R.id.main_tab_my);
		driver.click(R.id.ll_all_content);
		PersonalContentActivity_ page = driver.waitForScreen(PersonalContentActivity_.class);
		// Every caller sends 阳光小区, so its text marks the list as loaded.
		driver.waitFor("the list", () -> driver.texts().contains("阳光小区"));
		return page;
	}

	@Test
	public void viewersShowTheNumbersTheHouseWentToWithTheirLooks() throws Exception {
		driver.signIn("13800000001", "123456");
		sendHouse("阳光小区", "[\"13900000001\",\"13900000002\"]");
		// The second number gets 3 looks, so the two rows differ: 0次 and 3次.
		AppServer.store().sent.get(1).looks = 3;
		PersonalContentActivity_ page = openSentContent();
		row(page.findViewById(R.id.content_listview), "阳光小区", R.id.pai_personal_content_item_line).performClick();
		driver.waitForScreen(PersonalContentDetaActivity_.class);
		driver.waitFor("the numbers", () -> driver.texts().containsAll(Arrays.asList("13900000001", "0次", "13900000002", "3次")));
		// the first number opens the house page; the pay button reads the looks again (Message&a=read).
		// It shows when the server asks a fee (count > 0); the stand-in asks none, so it is clicked hidden.
		get(AppServer.store().sent.get(0));
		driver.click(R.id.deta_btn);
		driver.waitFor("the new look", () -> driver.texts().containsAll(Arrays.asList("13900000001", "1次", "13900000002", "3次")));
	}

	@Test
	public void sendRecordShowsTheNumbersAndTimes() throws Exception {
		driver.signIn("13800000001", "123456");
		sendHouse("阳光小区", "[\"13900000001\",\"13900000002\"]");
		PersonalContentActivity_ page = openSentContent();
		driver.click(R.id.content_rend);
		row(page.findViewById(R.id.content_listview), "阳光小区", R.id.pai_personal_content_item_line).performClick();
		driver.waitForScreen(Content_have_been_record_.class);
		driver.waitFor("the numbers", () -> driver.texts().containsAll(Arrays.asList("13900000001", "13900000002")));
		String time = AppServer.store().sent.get(0).time;
		// Both numbers were sent together, so the same time shows in each of their two rows.
		assertEquals(2, Collections.frequency(driver.texts(), time));
	}

	/** Records what the code posts into the WebView, which Robolectric's shadow leaves out. */
	@Implements(WebView.class)
	public static class PostingWebView extends ShadowWebView {
		/**
		 * The fields are package-visible, so tests read them after Shadow.extract.
		 */
		String postedUrl, postedData;

		@Implementation
		protected void postUrl(String url, byte[] postData) {
			// The body is kept as UTF-8 text so it can be compared with the expected form string.
			postedUrl = url;
			postedData = new String(postData, StandardCharsets.UTF_8);
		}
	}

	@Test
	public void qrPageIsPostedWithThePhoneAndSessionAndPlaysTheVideoThePageAsksFor() throws Exception {
		driver.signIn("13800000001", "123456");
		driver.click(R.id.main_tab_my);
		driver.click(R.id.ll_qr);
		WebView view = (WebView) driver.waitForScreen(QRWebActivity_.class).findViewById(R.id.webview);
		PostingWebView shadow = Shadow.extract(view);
		assertEquals("http://203.0.113.10/RealEstate/index.php?m=QrBindRecord&a=getCodeList", shadow.postedUrl);
		assertEquals("username=13800000001&sess_session_id=" + AppConstants.sessionId, shadow.postedData);

		// The "toandroid" object is what the page's JavaScript calls. setAccessible lets a
		// non-public bridge class be invoked the way the page would.
		Object bridge = shadow.getJavascriptInterface("toandroid");
		Method play = bridge.getClass().getMethod("startFunction", String.class);
		play.setAccessible(true);
		play.invoke(bridge, "http://files.house-share.example/house/101/v.mp4");
		Activity player = driver.waitForScreen(MediaPlayerDemo_Video_.class);
		assertEquals("http://files.house-share.example/house/101/v.mp4", player.getIntent().getStringExtra("playUrl"));
		driver.click(R.id.back);
		driver.waitForScreen(QRWebActivity_.class);
	}

	@Test
	public void qrPageFromTheScanTabClosesOnTheWatchedPagesAndUnloginLeadsToLogin() {
		driver.signIn("13800000001", "123456");
		driver.click(R.id.main_scan);
		QRWebActivity_ page = driver.waitForScreen(QRWebActivity_.class);
		WebView view = (WebView) page.findViewById(R.id.webview);
		// The client is fed a page start directly; the screen closes back to the main screen and
		// leaves its result code.
		shadowOf(view).getWebViewClient().onPageStarted(view, "http://203.0.113.10/RealEstate/index.php?m=QrCodeBind&a=myqr", null);
		driver.settle();
		driver.waitForScreen(MainActivity_.class);
		assertEquals(10001, shadowOf(page).getResultCode());

		driver.click(R.id.main_scan);
		page = driver.waitForScreen(QRWebActivity_.class);
		view = (WebView) page.findViewById(R.id.webview);
		shadowOf(view).getWebViewClient().onPageStarted(view, "http://203.0.113.10/RealEstate/index.php?m=QrCodeBind&a=unlogin", null);
		driver.settle();
		driver.waitForScreen(LoginActivity_.class);
		// Logging out clears the saved password to "". The default "x" tells an empty value apart
		// from a missing key.
		assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).getString("password", "x"));
	}

	@Test
	public void departmentPageClosesOnJumpokAfterAChoice() throws Exception {
		driver.signIn("13800000001", "123456");
		driver.click(R.id.main_tab_my);
		driver.click(R.id.ll_divisionChoice);
		DivisionChoiceActivity_ page = driver.waitForScreen(DivisionChoiceActivity_.class);
		WebView view = (WebView) page.findViewById(R.id.jump_webview);
		driver.waitFor("the page", () -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
		String html = shadowOf(view).getLastLoadDataWithBaseURL().data;
		assertEquals("http://203.0.113.10/RealEstate/index.php?m=Division&a=choice", shadowOf(view).getLastLoadDataWithBaseURL().baseUrl);
		// The link for the chosen department is taken from the loaded HTML, with &amp; unescaped
		// before the request.
		Matcher link = Pattern.compile("href=\"([^\"]*)\">销售二部").matcher(html);
		assertTrue(html, link.find());
		// the tap on the link: the server answers with the result page the WebView then shows
		HttpURLConnection c = (HttpURLConnection) new URL(link.group(1).replace("&amp;", "&")).openConnection();
		// Redirects are off, so the Location header gives the result page that the WebView would
		// then finish loading.
		c.setInstanceFollowRedirects(false);
		String result = c.getHeaderField("Location");
		shadowOf(view).getWebViewClient().onPageFinished(view, result);
		assertEquals("部门选择成功", ShadowToast.getTextOfLatestToast());
		driver.waitForScreen(MainActivity_.class);
		assertEquals("销售二部", AppServer.store().account("13800000001").department);
	}

	@Test
	public void smsTemplateShowsTheTemplateOfTheLogin() {
		driver.signIn("13800000001", "123456");
		driver.click(R.id.main_tab_my);
		driver.click(R.id.ll_sms_template);
		driver.waitForScreen(SmsTemplateActivity_.class);
		assertTrue(driver.texts().contains("当前短信模板：1"));
	}

	/** The view with the id in the list row that shows the text. */
	private static View row(View list, String text, int id) {
		ViewGroup group = (ViewGroup) list;
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			// The first row holding both the id and the text wins. Its view must also be shown.
			if (child.findViewById(id) != null && containsText(child, text)) {
				assertTrue(child.findViewById(id).isShown());
				return child.findViewById(id);
			}
		}
		throw new AssertionError("no row with " + text);
	}

	/**
	 * Depth-first search of the whole tree, matched by exact text.
	 */
	private static boolean containsText(View view, String text) {
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (containsText(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}
}
