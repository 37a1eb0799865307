/*
 * Turns a reply's swift_number into a RefundSwiftNumber through StringUtil.orDefault with an
 * empty-string default.
 */
package com.galvatro.phonerecycling.app.data.bean;

import io.github.berial.net.Mapper;

import unnamed.StringUtil;

public class RefundSwiftNumberDTO implements Mapper<RefundSwiftNumber> {
    public String swift_number;

    @Override
    public RefundSwiftNumber map() {
        RefundSwiftNumber number = new RefundSwiftNumber();
        number.swiftNumber = StringUtil.orDefault(this.swift_number, "");
        return number;
    }
}
