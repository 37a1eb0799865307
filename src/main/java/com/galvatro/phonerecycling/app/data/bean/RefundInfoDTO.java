/*
 * Turns a refund reply into RefundInfo. order_num is copied as a long, and StringUtil.orDefault
 * supplies 0.00 for amount and dashes for repay_date.
 */
package com.galvatro.phonerecycling.app.data.bean;

import io.github.berial.net.Mapper;

import unnamed.StringUtil;

public class RefundInfoDTO implements Mapper<RefundInfo> {
    public long order_num;
    public String amount;
    public String repay_date;

    @Override
    public RefundInfo map() {
        RefundInfo info = new RefundInfo();
        info.orderNum = this.order_num;
        info.amount = StringUtil.orDefault(this.amount, "0.00");
        info.repayDate = StringUtil.orDefault(this.repay_date, "----");
        return info;
    }
}
