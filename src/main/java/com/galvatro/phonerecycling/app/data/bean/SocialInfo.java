/*
 * Holds a company, position and monthly income, all as strings.
 */
package com.galvatro.phonerecycling.app.data.bean;

public class SocialInfo {
    public String company;
    public String position;
    public String monthlyIncome;
}
