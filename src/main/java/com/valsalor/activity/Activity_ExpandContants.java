package com.valsalor.activity;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valsalor.bean.ContactBean;
import com.yipai.realestate.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.pai_personal_contacts_main)
public class Activity_ExpandContants extends BaseActivity {
	@ViewById LinearLayout backLayout;
	@ViewById TextView headTitle;
	List<ContactBean> contacts;
	String[] contactColumns = { ContactsContract.Contacts.DISPLAY_NAME,
			ContactsContract.Contacts.HAS_PHONE_NUMBER,
			ContactsContract.Contacts._ID, };
	String[] phoneColumns = { Phone.NUMBER, Phone.DISPLAY_NAME,
			Phone.TYPE };

	public void loadContacts() {
		contacts = new ArrayList<ContactBean>();
		// Only contacts with a non-empty display name and at least one phone number are returned,
		// sorted by name in the device locale.
		Cursor cursor = getContentResolver().query(
				ContactsContract.Contacts.CONTENT_URI,
				contactColumns,
				"((" + ContactsContract.Contacts.DISPLAY_NAME + " NOTNULL) AND ("
						+ ContactsContract.Contacts.HAS_PHONE_NUMBER + "=1) AND ("
						+ ContactsContract.Contacts.DISPLAY_NAME + " != '' ))", null,
				ContactsContract.Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
		// A null cursor or an empty result only shows a toast, leaving contacts as an empty list
		// rather than null.
		if (cursor == null) {
			Toast.makeText(this, "cursor is null!", Toast.LENGTH_LONG).show();
		} else if (cursor.getCount() == 0) {
			Toast.makeText(this, "cursor count is zero!", Toast.LENGTH_LONG).show();
		} else {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				int contactID = cursor.getInt(cursor
						.getColumnIndex(ContactsContract.Contacts._ID));
				// Column 1 is HAS_PHONE_NUMBER and column 0 is DISPLAY_NAME, following the order
				// of contactColumns. Reordering that array changes what is read here.
				boolean hasPhone = cursor.getInt(1) > 0 ? true : false;
				if (hasPhone) {
					String name = cursor.getString(0);
					// One query per contact, matched on its _ID, returns all of that contact's
					// numbers.
					Cursor phone = getContentResolver().query(Phone.CONTENT_URI,
							phoneColumns, Phone.CONTACT_ID + "=" + contactID,
							null, null);
					if (phone.moveToFirst()) {
						do {
							// Column 0 is Phone.NUMBER, following the order of phoneColumns.
							String usernumber = phone.getString(0);
							ContactBean bean = new ContactBean();
							String phoneNumber = new String();
							bean.phonename = name;
							// The prefix is an empty string, so a number "555" is stored as
							// ":555".
							bean.number = phoneNumber + ":" + usernumber;
							// A contact with several numbers yields one bean per number, each
							// repeating the same name.
							bean.check = true;
							Log.i("displayName", "displayName" + bean.phonename);
							Log.i("number", "number" + bean.number);
							contacts.add(bean);
						} while (phone.moveToNext());
					}
					phone.close();
				}
				cursor.moveToNext();
			}
			cursor.close();
		}
	}
	/**
	 * Runs from onCreate before the layout is set, so no views may be touched here.
	 */
	@AfterInject
	void init(){
		loadContacts();
	}
	
	@Click void back(){
		finish();
	}
	
	@AfterViews
	void initViews(){
		headTitle.setText("通讯录");
	}
}
