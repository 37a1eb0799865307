/*
 * Holds the steps of one order's schedule; RecyclingScheduleViewModel checks this list for null.
 */
package com.galvatro.phonerecycling.app.data.bean;

import java.util.List;

public class RecyclingScheduleList {
    public List<RecyclingSchedule> list;
}
