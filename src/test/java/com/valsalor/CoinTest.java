/*
 * Drives the app through its Me tab and coin screens with an AppDriver, then checks the results
 * against the server's store from AppServer. Each test signs in as one of two accounts and acts
 * through taps and typing. To let the other side open a pushed record and confirm it, a test logs
 * off and signs in again. Some records are made directly through post, which sends the app's own
 * form with the current session, so balances and bills can be set up without the screens. waitFor
 * and waitForScreen let the app's background work finish before anything is checked.
 */
package com.valsalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.valsalor.activity.DivisionChoiceActivity_;
import com.valsalor.activity.LoginActivity_;
import com.valsalor.activity.MainActivity_;
import com.valsalor.activity.PersonalBillActivity_;
import com.valsalor.activity.PersonalContentActivity_;
import com.valsalor.activity.PersonalPaiBiActivity_;
import com.valsalor.activity.PersonalPaiBiTrueSuccessActivity_;
import com.valsalor.activity.PersonalPaibiFriend_;
import com.valsalor.activity.PersonalPaibiGiftDetails_;
import com.valsalor.activity.PersonalPaibiRequestDetails_;
import com.valsalor.activity.QRWebActivity_;
import com.valsalor.activity.SettingActivity_;
import com.valsalor.activity.SmsTemplateActivity_;
import com.valsalor.config.AppConstants;
import com.valsalor.fragment.Msg_show_chat_;
import com.yipai.realestate.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import standin.AppServer;
import standin.Store;

/** The Me tab and the coins (PaiBi): avatar, entries, gifts, requests, the bill and the friend picker. */
@RunWith(AppTestRunner.class)
public class CoinTest {

	/**
	 * The two accounts the tests switch between; both use the same password. The first shows 1000
	 * coins after signing in, and the second shows 500 before any transfer.
	 */
	private static final String ZHANG = "13800000001", LI = "13800000002";

	/**
	 * JUnit makes a new instance for each test, so each test gets its own driver.
	 */
	private final AppDriver driver = new AppDriver();

