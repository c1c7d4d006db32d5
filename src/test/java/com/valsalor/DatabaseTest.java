/*
 * Checks DatabaseHelper directly on the application's database. Every insert, query, update and
 * delete acts only on rows stored under AppConstants.currentUsername, which each test sets before
 * its calls. Rows come back as entity objects, and their fields are compared with what was stored.
 */
package com.valsalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valsalor.bean.EntityFriend;
import com.valsalor.bean.EntityMessage;
import com.valsalor.bean.EntityRecentContacts;
import com.valsalor.config.AppConstants;
import com.valsalor.database.DatabaseHelper;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The local database keeps each user's rows apart, and returns what it stored. */
@RunWith(AppTestRunner.class)
public class DatabaseTest {

	private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

	/**
	 * A message row for the phone with the given content; the 7 comes back as the project id.
	 */
	private static EntityMessage message(String phone, String content) {
		return new EntityMessage("message", content, phone, "2026-01-01 10:00", 0, 7, "0", "0", "", "0", "", "", "", "", "", "");
	}

	private List<Object> rowsOf(String phone) {
		return db.queryWithCondition("message", "message_phone=?", new String[] { phone });
	}

	@Test
	public void eachUserSeesOnlyTheRowsStoredUnderTheirName() {
		AppConstants.currentUsername = "13800000001";
		db.insert("message", message("13800000002", "你好"));
		List<Object> mine = rowsOf("13800000002");
		assertEquals(1, mine.size());
		EntityMessage stored = (EntityMessage) mine.get(0);
		assertEquals("你好", stored.getMessage_content());
		assertEquals(7, stored.getMessage_project_id());

		// Under another user, the same query finds nothing.
		AppConstants.currentUsername = "13800000003";
		assertTrue(rowsOf("13800000002").isEmpty());
		// A delete with no selection, made as that other user, must leave the first user's row in
		// place.
		db.delete2("message", null, null);

		AppConstants.currentUsername = "13800000001";
		assertEquals(1, rowsOf("13800000002").size());
		stored.setMessage_content("改过");
		// The read-back entity carries the id the database assigned, and the update selects on it.
		db.update("message", stored, "message_id=?", new String[] { stored.getMessage_id() + "" });
		assertEquals("改过", ((EntityMessage) rowsOf("13800000002").get(0)).getMessage_content());
		db.delete2("message", "message_phone=?", new String[] { "13800000002" });
		assertTrue(rowsOf("13800000002").isEmpty());
	}

	@Test
	public void aFriendsDepartmentAndARecentContactsTypeComeBackAsStored() {
		AppConstants.currentUsername = "13800000001";
		db.insert("friend", new EntityFriend(0, 2, "李四", "13800000002", "", "", "1", "销售部"));
		assertEquals("销售部", ((EntityFriend) db.queryAll("friend").get(0)).getFriend_department_name());
		db.insert("recent_contacts", new EntityRecentContacts("李四", "13800000002", "", "2026-01-01", "1"));
		String[] phone = { "13800000002" };
		List<Object> all = db.queryAll("recent_contacts");
		List<Object> found = db.queryWithCondition("recent_contacts", "recent_contacts_phone=?", phone);
		// All three query methods must map the type column back to "1".
		List<Object> chosen = db.queryWithOptions("recent_contacts", null, "recent_contacts_phone=?", phone, null, null, null);
		for (List<Object> rows : Arrays.asList(all, found, chosen)) {
			assertEquals("1", ((EntityRecentContacts) rows.get(0)).getRecent_contacts_type());
		}
	}

	@Test
	public void numbersChosenForAHouseAreKeptPerUser() {
		AppConstants.currentUsername = "13800000001";
		// The raw values are the id (null, so the database assigns one), the phone, house id 5 and
		// the owning user.
		db.insertRaw("send_phone", "(null,'13900000000',5,'13800000001')");
		AppConstants.currentUsername = "13800000002";
		assertTrue(db.getSendPhoneNumbers(5).isEmpty());
		AppConstants.currentUsername = "13800000001";
		assertEquals("[13900000000]", db.getSendPhoneNumbers(5).toString());
	}
}
