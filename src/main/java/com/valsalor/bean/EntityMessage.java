/*
 * Holds one message record. It carries the contact's name, type, content, phone and time, a
 * send/receive tag, a project id, text mark and read flags, and details of a shared listing such
 * as its id, community name, total price and layout, plus two photo strings. The two constructors
 * differ only in whether message_id is passed. Neither sets message_name, so it stays null until
 * setMessage_name is called. There is no no-arg constructor, so every instance starts from one of
 * the two.
 */
package com.valsalor.bean;

/**
 * Description:留言信息
 */
public class EntityMessage {
    /**
     * A long, unlike the int ids in the other records. It is 0 when the second constructor is
     * used.
     */
    private long message_id;//留言信息的id
    /**
     * Not a parameter of either constructor. It is null until setMessage_name assigns it.
     */
    private String message_name;//保存联系人名称
    private String message_type;//类型
    private String message_content;//内容
    private String message_phone;//电话
    private String message_time;//时间
    /**
     * An int code. The class stores whatever is passed and never checks it against the
     * send/receive meanings.
     */
    private int message_tag;//标签0为发送,1为收件
    private int message_project_id;//项目名称id
    /**
     * This flag and the browse and collected flags are kept as Strings, so their "true" or "false"
     * form is whatever text the caller stores.
     */
    private String message_true;//是否标记
    private String message_browse;//是否浏览
    /**
     * Both this and message_data_id are Strings set independently. Nothing here keeps them equal
     * or related.
     */
    private String message_share_id;//分享id
    private String message_share_collected;//是否收藏
    private String message_share_house_name;//分享小区名称
    private String message_share_all_price;//总价
    private String message_home_type;//户型
    private String message_data_id;//分享id
    private String message_photo_path;//头像
    private String message_photo;//拨打电话的大头照

    /**
     * Seventeen positional parameters, fourteen of them Strings. Swapping two adjacent text
     * arguments compiles and stores values in the wrong fields.
     */
    public EntityMessage(long message_id, String message_type, String message_content, String message_phone, String message_time, int message_tag, int message_project_id, String message_true, String message_browse, String message_share_id, String message_share_collected, String message_share_house_name, String message_share_all_price, String message_home_type, String message_data_id, String message_photo_path, String message_photo) {
        this.message_id = message_id;
        this.message_type = message_type;
        this.message_content = message_content;
        this.message_phone = message_phone;
        this.message_time = message_time;
        this.message_tag = message_tag;
        this.message_project_id = message_project_id;
        this.message_true = message_true;
        this.message_browse = message_browse;
        this.message_share_id = message_share_id;
        this.message_share_collected = message_share_collected;
        this.message_share_house_name = message_share_house_name;
        this.message_share_all_price = message_share_all_price;
        this.message_home_type = message_home_type;
        this.message_data_id = message_data_id;
        this.message_photo_path=message_photo_path;
        this.message_photo=message_photo;
    }

    /**
     * Identical to the constructor above minus the id. The resulting message_id is 0 until
     * setMessage_id is called.
     */
    public EntityMessage(String message_type, String message_content, String message_phone, String message_time, int message_tag, int message_project_id, String message_true, String message_browse, String message_share_id, String message_share_collected, String message_share_house_name, String message_share_all_price, String message_home_type, String message_data_id, String message_photo_path, String message_photo) {
        this.message_type = message_type;
        this.message_content = message_content;
        this.message_phone = message_phone;
        this.message_time = message_time;
        this.message_tag = message_tag;
        this.message_project_id = message_project_id;
        this.message_true = message_true;
        this.message_browse = message_browse;
        this.message_share_id = message_share_id;
        this.message_share_collected = message_share_collected;
        this.message_share_house_name = message_share_house_name;
        this.message_share_all_price = message_share_all_price;
        this.message_home_type = message_home_type;
        this.message_data_id = message_data_id;
        // This constructor also never assigns message_name, which stays null.
        this.message_photo_path=message_photo_path;
        this.message_photo=message_photo;
    }



    public String getMessage_browse() {
        return message_browse;
    }

    public String getMessage_content() {
        return message_content;
    }

    public String getMessage_data_id() {
        return message_data_id;
    }

    public String getMessage_home_type() {
        return message_home_type;
    }

    /**
     * Returns 0 for a message built without an id until setMessage_id is used.
     */
    public long getMessage_id() {
        return message_id;
    }

    /**
     * Returns null for every freshly constructed message, since only the setter fills this field.
     */
    public String getMessage_name() {
        return message_name;
    }

    public String getMessage_phone() {
        return message_phone;
    }

    public String getMessage_photo() {
        return message_photo;
    }

    public String getMessage_photo_path() {
        return message_photo_path;
    }

    public int getMessage_project_id() {
        return message_project_id;
    }

    public String getMessage_share_all_price() {
        return message_share_all_price;
    }

    public String getMessage_share_collected() {
        return message_share_collected;
    }

    public String getMessage_share_house_name() {
        return message_share_house_name;
    }

    public String getMessage_share_id() {
        return message_share_id;
    }

    /**
     * Returns the raw tag code unchanged.
     */
    public int getMessage_tag() {
        return message_tag;
    }

    public String getMessage_time() {
        return message_time;
    }

    public String getMessage_true() {
        return message_true;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_browse(String message_browse) {
        this.message_browse = message_browse;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public void setMessage_data_id(String message_data_id) {
        this.message_data_id = message_data_id;
    }

    public void setMessage_home_type(String message_home_type) {
        this.message_home_type = message_home_type;
    }

    /**
     * Takes a long, so a database row id wider than an int fits without truncation.
     */
    public void setMessage_id(long message_id) {
        this.message_id = message_id;
    }

    /**
     * The only place message_name is ever set.
     */
    public void setMessage_name(String message_name) {
        this.message_name = message_name;
    }

    public void setMessage_phone(String message_phone) {
        this.message_phone = message_phone;
    }

    public void setMessage_photo(String message_photo) {
        this.message_photo = message_photo;
    }

    public void setMessage_photo_path(String message_photo_path) {
        this.message_photo_path = message_photo_path;
    }

    public void setMessage_project_id(int message_project_id) {
        this.message_project_id = message_project_id;
    }

    public void setMessage_share_all_price(String message_share_all_price) {
        this.message_share_all_price = message_share_all_price;
    }

    public void setMessage_share_collected(String message_share_collected) {
        this.message_share_collected = message_share_collected;
    }

    public void setMessage_share_house_name(String message_share_house_name) {
        this.message_share_house_name = message_share_house_name;
    }

    public void setMessage_share_id(String message_share_id) {
        this.message_share_id = message_share_id;
    }

    public void setMessage_tag(int message_tag) {
        this.message_tag = message_tag;
    }

    public void setMessage_time(String message_time) {
        this.message_time = message_time;
    }

    public void setMessage_true(String message_true) {
        this.message_true = message_true;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }
}
