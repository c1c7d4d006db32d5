/*
 * Serializable record of an id, a telephone, a lock count, a time and a paid flag. Each value is
 * kept as a string, with plain accessors and no checks or conversion.
 */
package com.valsalor.bean;

public class Bean_content_record extends BaseModle{
	/**
	 * Hides the parent's constant with its own value, 1. Changing it makes streams written under
	 * the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1l;
	private String id;
	private String telephone;
	private String lock_count;
	private String time;
	private String has_payed;
	/**
	 * Static, so it reports this class's value 1, not the one declared in BaseModle.
	 */
	public static long getSerialversionuid() {return serialVersionUID;}
	public String getHas_payed() {return has_payed;}
	public String getId() {return id;}
	public String getLock_count() {return lock_count;}
	public String getTelephone() {return telephone;}
	public String getTime() {return time;}
	public void setHas_payed(String has_payed) {this.has_payed = has_payed;}
	public void setId(String id) {this.id = id;}
	public void setLock_count(String lock_count) {this.lock_count = lock_count;}
	public void setTelephone(String telephone) {this.telephone = telephone;}
	public void setTime(String time) {this.time = time;}
	
}
