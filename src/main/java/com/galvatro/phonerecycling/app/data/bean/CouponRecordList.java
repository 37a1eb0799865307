/*
 * Maps a page of coupon history replies to CouponRecord objects, keeping their order; a missing or
 * empty list yields a new empty list, never null.
 */
package com.galvatro.phonerecycling.app.data.bean;

import io.github.berial.net.Mapper;

import java.util.ArrayList;
import java.util.List;

public class CouponRecordList implements Mapper<List<CouponRecord>> {

    public List<CouponRecordDTO> list;
    public int maxPage;

    @Override
    public List<CouponRecord> map() {
        List<CouponRecord> list = new ArrayList<>();
        if (this.list != null && !this.list.isEmpty()) {
            for (CouponRecordDTO recordDTO : this.list) {
                list.add(recordDTO.map());
            }
        }
        return list;
    }
}
