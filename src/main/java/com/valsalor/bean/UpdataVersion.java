package com.valsalor.bean;

/**
 * 更新记录里的一个版本：版本号和发布时间
 */
public class UpdataVersion {
	private String version;
	/**
	 * Both values are plain text; time is not parsed here.
	 */
	private String time;

	public String getVersion() {return version;}
	public String getTime() {return time;}
	public void setVersion(String version) {this.version = version;}
	public void setTime(String time) {this.time = time;}
}
