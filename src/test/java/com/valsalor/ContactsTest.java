/*
 * Runs the contacts screen against SQLite-backed device providers. Before each test they are
 * filled with three phone-book people and two incoming calls. A house reaches the screen from Home
 * (a server house plus a local row carrying its id) or from a direct start with the new-listing
 * extras. Tests tap rows and send, then read what reached the server's sent list or the local
 * send-phone rows. Row helpers read text from the visible children or the whole adapter; waitFor
 * covers the screen's background loading.
 */
package com.valsalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.AsyncQueryHandler;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.CallLog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import com.valsalor.activity.PersonalContactsMainActivity_;
import com.valsalor.bean.ContactBean;
import com.valsalor.bean.EntityHouseDetail;
import com.valsalor.config.AppConstants;
import com.valsalor.database.DatabaseHelper;
import com.yipai.realestate.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.Store;

/** The phone contacts screen: choosing numbers from the phone book and the call log and sending a house to them; search; editing the phone book. */
@RunWith(AppTestRunner.class)
@Config(shadows = ContactsTest.WorkerQueryHandler.class)
public class ContactsTest {

	/**
	 * AsyncQueryHandler as on a device: its worker thread does the work and the answers arrive on
	 * the handler's thread (Robolectric's default shadow does both on the calling thread).
	 */
	@Implements(AsyncQueryHandler.class)
	public static class WorkerQueryHandler {
	}

	/**
	 * The device's contacts and call-log providers, holding rows the way a device does: raw contacts
	 * with a name and a phone data row each, joined in the phone view, and the calls.
	 */
	public static class DeviceProvider extends ContentProvider {
		/**
		 * SQLiteDatabase.create(null) opens an in-memory database per instance, so the contacts
		 * and call-log providers each hold their own tables.
		 */
		private final SQLiteDatabase db = SQLiteDatabase.create(null);

		@Override
		public boolean onCreate() {
			// Every instance builds the whole schema, though each authority uses only its own
			// part.
			db.execSQL("create table raw_contacts(_id integer primary key autoincrement, contact_id integer, sort_key text)");
			db.execSQL("create table data(_id integer primary key autoincrement, raw_contact_id integer, mimetype text, data1 text)");
			db.execSQL("create table calls(_id integer primary key autoincrement, date integer, duration integer, name text, number text, type integer)");
			// One row per phone data row, named by the same raw contact's name row. sort_key falls
			// back to the name and contact_id to the raw id; for example, the contact added with
			// no sort key sorts by its name.
			db.execSQL("create view phones as select p._id, n.data1 display_name, p.data1, coalesce(r.sort_key, n.data1) sort_key,"
					+ " coalesce(r.contact_id, r._id) contact_id, 0 photo_id, r._id lookup from data p join raw_contacts r on p.raw_contact_id=r._id"
					+ " left join data n on n.raw_contact_id=r._id and n.mimetype='vnd.android.cursor.item/name'"
					+ " where p.mimetype='vnd.android.cursor.item/phone_v2'");
			// One row per contact id, with a raw contact's id as lookup.
			db.execSQL("create view contacts as select distinct coalesce(contact_id, _id) _id, _id lookup from raw_contacts");
			return true;
		}

		/**
		 * Maps a path to a table: /data/phones goes to the phones view, and any other path loses
		 * its slash, e.g. /raw_contacts to raw_contacts and /calls to calls.
		 */
		private static String table(Uri uri) {
			String path = uri.getPath();
			return path.equals("/data/phones") ? "phones" : path.substring(1);
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			// A /contacts/<id> query ignores the selection and reads that id's row from the
			// contacts view; for example, contacts/2 gives _id=2.
			if (uri.getPath().startsWith("/contacts/")) {
				return db.query("contacts", projection, "_id=" + ContentUris.parseId(uri), null, null, null, null);
			}
			return db.query(table(uri), projection, selection, args, null, null, sortOrder);
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Returns the Uri with the new row id appended, such as raw_contacts/1 for the first
			// raw contact, which person parses back.
			return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			// contacts/<id>: the contact's raw contacts and their data
			String raw = "select _id from raw_contacts where coalesce(contact_id, _id)=" + ContentUris.parseId(uri);
			// Data rows go first: their subquery reads raw_contacts, so deleting those first would
			// empty it and leave the data rows behind.
			db.delete("data", "raw_contact_id in (" + raw + ")", null);
			return db.delete("raw_contacts", "_id in (" + raw + ")", null);
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}
	}

