/*
 * Turns a user reply into UserInfo, renaming mobile to phone and the snake_case fields to
 * camelCase. Each field passes through StringUtil.orDefault with an empty-string default.
 */
package com.galvatro.phonerecycling.app.data.bean;

import io.github.berial.net.Mapper;

import unnamed.StringUtil;

public class UserInfoDTO implements Mapper<UserInfo> {
    public String mobile;
    public String real_name;
    public String id_num;

    @Override
    public UserInfo map() {
        UserInfo info = new UserInfo();
        info.phone = StringUtil.orDefault(this.mobile, "");
        info.realName = StringUtil.orDefault(this.real_name, "");
        info.idNum = StringUtil.orDefault(this.id_num, "");
        return info;
    }
}
