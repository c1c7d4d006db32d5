package com.valsalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ListView;

import com.valsalor.activity.AddAllPhotoActivity_;
import com.valsalor.activity.MediaPhotoShowActivity_;
import com.valsalor.activity.MediaPhotoTrueActivity_;
import com.valsalor.activity.Media_snap_details_;
import com.valsalor.bean.EntityHomeDetail;
import com.valsalor.bean.EntityHomePicture;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.fragment.Activity_Add_;
import com.valsalor.fragment.Activity_Media_;
import com.valsalor.http.AppConfig;
import com.yipai.realestate.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.Store;

/** A new listing: rooms, the camera (photos and video), the photo review, the cover and fast publish. */
@RunWith(AppTestRunner.class)
@Config(shadows = ListingTest.JpegCamera.class)
public class ListingTest {

	/** The device's camera: Robolectric's, with a real JPEG for the picture callback. */
	@Implements(Camera.class)
	public static class JpegCamera extends ShadowCamera {
		/**
		 * This is the Camera this shadow stands for. It is passed back to the callback as the
		 * second argument, as the device would pass it.
		 */
		@RealObject
		Camera camera;

		@Implementation
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
			// The JPEG callback gets real compressed bytes, so the screen decodes and saves a
			// readable image. It is called before takePicture returns; the shutter and raw
			// callbacks are never called.
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			picture(0xff3366cc).compress(Bitmap.CompressFormat.JPEG, 90, out);
			jpeg.onPictureTaken(out.toByteArray(), camera);
		}
	}

	/** The device's media store, which takes the rows the camera screen adds. */
	public static class MediaStoreProvider extends ContentProvider {
		/**
		 * Every insert is kept in order, and the tests count rows to see how many shots reached
		 * the media store.
		 */
		final List<ContentValues> rows = new ArrayList<ContentValues>();

		@Override public boolean onCreate() { return true; }
		@Override public Uri insert(Uri uri, ContentValues values) {
			rows.add(values);
			// The id is the row's 1-based position, so the third insert returns the given URI with
			// "/3" appended.
			return ContentUris.withAppendedId(uri, rows.size());
		}
		@Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(Uri uri) { return "image/jpeg"; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	private final AppDriver driver = new AppDriver();
	/**
	 * Registered under "media", the authority of MediaStore URIs, so the camera screen's inserts
	 * land in this provider.
	 */
	private final MediaStoreProvider mediaStore = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
	private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

	public ListingTest() {
		// the shots of an earlier test's camera screen, which no one closed, stay in these static lists
		AppConfig.bitmapList.clear();
		// Clearing imagePaths as well means index 0 is this test's first shot and size() counts
		// only this test's shots.
		AppConfig.imagePaths.clear();
	}

	static Bitmap picture(int color) {
		Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	/** Signs in, taps 发布 and picks the given entry of its menu. */
	private void startListing(String entry) {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		driver.signIn("13800000001", "123456");
		driver.click(R.id.main_add);
		driver.clickText(entry);
	}

	/** Sets the room count of the given row of the room grid through its number popup. */
	private void chooseRooms(int row, int count) {
		AdapterView<?> grid = (AdapterView<?>) driver.find(R.id.pai_add_main_gw);
		clickItem(grid, row);
		// The number list is in the latest popup window, not in the activity, so it is reached
		// through the application's shadow.
		ListView numbers = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.number_selector);
		// The list position is the count: position 2 gives two rooms, as the 卧室1 and 卧室2 tiles
		// show.
		clickItem(numbers, count);
	}

	private void clickItem(AdapterView<?> list, int position) {
		// The row view is built fresh from the adapter, so the listener gets the position and id a
		// tap would give. settle() then runs what the click posted.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
		driver.settle();
	}

	/** A new listing of two bedrooms and a living room, then the camera of the first bedroom. */
	private Activity_Media_ openCamera() {
		startListing("新建房源");
		driver.waitForScreen(Activity_Add_.class);
		chooseRooms(0, 2);
		chooseRooms(1, 1);
		driver.click(R.id.pai_add_main_next);
		driver.waitForScreen(AddAllPhotoActivity_.class);
		driver.clickText("点击拍摄");
		Activity_Media_ media = driver.waitForScreen(Activity_Media_.class);
		// The tip takes looper time to close, so the screen is waited for again afterwards.
		driver.run(3500); // the turn-the-phone tip closes itself
		return driver.waitForScreen(Activity_Media_.class);
	}

	private void shoot(Activity_Media_ media) {
		// The shoot button is driven by touch events, down then up. One second of looper time lets
		// the picture be taken and saved.
		touch((View) field(media, "shootButton"), MotionEvent.ACTION_DOWN);
		touch((View) field(media, "shootButton"), MotionEvent.ACTION_UP);
		driver.run(1000);
	}

	private static void touch(View view, int action) {
		// Times and coordinates are zero; the event carries only its action.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	/**
	 * Null when no room has that name, so a getter called on the result throws.
	 */
	private EntityHomeDetail room(String name) {
		for (Object o : db.queryAll("home_detail")) {
			if (name.equals(((EntityHomeDetail) o).getHome_detail_name())) return (EntityHomeDetail) o;
		}
		return null;
	}

	private List<EntityHomePicture> pictures(int roomId) {
		List<EntityHomePicture> list = new ArrayList<EntityHomePicture>();
		for (Object o : db.queryWithCondition("home_picture", "home_picture_home_detail_id=?", new String[] { roomId + "" })) {
			list.add((EntityHomePicture) o);
		}
		return list;
	}

	/**
	 * Walks from the runtime class up through its superclasses, so a field declared on any of them
	 * is found. The nearest declaration wins, and an inaccessible field fails the test.
	 */
	static Object field(Object owner, String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				// declared higher up
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	/**
	 * Depth-first in child order, skipping the root itself. Returns null when nothing matches.
	 */
	private static View first(ViewGroup root, Class<?> type) {
		for (int i = 0; i < root.getChildCount(); i++) {
			View child = root.getChildAt(i);
			if (type.isInstance(child)) return child;
			View found = child instanceof ViewGroup ? first((ViewGroup) child, type) : null;
			if (found != null) return found;
		}
		return null;
	}

	@Test
	public void chosenRoomsAreStoredAndShownAsTilesThatCanBeRenamed() {
		startListing("新建房源");
		driver.waitForScreen(Activity_Add_.class);
		chooseRooms(0, 2);
		chooseRooms(3, 1);
		driver.click(R.id.pai_add_main_next);
		driver.waitForScreen(AddAllPhotoActivity_.class);
		List<String> texts = driver.texts();
		assertTrue(texts.toString(), texts.containsAll(List.of("卧室1", "卧室2", "卫生间1")));
		assertEquals(3, db.queryAll("home_detail").size());
		assertEquals("4", room("卫生间1").getHome_detail_type());

		driver.clickText("卧室2");
		driver.type(R.id.media_create_name, "次卧");
		driver.click(R.id.pai_media_create_certain);
		assertTrue(driver.texts().contains("次卧"));
		assertEquals("1", room("次卧").getHome_detail_type());
	}

	@Test
	public void photosTakenAppearInTheReviewWhereDeletingOneRemovesIt() {
		Activity_Media_ media = openCamera();
		shoot(media);
		shoot(media);
		shoot(media);
		// Five is the camera's limit, as the last test shows.
		assertTrue(driver.texts().contains("3/5张"));
		assertEquals(3, mediaStore.rows.size());
		// Copied so that later changes to the shared list leave these paths as taken.
		List<String> shots = new ArrayList<String>(AppConfig.imagePaths);
		assertTrue(new File(shots.get(0)).length() > 0);

		((View) field(media, "photoCountText")).performClick();
		driver.settle();
		driver.waitForScreen(MediaPhotoShowActivity_.class);
		AdapterView<?> grid = (AdapterView<?>) driver.find(R.id.pai_photo_show_grid);
		assertEquals(3, grid.getAdapter().getCount());
		grid.getAdapter().getView(0, null, grid).performClick();
		driver.click(R.id.pai_photo_show_delete);
		assertEquals(2, grid.getAdapter().getCount());
		assertFalse(new File(shots.get(0)).exists());
		driver.click(R.id.back);
		driver.waitForScreen(Activity_Media_.class);
		assertTrue(driver.texts().contains("2/5张"));
	}

	@Test
	public void theChosenCoverIsSavedAndTheRoomsTileShowsItsMedia() {
		Activity_Media_ media = openCamera();
		shoot(media);
		shoot(media);
		List<String> shots = new ArrayList<String>(AppConfig.imagePaths);
		((View) field(media, "confirmButton")).performClick();
		driver.settle();
		MediaPhotoTrueActivity_ cover = driver.waitForScreen(MediaPhotoTrueActivity_.class);
		driver.run(500); // the gallery's first layout selects its first item
		// Position 1 makes the second shot the cover, which the counter shows as 2/2.
		clickItem((Gallery) first((ViewGroup) cover.findViewById(R.id.pai_rel), Gallery.class), 1);
		assertTrue(driver.texts().toString(), driver.texts().contains("2/2"));
		driver.click(R.id.finish_line);

		driver.waitForScreen(AddAllPhotoActivity_.class);
		List<EntityHomePicture> saved = pictures(room("卧室1").getHome_detail_id());
		assertEquals(2, saved.size());
		for (EntityHomePicture p : saved) {
			// The cover flag is a string, and only the chosen shot has "true".
			assertEquals(p.getHome_picture_current().equals(shots.get(1)) ? "true" : "false", p.getHome_picture_boolean());
		}
		assertTrue(driver.texts().contains("重拍"));
	}

	@Test
	public void aRecordedVideoGivesFiveFramesAndTheRoomKeepsTheVideoWithItsCover() throws Exception {
		Activity_Media_ media = openCamera();
		View record = (View) field(media, "recordButton");
		touch(record, MotionEvent.ACTION_DOWN);
		// the device's recorder writes the file and its frames are readable
		String path = AppConfig.recordDir + field(media, "recordFileName") + ".mp4";
		try (FileOutputStream out = new FileOutputStream(path)) {
			// The file only has to exist at the path the screen expects. Its duration and frames
			// come from the metadata shadow below.
			out.write(new byte[] { 0, 0, 0, 24, 'f', 't', 'y', 'p' });
		}
		ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
		for (int i = 0; i < 5; i++) {
			// Frame times are in microseconds: i × 200 × 3000 = i × 600000, so the five frames sit
			// at 0, 0.6, 1.2, 1.8 and 2.4 s of the 3000 ms clip. Each frame has a different
			// colour.
			ShadowMediaMetadataRetriever.addFrame(path, 200L * i * 3000, picture(0xff000000 + i * 0x101010));
		}
		// Sleeping moves the wall clock while the button is held. Running the looper would only
		// move the looper's own time.
		Thread.sleep(2100);
		touch(record, MotionEvent.ACTION_UP);
		// Each of the five frames becomes one image path; index 4 is the last frame.
		assertEquals(5, AppConfig.imagePaths.size());
		assertTrue(new File(AppConfig.imagePaths.get(4)).length() > 0);

		((View) field(media, "continueButton")).performClick();
		driver.settle();
		driver.waitForScreen(MediaPhotoTrueActivity_.class);
		driver.click(R.id.finish_line);
		driver.waitForScreen(AddAllPhotoActivity_.class);
		EntityHomeDetail room = room("卧室1");
		assertEquals(path, room.getHome_detail_record());
		List<EntityHomePicture> saved = pictures(room.getHome_detail_id());
		// The video keeps a single picture, its cover.
		assertEquals(1, saved.size());
		assertEquals("true", saved.get(0).getHome_picture_boolean());

		// a video whose file is gone leaves its tile to be played again
		new File(path).delete();
		driver.click(R.id.pai_add_all_pic_play);
		assertEquals(View.VISIBLE, driver.find(R.id.pai_add_all_pic_play).getVisibility());
	}

	@Test
	public void aFastPublishGoesUpWithItsTitleAndPhoto() {
		// A connected Wi-Fi network is in place so the publish goes ahead.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		startListing("快拍发布");
		driver.run(3500);
		Activity_Media_ media = driver.waitForScreen(Activity_Media_.class);
		shoot(media);
		((View) field(media, "confirmButton")).performClick();
		driver.settle();
		driver.waitForScreen(Media_snap_details_.class);
		driver.click(R.id.snap_details_send);
		// Sending without a title is refused with a toast before anything is uploaded.
		assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
		driver.type(R.id.snap_edit, "地铁口精装两房");
		driver.click(R.id.snap_details_send);

		// The upload runs off the main thread, so the test waits until the first house is marked
		// published.
		driver.waitFor("the house on the server", () -> !AppServer.store().houses.isEmpty()
				&& AppServer.store().houses.values().iterator().next().published);
		Store.House house = AppServer.store().houses.values().iterator().next();
		assertEquals("地铁口精装两房", house.get("title"));
		assertEquals("1", house.get("fasttype"));
		String url = house.media.get(0).get("url1");
		// The stored file's key is the URL without its host prefix, and the uploaded bytes must
		// not be empty.
		assertTrue(AppServer.store().files.get(url.replace("http://files.house-share.example/", "")).length > 0);
	}

	@Test
	public void stepsRefuseToGoOnWithoutRoomsOrMediaAndTheCameraStopsAtFivePhotos() {
		Activity_Media_ media = openCamera();
		// The sixth shot is refused with the limit toast.
		for (int i = 0; i < 6; i++) {
			shoot(media);
		}
		assertEquals(5, AppConfig.imagePaths.size());
		assertEquals("拍照的数量已达上限", ShadowToast.getTextOfLatestToast());
		media.onBackPressed();
		driver.settle();
		driver.waitForScreen(AddAllPhotoActivity_.class);
		driver.click(R.id.pai_add_next);
		assertEquals("请拍摄视频或图片", ShadowToast.getTextOfLatestToast());

		driver.current().onBackPressed();
		driver.settle();
		driver.waitForScreen(Activity_Add_.class);
		driver.click(R.id.pai_add_main_next);
		assertEquals("请输入房间数", ShadowToast.getTextOfLatestToast());
	}
}
