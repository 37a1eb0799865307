/*
 * Holds an assessment's price, duration and arrival money, all as strings.
 */
package com.galvatro.phonerecycling.app.data.bean;

public class Assessment {
    public String price;
    public String duration;
    public String arrivalMoney;
}
