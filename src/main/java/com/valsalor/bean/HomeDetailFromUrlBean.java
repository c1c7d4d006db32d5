package com.valsalor.bean;

/**
 * 房屋的一个部分（房间）：名称、拍摄类型（"0" 图片，"1" 视频，"-1" 无）、朝向、视频地址、照片数量及前五张照片地址
 */
public class HomeDetailFromUrlBean {

	/**
	 * Position, type and the other fields are all kept as text, exactly as set; type uses string
	 * codes such as "-1", not ints.
	 */
	private String position;
	private String type;
	private String dir;
	private String video;
	/**
	 * The photo count is text, and only i1 to i5 exist, so photos past the fifth have no field
	 * here.
	 */
	private String number;
	private String i1;
	private String i2;
	private String i3;
	private String i4;
	private String i5;

	public String getPosition() {
		return position;
	}
	public String getType() {
		return type;
	}
	public String getVideo() {
		return video;
	}
	public String getNumber() {
		return number;
	}
	public String getI1() {
		return i1;
	}
	public String getI2() {
		return i2;
	}
	public String getI3() {
		return i3;
	}
	public String getI4() {
		return i4;
	}
	public String getI5() {
		return i5;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setDir(String dir) {
		this.dir = dir;
	}
	public void setVideo(String video) {
		this.video = video;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public void setI1(String i1) {
		this.i1 = i1;
	}
	public void setI2(String i2) {
		this.i2 = i2;
	}
	public void setI3(String i3) {
		this.i3 = i3;
	}
	public void setI4(String i4) {
		this.i4 = i4;
	}
	public void setI5(String i5) {
		this.i5 = i5;
	}
}
