/*
 * Holds one listed recycling order. It is Serializable because RecyclingScheduleActivity reads it
 * back from the "record" extra.
 */
package com.galvatro.phonerecycling.app.data.bean;

import java.io.Serializable;

/**
 * One recycling order as listed; its id asks the server for the order's schedule.
 */
public class RecyclingRecord implements Serializable {
    public long id;
    public String phoneName;
    public String price;
    public String time;
    public String statusName;
}
