/*
 * Converts a coupon reply into a Coupon ready for display. The expiry text is reformatted first.
 * The numeric type then selects the title, the description, the value and its unit, an image that
 * depends on status, and the colour and background resources. The value comes from day, amount or
 * rate, according to the type.
 */
package com.galvatro.phonerecycling.app.data.bean;

import android.text.TextUtils;

import com.galvatro.zhima.app.R;

import io.github.berial.net.Mapper;

import unnamed.StringUtil;

public class CouponDTO implements Mapper<Coupon> {
    public long id;
    public String expiry_time;
    public int status;

    public int type;
    public double amount;
    public String rate;
    public String day;

    @Override
    public Coupon map() {
        Coupon coupon = new Coupon();
        coupon.id = this.id;
        coupon.type = this.type;
        coupon.status = this.status;
        // TextUtils.isEmpty treats null and "" alike, so either one shows "----". Otherwise every
        // "-" becomes ".", so a dashed date is shown dot-separated after the validity prefix.
        if (TextUtils.isEmpty(this.expiry_time)) {
            coupon.expiredTime = "----";
        } else {
            coupon.expiredTime = "有效期至" + this.expiry_time.replaceAll("-", ".");
        }

        // Types other than 1, 2 and 3 fall through the switch untouched, leaving typeName, value
        // and valueDesc null, and typeImage and the colour fields at 0.
        switch (this.type) {
            case 1:
                coupon.typeName = "延期券";
                coupon.typeDesc = "在回收申请时，可以延长邮寄期限";
                // Only day is used for this type, so a day of "7" gives a valueDesc ending in
                // "7天".
                coupon.value = this.day;
                coupon.valueUnit = "天";
                coupon.valueDesc = "延长邮寄期限" + coupon.value + coupon.valueUnit;
                // Status 0 picks the normal image; any other status picks the invalid variant.
                coupon.typeImage = this.status == 0 ? R.drawable.coupon_type_1 : R.drawable.conpon_type_1_invalid;
                coupon.typeTextColor = R.color.dodger_blue_1;
                coupon.typeBackground = R.drawable.selector_coupon_background_type_1;
                break;
            case 2:
                coupon.typeName = "抵扣券";
                coupon.typeDesc = "在回收申请时，可以抵扣还款金额";
                coupon.value = StringUtil.formatAmount(this.amount, 2, true);
                coupon.valueUnit = "元";
                coupon.valueDesc = "抵扣还款金额" + coupon.value + coupon.valueUnit;
                coupon.typeImage = this.status == 0 ? R.drawable.coupon_type_2 : R.drawable.conpon_type_2_invalid;
                coupon.typeTextColor = R.color.selective_yellow;
                coupon.typeBackground = R.drawable.selector_coupon_background_type_2;
                break;
            case 3:
                coupon.typeName = "降息券";
                coupon.typeDesc = "在回收申请时，减少综合费用的费率";
                // rate is used exactly as sent, with no formatting, and "%" is appended to it.
                coupon.value = this.rate;
                coupon.valueUnit = "%";
                coupon.valueDesc = "减少综合费用费率的" + coupon.value + coupon.valueUnit;
                coupon.typeImage = this.status == 0 ? R.drawable.coupon_type_3 : R.drawable.conpon_type_3_invalid;
                coupon.typeTextColor = R.color.light_sea_green;
                coupon.typeBackground = R.drawable.selector_coupon_background_type_3;
                break;
        }
        return coupon;
    }
}
