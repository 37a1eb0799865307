/*
 * Converts a price assessment reply into an Assessment, with fallbacks from StringUtil.orDefault:
 * "0.00" for the two money amounts and "0" for the duration.
 */
package com.galvatro.phonerecycling.app.data.bean;

import io.github.berial.net.Mapper;

import unnamed.StringUtil;

public class AssessmentDTO implements Mapper<Assessment> {

    public String recoveryPrice;
    public String borrow_duration;
    public String arrivalMoney;

    @Override
    public Assessment map() {
        Assessment assessment = new Assessment();
        assessment.price = StringUtil.orDefault(this.recoveryPrice, "0.00");
        assessment.duration = StringUtil.orDefault(this.borrow_duration, "0");
        assessment.arrivalMoney = StringUtil.orDefault(this.arrivalMoney, "0.00");
        return assessment;
    }
}
