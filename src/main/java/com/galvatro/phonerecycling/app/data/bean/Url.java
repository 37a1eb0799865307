/*
 * Holds a single url string as the server returns it.
 */
package com.galvatro.phonerecycling.app.data.bean;

public class Url {
    public String url;
}
