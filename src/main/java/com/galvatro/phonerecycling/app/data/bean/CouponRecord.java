/*
 * Display-ready coupon history entry, filled by CouponRecordDTO.map with a composed name, a status
 * text and a type image.
 */
package com.galvatro.phonerecycling.app.data.bean;

public class CouponRecord {
    public long id;
    public String name;
    public String time;
    public int status;
    public String statusName;

    public int typeImage;
}
