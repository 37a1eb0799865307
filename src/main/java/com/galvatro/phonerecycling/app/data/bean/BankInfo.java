/*
 * Holds a bound card's bank, card number, phone, color and logo url.
 */
package com.galvatro.phonerecycling.app.data.bean;

public class BankInfo {
    public String bankName;
    public String bankCode;
    public String bankCard;
    public String phone;
    public String color;
    public String logoUrl;
}
