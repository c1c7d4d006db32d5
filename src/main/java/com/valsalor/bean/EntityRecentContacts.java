/*
 * Holds one call-log entry for the recent contacts list: name, phone, photo, call time and call
 * type, all as text, plus a current_select flag. The two constructors differ only in whether the
 * database id is passed. Neither touches current_select, so every new entry starts unselected.
 */
package com.valsalor.bean;

/**
 * 联系人人这一栏会话的方式是根据录入的数据进行实时更新
 */


public class EntityRecentContacts {

    private int recent_contacts_id;//数据库编号
    private String recent_contacts_name;//保存联系人名称
    private String recent_contacts_phone;//保存到底电话
    private String recent_contacts_photo;//保存联系人的头像
    private String recent_contacts_date;//保存联系人的通话时间
    private String recent_contacts_type;//0代表呼出,1为呼入,2为未接入
    /**
     * Not part of the constructors' data. It starts false, changes only through setCurrent_select,
     * and is independent of the stored call details.
     */
    private boolean current_select;//记录当前item是否被选选中



    /**
     * 构造函数
     */
    public EntityRecentContacts(int recent_contacts_id, String recent_contacts_name, String recent_contacts_phone, String recent_contacts_photo, String recent_contacts_date, String recent_contacts_type) {
        // Fills every field except current_select, which remains false.
        super();
        this.recent_contacts_id = recent_contacts_id;
        this.recent_contacts_name = recent_contacts_name;
        this.recent_contacts_phone = recent_contacts_phone;
        this.recent_contacts_photo = recent_contacts_photo;
        this.recent_contacts_date = recent_contacts_date;
        this.recent_contacts_type = recent_contacts_type;
    }

    /**
     * 构造函数
     */
    public EntityRecentContacts(String recent_contacts_name, String recent_contacts_phone, String recent_contacts_photo, String recent_contacts_date, String recent_contacts_type) {
        // Leaves recent_contacts_id at 0 and current_select at false.
        super();
        this.recent_contacts_name = recent_contacts_name;
        this.recent_contacts_phone = recent_contacts_phone;
        this.recent_contacts_photo = recent_contacts_photo;
        this.recent_contacts_date = recent_contacts_date;
        this.recent_contacts_type = recent_contacts_type;
    }

    /**
     * Returns false until setCurrent_select(true) is called on this entry.
     */
    public boolean getCurrent_select() {
        return current_select;
    }

    public String getRecent_contacts_date() {
        return recent_contacts_date;
    }

    public int getRecent_contacts_id() {
        return recent_contacts_id;
    }

    public String getRecent_contacts_name() {
        return recent_contacts_name;
    }

    public String getRecent_contacts_phone() {
        return recent_contacts_phone;
    }

    public String getRecent_contacts_photo() {
        return recent_contacts_photo;
    }

    public String getRecent_contacts_type() {
        return recent_contacts_type;
    }

    /**
     * Marking one entry does not clear the flag on any other entry.
     */
    public void setCurrent_select(boolean current_select) {
        this.current_select = current_select;
    }

    public void setRecent_contacts_date(String recent_contacts_date) {
        this.recent_contacts_date = recent_contacts_date;
    }

    public void setRecent_contacts_id(int recent_contacts_id) {
        this.recent_contacts_id = recent_contacts_id;
    }

    public void setRecent_contacts_name(String recent_contacts_name) {
        this.recent_contacts_name = recent_contacts_name;
    }

    public void setRecent_contacts_phone(String recent_contacts_phone) {
        this.recent_contacts_phone = recent_contacts_phone;
    }

    public void setRecent_contacts_photo(String recent_contacts_photo) {
        this.recent_contacts_photo = recent_contacts_photo;
    }

    /**
     * The call-type code is stored as a String, so "0" and 0 are different values for any caller
     * that compares it.
     */
    public void setRecent_contacts_type(String recent_contacts_type) {
        this.recent_contacts_type = recent_contacts_type;
    }
}
