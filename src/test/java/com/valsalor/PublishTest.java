package com.valsalor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.valsalor.activity.AddAllPhotoActivity_;
import com.valsalor.activity.AddHousePhotoActivity_;
import com.valsalor.activity.AddMapActivity_;
import com.valsalor.activity.MainActivity_;
import com.valsalor.bean.EntityHomeDetail;
import com.valsalor.bean.EntityHomePicture;
import com.valsalor.bean.EntityHouseDetail;
import com.valsalor.database.DatabaseHelper;
import com.yipai.realestate.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.Store;

/** The details form of a new listing, the map picker, and publishing through the service (now or on Wi-Fi). */
@RunWith(AppTestRunner.class)
public class PublishTest {

	private final AppDriver driver = new AppDriver();
	private final Context app = RuntimeEnvironment.getApplication();
	private final DatabaseHelper db = new DatabaseHelper(app);
	private File photo;
	private int house;

	@After
	public void clearLocation() {
		// The location is a system property, so it must be cleared or the next test's map starts
		// there too.
		System.clearProperty("baidu.location");
	}

	/** The device's network: Wi-Fi connected, or only mobile data. */
	private void network(boolean wifi) {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network decides Wi-Fi versus mobile for code that asks for the active
		// network.
		NetworkInfo info = ShadowNetworkInfo.newInstance(null, wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE,
				0, true, NetworkInfo.State.CONNECTED);
		shadowOf(cm).setActiveNetworkInfo(info);
		// The Wi-Fi entry is also set for code that looks up TYPE_WIFI directly, so both kinds of
		// check agree.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(null,
				ConnectivityManager.TYPE_WIFI, 0, true, wifi ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
	}

	/**
	 * A listing as the earlier steps leave it: a preset layout, a cover photo for its first room
	 * (written as the camera screen writes it), then the details form, opened as the room list opens it.
	 */
	private AddHousePhotoActivity_ openForm() throws Exception {
		driver.signIn("13800000001", "123456");
		driver.click(R.id.main_add);
		driver.clickText("新建房源");
		driver.click(R.id.pai_add_main_1111);
		AddAllPhotoActivity_ rooms = driver.waitForScreen(AddAllPhotoActivity_.class);
		// The house id is only held in a private field of the room list screen.
		house = (Integer) ListingTest.field(rooms, "houseDetailId");
		// The preset layout creates rooms for the house; the cover goes on the first.
		EntityHomeDetail room = (EntityHomeDetail) db.queryWithCondition("home_detail", "home_detail_house_detail_id=?",
				new String[] { house + "" }).get(0);
		photo = new File(app.getExternalCacheDir(), "cover.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			ListingTest.picture(0xff44aa66).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// The picture row only points at the file path, so deleting the file later makes the
		// upload fail.
		db.insert("home_picture", new EntityHomePicture(photo.getPath(), "true", room.getHome_detail_id(), house, 0, 0, ""));
		Bundle extras = new Bundle();
		extras.putInt("house_detail_id", house);
		extras.putString("homeType", "1室1厅1厨1卫");
		// Started with request code 10002, the same way the room list starts it.
		rooms.itActivity(AddHousePhotoActivity_.class, extras, 10002);
		driver.settle();
		return driver.waitForScreen(AddHousePhotoActivity_.class);
	}

	private void fillForm(String title) {
		driver.type(R.id.pai_add_house_name, "翠苑小区");
		driver.type(R.id.pai_add_house_allArea, "100");
		driver.type(R.id.pai_add_house_allPrice, "150");
		driver.type(R.id.pai_add_house_title, title);
		driver.type(R.id.pai_add_house_summary, "近地铁，南北通透");
	}

	private String upload() {
		return ((EntityHouseDetail) db.queryWithCondition("house_detail", "house_detail_id=?", new String[] { house + "" }).get(0))
				.getHouse_detail_upload();
	}

	private Store.House published() {
		// The server's published flag is set once the media has arrived, before the app records
		// the end of its upload.
		driver.waitFor("the house with its media on the server", () -> !AppServer.store().houses.isEmpty()
				&& AppServer.store().houses.values().iterator().next().published);
		driver.waitFor("the upload's end", () -> "1".equals(upload()));
		return AppServer.store().houses.values().iterator().next();
	}

	@Test
	public void aFilledFormPublishesAndTheServerHoldsTheHouseWithItsFieldsAndMedia() throws Exception {
		network(true);
		openForm();
		fillForm("南北通透好房");
		// Average is derived from total and area: 150 × 10000 / 100 = 15000.
		assertEquals("15000", ((TextView) driver.find(R.id.pai_add_house_avgPrice)).getText().toString());
		driver.type(R.id.pai_add_house_Floor, "5");
		driver.type(R.id.pai_add_house_allFloor, "18");
		driver.click(R.id.tx_rent);
		driver.click(R.id.ll_rent);
		// The rent choice opens a popup. Picking tx_pop_rent shows 合租 and is sent as rent_type
		// "2".
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tx_pop_rent).performClick();
		assertEquals("合租", ((TextView) driver.find(R.id.tx_entire_rent)).getText().toString());
		driver.click(R.id.pai_add_house_uploading);

		Store.House h = published();
		assertEquals("翠苑小区", h.get("name"));
		assertEquals("150", h.get("total"));
		assertEquals("100", h.get("square"));
		assertEquals("南北通透好房", h.get("title"));
		assertEquals("近地铁，南北通透", h.get("introduction"));
		assertEquals("1", h.get("house_function"));
		assertEquals("2", h.get("rent_type"));
		assertEquals("5", h.get("floor"));
		assertEquals("18", h.get("floorEnd"));
		assertEquals("2", h.get("fasttype"));
		String url = h.media.get(0).get("url1");
		// Files are stored under the path that follows the file host in the returned URL.
		byte[] stored = AppServer.store().files.get(url.replace("http://files.house-share.example/", ""));
		assertArrayEquals(Files.readAllBytes(photo.toPath()), stored);
		driver.waitForScreen(MainActivity_.class);
		driver.waitFor("the house on the Home list", () -> driver.texts().contains("翠苑小区"));
	}

