/*
 * Maps an extension quote into ExtensionInfo, renaming each field and defaulting each missing one
 * to "0": delay_day goes to day, delay_rates to rate, delay_money to amount, and expire_money to
 * overdueAmount.
 */
package com.galvatro.phonerecycling.app.data.bean;

import io.github.berial.net.Mapper;

import unnamed.StringUtil;

public class ExtensionInfoDTO implements Mapper<ExtensionInfo> {

    public String delay_money;
    public String delay_day;
    public String delay_rates;
    public String expire_money;

    @Override
    public ExtensionInfo map() {
        ExtensionInfo info = new ExtensionInfo();
        info.day = StringUtil.orDefault(this.delay_day, "0");
        info.rate = StringUtil.orDefault(this.delay_rates, "0");
        info.amount = StringUtil.orDefault(this.delay_money, "0");
        info.overdueAmount = StringUtil.orDefault(this.expire_money, "0");
        return info;
    }
}
