/*
 * Collects the text fields of one property listing, together with a list of HomeDetailFromUrlBean
 * entries for its unit types. Every value is set and read through plain accessors, and toString
 * prints them all.
 */
package com.valsalor.bean;

import java.util.List;

/**
 * All scalar fields are Strings, including figures such as avg, total, floor and floorEnd, so no
 * number format is enforced on them.
 */
public class HouseDetailFromUrlBean {
	
	private String id;
	private String floor;
	private String floorEnd;
	private String square;  //在售面积
	private String name;
	private String avg;
	private String total;
	private String introduction;
	private String title;
	private String address;
	private String map;
	private String x;
	private String y;
	private String phone;
	private String selltype;
	private String housetype;
	private String rentingtype;
	private String rentingnum;
	/**
	 * The list passed to setDetails is stored as is and returned by getDetails, so changes made
	 * through either reference are seen by both.
	 */
	private List<HomeDetailFromUrlBean> details; //户型列表
	
	public String getAddress() {
		return address;
	}
	public String getAvg() {
		return avg;
	}
	public List<HomeDetailFromUrlBean> getDetails() {
		return details;
	}
	public String getFloor() {
		return floor;
	}
	public String getFloorEnd() {
		return floorEnd;
	}
	public String getHousetype() {
		return housetype;
	}
	public String getId() {
		return id;
	}
	public String getIntroduction() {
		return introduction;
	}
	public String getMap() {
		return map;
	}
	public String getName() {
		return name;
	}
	public String getPhone() {
		return phone;
	}
	public String getRentingnum() {
		return rentingnum;
	}
	public String getRentingtype() {
		return rentingtype;
	}
	public String getSelltype() {
		return selltype;
	}
	public String getSquare() {
		return square;
	}
	public String getTitle() {
		return title;
	}
	public String getTotal() {
		return total;
	}
	public String getX() {
		return x;
	}
	public String getY() {
		return y;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAvg(String avg) {
		this.avg = avg;
	}
	/**
	 * No copy is made; passing null makes getDetails return null, so callers iterating the list
	 * must check for it.
	 */
	public void setDetails(List<HomeDetailFromUrlBean> details) {
		this.details = details;
	}
	public void setFloor(String floor) {
		this.floor = floor;
	}
	public void setFloorEnd(String floorEnd) {
		this.floorEnd = floorEnd;
	}
	public void setHousetype(String housetype) {
		this.housetype = housetype;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public void setMap(String map) {
		this.map = map;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setRentingnum(String rentingnum) {
		this.rentingnum = rentingnum;
	}
	public void setRentingtype(String rentingtype) {
		this.rentingtype = rentingtype;
	}
	public void setSelltype(String selltype) {
		this.selltype = selltype;
	}
	public void setSquare(String square) {
		this.square = square;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public void setX(String x) {
		this.x = x;
	}
	public void setY(String y) {
		this.y = y;
	}
	/**
	 * Appends details by concatenation, so the list's own toString, with each entry's, becomes
	 * part of the output, and a null list prints as null.
	 */
	@Override
	public String toString() {
		return "HouseDetailFromUrlBean [id=" + id + ", floor=" + floor
				+ ", floorEnd=" + floorEnd + ", square=" + square + ", name="
				+ name + ", avg=" + avg + ", total=" + total + ", introduction="
				+ introduction + ", title=" + title + ", address=" + address
				+ ", map=" + map + ", x=" + x + ", y=" + y + ", phone=" + phone
				+ ", selltype=" + selltype + ", housetype=" + housetype
				+ ", rentingtype=" + rentingtype + ", rentingnum=" + rentingnum
				+ ", details=" + details + "]";
	}
	
	
	
}
