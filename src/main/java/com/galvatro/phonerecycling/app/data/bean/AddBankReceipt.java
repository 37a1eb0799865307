/*
 * Holds the reply to adding a bank card: whether it needs verifying, and an id.
 */
package com.galvatro.phonerecycling.app.data.bean;

public class AddBankReceipt {
    public boolean needVerify;
    public String id;
}
