/*
 * Holds a single token string as the server returns it.
 */
package com.galvatro.phonerecycling.app.data.bean;

public class Token {
    public String token;
}