	@Test
	public void aSensitiveTitleIsRefusedWithTheServersWord() throws Exception {
		network(true);
		openForm();
		fillForm("全城第一好房");
		driver.click(R.id.pai_add_house_uploading);
		driver.waitFor("the warning", () -> "\"第一\"为敏感词，请修改".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(driver.current() instanceof AddHousePhotoActivity_);
		assertTrue(AppServer.store().houses.isEmpty());
	}

	@Test
	public void anEmptyRequiredFieldAFloorAboveTheTopOrAQuoteInTheTitleIsRefusedByTheFormsOwnCheck() throws Exception {
		network(true);
		openForm();
		fillForm("好房");
		driver.type(R.id.pai_add_house_name, "");
		driver.click(R.id.pai_add_house_uploading);
		assertEquals("项目名称不能为空", ShadowToast.getTextOfLatestToast());
		// fillForm also refills the name, so the title is the only empty field here.
		fillForm("");
		driver.click(R.id.pai_add_house_uploading);
		assertEquals("促销标题不能为空", ShadowToast.getTextOfLatestToast());
		fillForm("好房");
		driver.type(R.id.pai_add_house_Floor, "20");
		driver.type(R.id.pai_add_house_allFloor, "18");
		driver.click(R.id.pai_add_house_uploading);
		assertEquals("户型楼层不能大于总层数", ShadowToast.getTextOfLatestToast());
		// Clears the floor so the floor check passes and the title's quote check is reached.
		driver.type(R.id.pai_add_house_Floor, "");
		fillForm("\"好\"房");
		// The quote check is hit through the next button, not the upload button.
		driver.click(R.id.pai_add_house_next);
		assertEquals("促销标题不能含有单引号，双引号等关键字符", ShadowToast.getTextOfLatestToast());
		// Gives any request time to go out before asserting nothing reached the server.
		driver.run(1000);
		assertTrue(driver.current() instanceof AddHousePhotoActivity_);
		assertTrue(AppServer.store().houses.isEmpty());
	}

	@Test
	public void theMapStartsAtTheCurrentLocationAndALongPressPinFillsTheAddress() throws Exception {
		// The map's current location as "latitude,longitude".
		System.setProperty("baidu.location", "32.0465,118.8305");
		AddHousePhotoActivity_ form = openForm();
		driver.click(R.id.pai_add_main_house_map);
		AddMapActivity_ map = driver.waitForScreen(AddMapActivity_.class);
		driver.waitFor("the current location", () -> driver.texts().contains("我的位置"));
		assertTrue(driver.texts().contains("江苏省南京市玄武区中山东路"));

		// the map calls its long-click listener when the user presses on it
		BaiduMap.OnMapLongClickListener longClick = (BaiduMap.OnMapLongClickListener) ListingTest.field(
				ListingTest.field(map, "baiduMap"), "longClickListener");
		// A point with no address: the map shows a toast and leaves the address unchanged.
		longClick.onMapLongClick(new LatLng(40.0, 100.0));
		driver.settle();
		assertEquals("抱歉，未能找到结果", ShadowToast.getTextOfLatestToast());
		longClick.onMapLongClick(new LatLng(32.0502, 118.8031));
		driver.settle();
		assertTrue(driver.texts().contains("江苏省南京市玄武区长江路"));
		driver.click(R.id.finish_line);

		driver.waitForScreen(AddHousePhotoActivity_.class);
		assertEquals("江苏省南京市玄武区长江路", ((TextView) driver.find(R.id.pai_add_main_house_adr)).getText().toString());
		// The pinned coordinates reach the form unchanged, hence the tight tolerance.
		assertEquals(32.0502, (Double) ListingTest.field(form, "latitude"), 1e-9);
		assertEquals(118.8031, (Double) ListingTest.field(form, "longitude"), 1e-9);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aSearchedPlaceTappedOnTheMapIsReturnedToTheForm() throws Exception {
		AddHousePhotoActivity_ form = openForm();
		driver.click(R.id.pai_add_main_house_map);
		AddMapActivity_ map = driver.waitForScreen(AddMapActivity_.class);
		driver.waitFor("the current location", () -> driver.texts().contains("我的位置"));
		View search = driver.find(R.id.search_clearedit);
		search.requestFocus();
		// Focus is set on the view and recorded on the activity, so code that asks the activity
		// for its focused view finds the search box.
		shadowOf(map).setCurrentFocus(search);
		driver.type(R.id.search_clearedit, "总统");
		driver.settle();
		AdapterView<?> suggestions = (AdapterView<?>) driver.find(R.id.pai_add_map_listview);
		assertEquals("总统府", suggestions.getAdapter().getItem(0));
		suggestions.performItemClick(null, 0, 0);
		driver.settle();

		// the map calls the result overlay when the user taps its marker
		BaiduMap baiduMap = (BaiduMap) ListingTest.field(map, "baiduMap");
		PoiOverlay results = (PoiOverlay) ListingTest.field(baiduMap, "markerClickListener");
		results.onMarkerClick(((List<Marker>) ListingTest.field(results, "markers")).get(0));
		driver.settle();
		driver.click(R.id.finish_line);
		driver.waitForScreen(AddHousePhotoActivity_.class);
		assertEquals("江苏省南京市玄武区长江路总统府", ((TextView) driver.find(R.id.pai_add_main_house_adr)).getText().toString());
		// 32.05 is the tapped place's latitude, not the long-press point of the other test.
		assertEquals(32.05, (Double) ListingTest.field(form, "latitude"), 1e-9);
	}

	@Test
	public void aPhotoThatCannotBeUploadedLeavesTheHouseFailedAndHomeSaysSo() throws Exception {
		network(true);
		openForm();
		fillForm("南北通透好房");
		// The picture row still points at the file, so the house is created on the server but its
		// media upload fails.
		photo.delete();
		driver.click(R.id.pai_add_house_uploading);
		driver.waitFor("the failure on Home", () -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("2", upload());
		assertTrue(driver.current() instanceof MainActivity_);
		assertTrue(!AppServer.store().houses.values().iterator().next().published);
	}

	@Test
	public void aHouseSavedForWifiStaysLocalUntilWifiConnectsThenGoesUp() throws Exception {
		network(false);
		openForm();
		fillForm("南北通透好房");
		driver.click(R.id.pai_add_house_uploading);
		driver.waitFor("the Wi-Fi question", () -> driver.find(R.id.pai_wifi_dialog_wifi) != null);
		driver.click(R.id.pai_wifi_dialog_wifi);
		driver.waitFor("the house waiting for Wi-Fi", () -> "4".equals(upload()));
		// With only mobile data, nothing may reach the server during this wait.
		driver.run(2000);
		assertTrue(AppServer.store().houses.isEmpty());

		// Switch the network before the broadcast, so the app's check on receiving it sees Wi-Fi
		// connected.
		network(true);
		Intent connected = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		connected.putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(null,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		app.sendBroadcast(connected);
		assertEquals("翠苑小区", published().get("name"));
	}
}
