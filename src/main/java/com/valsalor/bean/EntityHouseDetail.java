/*
 * Holds one property listing as a mutable record. It carries the community name, prices, area,
 * floors, map location, the sender's contact details, upload progress and sale, rent and category
 * codes. Both field-taking constructors fill each field from a positional argument and differ only
 * in whether the database id is passed in. The no-arg constructor leaves every String null and
 * every int 0, so such an instance is filled through the setters. Nothing is validated or
 * converted, so prices, area, coordinates and byte counts stay as the text they were given.
 */
package com.valsalor.bean;

/**
 * Description:房产详情
 */
public class EntityHouseDetail {
    /**
     * Stays 0 unless the first constructor or setHouse_detail_id supplies it. The no-arg and
     * second constructors never touch it.
     */
    private int house_detail_id;//房产详情id,数据库中的
    private String house_detail_community_name; //小区名称
    /**
     * Kept as text rather than a number, so any arithmetic or sorting on it has to parse it first.
     * A value such as "1200000" compares as a string, not by size.
     */
    private String house_detail_all_price; //总价
    /**
     * Also text. No method here derives it from the total price and the area, so it can disagree
     * with them if set separately.
     */
    private String house_detail_avg_price; //均价
    private String house_detail_housing_area; //房屋面积
    /**
     * Nothing here ties this to the current floor below. A listing can hold current floor 5 of 30,
     * or 31 of 30, because each is set independently.
     */
    private int house_detail_all_floor; //总楼层
    private int house_detail_current_floor; //当前楼层
    private String house_detail_serial_number; //编号
    private String house_detail_brief_introduction; //简介
    private String house_detail_promotional_title; //推广标题
    private String house_detail_map_name; //地图名称
    private String house_detail_map_picture; //地图图片
    /**
     * The coordinates are plain strings, and no parsing or range check happens in this class.
     */
    private String house_detail_x; //地图经度
    private String house_detail_y; //地图纬度
    private String house_detail_type; //房屋户型描述
    private String house_detail_send_name; //发送人
    private String house_detail_send_phone; //发送人电话
    private String house_detail_upload; //上传成功
    private String house_detail_upload_time; //上传时间
    /**
     * Both byte counts are text. A caller showing progress must parse them, for example "512"
     * uploaded of "2048" total gives 25%.
     */
    private String house_detail_totalbyte; //总共大小
    private String house_detail_uploadbyte; //已经上传大小
    /**
     * An int that defaults to 0 when it is not supplied, as with the no-arg constructor.
     */
    private int house_detail_share_id;//服务器的分享id
    private String house_detail_phone;//服务器地址,用于收藏,留言拨打电话使用
    /**
     * The no-arg constructor leaves this at 0, which the field's own comment reads as a finished
     * upload rather than "not started".
     */
    private int house_detail_uploadtype;/**上传状态0,成功,1,进行中,-1表示出错*/
    private int house_detail_selltype;//房源出售状态,0为出售中,1为已售出
    /**
     * Defaults to 0 through the no-arg constructor, not to -1. Only an explicit value marks the
     * listing as "not set".
     */
    private int house_detail_housetype;//房源类别,0为普通类型-1为未设置相关属性
    private int house_detail_rentingtype;//0表示出售,1表示出租
    /**
     * Leaves every field at its Java default, null or 0, for filling through the setters
     * afterwards.
     */
    public EntityHouseDetail() {
        super();
    }


