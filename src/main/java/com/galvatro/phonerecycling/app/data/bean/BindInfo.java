/*
 * Holds the server's bind info: one int state per auth item, plus the check state, blacklist flag,
 * bind count and completion flag. setAuthItemState writes the per-item states into the shared
 * static AuthItem constants, so any list holding those constants sees the new status.
 * MineViewModel reads only isCompleted. A new auth item needs both a field here and a line in
 * setAuthItemState.
 */
package com.galvatro.phonerecycling.app.data.bean;

public class BindInfo {
    public int bindOCRState;
    public int bindContactState;
    public int bindBankCardState;
    public int bindMNOState;
    public int bindJobState;
    public int bindAlipayState;
    public int bindJDState;
    public int bindZMState;
    public int bindSocialInfoState;
    public int bindTBState;

    public int checkState;
    public String checkStateDesc;
    public boolean isBlacklisted;
    public int bindCount;
    public boolean isCompleted;

    /**
     * Copies each bind state into the status of the matching shared AuthItem constant.
     */
    public void setAuthItemState() {
        AuthItem.ITEM_OCR.status = bindOCRState;
        AuthItem.ITEM_CONTACT.status = bindContactState;
        // AuthViewModel.onItemClick reads ITEM_BANK's status: 1 opens the card screen, and any
        // other value opens the bank list.
        AuthItem.ITEM_BANK.status = bindBankCardState;
        AuthItem.ITEM_MNO.status = bindMNOState;
        AuthItem.ITEM_JOB.status = bindJobState;
        AuthItem.ITEM_ALIPAY.status = bindAlipayState;
        AuthItem.ITEM_JD.status = bindJDState;
        AuthItem.ITEM_ZM.status = bindZMState;
        AuthItem.ITEM_SOCIAL_INFO.status = bindSocialInfoState;
        AuthItem.ITEM_TAOBAO.status = bindTBState;
    }
}
