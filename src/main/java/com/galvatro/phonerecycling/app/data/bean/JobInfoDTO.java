/*
 * Turns a job info reply with snake_case fields into a JobInfo with camelCase ones, mapping each
 * field to one field. Every field passes through StringUtil.orDefault with an empty-string
 * default. RecyclingRecordDTO differs: there, display fields default to dashes or 0.00.
 */
package com.galvatro.phonerecycling.app.data.bean;

import io.github.berial.net.Mapper;

import unnamed.StringUtil;

public class JobInfoDTO implements Mapper<JobInfo> {
    public String address;
    public String province_id;
    public String province_name;
    public String city_id;
    public String city_name;
    public String district_id;
    public String district_name;

    @Override
    public JobInfo map() {
        JobInfo info = new JobInfo();
        info.address = StringUtil.orDefault(this.address, "");
        info.provinceId = StringUtil.orDefault(this.province_id, "");
        info.provinceName = StringUtil.orDefault(this.province_name, "");
        info.cityId = StringUtil.orDefault(this.city_id, "");
        info.cityName = StringUtil.orDefault(this.city_name, "");
        info.districtId = StringUtil.orDefault(this.district_id, "");
        info.districtName = StringUtil.orDefault(this.district_name, "");
        return info;
    }
}
