package com.galvatro.phonerecycling.app.data.bean;

import unnamed.JsonKey;

public class HomepageImage {
    /**
     * The JSON key is "image", not the field name.
     */
    @JsonKey(
            value = "image"
    )
    public String imageUrl;

    public String description;
}
