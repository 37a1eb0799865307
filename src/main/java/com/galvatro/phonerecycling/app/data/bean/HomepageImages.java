/*
 * Holds the homepage images; HomepageImageDTO.map never leaves this list null.
 */
package com.galvatro.phonerecycling.app.data.bean;

import java.util.List;

public class HomepageImages {
    public List<HomepageImage> images;
}
