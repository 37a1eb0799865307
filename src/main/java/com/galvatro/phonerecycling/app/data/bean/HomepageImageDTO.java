/*
 * Turns an image list reply into HomepageImages. A null list becomes an empty list, so readers
 * need no null check; a non-null list is handed on as it is.
 */
package com.galvatro.phonerecycling.app.data.bean;

import io.github.berial.net.Mapper;

import java.util.ArrayList;
import java.util.List;

public class HomepageImageDTO implements Mapper<HomepageImages> {
    public List<HomepageImage> list;

    @Override
    public HomepageImages map() {
        HomepageImages images = new HomepageImages();
        images.images = this.list == null ? new ArrayList<>() : this.list;
        return images;
    }
}
