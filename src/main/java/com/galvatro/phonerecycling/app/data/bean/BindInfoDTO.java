/*
 * Maps the user's binding and review status reply into BindInfo. Each step's status integer is
 * copied across, and the review state and message are carried over. The "done/total" ratio string
 * yields the number of bound steps and a completion flag. BindInfo.setAuthItemState is called
 * after all fields are assigned.
 */
package com.galvatro.phonerecycling.app.data.bean;

import io.github.berial.net.Mapper;

import com.google.gson.annotations.SerializedName;
import unnamed.StringUtil;

public class BindInfoDTO implements Mapper<BindInfo> {
    public int id_status;
    public int contactStatus;
    public int jobStatus;
    public int zm_status;
    public int jd;
    /**
     * The JSON key "bindStatus" fills bankStatus, and the next field accepts either "tb" or
     * "taobao".
     */
    @SerializedName(
            value = "bindStatus"
    )
    public int bankStatus;
    @SerializedName(
            value = "tb",
            alternate = "taobao"
    )
    public int taobao;
    public int alipay;
    @SerializedName(
            value = "socialStatus",
            alternate = "social"
    )
    public int social;
    public int userStatus;
    public String userStatusMsg;

    public int mno;
    public int is_black;

    public String userRatio;

    @Override
    public BindInfo map() {
        BindInfo info = new BindInfo();
        info.bindOCRState = this.id_status;
        info.bindContactState = this.contactStatus;
        info.bindBankCardState = this.bankStatus;
        info.bindMNOState = this.mno;
        info.bindJobState = this.jobStatus;

        info.bindAlipayState = this.alipay;
        info.bindJDState = this.jd;
        info.bindZMState = this.zm_status;
        info.bindSocialInfoState = this.social;
        info.bindTBState = this.taobao;

        info.checkState = this.userStatus;
        info.checkStateDesc = StringUtil.orDefault(this.userStatusMsg, "");
        // Only exactly 1 marks the user as blacklisted.
        info.isBlacklisted = this.is_black == 1;
        // userRatio must look like "3/10": bindCount becomes 3 and isCompleted is 3 >= 10, which
        // is false, while "10/10" gives true. A missing value, a string without "/", or
        // non-numeric parts throw an exception instead of mapping.
        String[] counts = this.userRatio.split("/");
        info.bindCount = Integer.parseInt(counts[0]);
        info.isCompleted = Integer.parseInt(counts[0]) >= Integer.parseInt(counts[1]);
        info.setAuthItemState();
        return info;
    }
}