	private final AppDriver driver = new AppDriver();
	/**
	 * Set in fillTheDevice, so person can insert into the contacts provider directly.
	 */
	private DeviceProvider contacts;

	@Before
	public void fillTheDevice() {
		// Each test starts with a fresh contacts provider under the com.android.contacts
		// authority.
		contacts = Robolectric.setupContentProvider(DeviceProvider.class, "com.android.contacts");
		person("李雷", "LI LEI", "139-0000-0001");
		person("韩梅梅", "HAN MEI MEI", "139 0000 0002");
		// The numbers are stored with dashes, spaces or plain digits; the sent numbers below
		// arrive as plain digits. This contact has no sort key.
		person("Tom", null, "13900000003");
		ContentValues call = new ContentValues();
		call.put("number", "13700000009");
		call.put("date", System.currentTimeMillis() - 5000);
		call.put("duration", 30);
		call.put("type", CallLog.Calls.INCOMING_TYPE);
		// The call log is a second provider instance with its own database, under
		// CallLog.AUTHORITY.
		DeviceProvider calls = Robolectric.setupContentProvider(DeviceProvider.class, CallLog.AUTHORITY);
		calls.insert(CallLog.Calls.CONTENT_URI, call);
		// The same values are reused with only the number changed, so both calls share date,
		// duration and type.
		call.put("number", "13700000008");
		calls.insert(CallLog.Calls.CONTENT_URI, call);
	}

	/**
	 * Adds one raw contact with a sort key, then its name row and its phone row.
	 */
	private void person(String name, String sortKey, String phone) {
		ContentValues raw = new ContentValues();
		raw.put("sort_key", sortKey);
		long id = ContentUris.parseId(contacts.insert(Uri.parse("content://com.android.contacts/raw_contacts"), raw));
		Uri data = Uri.parse("content://com.android.contacts/data");
		ContentValues row = new ContentValues();
		row.put("raw_contact_id", id);
		row.put("mimetype", "vnd.android.cursor.item/name");
		row.put("data1", name);
		contacts.insert(data, row);
		// Reuses the values, keeping raw_contact_id and overwriting the mimetype and data1.
		row.put("mimetype", "vnd.android.cursor.item/phone_v2");
		row.put("data1", phone);
		contacts.insert(data, row);
	}

	/**
	 * Builds a local house row in which only the name (also used in the title), the serial and the
	 * upload flag vary.
	 */
	private static EntityHouseDetail house(String name, String serial, String upload) {
		return new EntityHouseDetail(name, "300", "90", 20, 5, serial, "南北通透", name + "好房", "", "", "", "", "normal",
				"张三", "13800000001", upload, System.currentTimeMillis() + "", "0", "0", 0, "13800000001", "3", 0, 0, 0, 0);
	}

	/** An uploaded house (a local row with the server's number, and the server's house) listed on Home; opens its send screen. */
	private Store.House openTheSendScreenFromHome() {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("name", "阳光花园");
		fields.put("total", "300");
		Store.House house = AppServer.store().addHouse("13800000001", fields);
		// Local rows are stored under the current username, so it must be the user who signs in
		// next.
		AppConstants.currentUsername = "13800000001";
		// The local row's serial is the server house's id, and its upload flag is "1".
		new DatabaseHelper(RuntimeEnvironment.getApplication()).insert("house_detail", house("阳光花园", house.id + "", "1"));
		driver.signIn("13800000001", "123456");
		driver.waitFor("the house on Home", () -> driver.texts().contains("阳光花园"));
		driver.click(R.id.pai_home_main_item_send);
		return house;
	}

	private void waitForThePhoneBook() {
		driver.waitForScreen(PersonalContactsMainActivity_.class);
		// The list is ready once the L section letter shows, which comes from the LI LEI sort key.
		driver.waitFor("the phone book", () -> driver.texts().contains("L"));
	}

