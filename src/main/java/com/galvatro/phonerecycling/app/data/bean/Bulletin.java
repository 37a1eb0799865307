/*
 * Holds announcement text read from JSON; toString returns that text, or the StringUtil.orDefault
 * fallback "" when it is missing.
 */
package com.galvatro.phonerecycling.app.data.bean;

import unnamed.StringUtil;

public class Bulletin {

    public String bulletin;

    @Override
    public String toString() {
        return StringUtil.orDefault(bulletin, "");
    }
}
