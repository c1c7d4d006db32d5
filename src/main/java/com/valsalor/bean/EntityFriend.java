/*
 * Serializable friend entry with a name, phone, photo, photo path, type and department, plus two
 * separate ids. Constructors with and without friend_id fill the data fields, and the list
 * selection flag is set only through its setter.
 */
package com.valsalor.bean;

public class EntityFriend extends BaseModle{
	/**
	 * Its own constant replaces BaseModle's; keep it unchanged so that friends already serialized
	 * can still be read back.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * friend_id and friend_data_id are separate ints; neither constructor derives one from the
	 * other.
	 */
	private int friend_id;
	private int friend_data_id;
	private String friend_name;
	private String friend_phone;
	private String friend_photo;
	private String friend_photo_path;
	private String friend_type;
	private String friend_department_name;		//	部门名字
	/**
	 * Not transient, so the selection state is written out with the rest of the fields when an
	 * instance is serialized.
	 */
	private boolean current_select;	//	联系人列表是否被选中
	
	/**
	 * Leaves both ids 0, all strings null and current_select false, for callers that fill the
	 * fields one by one.
	 */
	public EntityFriend() {}
	/**
	 * Arguments follow field order from friend_id through friend_department_name. current_select
	 * is not among them and stays false.
	 */
	public EntityFriend(int friend_id,int friend_data_id,String friend_name, String friend_phone,String friend_photo,String friend_photo_path, String friend_type,String friend_department_name) {
		this.friend_id = friend_id;
		this.friend_data_id = friend_data_id;
		this.friend_name = friend_name;
		this.friend_phone = friend_phone;
		this.friend_photo = friend_photo;
		this.friend_photo_path = friend_photo_path;
		this.friend_type = friend_type;
		this.friend_department_name = friend_department_name;
	}
	/**
	 * Omits friend_id, which stays 0.
	 */
	public EntityFriend(int friend_data_id,String friend_name, String friend_phone,String friend_photo,String friend_photo_path, String friend_type,String friend_department_name) {
		this.friend_data_id = friend_data_id;
		this.friend_name = friend_name;
		this.friend_phone = friend_phone;
		this.friend_photo = friend_photo;
		this.friend_photo_path = friend_photo_path;
		this.friend_type = friend_type;
		this.friend_department_name = friend_department_name;
	}
	/**
	 * Plain accessors with no checks; a null photo or path is returned as it is.
	 */
	public boolean getCurrent_select() {return current_select;}
	public int getFriend_data_id() {return friend_data_id;}
	public String getFriend_department_name() {return friend_department_name;}
	public int getFriend_id() {return friend_id;}
	public String getFriend_name() {return friend_name;}
	public String getFriend_phone() {return friend_phone;}
	public String getFriend_photo() {return friend_photo;}
	public String getFriend_photo_path() {return friend_photo_path;}
	public String getFriend_type() {return friend_type;}
	public void setCurrent_select(boolean current_select) {this.current_select = current_select;}
	public void setFriend_data_id(int friend_data_id) {this.friend_data_id = friend_data_id;}
	public void setFriend_department_name(String friend_department_name) {this.friend_department_name = friend_department_name;}
	public void setFriend_id(int friend_id) {this.friend_id = friend_id;}
	public void setFriend_name(String friend_name) {this.friend_name = friend_name;}
	public void setFriend_phone(String friend_phone) {this.friend_phone = friend_phone;}
	public void setFriend_photo(String friend_photo) {this.friend_photo = friend_photo;}
	public void setFriend_photo_path(String friend_photo_path) {this.friend_photo_path = friend_photo_path;}
	public void setFriend_type(String friend_type) {this.friend_type = friend_type;}
	
	
	

}
