/*
 * Holds a job address and its province, city and district ids and names, as JobInfoDTO.map fills
 * them.
 */
package com.galvatro.phonerecycling.app.data.bean;

public class JobInfo {
    public String address;
    public String provinceId;
    public String provinceName;
    public String cityId;
    public String cityName;
    public String districtId;
    public String districtName;
}
