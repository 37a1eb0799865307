/*
 * Holds an order number, its amount and the repay date.
 */
package com.galvatro.phonerecycling.app.data.bean;

public class RefundInfo {
    public long orderNum;
    public String amount;
    public String repayDate;
}
