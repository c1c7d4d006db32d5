package com.valsalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.a.b.g.a_2;
import com.valsalor.activity.CheckPayActivity_;
import com.valsalor.activity.PersonalPaiBiActivity_;
import com.yipai.realestate.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.Store;

/** Recharge: the server's pay page in the web view, the WeChat pay screen, and an order that stays unpaid. */
@RunWith(AppTestRunner.class)
public class RechargeTest {

	private final AppDriver driver = new AppDriver();

	@After
	public void answerUnpaidAgain() {
		a_2.setAnswers(false, false);
		a_2.lastRequest = null;
	}

	/** The web view's part: follows the page's address on the server and hands each address it reaches to the app's client. */
	private void navigate(WebView view, String url) throws Exception {
		WebViewClient client = shadowOf(view).getWebViewClient();
		while (url != null) {
			client.shouldOverrideUrlLoading(view, url);
			driver.settle();
			HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
			page.setInstanceFollowRedirects(false);
			url = page.getResponseCode() == 302 ? page.getHeaderField("Location") : null;
		}
	}

	private static String link(String html, String page) {
		Matcher link = Pattern.compile("href=\"([^\"]*" + Pattern.quote(page) + "[^\"]*)\"").matcher(html);
		assertTrue(page, link.find());
		return link.group(1).replace("&amp;", "&");
	}

	/** Opens the recharge screen from the coin hub and waits for the server's pay page in its web view. */
	private WebView openRecharge() {
		driver.click(R.id.paibi_rechange);
		WebView view = (WebView) driver.waitForScreen(CheckPayActivity_.class).findViewById(R.id.payWebview);
		driver.waitFor("the pay page", () -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
		assertEquals("http://www.pay-portal.example/RealEstate/View/Recharge/paytype.php",
				shadowOf(view).getLastLoadDataWithBaseURL().baseUrl);
		return view;
	}

	private static String page(WebView view) {
		return shadowOf(view).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void rechargeReachesThePayScreenWithTheOrdersRequestAndEndsUnpaid() throws Exception {
		driver.signIn("13800000001", "123456");
		driver.click(R.id.main_tab_my);
		driver.click(R.id.ll_paibi);
		WebView view = openRecharge();
		navigate(view, link(page(view), "result.php"));
		assertEquals("充值失败,请联系客服", ShadowToast.getTextOfLatestToast());
		navigate(view, link(page(view), "wxpayapi.php")); // without WeChat the pay screen says so and closes
		assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
		driver.waitForScreen(PersonalPaiBiActivity_.class);

		a_2.setAnswers(true, false); // WeChat is installed; the pay request is not accepted
		view = openRecharge();
		Store.Order order = AppServer.store().orders.get(Integer.valueOf(link(page(view), "wxpayapi.php").replaceAll(".*relation_id=", "")));
		navigate(view, link(page(view), "wxpayapi.php"));
		driver.waitFor("the pay request", () -> a_2.lastRequest != null);
		assertEquals(PayActivity.class, driver.current().getClass());
		assertEquals(String.valueOf(order.relation), a_2.lastRequest.e);
		assertEquals(100, order.count);
		driver.current().onBackPressed();
		driver.waitForScreen(PersonalPaiBiActivity_.class);
		assertFalse(order.paid);
		assertEquals(1000, AppServer.store().account("13800000001").coins);
		openRecharge();
		driver.click(R.id.title_back);
		driver.waitForScreen(PersonalPaiBiActivity_.class);
	}
}
