/*
 * Holds one repeated-release record as a plain mutable object of 22 fields. One constructor fills
 * every field at once; the other fills all but release_repeat_id. After construction, each field
 * is read and replaced through its own getter and setter. No method validates, converts or links
 * fields to one another, so any rule on the values has to be kept by the code that builds or reads
 * the object.
 */
package com.valsalor.bean;

/**
 * Id-like fields mix types: the project and house ids are int, while the old and new ids are
 * String, so comparing them needs an explicit conversion by the caller.
 */
public class EntityReleaseRepeat {
	/**
	 * Stays 0 when the shorter constructor is used, because that constructor never assigns it.
	 */
	private int release_repeat_id;
	private int release_repeat_project_id;
	private String release_repeat_home_name; // 户型
	private String release_repeat_type;
	private int release_repeat_number; // 数量
	private String release_repeat_pic1;
	private String release_repeat_pic2;
	private String release_repeat_pic3;
	private String release_repeat_pic4;
	private String release_repeat_pic5; // 每个信息图片
	/**
	 * Kept apart from release_repeat_id; nothing in this class copies one into the other, so a
	 * caller that wants them equal must set both.
	 */
	private int release_repeat_house_id; // 楼盘ID也就是自身id
	private String release_repeat_extension; // 扩展字段
	private int release_repeat_count; // 推广数量
	/**
	 * The date text is stored as given; no format is parsed or checked here.
	 */
	private String release_repeat_count_data; // 数量推广日期
	private String release_repeat_rec;
	private String release_repeat_thum_pic; // 封面
	private String release_repeat_old_id;
	private String release_repeat_new_id;
	private int release_repeat_first_few; // 重复发布字段
	private String release_repeat_rec_section; // 推荐期数
	/**
	 * Raw text that the class never parses, so malformed content only surfaces in whichever code
	 * reads it.
	 */
	private String release_repeat_json; // 传递的新键,万能
	private String release_repeat_wifi;
	
	
	/**
	 * Assigns all 22 arguments positionally to the field of the same name. Many neighbouring
	 * parameters are String, so swapping two of them, such as pic2 and pic3 or old_id and new_id,
	 * compiles and silently stores each value in the wrong field. Keep call sites in step with
	 * this parameter order whenever fields are added.
	 */
	public EntityReleaseRepeat(int release_repeat_id, int release_repeat_project_id,
			String release_repeat_home_name, String release_repeat_type,
			int release_repeat_number, String release_repeat_pic1,
			String release_repeat_pic2, String release_repeat_pic3,
			String release_repeat_pic4, String release_repeat_pic5,
			int release_repeat_house_id, String release_repeat_extension,
			int release_repeat_count, String release_repeat_count_data,
			String release_repeat_rec, String release_repeat_thum_pic,
			String release_repeat_old_id, String release_repeat_new_id,
			int release_repeat_first_few, String release_repeat_rec_section,
			String release_repeat_json, String release_repeat_wifi) {
		super();
		this.release_repeat_id = release_repeat_id;
		this.release_repeat_project_id = release_repeat_project_id;
		this.release_repeat_home_name = release_repeat_home_name;
		this.release_repeat_type = release_repeat_type;
		this.release_repeat_number = release_repeat_number;
		this.release_repeat_pic1 = release_repeat_pic1;
		this.release_repeat_pic2 = release_repeat_pic2;
		this.release_repeat_pic3 = release_repeat_pic3;
		this.release_repeat_pic4 = release_repeat_pic4;
		this.release_repeat_pic5 = release_repeat_pic5;
		this.release_repeat_house_id = release_repeat_house_id;
		this.release_repeat_extension = release_repeat_extension;
		this.release_repeat_count = release_repeat_count;
		this.release_repeat_count_data = release_repeat_count_data;
		this.release_repeat_rec = release_repeat_rec;
		this.release_repeat_thum_pic = release_repeat_thum_pic;
		this.release_repeat_old_id = release_repeat_old_id;
		this.release_repeat_new_id = release_repeat_new_id;
		this.release_repeat_first_few = release_repeat_first_few;
		this.release_repeat_rec_section = release_repeat_rec_section;
		this.release_repeat_json = release_repeat_json;
		this.release_repeat_wifi = release_repeat_wifi;
	}
	/**
	 * Same as the full constructor minus the first argument: 21 values are assigned and
	 * release_repeat_id keeps its default 0. For example, a record built here returns 0 from
	 * getRelease_repeat_id until setRelease_repeat_id is called, so code that tells records apart
	 * by id cannot rely on it before then.
	 */
	public EntityReleaseRepeat(int release_repeat_project_id,
			String release_repeat_home_name, String release_repeat_type,
			int release_repeat_number, String release_repeat_pic1,
			String release_repeat_pic2, String release_repeat_pic3,
			String release_repeat_pic4, String release_repeat_pic5,
			int release_repeat_house_id, String release_repeat_extension,
			int release_repeat_count, String release_repeat_count_data,
			String release_repeat_rec, String release_repeat_thum_pic,
			String release_repeat_old_id, String release_repeat_new_id,
			int release_repeat_first_few, String release_repeat_rec_section,
			String release_repeat_json, String release_repeat_wifi) {
		super();
		this.release_repeat_project_id = release_repeat_project_id;
		this.release_repeat_home_name = release_repeat_home_name;
		this.release_repeat_type = release_repeat_type;
		this.release_repeat_number = release_repeat_number;
		this.release_repeat_pic1 = release_repeat_pic1;
		this.release_repeat_pic2 = release_repeat_pic2;
		this.release_repeat_pic3 = release_repeat_pic3;
		this.release_repeat_pic4 = release_repeat_pic4;
		this.release_repeat_pic5 = release_repeat_pic5;
		this.release_repeat_house_id = release_repeat_house_id;
		this.release_repeat_extension = release_repeat_extension;
		this.release_repeat_count = release_repeat_count;
		this.release_repeat_count_data = release_repeat_count_data;
		this.release_repeat_rec = release_repeat_rec;
		this.release_repeat_thum_pic = release_repeat_thum_pic;
		this.release_repeat_old_id = release_repeat_old_id;
		this.release_repeat_new_id = release_repeat_new_id;
		this.release_repeat_first_few = release_repeat_first_few;
		this.release_repeat_rec_section = release_repeat_rec_section;
		this.release_repeat_json = release_repeat_json;
		this.release_repeat_wifi = release_repeat_wifi;
	}
	/**
	 * Getters return the stored values directly; a String field reads back null if null was passed
	 * in, and an int reads back 0 if it was never set.
	 */
	public int getRelease_repeat_count() {
		return release_repeat_count;
	}
	public String getRelease_repeat_count_data() {
		return release_repeat_count_data;
	}
	public String getRelease_repeat_extension() {
		return release_repeat_extension;
	}
	public int getRelease_repeat_first_few() {
		return release_repeat_first_few;
	}
	public String getRelease_repeat_home_name() {
		return release_repeat_home_name;
	}
	public int getRelease_repeat_house_id() {
		return release_repeat_house_id;
	}
	public int getRelease_repeat_id() {
		return release_repeat_id;
	}
	public String getRelease_repeat_json() {
		return release_repeat_json;
	}
	public String getRelease_repeat_new_id() {
		return release_repeat_new_id;
	}
	public int getRelease_repeat_number() {
		return release_repeat_number;
	}
	public String getRelease_repeat_old_id() {
		return release_repeat_old_id;
	}
	public String getRelease_repeat_pic1() {
		return release_repeat_pic1;
	}
	public String getRelease_repeat_pic2() {
		return release_repeat_pic2;
	}
	public String getRelease_repeat_pic3() {
		return release_repeat_pic3;
	}
	public String getRelease_repeat_pic4() {
		return release_repeat_pic4;
	}
	public String getRelease_repeat_pic5() {
		return release_repeat_pic5;
	}
	public int getRelease_repeat_project_id() {
		return release_repeat_project_id;
	}
	public String getRelease_repeat_rec() {
		return release_repeat_rec;
	}
	public String getRelease_repeat_rec_section() {
		return release_repeat_rec_section;
	}
	public String getRelease_repeat_thum_pic() {
		return release_repeat_thum_pic;
	}
	public String getRelease_repeat_type() {
		return release_repeat_type;
	}
	public String getRelease_repeat_wifi() {
		return release_repeat_wifi;
	}
	/**
	 * Setters overwrite without checks, so a negative count or an empty string is accepted and
	 * kept.
	 */
	public void setRelease_repeat_count(int release_repeat_count) {
		this.release_repeat_count = release_repeat_count;
	}
	public void setRelease_repeat_count_data(String release_repeat_count_data) {
		this.release_repeat_count_data = release_repeat_count_data;
	}
	public void setRelease_repeat_extension(String release_repeat_extension) {
		this.release_repeat_extension = release_repeat_extension;
	}
	public void setRelease_repeat_first_few(int release_repeat_first_few) {
		this.release_repeat_first_few = release_repeat_first_few;
	}
	public void setRelease_repeat_home_name(String release_repeat_home_name) {
		this.release_repeat_home_name = release_repeat_home_name;
	}
	public void setRelease_repeat_house_id(int release_repeat_house_id) {
		this.release_repeat_house_id = release_repeat_house_id;
	}
	/**
	 * The only way to give a release_repeat_id to an object made with the shorter constructor.
	 */
	public void setRelease_repeat_id(int release_repeat_id) {
		this.release_repeat_id = release_repeat_id;
	}
	/**
	 * Stores the text unchanged; to alter one entry within it, a caller must replace the whole
	 * string, since nothing here edits part of it.
	 */
	public void setRelease_repeat_json(String release_repeat_json) {
		this.release_repeat_json = release_repeat_json;
	}
	public void setRelease_repeat_new_id(String release_repeat_new_id) {
		this.release_repeat_new_id = release_repeat_new_id;
	}
	public void setRelease_repeat_number(int release_repeat_number) {
		this.release_repeat_number = release_repeat_number;
	}
	public void setRelease_repeat_old_id(String release_repeat_old_id) {
		this.release_repeat_old_id = release_repeat_old_id;
	}
	public void setRelease_repeat_pic1(String release_repeat_pic1) {
		this.release_repeat_pic1 = release_repeat_pic1;
	}
	public void setRelease_repeat_pic2(String release_repeat_pic2) {
		this.release_repeat_pic2 = release_repeat_pic2;
	}
	public void setRelease_repeat_pic3(String release_repeat_pic3) {
		this.release_repeat_pic3 = release_repeat_pic3;
	}
	public void setRelease_repeat_pic4(String release_repeat_pic4) {
		this.release_repeat_pic4 = release_repeat_pic4;
	}
	public void setRelease_repeat_pic5(String release_repeat_pic5) {
		this.release_repeat_pic5 = release_repeat_pic5;
	}
	public void setRelease_repeat_project_id(int release_repeat_project_id) {
		this.release_repeat_project_id = release_repeat_project_id;
	}
	public void setRelease_repeat_rec(String release_repeat_rec) {
		this.release_repeat_rec = release_repeat_rec;
	}
	public void setRelease_repeat_rec_section(String release_repeat_rec_section) {
		this.release_repeat_rec_section = release_repeat_rec_section;
	}
	public void setRelease_repeat_thum_pic(String release_repeat_thum_pic) {
		this.release_repeat_thum_pic = release_repeat_thum_pic;
	}
	/**
	 * Free text; no set of allowed type values is enforced.
	 */
	public void setRelease_repeat_type(String release_repeat_type) {
		this.release_repeat_type = release_repeat_type;
	}
	public void setRelease_repeat_wifi(String release_repeat_wifi) {
		this.release_repeat_wifi = release_repeat_wifi;
	}
	
}
