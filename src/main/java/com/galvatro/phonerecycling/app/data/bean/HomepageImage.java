/*
 * Gson model for one homepage picture; the JSON key "image" fills imageUrl, and description is
 * read under its own name.
 */
package com.galvatro.phonerecycling.app.data.bean;

import com.google.gson.annotations.SerializedName;

public class HomepageImage {
    @SerializedName(
            value = "image"
    )
    public String imageUrl;

    public String description;
}