    /**
     * Takes all 27 fields, but not in field order. The average price comes after the server phone
     * near the end, so swapping two adjacent String arguments still compiles and silently misfiles
     * the data.
     */
    public EntityHouseDetail(int house_detail_id, String house_detail_community_name, String house_detail_all_price,
                             String house_detail_housing_area, int house_detail_all_floor, int house_detail_current_floor,
                             String house_detail_serial_number, String house_detail_brief_introduction,
                             String house_detail_promotional_title, String house_detail_map_name,
                             String house_detail_map_picture, String house_detail_x, String house_detail_y,
                             String house_detail_type, String house_detail_send_name, String house_detail_send_phone,
                             String house_detail_upload, String house_detail_upload_time, String house_detail_totalbyte,
                             String house_detail_uploadbyte, int house_detail_share_id, String house_detail_phone,
                             String house_detail_avg_price, int house_detail_uploadtype, int house_detail_selltype
            , int house_detail_housetype,int house_detail_rentingtype) {
        super();
        // Each assignment is independent, so the order of these lines has no effect on the result.
        this.house_detail_avg_price = house_detail_avg_price;
        this.house_detail_id = house_detail_id;
        this.house_detail_community_name = house_detail_community_name;
        this.house_detail_all_price = house_detail_all_price;
        this.house_detail_housing_area = house_detail_housing_area;
        this.house_detail_all_floor = house_detail_all_floor;
        this.house_detail_current_floor = house_detail_current_floor;
        this.house_detail_serial_number = house_detail_serial_number;
        this.house_detail_brief_introduction = house_detail_brief_introduction;
        this.house_detail_promotional_title = house_detail_promotional_title;
        this.house_detail_map_name = house_detail_map_name;
        this.house_detail_map_picture = house_detail_map_picture;
        this.house_detail_x = house_detail_x;
        this.house_detail_y = house_detail_y;
        this.house_detail_type = house_detail_type;
        this.house_detail_send_name = house_detail_send_name;
        this.house_detail_send_phone = house_detail_send_phone;
        this.house_detail_upload = house_detail_upload;
        this.house_detail_upload_time = house_detail_upload_time;
        this.house_detail_totalbyte = house_detail_totalbyte;
        this.house_detail_uploadbyte = house_detail_uploadbyte;
        this.house_detail_share_id = house_detail_share_id;
        this.house_detail_phone = house_detail_phone;
        this.house_detail_uploadtype = house_detail_uploadtype;
        this.house_detail_selltype = house_detail_selltype;
        this.house_detail_housetype = house_detail_housetype;
        this.house_detail_rentingtype = house_detail_rentingtype;
    }

    /**
     * Same as the full constructor minus the id, which therefore stays 0. It fits a record that
     * has not yet been given a database id.
     */
    public EntityHouseDetail(String house_detail_community_name, String house_detail_all_price,
                             String house_detail_housing_area, int house_detail_all_floor, int house_detail_current_floor,
                             String house_detail_serial_number, String house_detail_brief_introduction,
                             String house_detail_promotional_title, String house_detail_map_name,
                             String house_detail_map_picture, String house_detail_x, String house_detail_y,
                             String house_detail_type, String house_detail_send_name, String house_detail_send_phone,
                             String house_detail_upload, String house_detail_upload_time, String house_detail_totalbyte,
                             String house_detail_uploadbyte, int house_detail_share_id, String house_detail_phone,
                             String house_detail_avg_price, int house_detail_uploadtype, int house_detail_selltype
            , int house_detail_housetype,int house_detail_rentingtype) {
        // Mirrors the full constructor's assignments line for line, except that house_detail_id is
        // skipped.
        super();
        this.house_detail_avg_price = house_detail_avg_price;
        this.house_detail_community_name = house_detail_community_name;
        this.house_detail_all_price = house_detail_all_price;
        this.house_detail_housing_area = house_detail_housing_area;
        this.house_detail_all_floor = house_detail_all_floor;
        this.house_detail_current_floor = house_detail_current_floor;
        this.house_detail_serial_number = house_detail_serial_number;
        this.house_detail_brief_introduction = house_detail_brief_introduction;
        this.house_detail_promotional_title = house_detail_promotional_title;
        this.house_detail_map_name = house_detail_map_name;
        this.house_detail_map_picture = house_detail_map_picture;
        this.house_detail_x = house_detail_x;
        this.house_detail_y = house_detail_y;
        this.house_detail_type = house_detail_type;
        this.house_detail_send_name = house_detail_send_name;
        this.house_detail_send_phone = house_detail_send_phone;
        this.house_detail_upload = house_detail_upload;
        this.house_detail_upload_time = house_detail_upload_time;
        this.house_detail_totalbyte = house_detail_totalbyte;
        this.house_detail_uploadbyte = house_detail_uploadbyte;
        this.house_detail_share_id = house_detail_share_id;
        this.house_detail_phone = house_detail_phone;
        this.house_detail_uploadtype = house_detail_uploadtype;
        this.house_detail_selltype = house_detail_selltype;
        this.house_detail_housetype = house_detail_housetype;
        this.house_detail_rentingtype = house_detail_rentingtype;
    }



