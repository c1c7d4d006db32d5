/*
 * Contact entry for a list, pairing a name, phone, photo and category with the device's raw
 * contact id. The selection flag and the initials are not set by either constructor; they are
 * filled in later through setters.
 */
package com.valsalor.bean;

public class EntityContacts {
	
	private int contacts_id;	// 自增
	private String contacts_name;   // 联系人名字
	private String contacts_phone;   // 联系人电话
	private String contacts_photo; // 联系人头像
	private String contacts_other_user; // 联系人类别
	/**
	 * Neither constructor sets it, so every new contact starts unselected (false).
	 */
	private boolean current_select;	//	联系人列表是否被选中
	/**
	 * Null until setInitials is called; no code here derives it from the name.
	 */
	private String initials; //联系人首字母
	private int raw_contact_id;	// 通讯录的raw_contact_id

	/**
	 * Takes the auto-increment id along with the other five values.
	 */
	public EntityContacts(int contacts_id,String contacts_name, String contacts_phone,String contacts_photo, String contacts_other_user,int raw_contact_id) {
		this.contacts_id = contacts_id;
		this.contacts_name = contacts_name;
		this.contacts_phone = contacts_phone;
		this.contacts_photo = contacts_photo;
		this.contacts_other_user = contacts_other_user;
		this.raw_contact_id = raw_contact_id;
	}
	/**
	 * Leaves contacts_id at 0 for a contact that has not yet been given an id. The other five
	 * values come in the same order as in the full constructor.
	 */
	public EntityContacts(String contacts_name, String contacts_phone,String contacts_photo, String contacts_other_user, int raw_contact_id) {
		this.contacts_name = contacts_name;
		this.contacts_phone = contacts_phone;
		this.contacts_photo = contacts_photo;
		this.contacts_other_user = contacts_other_user;
		this.raw_contact_id = raw_contact_id;
	}
	public int getContacts_id() {return contacts_id;}
	public String getContacts_name() {return contacts_name;}
	public String getContacts_other_user() {return contacts_other_user;}
	public String getContacts_phone() {return contacts_phone;}
	public String getContacts_photo() {return contacts_photo;}
	public boolean getCurrent_select() {return current_select;}
	public String getInitials() {return initials;}
	public int getRaw_contact_id() {return raw_contact_id;}
	public void setContacts_id(int contacts_id) {this.contacts_id = contacts_id;}
	public void setContacts_name(String contacts_name) {this.contacts_name = contacts_name;}
	public void setContacts_other_user(String contacts_other_user) {this.contacts_other_user = contacts_other_user;}
	public void setContacts_phone(String contacts_phone) {this.contacts_phone = contacts_phone;}
	public void setContacts_photo(String contacts_photo) {this.contacts_photo = contacts_photo;}
	public void setCurrent_select(boolean current_select) {this.current_select = current_select;}
	public void setInitials(String initials) {this.initials = initials;}
	public void setRaw_contact_id(int raw_contact_id) {this.raw_contact_id = raw_contact_id;}
	
	
}
