/*
 * Turns a payment type reply into a PaymentType. Both name and account pass through
 * StringUtil.orDefault with an empty-string default.
 */
package com.galvatro.phonerecycling.app.data.bean;

import io.github.berial.net.Mapper;

import unnamed.StringUtil;

public class PaymentTypeDTO implements Mapper<PaymentType> {
    public String name;
    public String account;

    @Override
    public PaymentType map() {
        PaymentType type = new PaymentType();
        type.name = StringUtil.orDefault(this.name, "");
        type.account = StringUtil.orDefault(this.account, "");
        return type;
    }
}
