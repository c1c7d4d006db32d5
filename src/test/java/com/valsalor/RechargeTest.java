package com.valsalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.a.b.g.a_2;
import com.valsalor.activity.CheckPayActivity_;
import com.yipai.realestate.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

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
	private String navigate(WebView view, String url) throws Exception {
		WebViewClient client = shadowOf(view).getWebViewClient();
		while (url != null) {
			client.shouldOverrideUrlLoading(view, url);
			driver.settle();
			HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
			page.setInstanceFollowRedirects(false);
			if (page.getResponseCode() != 302) {
				return new String(page.getInputStream().readAllBytes(), "UTF-8");
			}
			url = page.getHeaderField("Location");
		}
		return null;
	}

	private static String link(String html, String page) {
		Matcher link = Pattern.compile("href=\"([^\"]*" + Pattern.quote(page) + "[^\"]*)\"").matcher(html);
		assertTrue(page, link.find());
		return link.group(1).replace("&amp;", "&");
	}

	@Test
	public void rechargeReachesThePayScreenWithTheOrdersRequestAndEndsUnpaid() throws Exception {
		a_2.setAnswers(true, false); // WeChat is installed; the pay request is not accepted
		driver.signIn("13800000001", "123456");
		driver.click(R.id.main_tab_my);
		driver.click(R.id.ll_paibi);
		driver.click(R.id.paibi_rechange);
		CheckPayActivity_ recharge = driver.waitForScreen(CheckPayActivity_.class);
		WebView view = (WebView) recharge.findViewById(R.id.payWebview);
		driver.waitFor("the pay page", () -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
		ShadowWebView.LoadDataWithBaseURL page = shadowOf(view).getLastLoadDataWithBaseURL();
		assertEquals("http://www.pay-portal.example/RealEstate/View/Recharge/paytype.php", page.baseUrl);
		Store.Order order = AppServer.store().orders.values().iterator().next();

		String waiting = navigate(view, link(page.data, "wxpayapi.php"));
		driver.waitFor("the pay request", () -> a_2.lastRequest != null);
		assertEquals(com.valsalor.PayActivity.class, driver.current().getClass());
		assertEquals(String.valueOf(order.relation), a_2.lastRequest.e);
		assertEquals(100, order.count);

		driver.current().onBackPressed();
		driver.settle();
		navigate(view, link(waiting, "result.php"));
		assertEquals("充值失败,请联系客服", ShadowToast.getTextOfLatestToast());
		assertFalse(order.paid);
		assertEquals(1000, AppServer.store().account("13800000001").coins);
	}
}
