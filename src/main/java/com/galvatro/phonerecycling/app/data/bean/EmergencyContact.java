/*
 * Holds a contact's name, phone and relationship, and a second set of the same with the other
 * prefix.
 */
package com.galvatro.phonerecycling.app.data.bean;

public class EmergencyContact {
    public String name;
    public String phone;
    public String relationship;
    public String otherRelationship;
    public String otherPhone;
    public String otherName;
}