	/** The device's media scanner: a file handed to the camera keeps its file address. */
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String path, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return out;
		}

		@Override
		public boolean onCreate() {
			// The provider needs no setup, so creating it always succeeds.
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Opens the coin hub from the Me tab and blocks until PersonalPaiBiActivity_ is current; the
	 * main screen's tabs must be showing.
	 */
	private void openHub() {
		driver.click(R.id.main_tab_my);
		driver.click(R.id.ll_paibi);
		driver.waitForScreen(PersonalPaiBiActivity_.class);
	}

	/**
	 * Taps a hub entry (gift or request), waits until the friend's name is among the picker's
	 * texts, then taps that name to open the entry's form for the friend.
	 */
	private void pickFriend(int hubEntry, String name) {
		driver.click(hubEntry);
		driver.waitFor(name, () -> driver.texts().contains(name));
		driver.clickText(name);
	}

	/**
	 * Presses back on whatever screen is current, then settles so the screen underneath is ready
	 * for the next step.
	 */
	private void back() {
		driver.current().onBackPressed();
		driver.settle();
	}

	/**
	 * Logs off through Settings and signs in as the given phone with the shared password, ending
	 * on the main screen. The server's store is untouched, so balances and records carry over.
	 */
	private void switchTo(String phone) {
		driver.click(R.id.main_tab_my);
		driver.click(R.id.ll_settings);
		driver.click(R.id.logoff);
		driver.waitForScreen(LoginActivity_.class);
		driver.type(R.id.username, phone);
		driver.type(R.id.password, "123456");
		driver.click(R.id.login);
		driver.waitForScreen(MainActivity_.class);
	}

	/** Plays the server's push of a gift or request record to the other side, then opens it from the message tab. */
	private void openPushed(Store.Coin c) {
		// A request is pushed from its payee (the one asking) and a gift from its payer. For the
		// request test's record (payer LI, payee ZHANG), that is ZHANG.
		String from = c.ask ? c.payee : c.payer;
		// the rows show the friend's name
		driver.waitForFriend(from);
		// The message tab shows the sender's name rather than the phone, so the name is looked up
		// in the store to find the thread.
		String name = AppServer.store().account(from).name;
		Intent push = new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE);
		// The push body is JSON with the record type, the amount as message, the sender's phone
		// and the record id; for example, the 100-coin gift gives type paibiGift and message 100.
		push.putExtra("content", "{\"type\":\"" + (c.ask ? "paibiRequest" : "paibiGift") + "\",\"message\":\"" + c.amount
				+ "\",\"phone\":\"" + from + "\",\"id\":" + c.id + "}");
		// Broadcasting the push action hands it to the app's push receiver, and settling lets the
		// app handle it before the tab is opened.
		RuntimeEnvironment.getApplication().sendBroadcast(push);
		driver.settle();
		driver.click(R.id.main_tab_msg);
		if (!driver.texts().contains(name)) {
			// From the message centre the tab goes to the chat list first.
			driver.click(R.id.main_tab_msg);
		}
		// Waits for the sender's thread row to appear before tapping it.
		driver.waitFor("the thread", () -> driver.texts().contains(name));
		driver.clickText(name);
		// The two record bubbles place their tabs and line break differently, so each kind needs
		// its exact text for clickText to match.
		driver.clickText(c.ask ? "\t向你\n\t" + c.amount + "拍币" : "\t赏你\t\n" + c.amount + "拍币");
	}

	private void waitForMeBalance(String coins) {
		driver.click(R.id.main_tab_my);
		// Reads the coin count shown on the Me tab and waits until it equals the expected value,
		// since the balance may arrive after the tab shows.
		driver.waitFor("balance " + coins, () -> coins.equals(((TextView) driver.find(R.id.pai_personal_msg)).getText().toString()));
	}

	/**
	 * Taps each Me-tab entry in turn; entry i must open screen i. Finishing that screen returns to
	 * the main screen before the next tap.
	 */
	@Test
	public void meTabShowsTheAccountAndOpensEachEntry() {
		driver.signIn(ZHANG, "123456");
		waitForMeBalance("1000");
		assertTrue(driver.texts().containsAll(Arrays.asList("张三", ZHANG)));
		int[] entries = { R.id.ll_paibi, R.id.ll_all_content, R.id.ll_qr, R.id.ll_sms_template, R.id.ll_divisionChoice,
				R.id.ll_settings };
		List<Class<?>> screens = Arrays.asList(PersonalPaiBiActivity_.class, PersonalContentActivity_.class,
				QRWebActivity_.class, SmsTemplateActivity_.class, DivisionChoiceActivity_.class, SettingActivity_.class);
		for (int i = 0; i < entries.length; i++) {
			driver.click(entries[i]);
			assertEquals(screens.get(i), driver.current().getClass());
			driver.current().finish();
			driver.waitForScreen(MainActivity_.class);
		}
	}

	@Test
	public void avatarFromTheAlbumOrTheCameraIsCroppedAndUploaded() throws IOException {
		// Registered under MediaStore.AUTHORITY, MediaScanner answers calls to the media provider
		// with a file Uri of the path given.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		driver.signIn(ZHANG, "123456");
		driver.click(R.id.main_tab_my);
		Store.Account zhang = AppServer.store().account(ZHANG);

		// The album pick is a 48-pixel JPEG in the cache directory, while the camera shot below is
		// 64 pixels, so the two uploads differ.
		File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
		writeImage(picked, 48);
		driver.click(R.id.pai_personal_photo);
		driver.click(R.id.dpc_btn_album);
		// Answers the album picker with the file. The app must pass that same file on to the crop
		// tool, which the next check reads from driver.outside.peek().
		driver.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		assertEquals(Uri.fromFile(picked), driver.outside.peek().intent.getData());
		driver.answer(Activity.RESULT_OK, new Intent()); // the crop tool writes in place
		// The album upload is done once the account's icon is set and the app's avatar URL ends
		// with it; for example, icon a.jpg needs a URL ending in /a.jpg.
		driver.waitFor("the album upload", () -> !zhang.icon.isEmpty() && String.valueOf(AppConstants.avatarUrl).endsWith("/" + zhang.icon));

		String first = zhang.icon;
		driver.click(R.id.pai_personal_photo);
		driver.click(R.id.dpc_btn_camera);
		// The camera writes to the EXTRA_OUTPUT address the app supplied, so the test writes the
		// shot there before answering with no data.
		writeImage(new File(((Uri) driver.outside.peek().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 64);
		driver.answer(Activity.RESULT_OK, null);
		// With no data in the camera's result, the app must still send its output file to the crop
		// action.
		assertEquals("com.android.camera.action.CROP", driver.outside.peek().intent.getAction());
		driver.answer(Activity.RESULT_OK, new Intent());
		driver.waitFor("the camera upload", () -> String.valueOf(AppConstants.avatarUrl).endsWith("/" + zhang.icon));
		// The store keeps the upload under icon/ plus its name, and the file must not be empty.
		assertTrue(AppServer.store().files.get("icon/" + zhang.icon).length > 0);
	}

	/**
	 * Writes a solid-colour square JPEG, size pixels a side, at quality 90; try-with-resources
	 * closes the stream even if compress throws.
	 */
	private static void writeImage(File file, int size) throws IOException {
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xff3366cc);
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	/**
	 * ZHANG (1000 coins) gives 100 to LI (500). After LI confirms, LI shows 500 + 100 = 600 and
	 * ZHANG shows 1000 - 100 = 900.
	 */
	@Test
	public void giftConfirmedByTheFriendShowsInBothBalancesOnTheMeTab() {
		driver.signIn(ZHANG, "123456");
		openHub();
		pickFriend(R.id.paibi_gift, "李四");
		// System coins are excluded from giving, so all 1000 of ZHANG's coins count as giftable.
		driver.waitFor("the giftable coins", () -> driver.texts().contains("系统拍币不可用于赠送\n可用赠送1000拍币"));
		// An amount far above the balance must be refused with the short-balance toast, and the
		// form stays open for the valid amount typed next.
		driver.type(R.id.pai_personal_paibi_gigt_pai_bi_input, "99999999999");
		driver.click(R.id.pai_personal_paibi_gigt_pai_bi_present);
		assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
		driver.type(R.id.pai_personal_paibi_gigt_pai_bi_input, "100");
		driver.click(R.id.pai_personal_paibi_gigt_pai_bi_present);
		driver.waitForScreen(PersonalPaiBiActivity_.class);
		// The first record in the store is this gift: not an ask, paid by ZHANG to LI.
		Store.Coin gift = AppServer.store().coins.get(0);
		assertEquals(Arrays.asList(false, ZHANG, LI, 100), Arrays.asList(gift.ask, gift.payer, gift.payee, gift.amount));
		back();

		switchTo(LI);
		openPushed(gift);
		driver.waitForScreen(PersonalPaibiGiftDetails_.class);
		// details left once and opened again: only the open screen takes the confirmation
		back();
		// Reopens the same record from its bubble, so the details screen has now been opened
		// twice.
		driver.clickText("\t赏你\t\n100拍币");
		driver.click(R.id.pai_personal_paibi_gift_details_demand);
		driver.waitForScreen(PersonalPaiBiTrueSuccessActivity_.class);
		// Only one success screen was started, although the details screen was opened twice.
		assertEquals(1, Collections.frequency(driver.started, PersonalPaiBiTrueSuccessActivity_.class));
		assertTrue(driver.texts().contains("已确认"));
		back();
		back();
		// Two backs leave the success and details screens before the Me tab is read.
		waitForMeBalance("600");

		switchTo(ZHANG);
		waitForMeBalance("900");
	}

	@Test
	public void requestLargerThanTheBalanceIsRefusedAndOneWithinItIsPaid() throws IOException {
		driver.signIn(ZHANG, "123456");
		openHub();
		pickFriend(R.id.paibi_request, "李四");
		// 600 is more than LI's 500. The request is still accepted; the balance is checked only
		// when the payer confirms.
		driver.type(R.id.pai_personal_paibi_request_to_input, "600");
		driver.click(R.id.pai_personal_paibi_request_to_demand);
		driver.waitFor("the request dialog", () -> driver.texts().contains("索要成功，等待确认！"));
		driver.click(R.id.pai_add_confirm_click);
		Store.Coin large = AppServer.store().coins.get(0);
		assertEquals(Arrays.asList(true, LI, ZHANG, 600), Arrays.asList(large.ask, large.payer, large.payee, large.amount));
		// A second request, of 100, is made directly through the server with ZHANG's session, so
		// it becomes the store's second record.
		post("paibi&a=askForRecord", "user_id=" + LI + "&paibi=100");
		Store.Coin small = AppServer.store().coins.get(1);
		back();

		switchTo(LI);
		// Before paying anything, LI holds 500 coins.
		waitForMeBalance("500");
		openPushed(large);
		driver.waitForScreen(PersonalPaibiRequestDetails_.class);
		driver.click(R.id.pai_personal_paibi_request_details_demand);
		assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
		// The refused payment leaves the record with status "3"; the paid one below gets "1".
		assertEquals("3", large.status);
		back();
		back();

		openPushed(small);
		driver.waitForScreen(PersonalPaibiRequestDetails_.class);
		driver.click(R.id.pai_personal_paibi_request_details_demand);
		driver.waitForScreen(PersonalPaiBiTrueSuccessActivity_.class);
		// Paying the 100 request moves coins from payer to payee: LI 500 - 100 = 400 and ZHANG
		// 1000 + 100 = 1100.
		assertEquals(Arrays.asList("1", 400, 1100), Arrays.asList(small.status, AppServer.store().account(LI).coins,
				AppServer.store().account(ZHANG).coins));
	}

	/**
	 * Records are one gift of 1 coin, then a recharge, then 30 gifts of 2. Pages hold 30 per type,
	 * so the first page shows the 30 newest gifts and the one recharge, 31 rows with the gifts
	 * first.
	 */
	@Test
	public void billListsEachTypeNewestFirstInPagesOf30() throws Exception {
		driver.signIn(ZHANG, "123456");
		post("paibi&a=giveRecord", "user_id=" + LI + "&paibi=1");
		// Waits over a second between groups so each group's records are stamped later than the
		// one before, which makes newest-first order unambiguous.
		Thread.sleep(1100);
		payRecharge();
		Thread.sleep(1100);
		for (int i = 0; i < 30; i++) {
			post("paibi&a=giveRecord", "user_id=" + LI + "&paibi=2");
		}

		ListView list = openBill();
		driver.waitFor("the first page", () -> rows(list).size() == 31);
		String gift2 = "我 给  李四赠送2拍币";
		assertEquals(gift2, rows(list).get(0));
		assertEquals("充值10.00", rows(list).get(30));
		ListAdapter adapter = list.getAdapter();
		adapter.getView(adapter.getCount() - 1, null, list).performClick(); // the load-more footer
		driver.waitFor("the second page", () -> rows(list).size() == 32);
		// The second page adds the 1-coin gift after the recharge instead of among the other
		// gifts, as rows 30 and 31.
		assertEquals(Arrays.asList("充值10.00", "我 给  李四赠送1拍币"), rows(list).subList(30, 32));

		// The classification popup filters the list by type; the recharge filter must leave just
		// the one recharge.
		driver.click(R.id.paibi_bill_classification);
		clickInPopup(R.id.pai_personal_paibi_bill_item_popup_recharge);
		driver.waitFor("the recharge records", () -> rows(list).equals(Arrays.asList("充值10.00")));
		driver.click(R.id.paibi_bill_classification);
		clickInPopup(R.id.pai_personal_paibi_bill_item_popup_gift);
		// The gift filter shows only the first page of gifts: 30 rows of 2 coins, with no 1-coin
		// gift.
		driver.waitFor("the gift records", () -> rows(list).size() == 30 && rows(list).lastIndexOf(gift2) == 29);
	}

	/**
	 * 31 records of each type: the first page holds 30 of each (60 rows), and the next page brings
	 * the 31st of each (62 rows).
	 */
	@Test
	public void billWithFullPagesOfBothTypesLoadsTheNextPageOfEach() throws Exception {
		driver.signIn(ZHANG, "123456");
		for (int i = 0; i < 31; i++) {
			payRecharge();
			post("paibi&a=giveRecord", "user_id=" + LI + "&paibi=1");
		}

		ListView list = openBill();
		driver.waitFor("the first page of each", () -> rows(list).size() == 60);
		ListAdapter adapter = list.getAdapter();
		adapter.getView(adapter.getCount() - 1, null, list).performClick(); // the load-more footer
		driver.waitFor("the second page of each", () -> rows(list).size() == 62);
	}

	/** A recharge of 100 coins for 10 yuan, ordered and paid. */
	private static void payRecharge() throws Exception {
		// The answer to the recharge order carries a relation id, which both the pay page and
		// payOrder use to name the order.
		int relation = new JSONObject(post("Recharge&a=recharge", "")).getInt("relation");
		get("http://www.pay-portal.example/RealEstate/pay/wxpay/wxpayapi.php?money=10&count=100&telephone=" + ZHANG
				+ "&relation_id=" + relation);
		// The store must report the order as paid.
		assertTrue(AppServer.store().payOrder(relation));
	}

	/**
	 * Waits until LI is a friend so gift rows can show the friend's name, then opens the bill
	 * screen from the hub and returns its list.
	 */
	private ListView openBill() {
		driver.waitForFriend(LI);
		openHub();
		driver.click(R.id.paibi_bill);
		driver.waitForScreen(PersonalBillActivity_.class);
		return (ListView) driver.find(R.id.paibi_bill_xlistview);
	}

	/**
	 * Builds every row view from the adapter, scrolled off or not. Null items are skipped so only
	 * record rows are read, through their main text view.
	 */
	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i) != null) {
				View row = adapter.getView(i, null, list);
				rows.add(((TextView) row.findViewById(R.id.pai_personal_paibi_bill_item_textview_main)).getText().toString());
			}
		}
		return rows;
	}

	private void clickInPopup(int id) {
		// The popup is the newest view added to the window manager, so the button is searched for
		// in the last view.
		List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(driver.current().getWindowManager())).getViews();
		windows.get(windows.size() - 1).findViewById(id).performClick();
		driver.settle();
	}

	/**
	 * The friend picker lists both friends. Typing one character leaves only the friend whose name
	 * holds it, and tapping that friend opens the chat with its phone as message_phone.
	 */
	@Test
	public void friendSearchNarrowsTheListAndATapOpensTheChat() {
		driver.signIn(ZHANG, "123456");
		driver.click(R.id.main_tab_msg);
		driver.click(R.id.top_more);
		driver.waitForScreen(PersonalPaibiFriend_.class);
		driver.waitFor("the friends", () -> driver.texts().containsAll(Arrays.asList("李四", "王五")));
		driver.type(R.id.search_clearedit, "王");
		driver.settle();
		assertTrue(driver.texts().contains("王五"));
		assertFalse(driver.texts().contains("李四"));
		driver.clickText("王五");
		assertEquals("13800000003", driver.waitForScreen(Msg_show_chat_.class).getIntent().getStringExtra("message_phone"));
	}

	/** Sends what the app sends to the server's main address, as the signed-in user. */
	private static String post(String action, String form) throws IOException {
		// Recharge actions go to one host and all others to another; the path and the m parameter
		// are built the same way for both.
		String host = action.startsWith("Recharge") ? "www.estate-app.example" : "203.0.113.10";
		HttpURLConnection c = (HttpURLConnection) new URL("http://" + host + "/RealEstate/index.php?m=" + action).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			// The session id and username the app holds after sign-in lead the body, so the server
			// treats the form as the signed-in user's. An empty form leaves a trailing ampersand.
			out.write(("sess_session_id=" + AppConstants.sessionId + "&username=" + AppConstants.username + "&" + form).getBytes("UTF-8"));
		}
		// Reads and decodes the whole answer as UTF-8; payRecharge parses it as JSON.
		return new String(c.getInputStream().readAllBytes(), "UTF-8");
	}

	/** A page load of the web view. */
	private static String get(String url) throws IOException {
		// Loads the whole page as UTF-8; payRecharge ignores the body.
		return new String(new URL(url).openConnection().getInputStream().readAllBytes(), "UTF-8");
	}
}
