/*
 * Holds the user's phone, real name and id number, as UserInfoDTO.map fills them.
 */
package com.galvatro.phonerecycling.app.data.bean;

public class UserInfo {
    public String phone;
    public String realName;
    public String idNum;
}
