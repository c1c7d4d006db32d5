package com.valsalor.bean;

/**
 * 通讯录中的一个号码：ContactsQueryHandler 用 setter 填充，Activity_ExpandContants 用公有字段。
 */
public class ContactBean {

	/**
	 * The public fields and the private ones are separate; setting phoneNum does not fill number.
	 */
	public String phonename;
	public String number;
	public boolean check;

	private int contactId;
	private String displayName;
	private String phoneNum;
	private String sortKey;
	private long photoId;
	private String lookUpKey;

	public int getContactId() {
		return contactId;
	}

	public void setContactId(int contactId) {
		this.contactId = contactId;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getSortKey() {
		return sortKey;
	}

	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	public long getPhotoId() {
		return photoId;
	}

	/**
	 * Takes a Long and unboxes it, so a null argument throws NullPointerException.
	 */
	public void setPhotoId(Long photoId) {
		this.photoId = photoId;
	}

	public void setLookUpKey(String lookUpKey) {
		this.lookUpKey = lookUpKey;
	}

}
