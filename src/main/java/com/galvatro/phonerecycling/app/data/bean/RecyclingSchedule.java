/*
 * Holds one schedule step's title and time; RecyclingScheduleViewModel wraps each step in a row
 * model.
 */
package com.galvatro.phonerecycling.app.data.bean;

/**
 * One step of a recycling order, as the server words it.
 */
public class RecyclingSchedule {
    public String title;
    public String time;
}
