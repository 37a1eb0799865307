/*
 * Maps the emergency contact reply into an EmergencyContact holding two people. The immediate
 * contact's fields go to name, phone and relationship, and the other contact's fields go to the
 * fields prefixed with "other". Each missing value is replaced by an empty string.
 */
package com.galvatro.phonerecycling.app.data.bean;

import io.github.berial.net.Mapper;

import unnamed.StringUtil;

public class EmergencyContactDTO implements Mapper<EmergencyContact> {

    public String immediateName;
    public String immediatePhone;
    public String immediateRelationship;
    public String otherRelationship;
    public String otherPhone;
    public String otherName;

    @Override
    public EmergencyContact map() {
        EmergencyContact contact = new EmergencyContact();
        contact.name = StringUtil.orDefault(this.immediateName, "");
        contact.phone = StringUtil.orDefault(this.immediatePhone, "");
        contact.relationship = StringUtil.orDefault(this.immediateRelationship, "");
        contact.otherRelationship = StringUtil.orDefault(this.otherRelationship, "");
        contact.otherPhone = StringUtil.orDefault(this.otherPhone, "");
        contact.otherName = StringUtil.orDefault(this.otherName, "");
        return contact;
    }
}
