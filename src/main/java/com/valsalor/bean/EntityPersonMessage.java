/*
 * Holds the signed-in user's profile record: contact photo, background name and its download path,
 * a contact count and the phone number used at registration. The no-arg constructor leaves every
 * field null or 0. The two others fill each field, one of them without the database id.
 */
package com.valsalor.bean;

/**
 * Description:登录与注册个人信息
 */
public class EntityPersonMessage {
    private int personal_message_id;//数据库中id
    private String personal_message_photo;//联系人头像
    private String personal_message_background;//背景名称
    /**
     * A stored number only. Nothing here counts a contact list to produce or refresh it.
     */
    private int personal_message_contacts_size;//联系人数量
    private String personal_message_background_download_path;//背景下载地址
    private String personal_message_register;//注册时登录的手机号

    public EntityPersonMessage() {
        super();
    }

    /**
     * Assigns fields in a different order from the parameters. Each line is independent, so the
     * order has no effect.
     */
    public EntityPersonMessage(int personal_message_id, String personal_message_photo, String personal_message_background, int personal_message_contacts_size, String personal_message_background_download_path, String personal_message_register) {
        super();
        this.personal_message_register = personal_message_register;
        this.personal_message_id = personal_message_id;
        this.personal_message_photo = personal_message_photo;
        this.personal_message_contacts_size = personal_message_contacts_size;
        this.personal_message_background = personal_message_background;
        this.personal_message_background_download_path = personal_message_background_download_path;
    }

    /**
     * Same as above without the id, which therefore stays 0 until setPersonal_message_id is
     * called.
     */
    public EntityPersonMessage(String personal_message_photo, String personal_message_background, int personal_message_contacts_size, String personal_message_background_download_path, String personal_message_register) {
        super();
        this.personal_message_register = personal_message_register;
        this.personal_message_photo = personal_message_photo;
        this.personal_message_contacts_size = personal_message_contacts_size;
        this.personal_message_background = personal_message_background;
        this.personal_message_background_download_path = personal_message_background_download_path;
    }

    public String getPersonal_message_background() {
        return personal_message_background;
    }

    public String getPersonal_message_background_download_path() {
        return personal_message_background_download_path;
    }

    /**
     * Returns the stored count as set, not a live total.
     */
    public int getPersonal_message_contacts_size() {
        return personal_message_contacts_size;
    }

    public int getPersonal_message_id() {
        return personal_message_id;
    }

    public String getPersonal_message_photo() {
        return personal_message_photo;
    }

    public String getPersonal_message_register() {
        return personal_message_register;
    }

    public void setPersonal_message_background(String personal_message_background) {
        this.personal_message_background = personal_message_background;
    }

    public void setPersonal_message_background_download_path(String personal_message_background_download_path) {
        this.personal_message_background_download_path = personal_message_background_download_path;
    }

    public void setPersonal_message_contacts_size(int personal_message_contacts_size) {
        this.personal_message_contacts_size = personal_message_contacts_size;
    }

    /**
     * The only way to give an instance from the no-arg or five-argument constructor a non-zero id.
     */
    public void setPersonal_message_id(int personal_message_id) {
        this.personal_message_id = personal_message_id;
    }

    public void setPersonal_message_photo(String personal_message_photo) {
        this.personal_message_photo = personal_message_photo;
    }

    /**
     * Replaces the registration phone number with any text passed, unchecked.
     */
    public void setPersonal_message_register(String personal_message_register) {
        this.personal_message_register = personal_message_register;
    }

}
