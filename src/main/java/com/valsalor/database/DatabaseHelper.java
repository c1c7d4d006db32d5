/*
 * Stores the app's local records in one SQLite file and converts rows to and from the entity
 * beans, scoping them to the user name held in AppConstants.currentUsername at call time. Callers
 * share one helper from getInstance. insert, update and the three query methods choose a column
 * mapping by matching the table name against fixed strings, while delete2 only filters. The first
 * getWritableDatabase call lets the base class run onCreate or onUpgrade. The user name must be
 * set before these calls, because nearly every write tags rows with it and every read, update and
 * delete filters on it; insertRaw and rawQuery2 skip that scoping.
 */
package com.valsalor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.valsalor.bean.EntityAddHomeDetail;
import com.valsalor.bean.EntityContacts;
import com.valsalor.bean.EntityFriend;
import com.valsalor.bean.EntityHomeDetail;
import com.valsalor.bean.EntityHomePicture;
import com.valsalor.bean.EntityHouseDetail;
import com.valsalor.bean.EntityMessage;
import com.valsalor.bean.EntityPersonMessage;
import com.valsalor.bean.EntityRecentContacts;
import com.valsalor.bean.EntityReleaseRepeat;
import com.valsalor.bean.EntitySendedContent;
import com.valsalor.config.AppConstants;
import com.valsalor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Single helper for the real_estate.db file. The SQLiteOpenHelper base opens the connection lazily
 * and calls onCreate or onUpgrade on it, while the methods below turn each table's rows into
 * entity objects and back. Instances are meant to be shared through getInstance, but the public
 * constructor still lets code build separate helpers over the same file.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Shared instance handed out by getInstance. It stays null until the first call, and nothing
     * in this class resets it afterwards, so it outlives a deleteDatabase call.
     */
    private static DatabaseHelper db = null;

    /**
     * Opens real_estate.db with the default cursor factory at schema version 4. If the file does
     * not exist, the base class calls onCreate on first open. If the stored version is lower, for
     * example 3, it calls onUpgrade(db, 3, 4) instead, so any schema change must raise this number
     * and add a matching upgrade step.
     */
    public DatabaseHelper(Context context) {
        super(context, "real_estate.db", null, 4); // 构造方法中的数字是版本号,用来检测要不要进行数据库更新
    }

    /**
     * Returns the shared helper and builds it from the Context passed on the first call. Contexts
     * passed on later calls are ignored, because the stored instance is returned as it is.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (db == null) {
            db = new DatabaseHelper(context);
        }
        return db;
    }

    // 向对应表插入一条当前用户的数据
    public long insert(String table, Object item) {
        // Inserts one bean into the named table and tags it with an owner. position stays -1 when
        // item is null, when the table name matches no branch, or when the message guard rejects
        // the bean. Otherwise it receives the row id returned by SQLiteDatabase.insert, which is
        // itself -1 when SQLite reports an error. Because every table's key is an INTEGER PRIMARY
        // KEY, a successful result equals the new row's id column.
        long position = -1;
        // Opening the writable connection here is what lets the base class create or upgrade the
        // schema on the very first database call, before any branch below touches a table.
        SQLiteDatabase db = getWritableDatabase();
        // A null item skips every branch and returns -1 without writing anything.
        if (item != null) {
            // Dispatch uses the exact, case-sensitive table name. Each branch casts item to one
            // entity class, so passing a bean of another class under that name throws
            // ClassCastException instead of returning -1.
            if ("message".equals(table)) {
                EntityMessage content = (EntityMessage) item;
                // A message row is written only when both the content text and the current user
                // name are set. Every other message field may be null and is stored as NULL.
                if ((content != null) && (content.getMessage_content() != null) && (AppConstants.currentUsername != null)) {
                    ContentValues values = new ContentValues();
                    if (content.getMessage_content() != null) {
                        values.put("message_content", content.getMessage_content());
                    }
                    // No message_id is put here, so the AUTOINCREMENT key assigns a fresh id, and
                    // the returned position is that id.
                    values.put("message_type", content.getMessage_type());
                    values.put("message_phone", content.getMessage_phone());
                    values.put("message_time", content.getMessage_time());
                    values.put("message_tag", content.getMessage_tag());
                    values.put("message_project_id", content.getMessage_project_id());
                    values.put("message_true", content.getMessage_true());
                    values.put("message_browse", content.getMessage_browse());
                    values.put("message_share_id", content.getMessage_share_id());
                    values.put("message_share_collected", content.getMessage_share_collected());
                    values.put("message_share_house_name", content.getMessage_share_house_name());
                    values.put("message_share_all_price", content.getMessage_share_all_price());
                    values.put("message_home_type", content.getMessage_home_type());
                    values.put("message_data_id", content.getMessage_data_id());
                    values.put("message_photo_path", content.getMessage_photo_path());
                    values.put("message_photo", content.getMessage_photo());
                    // The guard above ensures this owner value is non-null, so the new row matches
                    // the username=? filter used by the query, update and delete methods while the
                    // same user is current.
                    values.put("username", AppConstants.currentUsername);
                    position = db.insert(table, null, values);
                }else {
                    // Reached only when a message is rejected. item is non-null at this point, so
                    // building this log text from the bean, its content and its phone cannot
                    // throw.
                    Log.e("Log", "item="+content+" content="+content.getMessage_content()+" phone="+content.getMessage_phone());
                }
            } else if ("contacts".equals(table)) {
                // Contacts have no guard like the message branch: the row is inserted with
                // whatever currentUsername holds. raw_contact_id is stored as an ordinary column
                // next to the contacts_id key that SQLite assigns.
                EntityContacts contacts = ((EntityContacts) item);
                ContentValues values = new ContentValues();
                values.put("contacts_name", contacts.getContacts_name());
                values.put("contacts_phone", contacts.getContacts_phone());
                values.put("contacts_photo", contacts.getContacts_photo());
                values.put("contacts_other_user", contacts.getContacts_other_user());
                values.put("raw_contact_id", contacts.getRaw_contact_id());
                values.put("username", AppConstants.currentUsername);
                position = db.insert(table, null, values);
            } else if ("house_detail".equals(table)) {
                // House listing. Every descriptive field is copied from the bean, but the id is
                // left to AUTOINCREMENT, so the caller learns the new house_detail_id only from
                // the returned position.
                EntityHouseDetail house = (EntityHouseDetail) item;
                ContentValues values = new ContentValues();
                values.put("house_detail_community_name", house.getHouse_detail_community_name());
                values.put("house_detail_all_price", house.getHouse_detail_all_price());
                values.put("house_detail_housing_area", house.getHouse_detail_housing_area());
                values.put("house_detail_all_floor", house.getHouse_detail_all_floor());
                values.put("house_detail_current_floor", house.getHouse_detail_current_floor());
                values.put("house_detail_serial_number", house.getHouse_detail_serial_number());
                values.put("house_detail_brief_introduction", house.getHouse_detail_brief_introduction());
                values.put("house_detail_promotional_title", house.getHouse_detail_promotional_title());
                values.put("house_detail_map_name", house.getHouse_detail_map_name());
                values.put("house_detail_map_picture", house.getHouse_detail_map_picture());
                values.put("house_detail_x", house.getHouse_detail_x());
                values.put("house_detail_y", house.getHouse_detail_y());
                values.put("house_detail_type", house.getHouse_detail_type());

                // Sender and upload fields. The total byte count comes from the bean, but the
                // uploaded byte count is forced two lines down.
                values.put("house_detail_send_name", house.getHouse_detail_send_name());
                values.put("house_detail_send_phone", house.getHouse_detail_send_phone());
                values.put("house_detail_upload", house.getHouse_detail_upload());
                values.put("house_detail_upload_time", house.getHouse_detail_upload_time());
                values.put("house_detail_totalbyte", house.getHouse_detail_totalbyte());
                // Every new house starts with the uploaded byte count set to the string "0",
                // whatever the bean carries. Later values arrive only through update, which copies
                // the bean's uploadbyte.
                values.put("house_detail_uploadbyte", "0");
                values.put("house_detail_share_id", house.getHouse_detail_share_id());
                values.put("house_detail_phone", house.getHouse_detail_phone());
                values.put("house_detail_avg_price", house.getHouse_detail_avg_price());
                values.put("house_detail_selltype", house.getHouse_detail_selltype());
                values.put("house_detail_housetype", house.getHouse_detail_housetype());
                values.put("house_detail_rentingtype", house.getHouse_detail_rentingtype());
                values.put("username", AppConstants.currentUsername);
                // house_detail_uploadtype is written only here. update leaves it out, so the value
                // chosen at insert stays until the row is deleted or changed through raw SQL.
                values.put("house_detail_uploadtype", house.getHouse_detail_uploadtype());
                position = db.insert(table, null, values);
            } else if ("home_detail".equals(table)) {
                // home_detail_house_detail_id links this row to a house_detail_id. onCreate
                // declares no foreign keys, so the link is not checked, and inserting for a
                // missing house still succeeds.
                EntityHomeDetail home = (EntityHomeDetail) item;
                ContentValues values = new ContentValues();
                values.put("home_detail_name", home.getHome_detail_name());
                values.put("home_detail_house_detail_id", home.getHome_detail_house_detail_id());
                values.put("home_detail_record", home.getHome_detail_record());
                values.put("home_detail_type", home.getHome_detail_type());

                // State, failure count and upload path are stored as the bean holds them. The
                // query methods read state and fail_num back with getInt.
                values.put("home_detail_state", home.getHome_detail_state());
                values.put("home_detail_fail_num", home.getHome_detail_fail_num());
                values.put("home_detail_upload_path", home.getHome_detail_upload_path());
                values.put("username", AppConstants.currentUsername);

                position = db.insert(table, null, values);
            } else if ("home_picture".equals(table)) {
                // A home_picture row carries both the home_detail id and the house_detail id.
                // Pictures can therefore be selected per home_detail row or per house with a
                // single equality condition passed to queryWithCondition.
                EntityHomePicture picture = (EntityHomePicture) item;
                ContentValues values = new ContentValues();
                values.put("home_picture_current", picture.getHome_picture_current());
                values.put("home_picture_boolean", picture.getHome_picture_boolean());
                values.put("home_picture_home_detail_id", picture.getHome_picture_home_detail_id());
                values.put("home_picture_house_detail_id", picture.getHome_picture_house_detail_id());

                values.put("home_picture_state", picture.getHome_picture_state());
                values.put("home_picture_fail_num", picture.getHome_picture_fail_num());
                values.put("home_picture_upload_path", picture.getHome_picture_upload_path());
                values.put("username", AppConstants.currentUsername);

                position = db.insert(table, null, values);
            } else if ("recent_contacts".equals(table)) {
                // Recent contacts are appended, not merged. The table has no unique constraint, so
                // inserting the same phone twice gives two rows with different recent_contacts_id
                // values.
                EntityRecentContacts contacts = ((EntityRecentContacts) item);
                ContentValues values = new ContentValues();
                values.put("recent_contacts_name", contacts.getRecent_contacts_name());
                values.put("recent_contacts_phone", contacts.getRecent_contacts_phone());
                values.put("recent_contacts_photo", contacts.getRecent_contacts_photo());
                values.put("recent_contacts_type", contacts.getRecent_contacts_type());
                values.put("recent_contacts_date", contacts.getRecent_contacts_date());
                values.put("username", AppConstants.currentUsername);
                position = db.insert(table, null, values);
            } else if ("friend".equals(table)) {
                // friend_data_id is stored separately from friend_id, the local AUTOINCREMENT key,
                // so inserting the same friend_data_id twice yields two rows.
                EntityFriend friend = ((EntityFriend) item);
                ContentValues values = new ContentValues();
                values.put("friend_data_id", friend.getFriend_data_id());
                values.put("friend_name", friend.getFriend_name());
                values.put("friend_phone", friend.getFriend_phone());
                values.put("friend_photo", friend.getFriend_photo());
                values.put("friend_photo_path", friend.getFriend_photo_path());
                values.put("friend_type", friend.getFriend_type());
                values.put("friend_department_name", friend.getFriend_department_name());
                values.put("username", AppConstants.currentUsername);
                position = db.insert(table, null, values);
            } else if ("content".equals(table)) {
                // EntitySendedContent's getters carry a Person_ prefix but fill the plain
                // content_* columns. content_project_id and content_count are text columns, so
                // both values are stored as text.
                EntitySendedContent content = ((EntitySendedContent) item);
                ContentValues values = new ContentValues();
                values.put("content_project_id", content.getPerson_content_project_id());
                values.put("content_count", content.getPerson_content_count());
                values.put("content_prompt", content.getPerson_content_prompt());
                values.put("username", AppConstants.currentUsername);
                position = db.insert(table, null, values);
            } else if ("release_repeat".equals(table)) {
                // Release records copy the full set of release_repeat_* fields, including
                // release_repeat_project_id. update never rewrites that column, so the project
                // link is fixed at insert time.
                EntityReleaseRepeat release_repeat = ((EntityReleaseRepeat) item);
                ContentValues values = new ContentValues();
                values.put("release_repeat_project_id", release_repeat.getRelease_repeat_project_id());
                values.put("release_repeat_home_name", release_repeat.getRelease_repeat_home_name());
                values.put("release_repeat_type", release_repeat.getRelease_repeat_type());
                values.put("release_repeat_number", release_repeat.getRelease_repeat_number());
                values.put("release_repeat_pic1", release_repeat.getRelease_repeat_pic1());
                values.put("release_repeat_pic2", release_repeat.getRelease_repeat_pic2());
                values.put("release_repeat_pic3", release_repeat.getRelease_repeat_pic3());

                values.put("release_repeat_pic4", release_repeat.getRelease_repeat_pic4());
                values.put("release_repeat_pic5", release_repeat.getRelease_repeat_pic5());
                values.put("release_repeat_house_id", release_repeat.getRelease_repeat_house_id());
                values.put("release_repeat_extension", release_repeat.getRelease_repeat_extension());
                values.put("release_repeat_count", release_repeat.getRelease_repeat_count());
                values.put("release_repeat_count_data", release_repeat.getRelease_repeat_count_data());
                values.put("release_repeat_rec", release_repeat.getRelease_repeat_rec());
                values.put("release_repeat_thum_pic", release_repeat.getRelease_repeat_thum_pic());
                values.put("release_repeat_old_id", release_repeat.getRelease_repeat_old_id());
                values.put("release_repeat_new_id", release_repeat.getRelease_repeat_new_id());
                values.put("release_repeat_first_few", release_repeat.getRelease_repeat_first_few());
                values.put("release_repeat_rec_section", release_repeat.getRelease_repeat_rec_section());
                values.put("release_repeat_json", release_repeat.getRelease_repeat_json());
                values.put("release_repeat_wifi", release_repeat.getRelease_repeat_wifi());
                values.put("username", AppConstants.currentUsername);
                position = db.insert(table, null, values);
            } else if ("personal_message".equals(table)) {
                // personal_message has no unique constraint on username. Each insert adds another
                // row for the same user, and the query methods return all of them.
                EntityPersonMessage personal_message = ((EntityPersonMessage) item);
                ContentValues values = new ContentValues();
                values.put("personal_message_photo", personal_message.getPersonal_message_photo());
                values.put("personal_message_contacts_size", personal_message.getPersonal_message_contacts_size());
                values.put("personal_message_background", personal_message.getPersonal_message_background());
                values.put("personal_message_background_download_path", personal_message
                        .getPersonal_message_background_download_path());
                values.put("personal_message_register", personal_message.getPersonal_message_register());
                values.put("username", AppConstants.currentUsername);
                position = db.insert(table, null, values);
            } else if ("add_home_detail".equals(table)) {
                // Unlike every other branch, the owner comes from the bean's own getUsername, not
                // from currentUsername. A bean whose username differs from the current user is
                // stored but never returned by queryAll while that user is current.
                EntityAddHomeDetail add_home_detail = ((EntityAddHomeDetail) item);
                ContentValues values = new ContentValues();
                values.put("add_home_detail_name", add_home_detail.getAdd_home_detail_name());
                values.put("add_home_detail_house_detail_id", add_home_detail.getAdd_home_detail_house_detail_id());
                values.put("add_home_detail_phone", add_home_detail.getAdd_home_detail_phone());
                values.put("add_home_detail_type", add_home_detail.getAdd_home_detail_type());
                values.put("username", add_home_detail.getUsername());
                position = db.insert(table, null, values);
            }
        }
        // A negative result means nothing was stored. A non-negative value is the new row's
        // integer primary key, which callers can pass on as a parent id, such as
        // home_detail_house_detail_id.
        return position;
    }

    /*** 更新 ********************/
    public long update(String table, Object item, String whereClause, String[] whereArgs) {
        // Overwrites the columns of matching rows with the bean's fields, limited to the current
        // user. Returns -1 when item is null or the table has no branch. Otherwise it returns the
        // number of rows SQLite changed, which is 0 when the condition matches nothing owned by
        // the current user.
        long position = -1;
        // whereArgs must be non-null, because its length is read first. The copy gets one extra
        // slot for the user name: for example, {"7"} becomes {"7", currentUsername}.
        String newwhereArgs[] = new String[whereArgs.length + 1];
        for (int i = 0; i < whereArgs.length; i++) {
            newwhereArgs[i] = whereArgs[i];
        }
        // The appended value binds to the " and username=?" that every branch adds to whereClause.
        // For example, whereClause "message_id=?" runs as "message_id=? and username=?" with two
        // arguments.
        newwhereArgs[whereArgs.length] = AppConstants.currentUsername;
        SQLiteDatabase db = getWritableDatabase();
        // Exits with -1 for a null item, after the arguments are built but before any statement
        // runs.
        if (item != null) {
            // The message update also writes message_id from the bean, so the bean's id has to
            // equal the row's id, or the primary key is rewritten. Every other column is
            // overwritten, including those the bean leaves null.
            if ("message".equals(table)) {
                EntityMessage message = (EntityMessage) item;
                ContentValues values = new ContentValues();
                values.put("message_id", message.getMessage_id());
                values.put("message_type", message.getMessage_type());
                values.put("message_content", message.getMessage_content());
                values.put("message_phone", message.getMessage_phone());
                values.put("message_time", message.getMessage_time());
                values.put("message_tag", message.getMessage_tag());
                values.put("message_project_id", message.getMessage_project_id());
                values.put("message_true", message.getMessage_true());
                values.put("message_browse", message.getMessage_browse());
                values.put("message_share_id", message.getMessage_share_id());
                values.put("message_share_collected", message.getMessage_share_collected());
                values.put("message_share_house_name", message.getMessage_share_house_name());
                values.put("message_share_all_price", message.getMessage_share_all_price());
                values.put("message_home_type", message.getMessage_home_type());
                values.put("message_data_id", message.getMessage_data_id());
                values.put("message_photo_path", message.getMessage_photo_path());
                values.put("message_photo", message.getMessage_photo());
                values.put("username", AppConstants.currentUsername);
                position = db.update(table, values, whereClause + " and username=?", newwhereArgs);
            } else if ("contacts".equals(table)) {
                // The contacts update rewrites contacts_id and raw_contact_id from the bean along
                // with name, phone and photo. A bean obtained from one of the query methods
                // carries all of them, so reading, changing and updating keeps the other fields
                // intact.
                EntityContacts contacts = ((EntityContacts) item);
                ContentValues values = new ContentValues();
                values.put("contacts_id", contacts.getContacts_id());
                values.put("contacts_name", contacts.getContacts_name());
                values.put("contacts_phone", contacts.getContacts_phone());
                values.put("contacts_photo", contacts.getContacts_photo());
                values.put("contacts_other_user", contacts.getContacts_other_user());
                values.put("raw_contact_id", contacts.getRaw_contact_id());
                values.put("username", AppConstants.currentUsername);
                position = db.update(table, values, whereClause + " and username=?", newwhereArgs);
            } else if ("house_detail".equals(table)) {
                // The house update differs from insert in two ways. house_detail_uploadbyte comes
                // from the bean instead of "0", and house_detail_uploadtype is not included, so it
                // keeps its inserted value.
                EntityHouseDetail house = ((EntityHouseDetail) item);
                ContentValues values = new ContentValues();
                values.put("house_detail_id", house.getHouse_detail_id());
                values.put("house_detail_community_name", house.getHouse_detail_community_name());
                values.put("house_detail_all_price", house.getHouse_detail_all_price());
                values.put("house_detail_housing_area", house.getHouse_detail_housing_area());
                values.put("house_detail_all_floor", house.getHouse_detail_all_floor());
                values.put("house_detail_current_floor", house.getHouse_detail_current_floor());
                values.put("house_detail_serial_number", house.getHouse_detail_serial_number());
                values.put("house_detail_brief_introduction", house.getHouse_detail_brief_introduction());
                values.put("house_detail_promotional_title", house.getHouse_detail_promotional_title());
                values.put("house_detail_map_name", house.getHouse_detail_map_name());
                values.put("house_detail_map_picture", house.getHouse_detail_map_picture());
                values.put("house_detail_x", house.getHouse_detail_x());
                values.put("house_detail_y", house.getHouse_detail_y());
                values.put("house_detail_type", house.getHouse_detail_type());

                values.put("house_detail_send_name", house.getHouse_detail_send_name());
                values.put("house_detail_send_phone", house.getHouse_detail_send_phone());
                values.put("house_detail_upload", house.getHouse_detail_upload());
                values.put("house_detail_upload_time", house.getHouse_detail_upload_time());
                values.put("house_detail_totalbyte", house.getHouse_detail_totalbyte());
                // Writing the bean's uploaded byte count here is the only way this helper moves
                // that value away from the "0" set at insert.
                values.put("house_detail_uploadbyte", house.getHouse_detail_uploadbyte());
                values.put("house_detail_share_id", house.getHouse_detail_share_id());
                values.put("house_detail_avg_price", house.getHouse_detail_avg_price());
                values.put("house_detail_phone", house.getHouse_detail_phone());
                values.put("house_detail_selltype", house.getHouse_detail_selltype());
                values.put("house_detail_housetype", house.getHouse_detail_housetype());
                values.put("house_detail_rentingtype", house.getHouse_detail_rentingtype());
                values.put("username", AppConstants.currentUsername);
                position = db.update(table, values, whereClause + " and username=?", newwhereArgs);
            } else if ("home_detail".equals(table)) {
                // Overwrites the whole home_detail row, including home_detail_id from the bean.
                // State and fail_num are replaced outright, so any count increase has to be made
                // on the bean before the call.
                EntityHomeDetail home = ((EntityHomeDetail) item);
                ContentValues values = new ContentValues();
                values.put("home_detail_id", home.getHome_detail_id());
                values.put("home_detail_name", home.getHome_detail_name());
                values.put("home_detail_house_detail_id", home.getHome_detail_house_detail_id());
                values.put("home_detail_record", home.getHome_detail_record());
                values.put("home_detail_type", home.getHome_detail_type());

                values.put("home_detail_state", home.getHome_detail_state());
                values.put("home_detail_fail_num", home.getHome_detail_fail_num());
                values.put("home_detail_upload_path", home.getHome_detail_upload_path());
                values.put("username", AppConstants.currentUsername);

                position = db.update(table, values, whereClause + " and username=?", newwhereArgs);
            } else if ("home_picture".equals(table)) {
                // The home_picture update likewise overwrites state, failure count and upload path
                // together with the id and both parent ids. Moving a picture to another
                // home_detail is therefore just a changed bean field.
                EntityHomePicture picture = ((EntityHomePicture) item);
                ContentValues values = new ContentValues();
                values.put("home_picture_id", picture.getHome_picture_id());
                values.put("home_picture_current", picture.getHome_picture_current());
                values.put("home_picture_boolean", picture.getHome_picture_boolean());
                values.put("home_picture_home_detail_id", picture.getHome_picture_home_detail_id());
                values.put("home_picture_house_detail_id", picture.getHome_picture_house_detail_id());

                values.put("home_picture_state", picture.getHome_picture_state());
                values.put("home_picture_fail_num", picture.getHome_picture_fail_num());
                values.put("home_picture_upload_path", picture.getHome_picture_upload_path());
                values.put("username", AppConstants.currentUsername);

                position = db.update(table, values, whereClause + " and username=?", newwhereArgs);
            } else if ("recent_contacts".equals(table)) {
                // Recent contacts are rewritten from the bean field by field, including
                // recent_contacts_date. Refreshing only the date still needs the other fields
                // filled in, or they become NULL.
                EntityRecentContacts contacts = ((EntityRecentContacts) item);
                ContentValues values = new ContentValues();
                values.put("recent_contacts_id", contacts.getRecent_contacts_id());
                values.put("recent_contacts_name", contacts.getRecent_contacts_name());
                values.put("recent_contacts_phone", contacts.getRecent_contacts_phone());
                values.put("recent_contacts_photo", contacts.getRecent_contacts_photo());
                values.put("recent_contacts_type", contacts.getRecent_contacts_type());
                values.put("recent_contacts_date", contacts.getRecent_contacts_date());
                values.put("username", AppConstants.currentUsername);
                position = db.update(table, values, whereClause + " and username=?", newwhereArgs);
            } else if ("friend".equals(table)) {
                // The friend update overwrites friend_id and friend_data_id together with the
                // profile and department fields.
                EntityFriend friend = ((EntityFriend) item);
                ContentValues values = new ContentValues();
                values.put("friend_id", friend.getFriend_id());
                values.put("friend_data_id", friend.getFriend_data_id());
                values.put("friend_name", friend.getFriend_name());
                values.put("friend_phone", friend.getFriend_phone());
                values.put("friend_photo", friend.getFriend_photo());
                values.put("friend_photo_path", friend.getFriend_photo_path());
                values.put("friend_type", friend.getFriend_type());
                values.put("friend_department_name", friend.getFriend_department_name());
                values.put("username", AppConstants.currentUsername);
                position = db.update(table, values, whereClause + " and username=?", newwhereArgs);
            } else if ("content".equals(table)) {
                // content rows have their id, project id, count and prompt all replaced.
                // content_count is a text column, so any counter kept there is stored and compared
                // as text.
                EntitySendedContent content = ((EntitySendedContent) item);
                ContentValues values = new ContentValues();
                values.put("content_id", content.getPerson_content_id());
                values.put("content_project_id", content.getPerson_content_project_id());
                values.put("content_count", content.getPerson_content_count());
                values.put("content_prompt", content.getPerson_content_prompt());
                values.put("username", AppConstants.currentUsername);
                position = db.update(table, values, whereClause + " and username=?", newwhereArgs);
            } else if ("release_repeat".equals(table)) {
                // The release_repeat update writes every column except release_repeat_project_id,
                // which keeps the value written at insert.
                EntityReleaseRepeat release_repeat = ((EntityReleaseRepeat) item);
                ContentValues values = new ContentValues();
                values.put("release_repeat_id", release_repeat.getRelease_repeat_id());
                values.put("release_repeat_home_name", release_repeat.getRelease_repeat_home_name());
                values.put("release_repeat_type", release_repeat.getRelease_repeat_type());
                values.put("release_repeat_number", release_repeat.getRelease_repeat_number());
                values.put("release_repeat_pic1", release_repeat.getRelease_repeat_pic1());
                values.put("release_repeat_pic2", release_repeat.getRelease_repeat_pic2());
                values.put("release_repeat_pic3", release_repeat.getRelease_repeat_pic3());

                values.put("release_repeat_pic4", release_repeat.getRelease_repeat_pic4());
                values.put("release_repeat_pic5", release_repeat.getRelease_repeat_pic5());
                values.put("release_repeat_house_id", release_repeat.getRelease_repeat_house_id());
                values.put("release_repeat_extension", release_repeat.getRelease_repeat_extension());
                values.put("release_repeat_count", release_repeat.getRelease_repeat_count());
                values.put("release_repeat_count_data", release_repeat.getRelease_repeat_count_data());
                values.put("release_repeat_rec", release_repeat.getRelease_repeat_rec());
                values.put("release_repeat_thum_pic", release_repeat.getRelease_repeat_thum_pic());
                values.put("release_repeat_old_id", release_repeat.getRelease_repeat_old_id());
                values.put("release_repeat_new_id", release_repeat.getRelease_repeat_new_id());
                values.put("release_repeat_first_few", release_repeat.getRelease_repeat_first_few());
                values.put("release_repeat_rec_section", release_repeat.getRelease_repeat_rec_section());
                values.put("release_repeat_json", release_repeat.getRelease_repeat_json());
                values.put("release_repeat_wifi", release_repeat.getRelease_repeat_wifi());
                values.put("username", AppConstants.currentUsername);
                position = db.update(table, values, whereClause + " and username=?", newwhereArgs);
            } else if ("personal_message".equals(table)) {
                // The profile update writes photo, contacts size, background, its download path
                // and the register field in one statement.
                EntityPersonMessage personal_message = ((EntityPersonMessage) item);
                ContentValues values = new ContentValues();
                values.put("personal_message_id", personal_message.getPersonal_message_id());
                values.put("personal_message_photo", personal_message.getPersonal_message_photo());
                values.put("personal_message_contacts_size", personal_message.getPersonal_message_contacts_size());
                values.put("personal_message_background", personal_message.getPersonal_message_background());
                values.put("personal_message_background_download_path", personal_message
                        .getPersonal_message_background_download_path());
                values.put("personal_message_register", personal_message.getPersonal_message_register());
                values.put("username", AppConstants.currentUsername);
                position = db.update(table, values, whereClause + " and username=?", newwhereArgs);
            }
        }
        // No branch handles add_home_detail or send_phone, so updating those tables through this
        // method returns -1 without touching the database.
        return position;
    }

    // 查询当前用户某房源已发送的手机号
    public ArrayList<String> getSendPhoneNumbers(int send_phone_house_detail_id) {
        // Collects the send_phone_number values stored for one house and the current user, in the
        // order SQLite returns them, and gives an empty list when none match. insert has no
        // send_phone branch, so in this helper those rows can only be written through insertRaw.
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<String> send_phone_number = new ArrayList<String>();
        // The int id becomes a string argument: 15 becomes "15". It still matches the Integer
        // column, because SQLite applies the column's numeric affinity to the compared text.
        Cursor cursor = db.query("send_phone", new String[] { "send_phone_number" },
                "send_phone_house_detail_id=? and username=?", new String[] { send_phone_house_detail_id + "",
                        AppConstants.currentUsername }, null, null, null);
        // Each matching row adds one string, and duplicates are kept, since send_phone has no
        // unique constraint.
        while (cursor.moveToNext()) {
            String number = cursor.getString(cursor.getColumnIndex("send_phone_number"));
            send_phone_number.add(number);
        }
        // The cursor is closed before returning, so only the copied strings leave the method.
        cursor.close();
        return send_phone_number;
    }

    // 对应不同表的查询所有操作
    public List<Object> queryAll(String table) {
        // Loads every row the current user owns from one table and converts each one to its entity
        // class. The list holds plain Objects that callers cast back to the class for that table.
        // An unknown name, or a table with no branch such as send_phone, gives an empty list.
        SQLiteDatabase db = getWritableDatabase();
        List<Object> list = new ArrayList<Object>();
        // Every branch selects all columns, filtered only by username and with no ordering, so row
        // order is whatever SQLite yields, usually insertion order for these rowid tables.
        if ("message".equals(table)) {
            Cursor cursor = db.query(table, null, "username=?", new String[] { AppConstants.currentUsername }, null, null,
                    null);
            while (cursor.moveToNext()) {
                // Fields are looked up by name through getColumnIndex, so the mapping does not
                // depend on column order in the schema. Integer columns are read with getInt and
                // the rest as strings.
                int message_id = cursor.getInt(cursor.getColumnIndex("message_id"));
                String message_type = cursor.getString(cursor.getColumnIndex("message_type"));
                String message_content = cursor.getString(cursor.getColumnIndex("message_content"));
                String message_phone = cursor.getString(cursor.getColumnIndex("message_phone"));
                String message_time = cursor.getString(cursor.getColumnIndex("message_time"));
                int message_tag = cursor.getInt(cursor.getColumnIndex("message_tag"));
                int message_project_id = cursor.getInt(cursor.getColumnIndex("message_project_id"));
                String message_true = cursor.getString(cursor.getColumnIndex("message_true"));
                String message_browse = cursor.getString(cursor.getColumnIndex("message_browse"));
                String message_share_id = cursor.getString(cursor.getColumnIndex("message_share_id"));
                String message_share_collected = cursor.getString(cursor.getColumnIndex("message_share_collected"));
                String message_share_house_name = cursor.getString(cursor.getColumnIndex("message_share_house_name"));
                String message_share_all_price = cursor.getString(cursor.getColumnIndex("message_share_all_price"));
                String message_home_type = cursor.getString(cursor.getColumnIndex("message_home_type"));
                String message_data_id = cursor.getString(cursor.getColumnIndex("message_data_id"));
                String message_photo_path = cursor.getString(cursor.getColumnIndex("message_photo_path"));
                String message_photo = cursor.getString(cursor.getColumnIndex("message_photo"));
                list.add(new EntityMessage(message_id, message_type, message_content, message_phone, message_time,
                        message_tag, message_project_id, message_true, message_browse, message_share_id,
                        message_share_collected, message_share_house_name, message_share_all_price, message_home_type,
                        message_data_id, message_photo_path, message_photo));
            }
            // Each branch closes its cursor and returns directly, so the final return is reached
            // only for names with no branch.
            cursor.close();
            return list;
        } else if ("contacts".equals(table)) {
            Cursor cursor = db.query(table, null, "username=?", new String[] { AppConstants.currentUsername }, null, null,
                    null);
            while (cursor.moveToNext()) {
                // The contacts mapping reads contacts_id and raw_contact_id as ints and the four
                // text columns as strings, in the constructor's argument order.
                int contacts_id = cursor.getInt(cursor.getColumnIndex("contacts_id"));
                String contacts_name = cursor.getString(cursor.getColumnIndex("contacts_name"));
                String contacts_phone = cursor.getString(cursor.getColumnIndex("contacts_phone"));
                String contacts_photo = cursor.getString(cursor.getColumnIndex("contacts_photo"));
                String contacts_other_user = cursor.getString(cursor.getColumnIndex("contacts_other_user"));
                int raw_contact_id = cursor.getInt(cursor.getColumnIndex("raw_contact_id"));
                list.add(new EntityContacts(contacts_id, contacts_name, contacts_phone, contacts_photo,
                        contacts_other_user, raw_contact_id));
            }
            cursor.close();
            return list;
        } else if ("house_detail".equals(table)) {
            Cursor cursor = db.query(table, null, "username=?", new String[] { AppConstants.currentUsername }, null, null,
                    null);
            while (cursor.moveToNext()) {
                // house_detail_share_id and the four type columns are read as ints, and the
                // prices, area and coordinates as strings, matching the column types declared in
                // onCreate.
                int house_detail_id = cursor.getInt(cursor.getColumnIndex("house_detail_id"));
                String house_detail_community_name = cursor.getString(cursor
                        .getColumnIndex("house_detail_community_name"));
                String house_detail_all_price = cursor.getString(cursor.getColumnIndex("house_detail_all_price"));
                String house_detail_housing_area = cursor.getString(cursor.getColumnIndex("house_detail_housing_area"));
                int house_detail_all_floor = cursor.getInt(cursor.getColumnIndex("house_detail_all_floor"));
                int house_detail_current_floor = cursor.getInt(cursor.getColumnIndex("house_detail_current_floor"));
                String house_detail_serial_number = cursor.getString(cursor.getColumnIndex("house_detail_serial_number"));
                String house_detail_brief_introduction = cursor.getString(cursor
                        .getColumnIndex("house_detail_brief_introduction"));
                String house_detail_promotional_title = cursor.getString(cursor
                        .getColumnIndex("house_detail_promotional_title"));
                String house_detail_map_name = cursor.getString(cursor.getColumnIndex("house_detail_map_name"));
                String house_detail_map_picture = cursor.getString(cursor.getColumnIndex("house_detail_map_picture"));
                String house_detail_x = cursor.getString(cursor.getColumnIndex("house_detail_x"));
                String house_detail_y = cursor.getString(cursor.getColumnIndex("house_detail_y"));
                String house_detail_type = cursor.getString(cursor.getColumnIndex("house_detail_type"));

                String house_detail_send_name = cursor.getString(cursor.getColumnIndex("house_detail_send_name"));
                String house_detail_send_phone = cursor.getString(cursor.getColumnIndex("house_detail_send_phone"));
                String house_detail_upload = cursor.getString(cursor.getColumnIndex("house_detail_upload"));
                String house_detail_upload_time = cursor.getString(cursor.getColumnIndex("house_detail_upload_time"));
                String house_detail_totalbyte = cursor.getString(cursor.getColumnIndex("house_detail_totalbyte"));
                String house_detail_uploadbyte = cursor.getString(cursor.getColumnIndex("house_detail_uploadbyte"));
                int house_detail_share_id = cursor.getInt(cursor.getColumnIndex("house_detail_share_id"));
                String house_detail_phone = cursor.getString(cursor.getColumnIndex("house_detail_phone"));
                String house_detail_avg_price = cursor.getString(cursor.getColumnIndex("house_detail_avg_price"));
                // On a database upgraded from version 3, rows that existed before the upgrade hold
                // the ALTER defaults here: 0 for selltype, 0 for housetype and 1 for rentingtype.
                int house_detail_uploadtype = cursor.getInt(cursor.getColumnIndex("house_detail_uploadtype"));
                int house_detail_selltype = cursor.getInt(cursor.getColumnIndex("house_detail_selltype"));
                int house_detail_housetype = cursor.getInt(cursor.getColumnIndex("house_detail_housetype"));
                int house_detail_rentingtype = cursor.getInt(cursor.getColumnIndex("house_detail_rentingtype"));
                // The house_detail field list is repeated in all three query methods and in insert
                // and update, so a new column has to be added in every one of them and in
                // onCreate.
                list.add(new EntityHouseDetail(house_detail_id, house_detail_community_name, house_detail_all_price,
                        house_detail_housing_area, house_detail_all_floor, house_detail_current_floor,
                        house_detail_serial_number, house_detail_brief_introduction, house_detail_promotional_title,
                        house_detail_map_name, house_detail_map_picture, house_detail_x, house_detail_y,
                        house_detail_type, house_detail_send_name, house_detail_send_phone, house_detail_upload,
                        house_detail_upload_time, house_detail_totalbyte, house_detail_uploadbyte,
                        house_detail_share_id, house_detail_phone, house_detail_avg_price, house_detail_uploadtype,
                        house_detail_selltype, house_detail_housetype, house_detail_rentingtype));
            }
            cursor.close();
            return list;
        } else if ("home_detail".equals(table)) {
            Cursor cursor = db.query(table, null, "username=?", new String[] { AppConstants.currentUsername }, null, null,
                    null);
            while (cursor.moveToNext()) {
                // home_detail_house_detail_id comes back as an int, ready to compare with a
                // house_detail_id read from the house_detail branch.
                int home_detail_id = cursor.getInt(cursor.getColumnIndex("home_detail_id"));
                String home_detail_name = cursor.getString(cursor.getColumnIndex("home_detail_name"));
                int home_detail_house_detail_id = cursor.getInt(cursor.getColumnIndex("home_detail_house_detail_id"));
                String home_detail_record = cursor.getString(cursor.getColumnIndex("home_detail_record"));
                String home_detail_type = cursor.getString(cursor.getColumnIndex("home_detail_type"));
                int home_detail_state = cursor.getInt(cursor.getColumnIndex("home_detail_state"));
                int home_detail_fail_num = cursor.getInt(cursor.getColumnIndex("home_detail_fail_num"));
                String home_detail_upload_path = cursor.getString(cursor.getColumnIndex("home_detail_upload_path"));

                list.add(new EntityHomeDetail(home_detail_id, home_detail_name, home_detail_house_detail_id,
                        home_detail_record, home_detail_type, home_detail_state, home_detail_fail_num,
                        home_detail_upload_path));
            }
            cursor.close();
            return list;
        } else if ("home_picture".equals(table)) {
            Cursor cursor = db.query(table, null, "username=?", new String[] { AppConstants.currentUsername }, null, null,
                    null);
            while (cursor.moveToNext()) {
                // home_picture_boolean is kept as text and passed to the entity as a string, with
                // no conversion to a boolean here.
                int home_picture_id = cursor.getInt(cursor.getColumnIndex("home_picture_id"));
                String home_picture_current = cursor.getString(cursor.getColumnIndex("home_picture_current"));
                String home_picture_boolean = cursor.getString(cursor.getColumnIndex("home_picture_boolean"));
                int home_picture_home_detail_id = cursor.getInt(cursor.getColumnIndex("home_picture_home_detail_id"));
                int home_picture_house_detail_id = cursor.getInt(cursor.getColumnIndex("home_picture_house_detail_id"));
                int home_picture_state = cursor.getInt(cursor.getColumnIndex("home_picture_state"));
                int home_picture_fail_num = cursor.getInt(cursor.getColumnIndex("home_picture_fail_num"));
                String home_picture_upload_path = cursor.getString(cursor.getColumnIndex("home_picture_upload_path"));
                list.add(new EntityHomePicture(home_picture_id, home_picture_current, home_picture_boolean,
                        home_picture_home_detail_id, home_picture_house_detail_id, home_picture_state,
                        home_picture_fail_num, home_picture_upload_path));
            }
            cursor.close();
            return list;
        } else if ("recent_contacts".equals(table)) {
            Cursor cursor = db.query(table, null, "username=?", new String[] { AppConstants.currentUsername }, null, null,
                    null);
            while (cursor.moveToNext()) {
                int recent_contacts_id = cursor.getInt(cursor.getColumnIndex("recent_contacts_id"));
                String recent_contacts_name = cursor.getString(cursor.getColumnIndex("recent_contacts_name"));
                String recent_contacts_phone = cursor.getString(cursor.getColumnIndex("recent_contacts_phone"));
                String recent_contacts_photo = cursor.getString(cursor.getColumnIndex("recent_contacts_photo"));
                String recent_contacts_type = cursor.getString(cursor.getColumnIndex("recent_contacts_type"));
                String recent_contacts_date = cursor.getString(cursor.getColumnIndex("recent_contacts_date"));

                // The constructor receives the date before the type, which is the reverse of the
                // read order above and matches the column order in the recent_contacts schema.
                list.add(new EntityRecentContacts(recent_contacts_id, recent_contacts_name, recent_contacts_phone,
                        recent_contacts_photo, recent_contacts_date, recent_contacts_type));
            }
            cursor.close();
            return list;
        } else if ("friend".equals(table)) {
            Cursor cursor = db.query(table, null, "username=?", new String[] { AppConstants.currentUsername }, null, null,
                    null);
            while (cursor.moveToNext()) {
                // friend_id is the local key and friend_data_id a separate integer column; both
                // are read with getInt.
                int friend_id = cursor.getInt(cursor.getColumnIndex("friend_id"));
                int friend_data_id = cursor.getInt(cursor.getColumnIndex("friend_data_id"));
                String friend_name = cursor.getString(cursor.getColumnIndex("friend_name"));
                String friend_phone = cursor.getString(cursor.getColumnIndex("friend_phone"));
                String friend_photo = cursor.getString(cursor.getColumnIndex("friend_photo"));
                String friend_photo_path = cursor.getString(cursor.getColumnIndex("friend_photo_path"));
                String friend_type = cursor.getString(cursor.getColumnIndex("friend_type"));
                String friend_department_name = cursor.getString(cursor.getColumnIndex("friend_department_name"));

                list.add(new EntityFriend(friend_id, friend_data_id, friend_name, friend_phone, friend_photo,
                        friend_photo_path, friend_type, friend_department_name));
            }
            cursor.close();
            return list;
        } else if ("content".equals(table)) {
            Cursor cursor = db.query(table, null, "username=?", new String[] { AppConstants.currentUsername }, null, null,
                    null);
            while (cursor.moveToNext()) {
                int content_id = cursor.getInt(cursor.getColumnIndex("content_id"));
                String content_project_id = cursor.getString(cursor.getColumnIndex("content_project_id"));
                String content_count = cursor.getString(cursor.getColumnIndex("content_count"));
                String content_prompt = cursor.getString(cursor.getColumnIndex("content_prompt"));
                // EntitySendedContent takes the count and prompt before the project id, so the
                // arguments are reordered relative to the reads above.
                list.add(new EntitySendedContent(content_id, content_count, content_prompt, content_project_id));
            }
            cursor.close();
            return list;
        } else if ("release_repeat".equals(table)) {

            Cursor cursor = db.query(table, null, "username=?", new String[] { AppConstants.currentUsername }, null, null,
                    null);
            while (cursor.moveToNext()) {

                // The project id, number, house id, count and first_few columns are read as ints.
                // The picture, extension, old and new id, rec and json columns are read as
                // strings.
                int release_repeat_id = cursor.getInt(cursor.getColumnIndex("release_repeat_id"));
                int release_repeat_project_id = cursor.getInt(cursor.getColumnIndex("release_repeat_project_id"));

                String release_repeat_home_name = cursor.getString(cursor.getColumnIndex("release_repeat_home_name"));
                String release_repeat_type = cursor.getString(cursor.getColumnIndex("release_repeat_type"));
                int release_repeat_number = cursor.getInt(cursor.getColumnIndex("release_repeat_number"));
                String release_repeat_pic1 = cursor.getString(cursor.getColumnIndex("release_repeat_pic1"));
                String release_repeat_pic2 = cursor.getString(cursor.getColumnIndex("release_repeat_pic2"));
                String release_repeat_pic3 = cursor.getString(cursor.getColumnIndex("release_repeat_pic3"));
                String release_repeat_pic4 = cursor.getString(cursor.getColumnIndex("release_repeat_pic4"));
                String release_repeat_pic5 = cursor.getString(cursor.getColumnIndex("release_repeat_pic5"));
                int release_repeat_house_id = cursor.getInt(cursor.getColumnIndex("release_repeat_house_id"));
                String release_repeat_extension = cursor.getString(cursor.getColumnIndex("release_repeat_extension"));
                int release_repeat_count = cursor.getInt(cursor.getColumnIndex("release_repeat_count"));
                String release_repeat_count_data = cursor.getString(cursor.getColumnIndex("release_repeat_count_data"));
                String release_repeat_rec = cursor.getString(cursor.getColumnIndex("release_repeat_rec"));
                String release_repeat_thum_pic = cursor.getString(cursor.getColumnIndex("release_repeat_thum_pic"));
                String release_repeat_old_id = cursor.getString(cursor.getColumnIndex("release_repeat_old_id"));
                String release_repeat_new_id = cursor.getString(cursor.getColumnIndex("release_repeat_new_id"));
                int release_repeat_first_few = cursor.getInt(cursor.getColumnIndex("release_repeat_first_few"));
                String release_repeat_rec_section = cursor.getString(cursor.getColumnIndex("release_repeat_rec_section"));
                String release_repeat_json = cursor.getString(cursor.getColumnIndex("release_repeat_json"));
                String release_repeat_wifi = cursor.getString(cursor.getColumnIndex("release_repeat_wifi"));

                list.add(new EntityReleaseRepeat(release_repeat_id, release_repeat_project_id, release_repeat_home_name,
                        release_repeat_type, release_repeat_number, release_repeat_pic1, release_repeat_pic2,
                        release_repeat_pic3, release_repeat_pic4, release_repeat_pic5, release_repeat_house_id,
                        release_repeat_extension, release_repeat_count, release_repeat_count_data, release_repeat_rec,
                        release_repeat_thum_pic, release_repeat_old_id, release_repeat_new_id,
                        release_repeat_first_few, release_repeat_rec_section, release_repeat_json,
                        release_repeat_wifi));
            }
            cursor.close();
            return list;
        } else if ("personal_message".equals(table)) {
            Cursor cursor = db.query(table, null, "username=?", new String[] { AppConstants.currentUsername }, null, null,
                    null);
            while (cursor.moveToNext()) {

                int personal_message_id = cursor.getInt(cursor.getColumnIndex("personal_message_id"));
                String personal_message_photo = cursor.getString(cursor.getColumnIndex("personal_message_photo"));
                int personal_message_contacts_size = cursor.getInt(cursor
                        .getColumnIndex("personal_message_contacts_size"));
                String personal_message_background = cursor.getString(cursor
                        .getColumnIndex("personal_message_background"));
                String personal_message_background_download_path = cursor.getString(cursor
                        .getColumnIndex("personal_message_background_download_path"));
                String personal_message_register = cursor.getString(cursor.getColumnIndex("personal_message_register"));
                // EntityPersonMessage takes the background before the contacts size, which differs
                // from the order of the reads.
                list.add(new EntityPersonMessage(personal_message_id, personal_message_photo,
                        personal_message_background, personal_message_contacts_size,
                        personal_message_background_download_path, personal_message_register));
            }
            cursor.close();
            return list;
        } else if ("add_home_detail".equals(table)) {
            // Only queryAll maps add_home_detail. The entity is built without add_home_detail_id,
            // so rows returned here cannot be addressed by their key afterwards.
            Cursor cursor = db.query(table, null, "username=?", new String[] { AppConstants.currentUsername }, null, null,
                    null);
            while (cursor.moveToNext()) {

                String add_home_detail_name = cursor.getString(cursor.getColumnIndex("add_home_detail_name"));
                int add_home_detail_house_detail_id = cursor.getInt(cursor
                        .getColumnIndex("add_home_detail_house_detail_id"));

                int add_home_detail_phone = cursor.getInt(cursor.getColumnIndex("add_home_detail_phone"));
                int add_home_detail_type = cursor.getInt(cursor.getColumnIndex("add_home_detail_type"));
                // The owner is read back from the row even though the username filter already
                // makes it equal currentUsername.
                String username = cursor.getString(cursor.getColumnIndex("username"));

                list.add(new EntityAddHomeDetail(add_home_detail_name, add_home_detail_house_detail_id,
                        add_home_detail_phone, add_home_detail_type, username));
            }
            cursor.close();
            return list;

        }
        // Reached only for names with no branch, which leaves the list empty.
        return list;
    }

    // 对应不同表的所有数据条件查询操作
    public List<Object> queryWithCondition(String table, String selection, String[] selectionArgs) {
        // Same mapping as queryAll, narrowed by a caller condition. add_home_detail has no branch
        // here, so it returns an empty list, as any unmatched name does.
        Log.d("tag", "tablename2:" + table);
        // The caller's condition is kept only when selection and selectionArgs are both non-null.
        // Otherwise it is replaced by the user filter alone. For example, "friend_type=?" with
        // {"2"} runs as "friend_type=? and username=?" with {"2", currentUsername}, while the same
        // selection with null args returns all of the user's friends.
        if ((selection != null) && (selectionArgs != null)) {
            selection = selection + " and username=?";
            String newwhereArgs[] = new String[selectionArgs.length + 1];
            for (int i = 0; i < selectionArgs.length; i++) {
                newwhereArgs[i] = selectionArgs[i];
            }
            newwhereArgs[selectionArgs.length] = AppConstants.currentUsername;
            selectionArgs = newwhereArgs;
        } else {
            // The fallback drops any selection that came without arguments, so a condition written
            // with inline literals and null args is ignored and the query widens to all of the
            // user's rows.
            selection = "username=?";
            selectionArgs = new String[]{AppConstants.currentUsername};
        }
        SQLiteDatabase db = getWritableDatabase();
        Log.d("tag", "tablename:" + table);
        List<Object> list = new ArrayList<Object>();
        if ("message".equals(table)) {
            // Projection, grouping and ordering are left null, so every column is returned in
            // SQLite's default order. The by-name reads below depend on that full projection.
            Cursor cursor = db.query(table, null, selection, selectionArgs, null, null, null);
            while (cursor.moveToNext()) {
                int message_id = cursor.getInt(cursor.getColumnIndex("message_id"));
                String message_type = cursor.getString(cursor.getColumnIndex("message_type"));
                String message_content = cursor.getString(cursor.getColumnIndex("message_content"));
                String message_phone = cursor.getString(cursor.getColumnIndex("message_phone"));
                String message_time = cursor.getString(cursor.getColumnIndex("message_time"));
                int message_tag = cursor.getInt(cursor.getColumnIndex("message_tag"));
                int message_project_id = cursor.getInt(cursor.getColumnIndex("message_project_id"));
                String message_true = cursor.getString(cursor.getColumnIndex("message_true"));
                String message_browse = cursor.getString(cursor.getColumnIndex("message_browse"));
                String message_share_id = cursor.getString(cursor.getColumnIndex("message_share_id"));
                String message_share_collected = cursor.getString(cursor.getColumnIndex("message_share_collected"));
                String message_share_house_name = cursor.getString(cursor.getColumnIndex("message_share_house_name"));
                String message_share_all_price = cursor.getString(cursor.getColumnIndex("message_share_all_price"));
                String message_home_type = cursor.getString(cursor.getColumnIndex("message_home_type"));
                String message_data_id = cursor.getString(cursor.getColumnIndex("message_data_id"));
                String message_photo_path = cursor.getString(cursor.getColumnIndex("message_photo_path"));
                String message_photo = cursor.getString(cursor.getColumnIndex("message_photo"));
                list.add(new EntityMessage(message_id, message_type, message_content, message_phone, message_time,
                        message_tag, message_project_id, message_true, message_browse, message_share_id,
                        message_share_collected, message_share_house_name, message_share_all_price, message_home_type,
                        message_data_id, message_photo_path, message_photo));
            }
            cursor.close();
            return list;
        } else if ("contacts".equals(table)) {
            Cursor cursor = db.query(table, null, selection, selectionArgs, null, null, null);
            while (cursor.moveToNext()) {
                int contacts_id = cursor.getInt(cursor.getColumnIndex("contacts_id"));
                String contacts_name = cursor.getString(cursor.getColumnIndex("contacts_name"));
                String contacts_phone = cursor.getString(cursor.getColumnIndex("contacts_phone"));
                String contacts_photo = cursor.getString(cursor.getColumnIndex("contacts_photo"));
                String contacts_other_user = cursor.getString(cursor.getColumnIndex("contacts_other_user"));
                int raw_contact_id = cursor.getInt(cursor.getColumnIndex("raw_contact_id"));
                list.add(new EntityContacts(contacts_id, contacts_name, contacts_phone, contacts_photo,
                        contacts_other_user, raw_contact_id));
            }
            cursor.close();
            return list;
        } else if ("house_detail".equals(table)) {
            // The house mapping is the same field-for-field as in queryAll; only the cursor's
            // selection differs.
            Cursor cursor = db.query(table, null, selection, selectionArgs, null, null, null);
            while (cursor.moveToNext()) {
                int house_detail_id = cursor.getInt(cursor.getColumnIndex("house_detail_id"));
                String house_detail_community_name = cursor.getString(cursor
                        .getColumnIndex("house_detail_community_name"));
                String house_detail_all_price = cursor.getString(cursor.getColumnIndex("house_detail_all_price"));
                String house_detail_housing_area = cursor.getString(cursor.getColumnIndex("house_detail_housing_area"));
                int house_detail_all_floor = cursor.getInt(cursor.getColumnIndex("house_detail_all_floor"));
                int house_detail_current_floor = cursor.getInt(cursor.getColumnIndex("house_detail_current_floor"));
                String house_detail_serial_number = cursor.getString(cursor.getColumnIndex("house_detail_serial_number"));
                String house_detail_brief_introduction = cursor.getString(cursor
                        .getColumnIndex("house_detail_brief_introduction"));
                String house_detail_promotional_title = cursor.getString(cursor
                        .getColumnIndex("house_detail_promotional_title"));
                String house_detail_map_name = cursor.getString(cursor.getColumnIndex("house_detail_map_name"));
                String house_detail_map_picture = cursor.getString(cursor.getColumnIndex("house_detail_map_picture"));
                String house_detail_x = cursor.getString(cursor.getColumnIndex("house_detail_x"));
                String house_detail_y = cursor.getString(cursor.getColumnIndex("house_detail_y"));
                String house_detail_type = cursor.getString(cursor.getColumnIndex("house_detail_type"));

                String house_detail_send_name = cursor.getString(cursor.getColumnIndex("house_detail_send_name"));
                String house_detail_send_phone = cursor.getString(cursor.getColumnIndex("house_detail_send_phone"));
                String house_detail_upload = cursor.getString(cursor.getColumnIndex("house_detail_upload"));
                String house_detail_upload_time = cursor.getString(cursor.getColumnIndex("house_detail_upload_time"));
                String house_detail_totalbyte = cursor.getString(cursor.getColumnIndex("house_detail_totalbyte"));
                String house_detail_uploadbyte = cursor.getString(cursor.getColumnIndex("house_detail_uploadbyte"));
                int house_detail_share_id = cursor.getInt(cursor.getColumnIndex("house_detail_share_id"));
                String house_detail_phone = cursor.getString(cursor.getColumnIndex("house_detail_phone"));
                String house_detail_avg_price = cursor.getString(cursor.getColumnIndex("house_detail_avg_price"));
                int house_detail_uploadtype = cursor.getInt(cursor.getColumnIndex("house_detail_uploadtype"));
                int house_detail_selltype = cursor.getInt(cursor.getColumnIndex("house_detail_selltype"));
                int house_detail_housetype = cursor.getInt(cursor.getColumnIndex("house_detail_housetype"));
                int house_detail_rentingtype = cursor.getInt(cursor.getColumnIndex("house_detail_rentingtype"));
                list.add(new EntityHouseDetail(house_detail_id, house_detail_community_name, house_detail_all_price,
                        house_detail_housing_area, house_detail_all_floor, house_detail_current_floor,
                        house_detail_serial_number, house_detail_brief_introduction, house_detail_promotional_title,
                        house_detail_map_name, house_detail_map_picture, house_detail_x, house_detail_y,
                        house_detail_type, house_detail_send_name, house_detail_send_phone, house_detail_upload,
                        house_detail_upload_time, house_detail_totalbyte, house_detail_uploadbyte,
                        house_detail_share_id, house_detail_phone, house_detail_avg_price, house_detail_uploadtype,
                        house_detail_selltype, house_detail_housetype, house_detail_rentingtype));
            }
            cursor.close();
            return list;
        } else if ("home_detail".equals(table)) {
            Cursor cursor = db.query(table, null, selection, selectionArgs, null, null, null);
            while (cursor.moveToNext()) {
                int home_detail_id = cursor.getInt(cursor.getColumnIndex("home_detail_id"));
                String home_detail_name = cursor.getString(cursor.getColumnIndex("home_detail_name"));
                int home_detail_house_detail_id = cursor.getInt(cursor.getColumnIndex("home_detail_house_detail_id"));
                String home_detail_record = cursor.getString(cursor.getColumnIndex("home_detail_record"));
                String home_detail_type = cursor.getString(cursor.getColumnIndex("home_detail_type"));
                int home_detail_state = cursor.getInt(cursor.getColumnIndex("home_detail_state"));
                int home_detail_fail_num = cursor.getInt(cursor.getColumnIndex("home_detail_fail_num"));
                String home_detail_upload_path = cursor.getString(cursor.getColumnIndex("home_detail_upload_path"));

                list.add(new EntityHomeDetail(home_detail_id, home_detail_name, home_detail_house_detail_id,
                        home_detail_record, home_detail_type, home_detail_state, home_detail_fail_num,
                        home_detail_upload_path));
            }
            cursor.close();
            return list;
        } else if ("home_picture".equals(table)) {
            Cursor cursor = db.query(table, null, selection, selectionArgs, null, null, null);
            while (cursor.moveToNext()) {
                int home_picture_id = cursor.getInt(cursor.getColumnIndex("home_picture_id"));
                String home_picture_current = cursor.getString(cursor.getColumnIndex("home_picture_current"));
                String home_picture_boolean = cursor.getString(cursor.getColumnIndex("home_picture_boolean"));
                int home_picture_home_detail_id = cursor.getInt(cursor.getColumnIndex("home_picture_home_detail_id"));
                int home_picture_house_detail_id = cursor.getInt(cursor.getColumnIndex("home_picture_house_detail_id"));
                int home_picture_state = cursor.getInt(cursor.getColumnIndex("home_picture_state"));
                int home_picture_fail_num = cursor.getInt(cursor.getColumnIndex("home_picture_fail_num"));
                String home_picture_upload_path = cursor.getString(cursor.getColumnIndex("home_picture_upload_path"));
                list.add(new EntityHomePicture(home_picture_id, home_picture_current, home_picture_boolean,
                        home_picture_home_detail_id, home_picture_house_detail_id, home_picture_state,
                        home_picture_fail_num, home_picture_upload_path));
            }
            cursor.close();
            return list;
        } else if ("recent_contacts".equals(table)) {
            Cursor cursor = db.query(table, null, selection, selectionArgs, null, null, null);
            while (cursor.moveToNext()) {
                int recent_contacts_id = cursor.getInt(cursor.getColumnIndex("recent_contacts_id"));
                String recent_contacts_name = cursor.getString(cursor.getColumnIndex("recent_contacts_name"));
                String recent_contacts_phone = cursor.getString(cursor.getColumnIndex("recent_contacts_phone"));
                String recent_contacts_photo = cursor.getString(cursor.getColumnIndex("recent_contacts_photo"));
                String recent_contacts_type = cursor.getString(cursor.getColumnIndex("recent_contacts_type"));
                String recent_contacts_date = cursor.getString(cursor.getColumnIndex("recent_contacts_date"));
                // As in queryAll, the date is passed before the type to match the constructor.
                list.add(new EntityRecentContacts(recent_contacts_id, recent_contacts_name, recent_contacts_phone,
                        recent_contacts_photo, recent_contacts_date, recent_contacts_type));
            }
            cursor.close();
            return list;
        } else if ("friend".equals(table)) {
            Cursor cursor = db.query(table, null, selection, selectionArgs, null, null, null);
            while (cursor.moveToNext()) {
                int friend_id = cursor.getInt(cursor.getColumnIndex("friend_id"));
                int friend_data_id = cursor.getInt(cursor.getColumnIndex("friend_data_id"));
                String friend_name = cursor.getString(cursor.getColumnIndex("friend_name"));
                String friend_phone = cursor.getString(cursor.getColumnIndex("friend_phone"));
                String friend_photo = cursor.getString(cursor.getColumnIndex("friend_photo"));
                String friend_photo_path = cursor.getString(cursor.getColumnIndex("friend_photo_path"));
                String friend_type = cursor.getString(cursor.getColumnIndex("friend_type"));
                String friend_department_name = cursor.getString(cursor.getColumnIndex("friend_department_name"));
                list.add(new EntityFriend(friend_id, friend_data_id, friend_name, friend_phone, friend_photo,
                        friend_photo_path, friend_type, friend_department_name));
            }
            cursor.close();
            return list;
        } else if ("content".equals(table)) {
            Cursor cursor = db.query(table, null, selection, selectionArgs, null, null, null);
            while (cursor.moveToNext()) {
                int content_id = cursor.getInt(cursor.getColumnIndex("content_id"));
                String content_project_id = cursor.getString(cursor.getColumnIndex("content_project_id"));
                String content_count = cursor.getString(cursor.getColumnIndex("content_count"));
                String content_prompt = cursor.getString(cursor.getColumnIndex("content_prompt"));
                // The same reordering applies as in queryAll: count and prompt come before the
                // project id.
                list.add(new EntitySendedContent(content_id, content_count, content_prompt, content_project_id));
            }
            cursor.close();
            return list;
        } else if ("release_repeat".equals(table)) {

            Cursor cursor = db.query(table, null, selection, selectionArgs, null, null, null);
            while (cursor.moveToNext()) {

                int release_repeat_id = cursor.getInt(cursor.getColumnIndex("release_repeat_id"));
                int release_repeat_project_id = cursor.getInt(cursor.getColumnIndex("release_repeat_project_id"));
                String release_repeat_home_name = cursor.getString(cursor.getColumnIndex("release_repeat_home_name"));
                String release_repeat_type = cursor.getString(cursor.getColumnIndex("release_repeat_type"));
                int release_repeat_number = cursor.getInt(cursor.getColumnIndex("release_repeat_number"));
                String release_repeat_pic1 = cursor.getString(cursor.getColumnIndex("release_repeat_pic1"));
                String release_repeat_pic2 = cursor.getString(cursor.getColumnIndex("release_repeat_pic2"));
                String release_repeat_pic3 = cursor.getString(cursor.getColumnIndex("release_repeat_pic3"));
                String release_repeat_pic4 = cursor.getString(cursor.getColumnIndex("release_repeat_pic4"));
                String release_repeat_pic5 = cursor.getString(cursor.getColumnIndex("release_repeat_pic5"));
                int release_repeat_house_id = cursor.getInt(cursor.getColumnIndex("release_repeat_house_id"));
                String release_repeat_extension = cursor.getString(cursor.getColumnIndex("release_repeat_extension"));
                int release_repeat_count = cursor.getInt(cursor.getColumnIndex("release_repeat_count"));
                String release_repeat_count_data = cursor.getString(cursor.getColumnIndex("release_repeat_count_data"));
                String release_repeat_rec = cursor.getString(cursor.getColumnIndex("release_repeat_rec"));
                String release_repeat_thum_pic = cursor.getString(cursor.getColumnIndex("release_repeat_thum_pic"));
                String release_repeat_old_id = cursor.getString(cursor.getColumnIndex("release_repeat_old_id"));
                String release_repeat_new_id = cursor.getString(cursor.getColumnIndex("release_repeat_new_id"));
                int release_repeat_first_few = cursor.getInt(cursor.getColumnIndex("release_repeat_first_few"));
                String release_repeat_rec_section = cursor.getString(cursor.getColumnIndex("release_repeat_rec_section"));
                String release_repeat_json = cursor.getString(cursor.getColumnIndex("release_repeat_json"));
                String release_repeat_wifi = cursor.getString(cursor.getColumnIndex("release_repeat_wifi"));
                list.add(new EntityReleaseRepeat(release_repeat_id, release_repeat_project_id, release_repeat_home_name,
                        release_repeat_type, release_repeat_number, release_repeat_pic1, release_repeat_pic2,
                        release_repeat_pic3, release_repeat_pic4, release_repeat_pic5, release_repeat_house_id,
                        release_repeat_extension, release_repeat_count, release_repeat_count_data, release_repeat_rec,
                        release_repeat_thum_pic, release_repeat_old_id, release_repeat_new_id,
                        release_repeat_first_few, release_repeat_rec_section, release_repeat_json,
                        release_repeat_wifi));
            }
            cursor.close();
            return list;
        } else if ("personal_message".equals(table)) {
            Cursor cursor = db.query(table, null, selection, selectionArgs, null, null, null);
            // Logs the match count before reading; it is the only place in this helper that
            // reports a cursor's size.
            Log.d("tag", "tablename:" + table + ",cursor.size():" + cursor.getCount());
            while (cursor.moveToNext()) {
                int personal_message_id = cursor.getInt(cursor.getColumnIndex("personal_message_id"));
                String personal_message_photo = cursor.getString(cursor.getColumnIndex("personal_message_photo"));
                int personal_message_contacts_size = cursor.getInt(cursor
                        .getColumnIndex("personal_message_contacts_size"));
                String personal_message_background = cursor.getString(cursor
                        .getColumnIndex("personal_message_background"));
                String personal_message_background_download_path = cursor.getString(cursor
                        .getColumnIndex("personal_message_background_download_path"));
                String personal_message_register = cursor.getString(cursor.getColumnIndex("personal_message_register"));
                list.add(new EntityPersonMessage(personal_message_id, personal_message_photo,
                        personal_message_background, personal_message_contacts_size,
                        personal_message_background_download_path, personal_message_register));
            }
            cursor.close();
            return list;
        }

        // Reached for unmatched names, including add_home_detail, and returns the empty list.
        return list;
    }

    // 带完整查询参数(列、分组、排序)的条件查询
    public List<Object> queryWithOptions(String table, String[] columns, String selection, String[] selectionArgs,
                                         String groupBy, String having, String orderBy) {
        // Full-option variant. The caller's projection, GROUP BY, HAVING and ORDER BY go straight
        // to SQLiteDatabase.query, while the selection gets the same username scoping as
        // queryWithCondition: it is kept only when args are present. For example, orderBy
        // "message_time desc" with no selection lists the user's messages ordered by the text
        // value of message_time.
        if ((selectionArgs != null) && (selection != null)) {
            selection = selection + " and username=?";
            String newwhereArgs[] = new String[selectionArgs.length + 1];
            for (int i = 0; i < selectionArgs.length; i++) {
                newwhereArgs[i] = selectionArgs[i];
            }
            newwhereArgs[selectionArgs.length] = AppConstants.currentUsername;
            selectionArgs = newwhereArgs;
        } else {
            // Without both selection and args, only the user filter remains, but groupBy, having
            // and orderBy still apply.
            selection = "username=?";
            selectionArgs = new String[]{AppConstants.currentUsername};
        }
        SQLiteDatabase db = getWritableDatabase();
        List<Object> list = new ArrayList<Object>();
        if ("message".equals(table)) {
            // Every branch reads all of its table's columns by name, so columns must be null or
            // list all of them. getColumnIndex returns -1 for a column missing from the
            // projection, and reading index -1 fails.
            Cursor cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
            while (cursor.moveToNext()) {
                int message_id = cursor.getInt(cursor.getColumnIndex("message_id"));
                String message_type = cursor.getString(cursor.getColumnIndex("message_type"));
                String message_content = cursor.getString(cursor.getColumnIndex("message_content"));
                String message_phone = cursor.getString(cursor.getColumnIndex("message_phone"));
                String message_time = cursor.getString(cursor.getColumnIndex("message_time"));
                int message_tag = cursor.getInt(cursor.getColumnIndex("message_tag"));
                int message_project_id = cursor.getInt(cursor.getColumnIndex("message_project_id"));
                String message_true = cursor.getString(cursor.getColumnIndex("message_true"));
                String message_browse = cursor.getString(cursor.getColumnIndex("message_browse"));
                String message_share_id = cursor.getString(cursor.getColumnIndex("message_share_id"));
                String message_share_collected = cursor.getString(cursor.getColumnIndex("message_share_collected"));
                String message_share_house_name = cursor.getString(cursor.getColumnIndex("message_share_house_name"));
                String message_share_all_price = cursor.getString(cursor.getColumnIndex("message_share_all_price"));
                String message_home_type = cursor.getString(cursor.getColumnIndex("message_home_type"));
                String message_data_id = cursor.getString(cursor.getColumnIndex("message_data_id"));
                String message_photo_path = cursor.getString(cursor.getColumnIndex("message_photo_path"));
                String message_photo = cursor.getString(cursor.getColumnIndex("message_photo"));
                list.add(new EntityMessage(message_id, message_type, message_content, message_phone, message_time,
                        message_tag, message_project_id, message_true, message_browse, message_share_id,
                        message_share_collected, message_share_house_name, message_share_all_price, message_home_type,
                        message_data_id, message_photo_path, message_photo));
            }
            cursor.close();
            return list;
        } else if ("contacts".equals(table)) {
            Cursor cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
            while (cursor.moveToNext()) {
                int contacts_id = cursor.getInt(cursor.getColumnIndex("contacts_id"));
                String contacts_name = cursor.getString(cursor.getColumnIndex("contacts_name"));
                String contacts_phone = cursor.getString(cursor.getColumnIndex("contacts_phone"));
                String contacts_photo = cursor.getString(cursor.getColumnIndex("contacts_photo"));
                String contacts_other_user = cursor.getString(cursor.getColumnIndex("contacts_other_user"));
                int raw_contact_id = cursor.getInt(cursor.getColumnIndex("raw_contact_id"));
                list.add(new EntityContacts(contacts_id, contacts_name, contacts_phone, contacts_photo,
                        contacts_other_user, raw_contact_id));
            }
            cursor.close();
            return list;
        } else if ("house_detail".equals(table)) {
            // With groupBy set, SQLite returns one row per group, and this mapping still builds
            // one full entity from each returned row.
            Cursor cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
            while (cursor.moveToNext()) {
                int house_detail_id = cursor.getInt(cursor.getColumnIndex("house_detail_id"));
                String house_detail_community_name = cursor.getString(cursor
                        .getColumnIndex("house_detail_community_name"));
                String house_detail_all_price = cursor.getString(cursor.getColumnIndex("house_detail_all_price"));
                String house_detail_housing_area = cursor.getString(cursor.getColumnIndex("house_detail_housing_area"));
                int house_detail_all_floor = cursor.getInt(cursor.getColumnIndex("house_detail_all_floor"));
                int house_detail_current_floor = cursor.getInt(cursor.getColumnIndex("house_detail_current_floor"));
                String house_detail_serial_number = cursor.getString(cursor.getColumnIndex("house_detail_serial_number"));
                String house_detail_brief_introduction = cursor.getString(cursor
                        .getColumnIndex("house_detail_brief_introduction"));
                String house_detail_promotional_title = cursor.getString(cursor
                        .getColumnIndex("house_detail_promotional_title"));
                String house_detail_map_name = cursor.getString(cursor.getColumnIndex("house_detail_map_name"));
                String house_detail_map_picture = cursor.getString(cursor.getColumnIndex("house_detail_map_picture"));
                String house_detail_x = cursor.getString(cursor.getColumnIndex("house_detail_x"));
                String house_detail_y = cursor.getString(cursor.getColumnIndex("house_detail_y"));
                String house_detail_type = cursor.getString(cursor.getColumnIndex("house_detail_type"));

                String house_detail_send_name = cursor.getString(cursor.getColumnIndex("house_detail_send_name"));
                String house_detail_send_phone = cursor.getString(cursor.getColumnIndex("house_detail_send_phone"));
                String house_detail_upload = cursor.getString(cursor.getColumnIndex("house_detail_upload"));
                String house_detail_upload_time = cursor.getString(cursor.getColumnIndex("house_detail_upload_time"));
                String house_detail_totalbyte = cursor.getString(cursor.getColumnIndex("house_detail_totalbyte"));
                String house_detail_uploadbyte = cursor.getString(cursor.getColumnIndex("house_detail_uploadbyte"));
                int house_detail_share_id = cursor.getInt(cursor.getColumnIndex("house_detail_share_id"));
                String house_detail_phone = cursor.getString(cursor.getColumnIndex("house_detail_phone"));
                String house_detail_avg_price = cursor.getString(cursor.getColumnIndex("house_detail_avg_price"));
                int house_detail_uploadtype = cursor.getInt(cursor.getColumnIndex("house_detail_uploadtype"));
                int house_detail_selltype = cursor.getInt(cursor.getColumnIndex("house_detail_selltype"));
                int house_detail_housetype = cursor.getInt(cursor.getColumnIndex("house_detail_housetype"));
                int house_detail_rentingtype = cursor.getInt(cursor.getColumnIndex("house_detail_rentingtype"));
                list.add(new EntityHouseDetail(house_detail_id, house_detail_community_name, house_detail_all_price,
                        house_detail_housing_area, house_detail_all_floor, house_detail_current_floor,
                        house_detail_serial_number, house_detail_brief_introduction, house_detail_promotional_title,
                        house_detail_map_name, house_detail_map_picture, house_detail_x, house_detail_y,
                        house_detail_type, house_detail_send_name, house_detail_send_phone, house_detail_upload,
                        house_detail_upload_time, house_detail_totalbyte, house_detail_uploadbyte,
                        house_detail_share_id, house_detail_phone, house_detail_avg_price, house_detail_uploadtype,
                        house_detail_selltype, house_detail_housetype, house_detail_rentingtype));
            }
            cursor.close();
            return list;
        } else if ("home_detail".equals(table)) {
            Cursor cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
            while (cursor.moveToNext()) {
                int home_detail_id = cursor.getInt(cursor.getColumnIndex("home_detail_id"));
                String home_detail_name = cursor.getString(cursor.getColumnIndex("home_detail_name"));
                int home_detail_house_detail_id = cursor.getInt(cursor.getColumnIndex("home_detail_house_detail_id"));
                String home_detail_record = cursor.getString(cursor.getColumnIndex("home_detail_record"));
                String home_detail_type = cursor.getString(cursor.getColumnIndex("home_detail_type"));
                int home_detail_state = cursor.getInt(cursor.getColumnIndex("home_detail_state"));
                int home_detail_fail_num = cursor.getInt(cursor.getColumnIndex("home_detail_fail_num"));
                String home_detail_upload_path = cursor.getString(cursor.getColumnIndex("home_detail_upload_path"));

                list.add(new EntityHomeDetail(home_detail_id, home_detail_name, home_detail_house_detail_id,
                        home_detail_record, home_detail_type, home_detail_state, home_detail_fail_num,
                        home_detail_upload_path));
            }
            cursor.close();
            return list;
        } else if ("home_picture".equals(table)) {
            Cursor cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
            while (cursor.moveToNext()) {
                int home_picture_id = cursor.getInt(cursor.getColumnIndex("home_picture_id"));
                String home_picture_current = cursor.getString(cursor.getColumnIndex("home_picture_current"));
                String home_picture_boolean = cursor.getString(cursor.getColumnIndex("home_picture_boolean"));
                int home_picture_home_detail_id = cursor.getInt(cursor.getColumnIndex("home_picture_home_detail_id"));
                int home_picture_house_detail_id = cursor.getInt(cursor.getColumnIndex("home_picture_house_detail_id"));
                int home_picture_state = cursor.getInt(cursor.getColumnIndex("home_picture_state"));
                int home_picture_fail_num = cursor.getInt(cursor.getColumnIndex("home_picture_fail_num"));
                String home_picture_upload_path = cursor.getString(cursor.getColumnIndex("home_picture_upload_path"));
                list.add(new EntityHomePicture(home_picture_id, home_picture_current, home_picture_boolean,
                        home_picture_home_detail_id, home_picture_house_detail_id, home_picture_state,
                        home_picture_fail_num, home_picture_upload_path));
            }
            cursor.close();
            return list;
        } else if ("recent_contacts".equals(table)) {
            // recent_contacts is often wanted in date order; since recent_contacts_date is text,
            // an orderBy on it sorts by string value.
            Cursor cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
            while (cursor.moveToNext()) {
                int recent_contacts_id = cursor.getInt(cursor.getColumnIndex("recent_contacts_id"));
                String recent_contacts_name = cursor.getString(cursor.getColumnIndex("recent_contacts_name"));
                String recent_contacts_phone = cursor.getString(cursor.getColumnIndex("recent_contacts_phone"));
                String recent_contacts_photo = cursor.getString(cursor.getColumnIndex("recent_contacts_photo"));
                String recent_contacts_type = cursor.getString(cursor.getColumnIndex("recent_contacts_type"));
                String recent_contacts_date = cursor.getString(cursor.getColumnIndex("recent_contacts_date"));
                list.add(new EntityRecentContacts(recent_contacts_id, recent_contacts_name, recent_contacts_phone,
                        recent_contacts_photo, recent_contacts_date, recent_contacts_type));
            }
            cursor.close();
            return list;
        } else if ("friend".equals(table)) {
            Cursor cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
            while (cursor.moveToNext()) {
                int friend_id = cursor.getInt(cursor.getColumnIndex("friend_id"));
                int friend_data_id = cursor.getInt(cursor.getColumnIndex("friend_data_id"));
                String friend_name = cursor.getString(cursor.getColumnIndex("friend_name"));
                String friend_phone = cursor.getString(cursor.getColumnIndex("friend_phone"));
                String friend_photo = cursor.getString(cursor.getColumnIndex("friend_photo"));
                String friend_photo_path = cursor.getString(cursor.getColumnIndex("friend_photo_path"));
                String friend_type = cursor.getString(cursor.getColumnIndex("friend_type"));
                String friend_department_name = cursor.getString(cursor.getColumnIndex("friend_department_name"));
                list.add(new EntityFriend(friend_id, friend_data_id, friend_name, friend_phone, friend_photo,
                        friend_photo_path, friend_type, friend_department_name));
            }
            cursor.close();
            return list;
        } else if ("content".equals(table)) {
            Cursor cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
            while (cursor.moveToNext()) {
                int content_id = cursor.getInt(cursor.getColumnIndex("content_id"));
                String content_project_id = cursor.getString(cursor.getColumnIndex("content_project_id"));
                String content_count = cursor.getString(cursor.getColumnIndex("content_count"));
                String content_prompt = cursor.getString(cursor.getColumnIndex("content_prompt"));
                list.add(new EntitySendedContent(content_id, content_count, content_prompt, content_project_id));
            }
            cursor.close();
            return list;
        } else if ("release_repeat".equals(table)) {

            // The release_repeat branch reads the same twenty-two columns as the other query
            // methods, so the projection rule above applies to all of them.
            Cursor cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
            while (cursor.moveToNext()) {

                int release_repeat_id = cursor.getInt(cursor.getColumnIndex("release_repeat_id"));
                int release_repeat_project_id = cursor.getInt(cursor.getColumnIndex("release_repeat_project_id"));
                String release_repeat_home_name = cursor.getString(cursor.getColumnIndex("release_repeat_home_name"));
                String release_repeat_type = cursor.getString(cursor.getColumnIndex("release_repeat_type"));
                int release_repeat_number = cursor.getInt(cursor.getColumnIndex("release_repeat_number"));
                String release_repeat_pic1 = cursor.getString(cursor.getColumnIndex("release_repeat_pic1"));
                String release_repeat_pic2 = cursor.getString(cursor.getColumnIndex("release_repeat_pic2"));
                String release_repeat_pic3 = cursor.getString(cursor.getColumnIndex("release_repeat_pic3"));
                String release_repeat_pic4 = cursor.getString(cursor.getColumnIndex("release_repeat_pic4"));
                String release_repeat_pic5 = cursor.getString(cursor.getColumnIndex("release_repeat_pic5"));
                int release_repeat_house_id = cursor.getInt(cursor.getColumnIndex("release_repeat_house_id"));
                String release_repeat_extension = cursor.getString(cursor.getColumnIndex("release_repeat_extension"));
                int release_repeat_count = cursor.getInt(cursor.getColumnIndex("release_repeat_count"));
                String release_repeat_count_data = cursor.getString(cursor.getColumnIndex("release_repeat_count_data"));
                String release_repeat_rec = cursor.getString(cursor.getColumnIndex("release_repeat_rec"));
                String release_repeat_thum_pic = cursor.getString(cursor.getColumnIndex("release_repeat_thum_pic"));
                String release_repeat_old_id = cursor.getString(cursor.getColumnIndex("release_repeat_old_id"));
                String release_repeat_new_id = cursor.getString(cursor.getColumnIndex("release_repeat_new_id"));
                int release_repeat_first_few = cursor.getInt(cursor.getColumnIndex("release_repeat_first_few"));
                String release_repeat_rec_section = cursor.getString(cursor.getColumnIndex("release_repeat_rec_section"));
                String release_repeat_json = cursor.getString(cursor.getColumnIndex("release_repeat_json"));
                String release_repeat_wifi = cursor.getString(cursor.getColumnIndex("release_repeat_wifi"));
                list.add(new EntityReleaseRepeat(release_repeat_id, release_repeat_project_id, release_repeat_home_name,
                        release_repeat_type, release_repeat_number, release_repeat_pic1, release_repeat_pic2,
                        release_repeat_pic3, release_repeat_pic4, release_repeat_pic5, release_repeat_house_id,
                        release_repeat_extension, release_repeat_count, release_repeat_count_data, release_repeat_rec,
                        release_repeat_thum_pic, release_repeat_old_id, release_repeat_new_id,
                        release_repeat_first_few, release_repeat_rec_section, release_repeat_json,
                        release_repeat_wifi));
            }
            cursor.close();
            return list;
        } else if ("personal_message".equals(table)) {
            // The personal_message mapping is as in the other query methods, including background
            // before contacts size in the constructor call.
            Cursor cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
            while (cursor.moveToNext()) {
                int personal_message_id = cursor.getInt(cursor.getColumnIndex("personal_message_id"));
                String personal_message_photo = cursor.getString(cursor.getColumnIndex("personal_message_photo"));

                int personal_message_contacts_size = cursor.getInt(cursor
                        .getColumnIndex("personal_message_contacts_size"));
                String personal_message_background = cursor.getString(cursor
                        .getColumnIndex("personal_message_background"));
                String personal_message_background_download_path = cursor.getString(cursor
                        .getColumnIndex("personal_message_background_download_path"));
                String personal_message_register = cursor.getString(cursor.getColumnIndex("personal_message_register"));
                list.add(new EntityPersonMessage(personal_message_id, personal_message_photo,
                        personal_message_background, personal_message_contacts_size,
                        personal_message_background_download_path, personal_message_register));
            }
            cursor.close();
            return list;
        }

        // Reached for unmatched names, and returns an empty list.
        return list;
    }

    // 拼接VALUES语句直接插入
    public void insertRaw(String table, String sql) {
        // Runs a hand-built INSERT with no column list, so sql must give the parenthesised values
        // for every column in table order, username included. For send_phone, "(null,'x',3,'u1')"
        // becomes INSERT INTO send_phone VALUES(null,'x',3,'u1'), where the null lets
        // AUTOINCREMENT assign the id. Nothing runs when StringUtils.checkNull(sql) is true.
        if (!StringUtils.checkNull(sql)) {
            SQLiteDatabase db = getWritableDatabase();
            Log.v("Log", "insert");
            // execSQL returns nothing and throws SQLException on a malformed statement or a
            // column-count mismatch, so failures surface as exceptions, not as a return code.
            db.execSQL("INSERT INTO " + table + " VALUES" + sql);
        }
    }

    // 按条件删除当前用户的数据,无条件时删除当前用户的全部数据
    public long delete2(String table, String whereClause, String[] whereArgs) {
        // Returns the number of rows removed. When whereClause and whereArgs are both present, the
        // condition is narrowed to the current user. For example, "friend_id=?" with {"4"} runs as
        // "friend_id=? and username=?" with {"4", currentUsername}.
        if ((whereClause != null) && (whereArgs != null)) {
            String newwhereArgs[] = new String[whereArgs.length + 1];
            for (int i = 0; i < whereArgs.length; i++) {
                newwhereArgs[i] = whereArgs[i];
            }
            newwhereArgs[whereArgs.length] = AppConstants.currentUsername;
            whereArgs = newwhereArgs;
            whereClause = whereClause + " and username=?";
            return getWritableDatabase().delete(table, whereClause, whereArgs);
        } else {
            // Fallback when either part is null: a clause passed without arguments is dropped, so
            // every row the current user owns in the table is deleted. Other users' rows are left
            // in place.
            String[] wheres = new String[]{AppConstants.currentUsername};
            whereClause = "username=?";
            return getWritableDatabase().delete(table, whereClause, wheres);
        }

    }

    /**
     * Runs arbitrary SQL with no bind arguments and no username filter, so results cover all users
     * unless sql filters itself. The caller owns the returned cursor and must close it.
     */
    public Cursor rawQuery2(String sql) {
        SQLiteDatabase db = getWritableDatabase();
        return db.rawQuery(sql, null);
    }

    // 删除数据库
    public boolean deleteDatabase(Context context) {
        // Removes real_estate.db through the given Context and returns whether the file was
        // deleted. The shared instance held in db is not reset here.
        return context.deleteDatabase("real_estate.db");
    }

    // 第一次创建数据库时调用
    @Override
    public void onCreate(SQLiteDatabase database) {
        // Builds every table at the current layout. Each table has an AUTOINCREMENT integer key
        // and a username text column, which the insert, query, update and delete methods rely on.
        // There are no foreign keys or unique constraints. house_detail already has the three type
        // columns here, without NOT NULL or defaults, so on a fresh install they stay NULL unless
        // insert supplies them.
        database.execSQL("create table house_detail(" + "house_detail_id Integer primary key AUTOINCREMENT,"
                + "house_detail_community_name text," + "house_detail_all_price text,"
                + "house_detail_housing_area text," + "house_detail_all_floor Integer,"
                + "house_detail_current_floor Integer," + "house_detail_serial_number text,"
                + "house_detail_brief_introduction text," + "house_detail_promotional_title text,"
                + "house_detail_map_name text," + "house_detail_map_picture text," + "house_detail_x text,"
                + "house_detail_y text," + "house_detail_type text,"

                + "house_detail_send_name text," + "house_detail_send_phone text,"
                + "house_detail_upload text," + "house_detail_upload_time text," + "house_detail_totalbyte text,"
                + "house_detail_uploadbyte text," + "house_detail_share_id Integer,"
                + "house_detail_phone text,username text," + "house_detail_avg_price text,"
                + "house_detail_uploadtype Integer," + "house_detail_selltype Integer,"
                + "house_detail_housetype Integer," + "house_detail_rentingtype Integer)");
        // home_detail points at house_detail only through the plain integer
        // home_detail_house_detail_id.
        database.execSQL("create table home_detail(" + "home_detail_id Integer primary key AUTOINCREMENT,"
                + "home_detail_name text," + "home_detail_record text," + "home_detail_house_detail_id Integer,"
                + "home_detail_type text," + "home_detail_state Integer," + "home_detail_fail_num Integer,"
                + "home_detail_upload_path text,username text)");
        // home_picture carries both parent ids as plain integers, so deleting a house does not
        // remove its pictures.
        database.execSQL("create table home_picture(" + "home_picture_id Integer primary key AUTOINCREMENT,"
                + "home_picture_current text," + "home_picture_boolean text,"
                + "home_picture_home_detail_id Integer," + "home_picture_house_detail_id Integer,"
                + "home_picture_state Integer," + "home_picture_fail_num Integer,"
                + "home_picture_upload_path text,username text)");

        // The message table holds the column set that insert, update and the query methods map
        // field by field; message_tag and message_project_id are the integer columns.
        database.execSQL("create table message(" + "message_id Integer PRIMARY KEY autoincrement,"
                + "message_type text, message_content text," + "message_phone text," + "message_time text,"
                + "message_tag Integer," + "message_project_id Integer," + "message_true text,"
                + "message_browse text," + "message_share_collected text," + "message_share_id Text,"
                + "message_share_house_name Text,message_share_all_price text,message_home_type text,"
                + "message_data_id text," + "message_photo_path text," + "message_photo text,username text);");
        // raw_contact_id is an ordinary Integer column beside the contacts_id key.
        database.execSQL("create table contacts(" + "contacts_id integer primary key autoincrement,"
                + "contacts_name text," + "contacts_phone text," + "contacts_photo text,"
                + "contacts_other_user text," + "raw_contact_id Integer," + "username text)");
        // recent_contacts stores the date before the type, the order the entity constructor
        // follows.
        database.execSQL("create table recent_contacts(" + "recent_contacts_id integer primary key autoincrement,"
                + "recent_contacts_name text," + "recent_contacts_phone text," + "recent_contacts_photo text,"
                + "recent_contacts_date text," + "recent_contacts_type text,username text)");
        // friend_data_id is a second integer beside the friend_id key, with no uniqueness.
        database.execSQL("create table friend(" + "friend_id Integer primary key AUTOINCREMENT,"
                + "friend_data_id Integer," + "friend_name text," + "friend_phone text," + "friend_photo text,"
                + "friend_photo_path text," + "friend_type text,friend_department_name text,username text)");
        // All three content fields are text, which is why they are read back with getString.
        database.execSQL("create table content(" + "content_id Integer primary key AUTOINCREMENT,"
                + "content_project_id text," + "content_count text," + "content_prompt text,username text)");
        // release_repeat keeps five picture columns and a json column as text; its project,
        // number, house id, count and first_few columns are integers.
        database.execSQL("create table release_repeat(" + "release_repeat_id Integer primary key AUTOINCREMENT,"
                + "release_repeat_project_id Integer," + "release_repeat_home_name text,"
                + "release_repeat_type text," + "release_repeat_number Integer," + "release_repeat_pic1 text,"
                + "release_repeat_pic2 text," + "release_repeat_pic3 text," + "release_repeat_pic4 text,"
                + "release_repeat_pic5 text," + "release_repeat_house_id Integer,"
                + "release_repeat_extension text," + "release_repeat_count Integer,"
                + "release_repeat_count_data text,release_repeat_rec text,release_repeat_thum_pic text,"
                + "release_repeat_old_id text,release_repeat_new_id text," + "release_repeat_first_few Integer,"
                + "release_repeat_rec_section text,release_repeat_json text,"

                + "release_repeat_wifi text," + "username text)");
        // personal_message_background_download_path is declared without a type, so SQLite gives it
        // no affinity and keeps each value in the form it was bound.
        database.execSQL("create table personal_message(" + "personal_message_id Integer primary key AUTOINCREMENT,"
                + "personal_message_photo text," + "personal_message_background text,"
                + "personal_message_contacts_size Integer," + "personal_message_background_download_path,username text,"
                + "personal_message_register text)");
        // send_phone links a phone number to a house through send_phone_house_detail_id and is
        // read by getSendPhoneNumbers.
        database.execSQL("create table send_phone(" + "send_phone_id Integer primary key AUTOINCREMENT,"
                + "send_phone_number text," + "send_phone_house_detail_id Integer,username text)");
        // add_home_detail is written through insert and read only by queryAll; update and the two
        // conditional queries have no branch for it.
        database.execSQL("create table add_home_detail(" + "add_home_detail_id Integer primary key AUTOINCREMENT,"
                + "add_home_detail_name text," + "add_home_detail_house_detail_id Integer,"
                + "add_home_detail_phone text," + "add_home_detail_type text,username text)");
    }

    /**
     * Called by the base class when the stored version is below 4. Versions 1 and 2 lose all of
     * their data: rows are deleted and tables dropped inside one transaction, then onCreate
     * rebuilds them at the current layout. Version 3 keeps its rows and only gains columns.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (oldVersion < 3) {
            // 升级版本涉及表结构改动 清空表数据 并删除 重新创建
            database.beginTransaction();
            database.execSQL("delete from house_detail");
            database.execSQL("delete from home_detail");
            database.execSQL("delete from home_picture");
            database.execSQL("delete from message");
            database.execSQL("delete from contacts");
            database.execSQL("delete from recent_contacts");
            database.execSQL("delete from friend");
            database.execSQL("delete from content");
            database.execSQL("delete from release_repeat");
            database.execSQL("delete from personal_message");
            database.execSQL("delete from send_phone");
            // IF EXISTS keeps a drop from failing when an older schema lacks one of these tables.
            database.execSQL("DROP TABLE IF Exists house_detail;");
            database.execSQL("DROP TABLE IF Exists home_detail;");
            database.execSQL("DROP TABLE IF Exists home_picture;");
            database.execSQL("DROP TABLE IF Exists message;");
            database.execSQL("DROP TABLE IF Exists contacts;");
            database.execSQL("DROP TABLE IF Exists recent_contacts;");
            database.execSQL("DROP TABLE IF Exists friend;");
            database.execSQL("DROP TABLE IF Exists content;");
            database.execSQL("DROP TABLE IF Exists release_repeat;");
            database.execSQL("DROP TABLE IF Exists personal_message;");
            database.execSQL("DROP TABLE IF Exists send_phone;");
            database.setTransactionSuccessful();
            database.endTransaction();
            // The recreated house_detail already contains the selltype, housetype and rentingtype
            // columns, so databases coming from versions 1 and 2 need no separate ALTER step.
            onCreate(database);// 创建表结构
        }else if(oldVersion==3){
            // A version-3 database lacks only the three house_detail type columns, so adding them
            // brings it to version 4 without touching existing rows.
            addHouseDetailColumns(database);
            oldVersion=oldVersion+1;
        }

    }

    // 版本3升级: 为house_detail表添加出售/房屋/出租类型列
    private void addHouseDetailColumns(SQLiteDatabase database) {
        // SQLite allows ADD COLUMN with NOT NULL only when a non-null default is given, so each
        // column carries one. Existing house rows take selltype 0, housetype 0 and rentingtype 1.
        database.execSQL(
                "ALTER TABLE house_detail ADD COLUMN house_detail_selltype INTEGER NOT NULL DEFAULT 0;"
        );
        database.execSQL(
                "ALTER TABLE house_detail ADD COLUMN house_detail_housetype INTEGER NOT NULL DEFAULT 0;"
        );
        // rentingtype defaults to 1, not 0, so rows from before the upgrade read back through the
        // query methods as 0, 0 and 1.
        database.execSQL(
                "ALTER TABLE house_detail ADD COLUMN house_detail_rentingtype INTEGER NOT NULL DEFAULT 1;"
        );
    }

}
