/*
 * Bill passed from a sender to a receiver, with the amount, coin count, calendar parts and status
 * all stored as strings. The one constructor takes all fourteen values, and plain accessors read
 * or replace each of them.
 */
package com.valsalor.bean;

public class EntityBill {
	/**
	 * Set independently of bill_type; nothing here ties the two together.
	 */
	private String bill_send_type;
	private String bill_type;		// 发送方 发送发类型0:住户；1:服务公司
	private String bill_sender;		// 发送方 
	private String bill_sendName;	// 发送方姓名
	private String bill_receiver;	// 接受方 发送发类型： 0:房东，1:服务公司
	private String bill_receiverName;	// 接受方姓名
	/**
	 * Both bill_paibi and money are strings, so any totals or comparisons need parsing by the
	 * caller; the bean does no arithmetic.
	 */
	private String bill_paibi;		// 发送方的币
	private String money;			// 发送方钱
	/**
	 * The full date and the split parts below are stored separately, and nothing derives one from
	 * the other. A bill built with "2014-10-01" and a bill_day of "24" keeps both values exactly
	 * as given.
	 */
	private String bill_time;		// time(自定义) 格式 2014-10-01
	private String bill_year;		// 2014
	private String bill_month;		// 10
	private String bill_day;		// 24
	private String bill_hour;		// 15:10
	private String bill_status;

	/**
	 * There is no no-argument constructor, so every bill must be built with all fourteen values.
	 * bill_paibi comes before money in the argument list, matching field order, even though the
	 * body assigns money first.
	 */
	public EntityBill(String bill_send_type,String bill_type,
			String bill_sender, String bill_sendName,String bill_receiver, String bill_receiverName, 
			String bill_paibi,String money,String bill_time, 
			String bill_year, String bill_month, String bill_day,String bill_hour,String bill_status) {
		this.bill_send_type = bill_send_type;
		this.bill_type = bill_type;

		this.bill_sender = bill_sender;
		this.bill_sendName = bill_sendName;
		this.bill_receiver = bill_receiver;
		this.bill_receiverName = bill_receiverName;

		this.money = money;
		this.bill_paibi = bill_paibi;

		this.bill_time = bill_time;
		this.bill_year = bill_year;
		this.bill_month = bill_month;
		this.bill_day = bill_day;
		this.bill_hour = bill_hour;
		this.bill_status = bill_status;
	}
	/**
	 * Accessors return and store the raw strings, null included, without trimming or format
	 * checks.
	 */
	public String getBill_day() {return bill_day;}
	public String getBill_hour() {return bill_hour;}
	public String getBill_month() {return bill_month;}
	public String getBill_paibi() {return bill_paibi;}
	public String getBill_receiver() {return bill_receiver;}
	public String getBill_receiverName() {return bill_receiverName;}
	public String getBill_sendName() {return bill_sendName;}
	public String getBill_send_type() {return bill_send_type;}
	public String getBill_sender() {return bill_sender;}
	public String getBill_status() {return bill_status;}
	public String getBill_time() {return bill_time;}
	public String getBill_type() {return bill_type;}
	public String getBill_year() {return bill_year;}
	public String getMoney() {return money;}
	public void setBill_day(String bill_day) {this.bill_day = bill_day;}
	public void setBill_hour(String bill_hour) {this.bill_hour = bill_hour;}
	public void setBill_month(String bill_month) {this.bill_month = bill_month;}
	public void setBill_paibi(String bill_paibi) {this.bill_paibi = bill_paibi;}
	public void setBill_receiver(String bill_receiver) {this.bill_receiver = bill_receiver;}
	public void setBill_receiverName(String bill_receiverName) {this.bill_receiverName = bill_receiverName;}
	public void setBill_sendName(String bill_sendName) {this.bill_sendName = bill_sendName;}
	public void setBill_send_type(String bill_send_type) {this.bill_send_type = bill_send_type;}
	public void setBill_sender(String bill_sender) {this.bill_sender = bill_sender;}
	public void setBill_status(String bill_status) {this.bill_status = bill_status;}
	public void setBill_time(String bill_time) {this.bill_time = bill_time;}
	public void setBill_type(String bill_type) {this.bill_type = bill_type;}
	public void setBill_year(String bill_year) {this.bill_year = bill_year;}
	public void setMoney(String money) {this.money = money;}

}