    /**
     * The getters and setters are ordered alphabetically, not by field order. Each reads or writes
     * one field directly, with no conversion.
     */
    public int getHouse_detail_all_floor() {
        return house_detail_all_floor;
    }

    public String getHouse_detail_all_price() {
        return house_detail_all_price;
    }

    public String getHouse_detail_avg_price() {
        return house_detail_avg_price;
    }

    public String getHouse_detail_brief_introduction() {
        return house_detail_brief_introduction;
    }

    public String getHouse_detail_community_name() {
        return house_detail_community_name;
    }

    public int getHouse_detail_current_floor() {
        return house_detail_current_floor;
    }

    public int getHouse_detail_housetype() {
        return house_detail_housetype;
    }

    public String getHouse_detail_housing_area() {
        return house_detail_housing_area;
    }

    /**
     * Returns 0 for instances built with the no-arg or second constructor until setHouse_detail_id
     * is called.
     */
    public int getHouse_detail_id() {
        return house_detail_id;
    }

    public String getHouse_detail_map_name() {
        return house_detail_map_name;
    }

    public String getHouse_detail_map_picture() {
        return house_detail_map_picture;
    }

    public String getHouse_detail_phone() {
        return house_detail_phone;
    }

    public String getHouse_detail_promotional_title() {
        return house_detail_promotional_title;
    }

    /**
     * Returns the raw int code. This class never maps it to a label or checks that it is 0 or 1.
     */
    public int getHouse_detail_rentingtype() {
        return house_detail_rentingtype;
    }

    public int getHouse_detail_selltype() {
        return house_detail_selltype;
    }

    public String getHouse_detail_send_name() {
        return house_detail_send_name;
    }

    public String getHouse_detail_send_phone() {
        return house_detail_send_phone;
    }

    public String getHouse_detail_serial_number() {
        return house_detail_serial_number;
    }

    public int getHouse_detail_share_id() {
        return house_detail_share_id;
    }

    public String getHouse_detail_totalbyte() {
        return house_detail_totalbyte;
    }

    public String getHouse_detail_type() {
        return house_detail_type;
    }

    public String getHouse_detail_upload() {
        return house_detail_upload;
    }

    public String getHouse_detail_upload_time() {
        return house_detail_upload_time;
    }


    public String getHouse_detail_uploadbyte() {
        return house_detail_uploadbyte;
    }

    /**
     * Returns the stored status code unchanged. A caller must compare it against the codes in the
     * field comment itself.
     */
    public int getHouse_detail_uploadtype() {
        return house_detail_uploadtype;
    }

    public String getHouse_detail_x() {
        return house_detail_x;
    }

    public String getHouse_detail_y() {
        return house_detail_y;
    }

    /**
     * Changes only the total floor count, so an existing current floor is kept even if it now
     * exceeds the total.
     */
    public void setHouse_detail_all_floor(int house_detail_all_floor) {
        this.house_detail_all_floor = house_detail_all_floor;
    }

    public void setHouse_detail_all_price(String house_detail_all_price) {
        this.house_detail_all_price = house_detail_all_price;
    }