	/** The texts of the list's rows, in order. */
	private List<String> rows(int listId) {
		// Reads only the child views, so rows scrolled off are left out.
		ListView list = (ListView) driver.find(listId);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			rows.add(text(list.getChildAt(i)));
		}
		return rows;
	}

	/**
	 * Joins a view's text depth-first with spaces between children; hidden text views add nothing,
	 * and trim drops the extra spaces. A letter H and a text 韩梅梅\n13900000002 give "H
	 * 韩梅梅\n13900000002".
	 */
	private static String text(View view) {
		if (view instanceof TextView) {
			return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
		}
		StringBuilder text = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text.append(text(((ViewGroup) view).getChildAt(i))).append(' ');
		}
		return text.toString().trim();
	}

	/** Every contact the phone book's list holds, shown or scrolled away. */
	private List<String> listed() {
		ListView list = (ListView) driver.find(R.id.pai_personal_contacts_listview);
		List<String> listed = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			ContactBean contact = (ContactBean) list.getAdapter().getItem(i);
			listed.add(contact.getDisplayName() + " " + contact.getPhoneNum());
		}
		return listed;
	}

	/** Taps the shown row of the list whose text holds the given text. */
	private void tapRow(int listId, String text) {
		ListView list = (ListView) driver.find(listId);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (text(list.getChildAt(i)).contains(text)) {
				// The child index is offset by the first visible position to get the adapter
				// position that performItemClick needs.
				int position = list.getFirstVisiblePosition() + i;
				list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
				driver.settle();
				return;
			}
		}
		// Fails with the shown rows listed when no row matches.
		throw new AssertionError("no row " + text + " in " + rows(listId));
	}

	/**
	 * The phones sent for the house, in the order the store holds them.
	 */
	private List<String> sentTo(Store.House house) {
		List<String> phones = new ArrayList<String>();
		for (Store.Sent sent : AppServer.store().sent) {
			if (sent.house == house.id) {
				phones.add(sent.phone);
			}
		}
		return phones;
	}

	/**
	 * Two phone-book taps are sent in tap order. After the screen is reopened, the call-log taps
	 * choose 08, then 09, then 08 again, which unchooses 08, so only 09 is added.
	 */
	@Test
	public void twoFromThePhoneBookAndOneFromTheCallLogReceiveTheHouse() {
		Store.House house = openTheSendScreenFromHome();
		waitForThePhoneBook();
		tapRow(R.id.pai_personal_contacts_listview, "韩梅梅");
		tapRow(R.id.pai_personal_contacts_listview, "李雷");
		driver.click(R.id.pai_personal_contacts_send);
		driver.waitFor("the server's answer", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

		// Switching tabs clears the choice, so the call log is a second send.
		driver.click(R.id.pai_home_main_item_send);
		waitForThePhoneBook();
		driver.click(R.id.pai_recent_contacts_text);
		// The same row is tapped twice below, so it ends unchosen.
		tapRow(R.id.pai_recent_contacts_listview, "13700000008");
		tapRow(R.id.pai_recent_contacts_listview, "13700000009");
		tapRow(R.id.pai_recent_contacts_listview, "13700000008");
		// a chosen call keeps the keyboard up, however often its row is drawn
		assertTrue(shadowOf((InputMethodManager) driver.current().getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
		driver.click(R.id.pai_personal_contacts_send);
		driver.waitFor("the third number", () -> sentTo(house).size() == 3);
		// Three numbers in total: the two phone-book ones, then the one call.
		assertEquals(Arrays.asList("13900000002", "13900000001", "13700000009"), sentTo(house));
	}

	/**
	 * A house not yet on the server: no serial and upload flag "0".
	 */
	@Test
	public void aHouseNotYetUpKeepsTheChosenNumbersAndGoesUp() {
		driver.signIn("13800000001", "123456");
		DatabaseHelper db = new DatabaseHelper(driver.current());
		db.insert("house_detail", house("翠湖小区", "", "0"));
		// Reads back the id the local database gave the row, which the extras and
		// getSendPhoneNumbers use.
		int id = ((EntityHouseDetail) db.queryWithCondition("house_detail", "house_detail_community_name=?",
				new String[] { "翠湖小区" }).get(0)).getHouse_detail_id();
		// The connectivity manager reports a connected Wi-Fi network before the screen starts.
		shadowOf((ConnectivityManager) driver.current().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// as the new-listing screens open it
		Intent intent = new Intent(driver.current(), PersonalContactsMainActivity_.class);
		intent.putExtra("command", "sendHouse");
		intent.putExtra("commands", "AddHousePhotoActivity");
		intent.putExtra("house_detail_id", id);
		driver.start(intent);
		waitForThePhoneBook();
		// The header's right button, followed by send, stores all three phone-book numbers for the
		// house in list order.
		driver.click(R.id.headright);
		driver.click(R.id.pai_personal_contacts_send);
		assertEquals(Arrays.asList("13900000002", "13900000001", "13900000003"), db.getSendPhoneNumbers(id));
		// The house then reaches the server under its name.
		driver.waitFor("the house on the server", () -> AppServer.store().houses.values().stream()
				.anyMatch(h -> h.get("name").equals("翠湖小区")));
	}

	/**
	 * Sending with nobody chosen must show the toast, stay on the screen after another second of
	 * running and send nothing.
	 */
	@Test
	public void sendingWithNobodyChosenIsRefused() {
		openTheSendScreenFromHome();
		waitForThePhoneBook();
		driver.click(R.id.pai_personal_contacts_send);
		assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());
		driver.run(1000);
		assertTrue(driver.current() instanceof PersonalContactsMainActivity_);
		assertTrue(AppServer.store().sent.isEmpty());
	}

	/**
	 * A name fragment or the lowercase letters of a sort key filter the list; for example, "lei"
	 * matches LI LEI. Clearing the box brings back the whole book, with the H entry first.
	 */
	@Test
	public void searchFindsAContactByNameOrByTheLettersOfItsSortKey() {
		openTheSendScreenFromHome();
		waitForThePhoneBook();
		driver.type(R.id.search_clearedit, "韩");
		driver.settle();
		assertEquals(Arrays.asList("H 韩梅梅\n13900000002"), rows(R.id.pai_personal_contacts_listview));
		driver.type(R.id.search_clearedit, "lei");
		driver.settle();
		assertEquals(Arrays.asList("L 李雷\n13900000001"), rows(R.id.pai_personal_contacts_listview));
		driver.type(R.id.search_clearedit, "");
		driver.waitFor("the whole phone book", () -> rows(R.id.pai_personal_contacts_listview).get(0).startsWith("H 韩梅梅"));
	}

	/**
	 * A new contact appears first under its letter. Editing a contact's phone replaces the number
	 * rather than adding a second entry.
	 */
	@Test
	public void addingAndEditingAContactChangeThePhoneBook() {
		driver.signIn("13800000001", "123456");
		driver.click(R.id.main_tab_my);
		driver.click(R.id.ll_contacts);
		waitForThePhoneBook();
		driver.click(R.id.finish_line);
		driver.type(R.id.pai_personal_contacts_edit_name, "Amy");
		driver.type(R.id.pai_personal_contacts_edit_phone, "13600000006");
		driver.click(R.id.pai_personal_contacts_certain);
		driver.waitFor("the new contact", () -> rows(R.id.pai_personal_contacts_listview).get(0).equals("A Amy\n13600000006"));

		tapRow(R.id.pai_personal_contacts_listview, "李雷");
		driver.click(R.id.pai_personal_contacts_img_update);
		driver.type(R.id.pai_personal_contacts_edit_phone, "13600000007");
		driver.click(R.id.pai_personal_contacts_line_certain);
		driver.waitFor("the edited contact", () -> listed().contains("李雷 13600000007"));
		// The three device contacts plus the new one.
		assertEquals(4, listed().size());
		assertTrue(listed().contains("Amy 13600000006") && !listed().contains("李雷 13900000001"));

		// editing the contact stored last stores it anew under a new id
		driver.click(R.id.finish_line);
		driver.type(R.id.pai_personal_contacts_edit_name, "Bob");
		driver.type(R.id.pai_personal_contacts_edit_phone, "13600000009");
		driver.click(R.id.pai_personal_contacts_certain);
		driver.waitFor("the second new contact", () -> rows(R.id.pai_personal_contacts_listview).contains("B Bob\n13600000009"));
		tapRow(R.id.pai_personal_contacts_listview, "Bob");
		driver.click(R.id.pai_personal_contacts_img_update);
		driver.type(R.id.pai_personal_contacts_edit_phone, "13600000008");
		driver.click(R.id.pai_personal_contacts_line_certain);
		driver.waitFor("the edited last contact", () -> listed().contains("Bob 13600000008"));
	}
}
