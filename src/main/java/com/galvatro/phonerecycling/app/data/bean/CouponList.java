/*
 * Maps a page of coupon replies to Coupon objects, keeping their order. A null or empty list
 * yields a new empty list rather than null, so callers can iterate without a check.
 */
package com.galvatro.phonerecycling.app.data.bean;

import io.github.berial.net.Mapper;

import java.util.ArrayList;
import java.util.List;

public class CouponList implements Mapper<List<Coupon>> {
    public int maxPage;
    public List<CouponDTO> list;

    @Override
    public List<Coupon> map() {
        List<Coupon> list = new ArrayList<>();
        if (this.list != null && !this.list.isEmpty()) {
            for (CouponDTO couponDTO : this.list) {
                list.add(couponDTO.map());
            }
        }
        return list;
    }
}
