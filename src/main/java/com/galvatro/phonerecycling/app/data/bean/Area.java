/*
 * Holds an area's id and name, as AreaDTO.map builds it.
 */
package com.galvatro.phonerecycling.app.data.bean;

public class Area {
    public String id;
    public String name;
}
