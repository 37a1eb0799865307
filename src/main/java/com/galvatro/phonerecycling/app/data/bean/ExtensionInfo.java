/*
 * Holds a day, rate, amount and overdue amount, all as strings.
 */
package com.galvatro.phonerecycling.app.data.bean;

public class ExtensionInfo {
    public String day;
    public String rate;
    public String amount;
    public String overdueAmount;
}
