/*
 * Holds one image's file name, path and url.
 */
package com.galvatro.phonerecycling.app.data.bean;

public class ImageFile {
    public String fileName;
    public String path;
    public String url;
}
