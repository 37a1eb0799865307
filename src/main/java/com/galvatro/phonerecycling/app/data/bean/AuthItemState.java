/*
 * Holds one integer per verification step, as Gson reads it from JSON; AuthItemStates uses two of
 * these, one for visibility and one for the required flags.
 */
package com.galvatro.phonerecycling.app.data.bean;

import com.google.gson.annotations.SerializedName;

public class AuthItemState {

    public int ocr;                   // 身份认证
    public int contacts;
    public int jd;
    public int social;
    /**
     * Gson accepts either "mom" or "mno" as the JSON key for this field.
     */
    @SerializedName(
            value = "mom",
            alternate = "mno"
    )
    public int mno;
    public int taobao;
    public int job;                    // 工作信息
    public int alipay;
    public int banks;
    public int zm;
}