    public void setHouse_detail_avg_price(String house_detail_avg_price) {
        this.house_detail_avg_price = house_detail_avg_price;
    }

    public void setHouse_detail_brief_introduction(String house_detail_brief_introduction) {
        this.house_detail_brief_introduction = house_detail_brief_introduction;
    }

    public void setHouse_detail_community_name(String house_detail_community_name) {
        this.house_detail_community_name = house_detail_community_name;
    }

    public void setHouse_detail_current_floor(int house_detail_current_floor) {
        this.house_detail_current_floor = house_detail_current_floor;
    }

    public void setHouse_detail_housetype(int house_detail_housetype) {
        this.house_detail_housetype = house_detail_housetype;
    }

    public void setHouse_detail_housing_area(String house_detail_housing_area) {
        this.house_detail_housing_area = house_detail_housing_area;
    }

    /**
     * The only way to give an instance from the no-arg or second constructor a non-zero id.
     */
    public void setHouse_detail_id(int house_detail_id) {
        this.house_detail_id = house_detail_id;
    }

    public void setHouse_detail_map_name(String house_detail_map_name) {
        this.house_detail_map_name = house_detail_map_name;
    }

    public void setHouse_detail_map_picture(String house_detail_map_picture) {
        this.house_detail_map_picture = house_detail_map_picture;
    }

    public void setHouse_detail_phone(String house_detail_phone) {
        this.house_detail_phone = house_detail_phone;
    }

    public void setHouse_detail_promotional_title(String house_detail_promotional_title) {
        this.house_detail_promotional_title = house_detail_promotional_title;
    }

    public void setHouse_detail_rentingtype(int house_detail_rentingtype) {
        this.house_detail_rentingtype = house_detail_rentingtype;
    }

    public void setHouse_detail_selltype(int house_detail_selltype) {
        this.house_detail_selltype = house_detail_selltype;
    }

    public void setHouse_detail_send_name(String house_detail_send_name) {
        this.house_detail_send_name = house_detail_send_name;
    }

    public void setHouse_detail_send_phone(String house_detail_send_phone) {
        this.house_detail_send_phone = house_detail_send_phone;
    }

    public void setHouse_detail_serial_number(String house_detail_serial_number) {
        this.house_detail_serial_number = house_detail_serial_number;
    }

    public void setHouse_detail_share_id(int house_detail_share_id) {
        this.house_detail_share_id = house_detail_share_id;
    }

    /**
     * Replaces the stored text as given. Any number format or empty string passes through
     * unchecked.
     */
    public void setHouse_detail_totalbyte(String house_detail_totalbyte) {
        this.house_detail_totalbyte = house_detail_totalbyte;
    }

    public void setHouse_detail_type(String house_detail_type) {
        this.house_detail_type = house_detail_type;
    }

    public void setHouse_detail_upload(String house_detail_upload) {
        this.house_detail_upload = house_detail_upload;
    }

    public void setHouse_detail_upload_time(String house_detail_upload_time) {
        this.house_detail_upload_time = house_detail_upload_time;
    }

    /**
     * Updating progress means calling this with new text each time. The total stays whatever was
     * last set.
     */
    public void setHouse_detail_uploadbyte(String house_detail_uploadbyte) {
        this.house_detail_uploadbyte = house_detail_uploadbyte;
    }

    /**
     * Accepts any int, not just the three codes the field comment lists.
     */
    public void setHouse_detail_uploadtype(int house_detail_uploadtype) {
        this.house_detail_uploadtype = house_detail_uploadtype;
    }

    /**
     * The longitude and latitude have separate setters, so a location update needs both calls.
     */
    public void setHouse_detail_x(String house_detail_x) {
        this.house_detail_x = house_detail_x;
    }

    public void setHouse_detail_y(String house_detail_y) {
        this.house_detail_y = house_detail_y;
    }
}
