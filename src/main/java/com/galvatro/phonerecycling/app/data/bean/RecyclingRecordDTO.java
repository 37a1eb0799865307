/*
 * Turns one recycling record reply into a RecyclingRecord, renaming create_time to time and the
 * other snake_case fields to camelCase. Text fields get display defaults through
 * StringUtil.orDefault: dashes for phone name and time, 0.00 for price, and empty for status. The
 * primitive long id is copied as it is.
 */
package com.galvatro.phonerecycling.app.data.bean;

import io.github.berial.net.Mapper;

import unnamed.StringUtil;

public class RecyclingRecordDTO implements Mapper<RecyclingRecord> {
    public long id;
    public String phone_name;
    public String price;
    public String create_time;
    public String status_name;

    @Override
    public RecyclingRecord map() {
        RecyclingRecord record = new RecyclingRecord();
        record.id = this.id;
        record.phoneName = StringUtil.orDefault(this.phone_name, "----");
        record.price = StringUtil.orDefault(this.price, "0.00");
        record.time = StringUtil.orDefault(this.create_time, "----");
        record.statusName = StringUtil.orDefault(this.status_name, "");
        return record;
    }
}
