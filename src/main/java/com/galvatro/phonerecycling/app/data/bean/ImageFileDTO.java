/*
 * Maps an uploaded image reply into an ImageFile. The JSON "url" key fills path and "fullUrl"
 * fills url, so the field names do not match the keys one to one. fileName and path are copied
 * without fallbacks.
 */
package com.galvatro.phonerecycling.app.data.bean;

import io.github.berial.net.Mapper;

import com.google.gson.annotations.SerializedName;
import unnamed.StringUtil;

public class ImageFileDTO implements Mapper<ImageFile> {
    @SerializedName(
            value = "filename"
    )
    public String fileName;

    @SerializedName(
            value = "url"
    )
    public String path;

    @SerializedName(
            value = "fullUrl"
    )
    public String url;

    @Override
    public ImageFile map() {
        ImageFile file = new ImageFile();
        file.fileName = fileName;
        file.path = this.path;
        file.url = StringUtil.orDefault(this.url, "");
        if (!file.url.contains("http://") && !file.url.contains("https://")) {
            file.url = "http://" + file.url;
        }
        return file;
    }
}
