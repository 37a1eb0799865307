/*
 * Holds the required and optional auth items; AuthViewModel lists the required ones first.
 */
package com.galvatro.phonerecycling.app.data.bean;

import java.util.List;

public class AuthItems {
    public List<AuthItem> requiredItems;
    public List<AuthItem> optionalItems;
}
