/*
 * Drives the Home tab end to end under Robolectric. Static helpers post forms to the app server's
 * API to log in, register houses and attach room media. Instance helpers write drafts, rooms and
 * pictures straight into the app's database and create files for them. Each test seeds server and
 * phone state before driver.signIn, so the first list load sees it, then waits on the list and
 * reads it back through names() and row(). names() reads the adapter, while row() finds only rows
 * currently laid out on screen.
 */
package com.valsalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valsalor.activity.HomeDetailFromUrlActivity_;
import com.valsalor.activity.LoginActivity_;
import com.valsalor.activity.MainActivity_;
import com.valsalor.activity.PersonalContactsMainActivity_;
import com.valsalor.bean.EntityHomeDetail;
import com.valsalor.bean.EntityHomePicture;
import com.valsalor.bean.EntityHouseDetail;
import com.valsalor.bean.EntityMessage;
import com.valsalor.bean.UploadHouseBean;
import com.valsalor.config.AppConstants;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.fragment.Activity_Home;
import com.valsalor.http.HttpPoster;
import com.valsalor.media.MediaPlayerDemo_Video_;
import com.yipai.realestate.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.AppServer;
import standin.Store;

/** The Home tab: my houses (server and local), search, the row actions, the house detail and the video player. */
@RunWith(AppTestRunner.class)
public class HomeTest {

	/**
	 * ME is both the login name and the owner written into drafts. API ends at "m=", so each
	 * action string such as "project&a=add" completes the query.
	 */
	private static final String ME = "13800000001", API = "http://203.0.113.10/RealEstate/index.php?m=";
	private static final String FILES = "http://files.house-share.example/house/";
	private final AppDriver driver = new AppDriver();
	/**
	 * The helper is built on the Robolectric application, so rows inserted here are the rows the
	 * app itself queries.
	 */
	private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

	/**
	 * HttpPoster.post returns a map whose "info" entry holds the server's JSON reply. Callers dig
	 * into its "data" object.
	 */
	private static JSONObject post(String action, Map<String, String> form) throws Exception {
		return new JSONObject(HttpPoster.post(API + action, form, null).get("info"));
	}

	/** A session of the phone's owner on the server (this ends the owner's other session). */
	private static String login(String phone) throws Exception {
		Map<String, String> form = new HashMap<String, String>();
		form.put("username", phone);
		form.put("password", "e14fcd72fc01736928c70c08a0328de5"); // md5 of 123456
		// The token sits two levels deep (data.token.token). Later forms send it as
		// sess_session_id.
		return post("user&a=checklogin", form).getJSONObject("data").getJSONObject("token").getString("token");
	}

	/** Registers a house on the server (project&a=add); it is listed once its media are sent. */
	private static int add(String token, String name, String total) throws Exception {
		Map<String, String> form = new HashMap<String, String>();
		form.put("sess_session_id", token);
		form.put("name", name);
		form.put("total", total);
		// These fixed fields are what the detail test expects on screen: address as "2室1厅", square
		// 89 as "总面积:89m²", floor 5 and floorEnd 18 as "楼层:5/18".
		form.put("address", "2室1厅");
		form.put("title", "南北通透");
		form.put("square", "89");
		form.put("floor", "5");
		form.put("floorEnd", "18");
		return post("project&a=add", form).getJSONObject("data").getInt("id");
	}

	/** Sends a house's one room (project&a=add_aliyun): photos (type 0) or a video with its cover (type 1). */
	private static void media(String token, int id, String type, String url1, String url2) throws Exception {
		Map<String, String> form = new HashMap<String, String>();
		form.put("sess_session_id", token);
		form.put("project_id", id + "");
		// The data field is a one-room JSON array built by concatenation, so url1 and url2 must
		// contain no double quotes. Photos (type 0) pass an empty url2; a video (type 1) passes
		// its cover there.
		form.put("data", "[{\"position\":\"客厅\",\"type\":\"" + type + "\",\"number\":\"1\",\"url1\":\"" + url1
				+ "\",\"url2\":\"" + url2 + "\"}]");
		post("project&a=add_aliyun", form);
	}

