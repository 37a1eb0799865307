/*
 * Maps one coupon history reply into a CouponRecord. The type decides which of day, amount or rate
 * forms the name and which record image is used, and the status picks the status text.
 */
package com.galvatro.phonerecycling.app.data.bean;

import com.galvatro.zhima.app.R;

import io.github.berial.net.Mapper;

import unnamed.StringUtil;

public class CouponRecordDTO implements Mapper<CouponRecord> {

    public long id;
    public String create_time;
    public int status;

    public int type;
    public double amount;
    public String rate;
    public String day;
    public String info;

    @Override
    public CouponRecord map() {
        CouponRecord record = new CouponRecord();
        record.id = this.id;
        record.time = StringUtil.orDefault(this.create_time, "----");
        record.status = this.status;
        // For example, type 1 with day "3" gives the name "3天延期券". A type outside 1 to 3 leaves
        // name null and typeImage at 0.
        switch (this.type) {
            case 1:
                record.name = this.day + "天" + "延期券";
                record.typeImage = R.drawable.coupon_record_type_1;
                break;
            case 2:
                record.name = StringUtil.formatAmount(this.amount, 2, true) + "元" + "抵扣券";
                record.typeImage = R.drawable.coupon_record_type_2;
                break;
            case 3:
                record.name = this.rate + "%" + "降息券";
                record.typeImage = R.drawable.coupon_record_type_3;
                break;
        }

        // Statuses 1 to 4 get a text; any other status, 0 included, leaves statusName null.
        switch (this.status) {
            case 1:
                record.statusName = "领取成功";
                break;
            case 2:
                record.statusName = "成功使用";
                break;
            case 3:
                record.statusName = "已过期";
                break;
            case 4:
                record.statusName = "已撤回";
                break;
        }
        return record;
    }
}
