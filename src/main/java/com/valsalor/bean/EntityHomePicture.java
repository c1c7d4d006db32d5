/*
 * Picture that belongs to a room and a house, with its path, a panorama marker, an upload path,
 * and the same upload state and failure count scheme as rooms. It has an empty constructor and two
 * filling constructors, one with and one without the auto-increment id.
 */
package com.valsalor.bean;

//图片
public class EntityHomePicture {
	private int home_picture_id;					// 自增id
	private String home_picture_current; // 地址
	/**
	 * Stored as a String, not a boolean. The bean passes whatever text it is given through
	 * unchanged, so callers must agree on the values they use.
	 */
	private String home_picture_boolean; // 是不是全景图
	/**
	 * Both the room id and the house id are kept, and nothing checks that the room belongs to that
	 * house.
	 */
	private int home_picture_home_detail_id;		// 房间ID
	private int home_picture_house_detail_id;		// 房子ID
	/**
	 * The setters take any int, so only the callers keep the state within 0 to 2 and the failure
	 * count within 0 to 3.
	 */
	private int home_picture_state;				// set_household的上传状态	 0:该条数据已经上传或者暂时不用上传，1:该条数据还没上传，2:该条数据正在上传
	private int home_picture_fail_num;				// set_household的上传状态	 0:默认，1:第一次失败，2:第二次失败，3:直接删除该数据
	private String home_picture_upload_path;		// 上传的图片地址
	
	/**
	 * Leaves every int 0 and every string null, which also means state 0 and failure count 0.
	 */
	public EntityHomePicture(){
	}
	/**
	 * Arguments follow field order, with the id first.
	 */
	public EntityHomePicture(int home_picture_id,
			String home_picture_current,String home_picture_boolean,
			int home_picture_home_detail_id,int home_picture_house_detail_id,
			int home_picture_state,int home_picture_fail_num
			,String home_picture_upload_path) {
		this.home_picture_id = home_picture_id;
		this.home_picture_current = home_picture_current;
		this.home_picture_boolean = home_picture_boolean;
		this.home_picture_home_detail_id = home_picture_home_detail_id;
		this.home_picture_house_detail_id = home_picture_house_detail_id;
		this.home_picture_state = home_picture_state;
		this.home_picture_fail_num = home_picture_fail_num;
		this.home_picture_upload_path = home_picture_upload_path;
	}
	/**
	 * Omits the id, which stays 0 until setHome_picture_id is called.
	 */
	public EntityHomePicture(
			String home_picture_current,String home_picture_boolean,
			int home_picture_home_detail_id,int home_picture_house_detail_id,
			int home_picture_state,int home_picture_fail_num
			,String home_picture_upload_path) {
		this.home_picture_current = home_picture_current;
		this.home_picture_boolean = home_picture_boolean;
		this.home_picture_home_detail_id = home_picture_home_detail_id;
		this.home_picture_house_detail_id = home_picture_house_detail_id;
		this.home_picture_state = home_picture_state;
		this.home_picture_fail_num = home_picture_fail_num;
		this.home_picture_upload_path = home_picture_upload_path;
	}
	/**
	 * Plain accessors with no checks; null strings are returned and stored as they are.
	 */
	public String getHome_picture_boolean() {return home_picture_boolean;}
	public String getHome_picture_current() {return home_picture_current;}
	public int getHome_picture_fail_num() {return home_picture_fail_num;}
	public int getHome_picture_home_detail_id() {return home_picture_home_detail_id;}
	public int getHome_picture_house_detail_id() {return home_picture_house_detail_id;}
	public int getHome_picture_id() {return home_picture_id;}
	public int getHome_picture_state() {return home_picture_state;}
	public String getHome_picture_upload_path() {return home_picture_upload_path;}	
	public void setHome_picture_boolean(String home_picture_boolean) {this.home_picture_boolean = home_picture_boolean;}
	public void setHome_picture_current(String home_picture_current) {this.home_picture_current = home_picture_current;}
	public void setHome_picture_fail_num(int home_picture_fail_num) {this.home_picture_fail_num = home_picture_fail_num;}
	public void setHome_picture_home_detail_id(int home_picture_home_detail_id) {this.home_picture_home_detail_id = home_picture_home_detail_id;}
	public void setHome_picture_house_detail_id(int home_picture_house_detail_id) {this.home_picture_house_detail_id = home_picture_house_detail_id;}
	public void setHome_picture_id(int home_picture_id) {this.home_picture_id = home_picture_id;}
	public void setHome_picture_state(int home_picture_state) {this.home_picture_state = home_picture_state;}
	public void setHome_picture_upload_path(String home_picture_upload_path) {this.home_picture_upload_path = home_picture_upload_path;}	
	
	
}