	/** Publishes a house of mine with one room whose photo (64 pixels wide) is in the server's file store. */
	private static int publish(String name, String total) throws Exception {
		String token = login(ME);
		int id = add(token, name, total);
		// A 64×48 PNG is stored under house/<id>/1.png, the same path FILES + id + "/1.png" points
		// to. Its 64-pixel width is what the first test waits for as the cover's intrinsic width.
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
		AppServer.store().files.put("house/" + id + "/1.png", png.toByteArray());
		// The file is stored before the media is sent, so the listed house's cover URL already
		// resolves.
		media(token, id, "0", FILES + id + "/1.png", "");
		return id;
	}

	/** A house kept on the phone, as the publish screen stores it (upload 2 = failed, 4 = waits for Wi-Fi). */
	private int draft(String name, String upload, String serial, String title) {
		// Both user fields are set before the insert, so the draft belongs to the user who signs
		// in later.
		AppConstants.currentUsername = AppConstants.userName = ME;
		db.insert("house_detail", new EntityHouseDetail(name, "80", "90", 12, 3, serial, "简介", title, "", "",
				"40.0", "100.0", "normal", ME, ME, upload, System.currentTimeMillis() + "", "0", "0", -1, "", "", 0, 0, 0, 0));
		// The new id is taken from the last row of queryAll. This relies on rows coming back in
		// insertion order.
		List<Object> houses = db.queryAll("house_detail");
		return ((EntityHouseDetail) houses.get(houses.size() - 1)).getHouse_detail_id();
	}

	/** A room of a draft with its video (or "") and pictures, the first one the cover. */
	private void room(int house, String name, String video, String... pictures) {
		// The room's id is read back the same way as in draft(). Each picture row points at both
		// the room and the house, and only index 0 is flagged "true" as the cover.
		db.insert("home_detail", new EntityHomeDetail(name, house, video, "2", 0, 0, ""));
		List<Object> rooms = db.queryAll("home_detail");
		int room = ((EntityHomeDetail) rooms.get(rooms.size() - 1)).getHome_detail_id();
		for (int i = 0; i < pictures.length; i++) {
			db.insert("home_picture", new EntityHomePicture(pictures[i], i == 0 ? "true" : "false", room, house, 0, 0, ""));
		}
	}

	private static String file(String name) throws Exception {
		// Writes 50,000 zero bytes into the app's files directory and returns the path. The bytes
		// are what a retried upload sends, and the delete test checks that the file disappears.
		File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
		Files.write(f.toPath(), new byte[50000]);
		return f.getPath();
	}

