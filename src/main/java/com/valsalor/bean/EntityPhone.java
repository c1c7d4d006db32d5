/*
 * Links one phone number to an uploaded listing. send_phone_house_detail_id holds the listing's id
 * and send_phone_id the record's own id.
 */
package com.valsalor.bean;

/**
 * send_phone_id 编号
 * send_phone_number 电话
 * send_phone_house_detail_id 上传房源id
 */

public class EntityPhone {
    private int send_phone_id;
    private String send_phone_number;
    private int send_phone_house_detail_id;

    public EntityPhone(int send_phone_id, String send_phone_number, int send_phone_house_detail_id) {
        this.send_phone_id = send_phone_id;
        this.send_phone_number = send_phone_number;
        this.send_phone_house_detail_id = send_phone_house_detail_id;
    }

    /**
     * Sets only the number. Both ids stay 0 until their setters are called, so the record points
     * at no listing until setSend_phone_house_detail_id is used.
     */
    public EntityPhone(String send_phone_number) {
        this.send_phone_number = send_phone_number;
    }

    public int getSend_phone_house_detail_id() {
        return send_phone_house_detail_id;
    }

    public int getSend_phone_id() {
        return send_phone_id;
    }

    public String getSend_phone_number() {
        return send_phone_number;
    }

    /**
     * Attaches the number to a listing id. No check confirms that the id exists.
     */
    public void setSend_phone_house_detail_id(int send_phone_house_detail_id) {
        this.send_phone_house_detail_id = send_phone_house_detail_id;
    }

    public void setSend_phone_id(int send_phone_id) {
        this.send_phone_id = send_phone_id;
    }

    public void setSend_phone_number(String send_phone_number) {
        this.send_phone_number = send_phone_number;
    }
}
