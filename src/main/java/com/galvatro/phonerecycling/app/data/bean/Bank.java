/*
 * Holds a bank's name and code. It is Serializable so BankListActivity can return it as an Intent
 * extra.
 */
package com.galvatro.phonerecycling.app.data.bean;

import java.io.Serializable;

public class Bank implements Serializable {
    public String bankName;
    public String bankCode;
}