	/** The names of the houses the Home list holds, in order. */
	private List<String> names() {
		ListAdapter adapter = ((ListView) driver.find(R.id.home_listview)).getAdapter();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Adapter items of any other type are skipped, so only houses are counted.
			if (adapter.getItem(i) instanceof UploadHouseBean) {
				names.add(((UploadHouseBean) adapter.getItem(i)).getName());
			}
		}
		return names;
	}

	/** The shown row of the house with this name. */
	private View row(String name) {
		ListView list = (ListView) driver.find(R.id.home_listview);
		// Only child views are scanned, so a house scrolled out of view fails with the driver's
		// description of the screen.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView text = (TextView) list.getChildAt(i).findViewById(R.id.pai_home_main_item_name);
			// contentEquals compares the TextView's CharSequence directly, without converting it
			// first.
			if (text != null && name.contentEquals(text.getText())) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + name + " on " + driver.describe());
	}

	private boolean shows(String text) {
		return driver.texts().contains(text);
	}

	private void tap(String house, int view) {
		row(house).findViewById(view).performClick();
		// Settling after the click lets any dialog or screen the click opens appear before the
		// caller looks for it.
		driver.settle();
	}

	/** Pulls the list down, as a finger does. */
	private void pull() throws Exception {
		// SwipeRefreshLayout keeps its listener in the private field mListener, so reflection
		// reads it and calls onRefresh as a swipe would. The driver then runs 2500 ms for the
		// reload.
		java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(driver.find(R.id.swipe_container))).onRefresh();
		driver.run(2500);
	}

	@Test
	public void homeTabListsMyHousesOnTheServerAndMyLocalDraft() throws Exception {
		int first = publish("阳光花园", "120");
		int second = publish("翠湖苑", "300");
		draft("本地草稿", "2", "", "促销");
		driver.signIn(ME, "123456");
		driver.waitFor("the list", () -> names().size() == 3);
		assertTrue(driver.find(R.id.home_listview).isShown());
		// The draft comes first, then the server houses newest first: the second one published
		// precedes the first.
		assertEquals(Arrays.asList("本地草稿", "翠湖苑", "阳光花园"), names());
		List<String> texts = driver.texts();
		// Totals show with the 万 suffix, and each server house shows "视频编号-" followed by its id.
		assertTrue(texts.containsAll(Arrays.asList("300万", "视频编号-" + second, "120万", "视频编号-" + first, "2室1厅")));
		assertTrue(texts.contains("未上传，点击继续上传"));
		// The drawable reaches width 64 only once the PNG stored by publish has been fetched and
		// decoded.
		driver.waitFor("the cover from the server", () -> ((ImageView) row("翠湖苑")
				.findViewById(R.id.pai_home_main_item_image)).getDrawable().getIntrinsicWidth() == 64);
	}

	@Test
	public void pullingTheListLoadsTheNextPage() throws Exception {
		// Eleven houses give a full first page of 10 plus one more. The oldest, 房源1, is missing
		// until the pull loads the second page, where it sits at index 10.
		for (int i = 1; i <= 11; i++) {
			publish("房源" + i, "100");
		}
		driver.signIn(ME, "123456");
		driver.waitFor("the first page", () -> names().size() == 10);
		assertFalse(names().contains("房源1"));
		pull();
		driver.waitFor("the second page", () -> names().size() == 11);
		assertEquals("房源1", names().get(10));
	}

	@Test
	public void noHousesShowTheEmptyView() {
		driver.signIn(ME, "123456");
		driver.waitFor("the empty view", () -> driver.find(R.id.text_nordata).isShown());
		// The list hides when the empty view shows.
		assertFalse(driver.find(R.id.home_listview).isShown());
	}

	@Test
	public void aFailedLoadOffersRetryThatReloadsTheList() throws Exception {
		publish("阳光花园", "120");
		driver.signIn(ME, "123456");
		// The socket takes a free port and is closed when the try block ends. Pointing
		// http.proxyPort at that closed port makes the app's requests fail, so the retry view
		// appears.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		driver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class));
		driver.waitFor("the retry view", () -> shows("加载失败"));
		// The server is started before the retry image is tapped, so the reload succeeds and the
		// loading background goes away.
		AppServer.start();
		driver.click(R.id.loading_view_img);
		driver.waitFor("the list", () -> names().contains("阳光花园"));
		assertFalse(driver.find(R.id.bg_load).isShown());
	}

	@Test
	public void searchNarrowsTheListByNameNumberOrPinyin() throws Exception {
		publish("阳光花园", "120");
		int id = publish("翠湖苑", "300");
		draft("本地草稿", "4", "", "促销");
		driver.signIn(ME, "123456");
		driver.waitFor("the list", () -> names().size() == 3);
		// Each query narrows the list to one house: "ygh" matches by pinyin initials, "湖" by a
		// character, the id by number, and "bendi" matches the draft by full pinyin. Empty text
		// restores all three.
		driver.type(R.id.search_clearedit, "ygh");
		assertEquals(Arrays.asList("阳光花园"), names());
		driver.type(R.id.search_clearedit, "湖");
		assertEquals(Arrays.asList("翠湖苑"), names());
		driver.type(R.id.search_clearedit, id + "");
		assertEquals(Arrays.asList("翠湖苑"), names());
		driver.type(R.id.search_clearedit, "bendi");
		assertEquals(Arrays.asList("本地草稿"), names());
		driver.type(R.id.search_clearedit, "");
		assertEquals(3, names().size());
	}

	@Test
	public void deleteRemovesAHouseFromMyListOnTheServerAndADraftFromThePhone() throws Exception {
		publish("阳光花园", "120");
		int id = publish("翠湖苑", "300");
		String picture = file("a.jpg");
		room(draft("本地草稿", "2", "", "促销"), "客厅1", "", picture);
		driver.signIn(ME, "123456");
		driver.waitFor("the list", () -> names().size() == 3);
		// The server house is deleted from the "delect" view behind a confirm dialog. The list
		// drops it at once, while the server's entries are awaited.
		tap("翠湖苑", R.id.pai_home_main_item_delect);
		assertTrue(shows("确定要删除此条信息吗？"));
		driver.clickText("确定");
		assertEquals(Arrays.asList("本地草稿", "阳光花园"), names());
		driver.waitFor("the server's list", () -> AppServer.store().entries.size() == 1);
		// The one remaining entry must be the other house.
		assertFalse(AppServer.store().entries.get(0).house == id);

		// Drafts use their own delete view. Confirming removes the database rows and the picture
		// file on disk.
		tap("本地草稿", R.id.pai_home_main_item_unupeddel);
		driver.clickText("确定");
		assertEquals(Arrays.asList("阳光花园"), names());
		assertTrue(db.queryAll("house_detail").isEmpty() && db.queryAll("home_picture").isEmpty());
		assertFalse(new File(picture).exists());
	}

	@Test
	public void sendOpensTheContactsAndShareSendsTheHouseToAFriend() throws Exception {
		int id = publish("阳光花园", "120");
		driver.signIn(ME, "123456");
		driver.waitFor("the list", () -> names().size() == 1);
		// send starts the contacts screen for a result, which the shadow application records with
		// its command and serial-number extras.
		row("阳光花园").findViewById(R.id.pai_home_main_item_send).performClick();
		Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult().intent;
		assertEquals(PersonalContactsMainActivity_.class.getName(), send.getComponent().getClassName());
		assertEquals("sendHouse", send.getStringExtra("command"));
		assertEquals(id + "", send.getStringExtra("serial_number"));

		// share lists the friends. Choosing one posts a share whose recipient is the second seeded
		// account, and the app stays on the main screen after the success toast.
		tap("阳光花园", R.id.pai_home_main_item_share);
		driver.waitFor("the friends", () -> shows("李四"));
		driver.clickText("李四");
		driver.waitFor("the server's share", () -> AppServer.store().shares.size() == 1);
		assertEquals("13800000002", AppServer.store().shares.get(0).to);
		assertEquals(id, AppServer.store().shares.get(0).house);
		driver.waitFor("the result", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(driver.current() instanceof MainActivity_);
	}

	@Test
	public void retryingAFailedUploadShowsItsProgressAndPublishesTheHouse() throws Exception {
		int id = add(login(ME), "重传花园", "80");
		room(draft("重传花园", "2", id + "", "南北通透"), "客厅1", "", file("a.jpg"), file("b.jpg"));
		driver.signIn(ME, "123456");
		driver.waitFor("the list", () -> names().size() == 1);
		// The server answers no upload while the test holds it: the row's bar shows how much of both
		// files is sent. The reports come faster than frames here, so the highest percent shown is read.
		Activity_Home.instanceCount = 0;
		synchronized (AppServer.store()) {
			tap("重传花园", R.id.pai_home_main_item_unuped);
			driver.waitFor("both files sent", () -> Activity_Home.instanceCount == 100);
			assertTrue(row("重传花园").findViewById(R.id.pai_home_main_item_pbline).isShown());
		}
		// Leaving the synchronized block frees the server to answer, so the upload completes and
		// the success toast follows.
		driver.waitFor("the result", () -> "重传花园上传成功".equals(ShadowToast.getTextOfLatestToast()));
		// One room means one media entry. The two stored files are a.jpg and b.jpg.
		assertEquals(1, AppServer.store().houses.get(id).media.size());
		assertEquals(2, AppServer.store().files.size());
		driver.waitFor("the server's house in the list", () -> shows("视频编号-" + id));
	}

	@Test
	public void aSensitiveTitleIsFixedBeforeTheUploadStartsAgain() throws Exception {
		// This title is flagged by the app as sensitive, so tapping retry opens the title dialog
		// instead of uploading.
		int house = draft("重传花园", "2", "", "全城最便宜");
		room(house, "客厅1", "", file("a.jpg"));
		driver.signIn(ME, "123456");
		driver.waitFor("the list", () -> names().size() == 1);
		tap("重传花园", R.id.pai_home_main_item_unuped);
		driver.waitFor("the title dialog", () -> shows("含敏感词，请修改"));
		driver.type(R.id.pai_add_main_dialog_edittext, "第一好房");
		driver.click(R.id.pai_add_main_dialog_queding);
		// The first replacement is refused by the server, which names the word in a toast; the
		// second is accepted.
		driver.waitFor("the server's answer", () -> "\"第一\"为敏感词，请修改".equals(ShadowToast.getTextOfLatestToast()));
		driver.type(R.id.pai_add_main_dialog_edittext, "南北通透");
		driver.click(R.id.pai_add_main_dialog_queding);
		driver.waitFor("the result", () -> "重传花园上传成功".equals(ShadowToast.getTextOfLatestToast()));
		// The accepted title is written both to the published house and back into the local draft
		// row.
		Store.House published = AppServer.store().houses.values().iterator().next();
		assertEquals("南北通透", published.get("title"));
		assertEquals("南北通透", ((EntityHouseDetail) db.queryWithCondition("house_detail", "house_detail_id=?",
				new String[] { house + "" }).get(0)).getHouse_detail_promotional_title());
	}

	@Test
	public void detailShowsTheServersFieldsAndContactsTheOwner() throws Exception {
		int id = publish("阳光花园", "120");
		driver.signIn(ME, "123456");
		driver.waitFor("the list", () -> names().size() == 1);
		tap("阳光花园", R.id.pai_home_main_item);
		driver.waitForScreen(HomeDetailFromUrlActivity_.class);
		// Waiting for the total means the server's detail reply has arrived. The other fields come
		// from add() and media().
		driver.waitFor("the details", () -> shows("总额:120万"));
		assertTrue(driver.texts().containsAll(Arrays.asList("阳光花园", "南北通透", "视频编号-" + id, "2室1厅",
				"总面积:89m²", "楼层:5/18", "卖房", "客厅")));
		driver.find(R.id.pai_home_item_detail_skip).performClick();
		// The main looper is idled so the skip button's start request is recorded before it is
		// read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent contact = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult().intent;
		assertEquals(PersonalContactsMainActivity_.class.getName(), contact.getComponent().getClassName());
		assertEquals(id + "", contact.getStringExtra("serial_number"));
	}

	@Test
	public void aDraftsDetailReadsThePhoneAndPlaysItsOwnVideo() throws Exception {
		int house = draft("本地草稿", "2", "", "促销");
		String video = file("v.mp4");
		room(house, "客厅1", video, file("c.jpg"));
		driver.signIn(ME, "123456");
		driver.waitFor("the list", () -> names().size() == 1);
		// unupsee opens the detail screen from the phone's database. Tapping the room picture
		// starts the player with the draft's local video path as playUrl.
		tap("本地草稿", R.id.pai_home_main_item_unupsee);
		driver.waitForScreen(HomeDetailFromUrlActivity_.class);
		assertTrue(driver.texts().containsAll(Arrays.asList("本地草稿", "促销", "总额:80万", "客厅1")));
		driver.find(R.id.pai_add_all_pic_pic).performClick();
		driver.settle();
		assertEquals(video, driver.waitForScreen(MediaPlayerDemo_Video_.class).getIntent().getStringExtra("playUrl"));
	}

	@Test
	public void aRoomsVideoPlaysFromTheServerAndTheScreenClosesAtItsEnd() throws Exception {
		String token = login(ME);
		int id = add(token, "阳光花园", "120");
		String url = FILES + id + "/v.mp4";
		media(token, id, "1", url, FILES + id + "/c.jpg");
		driver.signIn(ME, "123456");
		driver.waitFor("the list", () -> names().size() == 1);
		tap("阳光花园", R.id.pai_home_main_item);
		driver.waitForScreen(HomeDetailFromUrlActivity_.class);
		driver.waitFor("the rooms", () -> driver.find(R.id.pai_add_all_pic_pic) != null);
		List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// The listener collects every player created from now on. MediaInfo gives the URL a 5000
		// ms duration and a 100 ms preparation delay, so the shadow player can prepare it.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 100));
		driver.find(R.id.pai_add_all_pic_pic).performClick();
		driver.settle();
		MediaPlayerDemo_Video_ screen = driver.waitForScreen(MediaPlayerDemo_Video_.class);
		// the device: the surface appears, the player is prepared and reports the video's size
		TextureView texture = (TextureView) screen.findViewById(R.id.textureView);
		// The screen waits for the surface before preparing. Supplying it here, then the size
		// report, leads to playback.
		texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
		driver.settle();
		screen.onVideoSizeChanged(players.get(0), 640, 480);
		assertEquals(DataSource.toDataSource(url), shadowOf(players.get(0)).getDataSource());
		assertTrue(players.get(0).isPlaying());
		// A tap on the video leaves the player open.
		driver.click(R.id.textureView);
		assertTrue(driver.current() instanceof MediaPlayerDemo_Video_);
		// Completion closes the player and returns to the detail screen.
		shadowOf(players.get(0)).invokeCompletionListener();
		driver.settle();
		driver.waitForScreen(HomeDetailFromUrlActivity_.class);
	}

	@Test
	public void collectingAHouseSharedWithMeAddsItToMyList() throws Exception {
		String friend = login("13800000002");
		int id = add(friend, "翠湖苑", "300");
		Map<String, String> form = new HashMap<String, String>();
		form.put("sess_session_id", friend);
		form.put("Pid", id + "");
		form.put("uName", ME);
		// The friend's session shares the house with ME. The reply's sid links the message and the
		// collect request to that share.
		String share = post("Share&a=share", form).getJSONObject("data").getString("sid");
		driver.signIn(ME, "123456");
		// the share message as the push receiver stores it
		db.insert("message", new EntityMessage("share", "", "13800000002", "2026-01-01 10:00", 0, 0, "1", "0", share,
				"0", "翠湖苑", "300", "2室1厅", id + "", "", ""));
		// The inserted message's id is passed as messageId, so the app can mark that row
		// collected.
		String message = ((EntityMessage) db.queryAll("message").get(0)).getMessage_id() + "";
		Activity detail = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeDetailFromUrlActivity_.class)
				.putExtra("dataId", id + "").putExtra("shareId", share).putExtra("messageId", message));
		driver.waitFor("the details", () -> shows("总额:300万"));
		driver.click(R.id.finish_line);
		// Either check passes, whether the screen is still finishing or has already been replaced.
		driver.waitFor("the screen to close", () -> detail.isFinishing() || driver.current() != detail);
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertTrue(AppServer.store().entries.stream().anyMatch(e -> e.user.equals(ME) && e.house == id && e.collected));
		// The message row's share_collected flag becomes "1".
		assertEquals("1", ((EntityMessage) db.queryAll("message").get(0)).getMessage_share_collected());
	}

	@Test
	public void aReplyOf600OnTheListShowsTheReloginDialog() throws Exception {
		driver.signIn(ME, "123456");
		// Clearing the server's sessions makes ME's token invalid, so the next list load is
		// rejected and the relogin dialog opens.
		AppServer.store().sessions.clear();
		pull();
		driver.waitFor("the relogin dialog", () -> driver.find(R.id.pai_repeat_login_certain) != null);
		// Earlier starts are cleared, so index 0 is what the confirm button launched.
		driver.started.clear();
		driver.click(R.id.pai_repeat_login_certain);
		assertEquals(LoginActivity_.class, driver.started.get(0));
	}
}
