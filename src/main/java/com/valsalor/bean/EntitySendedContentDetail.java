/*
 * Holds the detail of one sent listing. Every field is a String except one int telephone id. There
 * is no explicit constructor, so each value arrives through a setter after the implicit
 * no-argument constructor. Getters hand back exactly what was set, and toString joins most fields
 * into one readable line.
 */
package com.valsalor.bean;

/**
 * Numeric-looking values such as price, room, floor, floor_sum, area and count are kept as text,
 * so any string is accepted and parsing is left to whoever reads them.
 */
public class EntitySendedContentDetail {
	private String person_content_detail_name; // 楼盘名称
	private String person_content_detail_price; // 价格
	private String person_content_detail_room; // 房间数量
	private String person_content_detail_floor; // 楼层
	private String person_content_detail_floor_sum; // 总楼层
	private String person_content_detail_area; // 面积
	private String person_content_detail_summary; // 简介
	private String person_content_detail_address; // 地址
	private String person_content_detail_username;

	/**
	 * The telephone is split into an int id and a String number that are set independently, so
	 * nothing here ensures both describe the same entry.
	 */
	private int person_content_detail_telephone_id;
	private String person_content_detail_telephone;
	private String person_content_detail_count; // 数量
	/**
	 * Kept as a String like the other counts; this field and the promotional title below are not
	 * part of toString.
	 */
	private String person_content_detail_promotional_look_count;
	private String person_content_detail_promotional_title;
	private String person_content_detail_send_name; // 真实姓名
	private String person_content_detail_send_phone; // 真实电话
	
	/**
	 * Getters return stored values unchanged; a field never set returns null, and the telephone id
	 * returns 0.
	 */
	public String getPerson_content_detail_address() {
		return person_content_detail_address;
	}
	public String getPerson_content_detail_area() {
		return person_content_detail_area;
	}
	public String getPerson_content_detail_count() {
		return person_content_detail_count;
	}
	public String getPerson_content_detail_floor() {
		return person_content_detail_floor;
	}
	public String getPerson_content_detail_floor_sum() {
		return person_content_detail_floor_sum;
	}
	public String getPerson_content_detail_name() {
		return person_content_detail_name;
	}
	public String getPerson_content_detail_price() {
		return person_content_detail_price;
	}
	public String getPerson_content_detail_promotional_look_count() {
		return person_content_detail_promotional_look_count;
	}
	public String getPerson_content_detail_promotional_title() {
		return person_content_detail_promotional_title;
	}
	public String getPerson_content_detail_room() {
		return person_content_detail_room;
	}
	public String getPerson_content_detail_send_name() {
		return person_content_detail_send_name;
	}
	public String getPerson_content_detail_send_phone() {
		return person_content_detail_send_phone;
	}
	public String getPerson_content_detail_summary() {
		return person_content_detail_summary;
	}
	public String getPerson_content_detail_telephone() {
		return person_content_detail_telephone;
	}
	public int getPerson_content_detail_telephone_id() {
		return person_content_detail_telephone_id;
	}
	public String getPerson_content_detail_username() {
		return person_content_detail_username;
	}
	/**
	 * Setters assign without validation or trimming, and setting null clears a field.
	 */
	public void setPerson_content_detail_address(
			String person_content_detail_address) {
		this.person_content_detail_address = person_content_detail_address;
	}
	public void setPerson_content_detail_area(
			String person_content_detail_area) {
		this.person_content_detail_area = person_content_detail_area;
	}
	public void setPerson_content_detail_count(
			String person_content_detail_count) {
		this.person_content_detail_count = person_content_detail_count;
	}
	public void setPerson_content_detail_floor(
			String person_content_detail_floor) {
		this.person_content_detail_floor = person_content_detail_floor;
	}
	public void setPerson_content_detail_floor_sum(
			String person_content_detail_floor_sum) {
		this.person_content_detail_floor_sum = person_content_detail_floor_sum;
	}
	public void setPerson_content_detail_name(String person_content_detail_name) {
		this.person_content_detail_name = person_content_detail_name;
	}
	public void setPerson_content_detail_price(
			String person_content_detail_price) {
		this.person_content_detail_price = person_content_detail_price;
	}
	public void setPerson_content_detail_promotional_look_count(
			String person_content_detail_promotional_look_count) {
		this.person_content_detail_promotional_look_count = person_content_detail_promotional_look_count;
	}
	public void setPerson_content_detail_promotional_title(
			String person_content_detail_promotional_title) {
		this.person_content_detail_promotional_title = person_content_detail_promotional_title;
	}
	public void setPerson_content_detail_room(String person_content_detail_room) {
		this.person_content_detail_room = person_content_detail_room;
	}
	public void setPerson_content_detail_send_name(
			String person_content_detail_send_name) {
		this.person_content_detail_send_name = person_content_detail_send_name;
	}
	public void setPerson_content_detail_send_phone(
			String person_content_detail_send_phone) {
		this.person_content_detail_send_phone = person_content_detail_send_phone;
	}
	public void setPerson_content_detail_summary(
			String person_content_detail_summary) {
		this.person_content_detail_summary = person_content_detail_summary;
	}
	public void setPerson_content_detail_telephone(
			String person_content_detail_telephone) {
		this.person_content_detail_telephone = person_content_detail_telephone;
	}
	public void setPerson_content_detail_telephone_id(
			int person_content_detail_telephone_id) {
		this.person_content_detail_telephone_id = person_content_detail_telephone_id;
	}
	public void setPerson_content_detail_username(
			String person_content_detail_username) {
		this.person_content_detail_username = person_content_detail_username;
	}
	/**
	 * Builds the text by string concatenation, so unset fields appear as the word null rather than
	 * raising an exception. The output has 14 fields in declaration order, without the promotional
	 * look count and title, and it includes the send name and send phone values in full wherever
	 * the string is written.
	 */
	@Override
	public String toString() {
		return "EntitySendedContentDetail [person_content_detail_name="
				+ person_content_detail_name + ", person_content_detail_price="
				+ person_content_detail_price + ", person_content_detail_room="
				+ person_content_detail_room + ", person_content_detail_floor="
				+ person_content_detail_floor + ", person_content_detail_floor_sum="
				+ person_content_detail_floor_sum + ", person_content_detail_area="
				+ person_content_detail_area + ", person_content_detail_summary="
				+ person_content_detail_summary + ", person_content_detail_address="
				+ person_content_detail_address + ", person_content_detail_username="
				+ person_content_detail_username + ", person_content_detail_telephone_id="
				+ person_content_detail_telephone_id
				+ ", person_content_detail_telephone="
				+ person_content_detail_telephone + ", person_content_detail_count="
				+ person_content_detail_count + ", person_content_detail_send_name="
				+ person_content_detail_send_name + ", person_content_detail_send_phone="
				+ person_content_detail_send_phone + "]";
	}
}
