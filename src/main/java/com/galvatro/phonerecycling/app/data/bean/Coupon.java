/*
 * Display-ready coupon built by CouponDTO.map, with its texts, image and colour resource ids
 * already chosen for the coupon's type and status.
 */
package com.galvatro.phonerecycling.app.data.bean;

public class Coupon {
    public long id;
    public String expiredTime;
    public int status;

    public int type;
    public String typeName;
    public String typeDesc;
    public int typeImage;

    public String value;
    public String valueUnit;
    public String valueDesc;
    public int typeTextColor;
    public int typeBackground;
}
