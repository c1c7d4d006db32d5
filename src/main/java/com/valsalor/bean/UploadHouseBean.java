/*
 * Holds one uploaded property's summary. Instance fields are filled by a full constructor or by
 * setters, and two public static strings are shared by every instance. Values are text apart from
 * the int id, and toString prints only the nine instance fields.
 */
package com.valsalor.bean;

public class UploadHouseBean {
	private static final long serialVersionUID = 1L;
	
	private int id;          //在本地数据库中的ID
	private String name;    //楼盘名称
	private String address; // 位置
	private String total;   //房源数
	private String picUrl;	//封面图片
	private String collect; // 收藏数
	private String state;
	private String time;  //创建时间
	
	private String deleteId;  //楼盘在平台中的id
	
	/**
	 * Static and public: every UploadHouseBean and any other class read and write the same value,
	 * directly or through the static accessors, so a write from one place replaces it for all
	 * others.
	 */
	public static String roomNameStr;
	public static String roomUsername;
	
	
	
	public UploadHouseBean() {
	}


	/**
	 * Assigns all nine instance fields in order and leaves the static room fields untouched.
	 */
	public UploadHouseBean(int id, String name, String address, String total,
			String picUrl, String collect, String state, String time,
			String deleteId) {
		super();
		this.id = id;
		this.name = name;
		this.address = address;
		this.total = total;
		this.picUrl = picUrl;
		this.collect = collect;
		this.state = state;
		this.time = time;
		this.deleteId = deleteId;
	}


	public static String getRoomNameStr() {
		return roomNameStr;
	}


	public static String getRoomUsername() {
		return roomUsername;
	}


	/**
	 * Writes the shared static field, not a per-object value.
	 */
	public static void setRoomNameStr(String roomNameStr) {
		UploadHouseBean.roomNameStr = roomNameStr;
	}


	public static void setRoomUsername(String roomUsername) {
		UploadHouseBean.roomUsername = roomUsername;
	}


	public String getAddress() {
		return address;
	}


	public String getCollect() {
		return collect;
	}


	public String getDeleteId() {
		return deleteId;
	}


	public int getId() {
		return id;
	}


	public String getName() {
		return name;
	}


	public String getPicUrl() {
		return picUrl;
	}


	public String getState() {
		return state;
	}


	public String getTime() {
		return time;
	}


	public String getTotal() {
		return total;
	}


	public void setAddress(String address) {
		this.address = address;
	}


	public void setCollect(String collect) {
		this.collect = collect;
	}


	public void setDeleteId(String deleteId) {
		this.deleteId = deleteId;
	}


	public void setId(int id) {
		this.id = id;
	}


	public void setName(String name) {
		this.name = name;
	}


	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}


	public void setState(String state) {
		this.state = state;
	}


	public void setTime(String time) {
		this.time = time;
	}


	public void setTotal(String total) {
		this.total = total;
	}


	/**
	 * The static room name and username are not included, because they are not held per object.
	 */
	@Override
	public String toString() {
		return "UploadHouseBean [id=" + id + ", name=" + name + ", address="
				+ address + ", total=" + total + ", picUrl=" + picUrl
				+ ", collect=" + collect + ", state=" + state + ", time="
				+ time + ", deleteId=" + deleteId + "]";
	}
	
	
	
}
