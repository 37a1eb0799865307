/*
 * Gson-mapped reply for adding a bank card, turned into an AddBankReceipt whose flag says whether
 * a verification code step follows and whose id carries the transaction id.
 */
package com.galvatro.phonerecycling.app.data.bean;

import io.github.berial.net.Mapper;

import com.google.gson.annotations.SerializedName;

public class AddBankReceiptDTO implements Mapper<AddBankReceipt> {
    @SerializedName(
            value = "is_verify"
    )
    public int isVerify;

    @SerializedName(
            value = "trans_id"
    )
    public String transId;

    @Override
    public AddBankReceipt map() {
        AddBankReceipt receipt = new AddBankReceipt();
        // 0: 不需要验证码  1: 需要验证码
        receipt.needVerify = isVerify == 1;
        receipt.id = transId;
        return receipt;
    }
}
