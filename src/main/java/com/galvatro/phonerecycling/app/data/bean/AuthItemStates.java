/*
 * Turns the server's per-step switch and required flags into two ordered lists of the shared
 * AuthItem constants. Gson fills the two AuthItemState objects from the "switch" and "required"
 * keys. map then walks the ten steps in a fixed order, copies the flags onto each constant, and
 * adds each visible step to either the required list or the optional list. Both lists therefore
 * hold the same static instances that the rest of the app holds, and each call overwrites the
 * flags left by the previous call.
 */
package com.galvatro.phonerecycling.app.data.bean;

import io.github.berial.net.Mapper;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AuthItemStates implements Mapper<AuthItems> {

    /**
     * 判断该项是否存在
     * 0:不存在，不需要该项认证。
     * 1:存在，需要该项认证。
     */
    @SerializedName(
            value = "switch"
    )
    public AuthItemState visibleItems;

    /**
     * 判断该项是否判断为必填项
     * 0:可选项
     * 1:必选项
     */
    @SerializedName(
            value = "required"
    )
    public AuthItemState requiredItems;

    @Override
    public AuthItems map() {
        // visibleItems is read unconditionally, and requiredItems whenever a step is visible, so a
        // reply lacking those keys makes map throw a NullPointerException.
        AuthItems items = new AuthItems();

        // These local lists shadow the requiredItems field, which is why the field is reached
        // through this.requiredItems below.
        List<AuthItem> requiredItems = new ArrayList<>();        // 必填项
        List<AuthItem> optionalItems = new ArrayList<>();        // 可选项

        // Every block follows the same rule. Only a visibility of exactly 1 shows the step, and
        // only a required value of exactly 1 puts it in the required list; for example, switch.ocr
        // = 1 with required.ocr = 0 puts ITEM_OCR in the optional list. A hidden step keeps
        // whatever isRequired value its constant held before.
        AuthItem.ITEM_OCR.isVisible = visibleItems.ocr;
        if (AuthItem.ITEM_OCR.isVisible == 1) {
            AuthItem.ITEM_OCR.isRequired = this.requiredItems.ocr;
            if (AuthItem.ITEM_OCR.isRequired == 1) requiredItems.add(AuthItem.ITEM_OCR);
            else optionalItems.add(AuthItem.ITEM_OCR);
        }
        AuthItem.ITEM_CONTACT.isVisible = visibleItems.contacts;
        if (AuthItem.ITEM_CONTACT.isVisible == 1) {
            AuthItem.ITEM_CONTACT.isRequired = this.requiredItems.contacts;
            if (AuthItem.ITEM_CONTACT.isRequired == 1) requiredItems.add(AuthItem.ITEM_CONTACT);
            else optionalItems.add(AuthItem.ITEM_CONTACT);
        }
        AuthItem.ITEM_BANK.isVisible = visibleItems.banks;
        if (AuthItem.ITEM_BANK.isVisible == 1) {
            AuthItem.ITEM_BANK.isRequired = this.requiredItems.banks;
            if (AuthItem.ITEM_BANK.isRequired == 1) requiredItems.add(AuthItem.ITEM_BANK);
            else optionalItems.add(AuthItem.ITEM_BANK);
        }
        AuthItem.ITEM_MNO.isVisible = visibleItems.mno;
        if (AuthItem.ITEM_MNO.isVisible == 1) {
            AuthItem.ITEM_MNO.isRequired = this.requiredItems.mno;
            if (AuthItem.ITEM_MNO.isRequired == 1) requiredItems.add(AuthItem.ITEM_MNO);
            else optionalItems.add(AuthItem.ITEM_MNO);
        }
        AuthItem.ITEM_JOB.isVisible = visibleItems.job;
        if (AuthItem.ITEM_JOB.isVisible == 1) {
            AuthItem.ITEM_JOB.isRequired = this.requiredItems.job;
            if (AuthItem.ITEM_JOB.isRequired == 1) requiredItems.add(AuthItem.ITEM_JOB);
            else optionalItems.add(AuthItem.ITEM_JOB);
        }
        AuthItem.ITEM_ZM.isVisible = visibleItems.zm;
        if (AuthItem.ITEM_ZM.isVisible == 1) {
            AuthItem.ITEM_ZM.isRequired = this.requiredItems.zm;
            if (AuthItem.ITEM_ZM.isRequired == 1) requiredItems.add(AuthItem.ITEM_ZM);
            else optionalItems.add(AuthItem.ITEM_ZM);
        }
        AuthItem.ITEM_ALIPAY.isVisible = visibleItems.alipay;
        if (AuthItem.ITEM_ALIPAY.isVisible == 1) {
            AuthItem.ITEM_ALIPAY.isRequired = this.requiredItems.alipay;
            if (AuthItem.ITEM_ALIPAY.isRequired == 1) requiredItems.add(AuthItem.ITEM_ALIPAY);
            else optionalItems.add(AuthItem.ITEM_ALIPAY);
        }
        AuthItem.ITEM_JD.isVisible = visibleItems.jd;
        if (AuthItem.ITEM_JD.isVisible == 1) {
            AuthItem.ITEM_JD.isRequired = this.requiredItems.jd;
            if (AuthItem.ITEM_JD.isRequired == 1) requiredItems.add(AuthItem.ITEM_JD);
            else optionalItems.add(AuthItem.ITEM_JD);
        }
        AuthItem.ITEM_SOCIAL_INFO.isVisible = visibleItems.social;
        if (AuthItem.ITEM_SOCIAL_INFO.isVisible == 1) {
            AuthItem.ITEM_SOCIAL_INFO.isRequired = this.requiredItems.social;
            if (AuthItem.ITEM_SOCIAL_INFO.isRequired == 1) requiredItems.add(AuthItem.ITEM_SOCIAL_INFO);
            else optionalItems.add(AuthItem.ITEM_SOCIAL_INFO);
        }
        // Checked last, so when visible it ends its list, even though its constant is declared
        // before ITEM_ZM.
        AuthItem.ITEM_TAOBAO.isVisible = visibleItems.taobao;
        if (AuthItem.ITEM_TAOBAO.isVisible == 1) {
            AuthItem.ITEM_TAOBAO.isRequired = this.requiredItems.taobao;
            if (AuthItem.ITEM_TAOBAO.isRequired == 1) requiredItems.add(AuthItem.ITEM_TAOBAO);
            else optionalItems.add(AuthItem.ITEM_TAOBAO);
        }
        items.requiredItems = requiredItems;
        items.optionalItems = optionalItems;

        return items;
    }
}
