/*
 * Maps a bank card reply into BankInfo. It fills "----" for a missing name, code, card number or
 * phone, passes the colour through unchanged, and makes sure the logo address carries a scheme.
 */
package com.galvatro.phonerecycling.app.data.bean;

import io.github.berial.net.Mapper;

import unnamed.StringUtil;

public class BankInfoDTO implements Mapper<BankInfo> {

    /**
     * bankName : 中国建设银行
     * bankCode : CCB
     * bgColor : #1087C6
     */

    public String bankName;
    public String bankCode;
    public String cardNo;
    public String mobile;
    public String bgColor;
    public String logoUrl;

    @Override
    public BankInfo map() {
        BankInfo info = new BankInfo();
        info.bankName = StringUtil.orDefault(this.bankName, "----");
        info.bankCode = StringUtil.orDefault(this.bankCode, "----");
        info.bankCard = StringUtil.orDefault(this.cardNo, "----");
        info.phone = StringUtil.orDefault(this.mobile, "----");
        // bgColor gets no fallback, so color may be null.
        info.color = this.bgColor;
        info.logoUrl = StringUtil.orDefault(this.logoUrl, "");
        if (!info.logoUrl.contains("http://") && !info.logoUrl.contains("https://")) {
            info.logoUrl = "http://" + info.logoUrl;
        }
        return info;
    }
}
