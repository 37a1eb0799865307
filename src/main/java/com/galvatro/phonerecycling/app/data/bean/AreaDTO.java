/*
 * Turns an area reply into an Area. It copies id unchanged and passes name through
 * StringUtil.orDefault with an empty-string default.
 */
package com.galvatro.phonerecycling.app.data.bean;

import io.github.berial.net.Mapper;

import unnamed.StringUtil;

public class AreaDTO implements Mapper<Area> {
    public String id;
    public String name;

    @Override
    public Area map() {
        Area area = new Area();
        area.id = this.id;
        area.name = StringUtil.orDefault(this.name, "");
        return area;
    }
}
