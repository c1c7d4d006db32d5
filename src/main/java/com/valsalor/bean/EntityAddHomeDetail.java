/*
 * Mutable holder for a room being added to a house, carrying its name, house id, phone, type and
 * user, with a toString that prints every field.
 */
package com.valsalor.bean;

//房间
public class EntityAddHomeDetail {
	private String add_home_detail_name; // 房间名字
	private int add_home_detail_house_detail_id; // 房屋id
	/**
	 * Held as an int, so only values up to 2147483647 fit and any leading zero is not kept.
	 */
	private int add_home_detail_phone; // 自己电话
	private int add_home_detail_type; // 房间类型
	private String username; // 用户Id

	/**
	 * Leaves the name and username null and the three ints 0 until the setters fill them.
	 */
	public EntityAddHomeDetail() {
	}

	/**
	 * Arguments come in field-declaration order: name, house id, phone, type, username.
	 */
	public EntityAddHomeDetail(String add_home_detail_name,int add_home_detail_house_detail_id,
							   int add_home_detail_phone,int add_home_detail_type,String username) {
		this.add_home_detail_name = add_home_detail_name;
		this.add_home_detail_house_detail_id = add_home_detail_house_detail_id;
		this.add_home_detail_phone = add_home_detail_phone;
		this.add_home_detail_type = add_home_detail_type;
		this.username = username;
	}

	public int getAdd_home_detail_house_detail_id() {return add_home_detail_house_detail_id;}
	public String getAdd_home_detail_name() {return add_home_detail_name;}
	public int getAdd_home_detail_phone() {return add_home_detail_phone;}
	public int getAdd_home_detail_type() {return add_home_detail_type;}
	public String getUsername() {return username;}

	public void setAdd_home_detail_house_detail_id(int add_home_detail_house_detail_id) {this.add_home_detail_house_detail_id = add_home_detail_house_detail_id;}
	public void setAdd_home_detail_name(String add_home_detail_name) {this.add_home_detail_name = add_home_detail_name;}
	public void setAdd_home_detail_phone(int add_home_detail_phone) {this.add_home_detail_phone = add_home_detail_phone;}
	public void setAdd_home_detail_type(int add_home_detail_type) {this.add_home_detail_type = add_home_detail_type;}
	public void setUsername(String username) {this.username = username;}

	/**
	 * Null strings print as "null". For a fresh object the output starts "EntityAddHomeDetail
	 * [add_home_detail_name=null, add_home_detail_house_detail_id=0, ..." and ends with "]".
	 */
	@Override
	public String toString() {
		return "EntityAddHomeDetail [add_home_detail_name="
				+ add_home_detail_name + ", add_home_detail_house_detail_id="
				+ add_home_detail_house_detail_id
				+ ", add_home_detail_phone=" + add_home_detail_phone
				+ ", add_home_detail_type=" + add_home_detail_type
				+ ", username=" + username + "]";
	}
}
