package com.valsalor.bean;

/**
 * 通话记录中的一条，由 PersonalContactsMainActivity 从 CallLog 读出。
 */
public class RecentBean {

	private int id;
	/**
	 * The raw date and duration are longs kept beside the preformatted dateFormat text; setting
	 * one never updates the other.
	 */
	private long date;
	private String dateFormat;
	private long duration;
	private String name;
	private String number;
	private int type;

	public void setId(int id) {
		this.id = id;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setType(int type) {
		this.type = type;
	}

}
