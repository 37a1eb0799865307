/*
 * Holds an order number and its amount as a string.
 */
package com.galvatro.phonerecycling.app.data.bean;

public class Order {
    public long orderNum;
    public String amount;
}
