/*
 * Room record in a house, holding its name, type and house id, an uploaded image path, and an
 * upload state and failure count whose values are listed on those fields. The phone and the
 * username are filled in only by their setters.
 */
package com.valsalor.bean;

// 房间
public class EntityHomeDetail {
	private String add_room_phone;				// 自己电话
	private String add_room_username;			// 用户名字
	/**
	 * Stays 0 when the shorter constructor is used, before an id has been assigned.
	 */
	private int home_detail_id;					// 自增id
	private String home_detail_name; 			// 房间名字
	private int home_detail_house_detail_id; 	// 房子id
	private String home_detail_record;
	/**
	 * A free-text string; nothing here limits it to the listed room names, so any value is
	 * accepted.
	 */
	private String home_detail_type;			// 	"客厅","侧厅","主卧，"次卧"
	/**
	 * Plain int with no range check. setHome_detail_state(5) is stored as given, so callers must
	 * keep the value to 0, 1 or 2.
	 */
	private int home_detail_state;				// 	set_household的上传状态	 0:该条数据已经上传或者暂时不用上传，1:该条数据还没上传，2:该条数据正在上传
	/**
	 * Counting is left to callers: nothing here increments the count or deletes the record when it
	 * reaches 3.
	 */
	private int home_detail_fail_num;			// 	set_household的上传状态	 0:默认，1:第一次失败，2:第二次失败，3:直接删除该数据
	private String home_detail_upload_path;		//	 上传的图片地址

	/**
	 * Neither constructor has a phone or username parameter, so add_room_phone and
	 * add_room_username stay null until setAdd_room_phone and setAdd_room_username are called.
	 */
	public EntityHomeDetail(int home_detail_id,String home_detail_name,
							int home_detail_house_detail_id, String home_detail_record,
			String home_detail_type,int home_detail_state, int home_detail_fail_num,
			String home_detail_upload_path) {
		this.add_room_phone = add_room_phone;
		this.add_room_username = add_room_username;
		this.home_detail_id = home_detail_id;
		this.home_detail_name = home_detail_name;
		this.home_detail_house_detail_id = home_detail_house_detail_id;
		this.home_detail_record = home_detail_record;
		this.home_detail_type = home_detail_type;
		this.home_detail_state = home_detail_state;
		this.home_detail_fail_num = home_detail_fail_num;
		this.home_detail_upload_path = home_detail_upload_path;
	}
	/**
	 * Same as the constructor above but without the id, which stays 0 until setHome_detail_id is
	 * called.
	 */
	public EntityHomeDetail(String home_detail_name,
			int home_detail_house_detail_id, String home_detail_record,
			String home_detail_type,int home_detail_state, int home_detail_fail_num,
			String home_detail_upload_path) {
		this.add_room_phone = add_room_phone;
		this.add_room_username = add_room_username;
		this.home_detail_name = home_detail_name;
		this.home_detail_house_detail_id = home_detail_house_detail_id;
		this.home_detail_record = home_detail_record;
		this.home_detail_type = home_detail_type;
		this.home_detail_state = home_detail_state;
		this.home_detail_fail_num = home_detail_fail_num;
		this.home_detail_upload_path = home_detail_upload_path;
	}
	/**
	 * Accessors store and return values unchanged; no setter keeps the state and the failure count
	 * in step with each other.
	 */
	public String getAdd_room_phone() {return add_room_phone;}
	public String getAdd_room_username() {return add_room_username;}
	public int getHome_detail_fail_num() {return home_detail_fail_num;}
	public int getHome_detail_house_detail_id() {return home_detail_house_detail_id;}
	public int getHome_detail_id() {return home_detail_id;}
	public String getHome_detail_name() {return home_detail_name;}
	public String getHome_detail_record() {return home_detail_record;}
	public int getHome_detail_state() {return home_detail_state;}
	public String getHome_detail_type() {return home_detail_type;}
	public String getHome_detail_upload_path() {return home_detail_upload_path;}
	public void setAdd_room_phone(String add_room_phone) {this.add_room_phone = add_room_phone;}
	public void setAdd_room_username(String add_room_username) {this.add_room_username = add_room_username;}
	public void setHome_detail_fail_num(int home_detail_fail_num) {this.home_detail_fail_num = home_detail_fail_num;}
	public void setHome_detail_house_detail_id(int home_detail_house_detail_id) {this.home_detail_house_detail_id = home_detail_house_detail_id;}
	public void setHome_detail_id(int home_detail_id) {this.home_detail_id = home_detail_id;}
	public void setHome_detail_name(String home_detail_name) {this.home_detail_name = home_detail_name;}
	public void setHome_detail_record(String home_detail_record) {this.home_detail_record = home_detail_record;}
	public void setHome_detail_state(int home_detail_state) {this.home_detail_state = home_detail_state;}
	public void setHome_detail_type(String home_detail_type) {this.home_detail_type = home_detail_type;}
	public void setHome_detail_upload_path(String home_detail_upload_path) {this.home_detail_upload_path = home_detail_upload_path;}

	
}
