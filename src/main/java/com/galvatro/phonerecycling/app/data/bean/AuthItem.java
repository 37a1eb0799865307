/*
 * Describes one verification step shown to the user: a display name, an icon selector, a status,
 * and the server-driven required and visible flags. It can be passed between components as a
 * Parcelable. Ten shared static instances, one per step kind, are the objects that
 * AuthItemStates.map fills in and sorts into lists, so their flags are global mutable state.
 * writeToParcel and the Parcel constructor handle the same five fields in the same order, so a
 * field added on one side must be added on the other at the same position.
 */
package com.galvatro.phonerecycling.app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvatro.zhima.app.R;

public class AuthItem implements Parcelable {

    /**
     * These constants are mutable instances, not templates: any write to their status or flags
     * changes the value that every holder of the constant sees.
     */
    public static final AuthItem ITEM_OCR = new AuthItem("身份认证", R.drawable.selector_auth_ocr);
    public static final AuthItem ITEM_CONTACT = new AuthItem("紧急联系人", R.drawable.selector_auth_contact);
    public static final AuthItem ITEM_BANK = new AuthItem("收款银行卡", R.drawable.selector_auth_bank);
    public static final AuthItem ITEM_MNO = new AuthItem("手机运营商", R.drawable.selector_auth_mno);
    public static final AuthItem ITEM_JOB = new AuthItem("工作信息", R.drawable.selector_auth_job);
    public static final AuthItem ITEM_TAOBAO = new AuthItem("淘宝认证", R.drawable.selector_auth_taobao);
    public static final AuthItem ITEM_ZM = new AuthItem("芝麻信用", R.drawable.selector_auth_zhima);
    public static final AuthItem ITEM_ALIPAY = new AuthItem("支付宝认证", R.drawable.selector_auth_alipay);
    public static final AuthItem ITEM_JD = new AuthItem("京东认证", R.drawable.selector_auth_jd);
    public static final AuthItem ITEM_SOCIAL_INFO = new AuthItem("社交信息", R.drawable.selector_auth_social);
    public static final Creator<AuthItem> CREATOR = new Creator<AuthItem>() {
        @Override
        public AuthItem createFromParcel(Parcel in) {
            // Builds a fresh object on each call, so an unparcelled item is never the same
            // instance as one of the static constants, even when its fields match.
            return new AuthItem(in);
        }

        @Override
        public AuthItem[] newArray(int size) {
            return new AuthItem[size];
        }
    };
    public String name;
    public int iconRes;
    public int status;

    /**
     * 是否是必填项 1|0
     */
    public int isRequired;

    /**
     * 是否显示该项
     */
    public int isVisible;

    public AuthItem() {
    }

    public AuthItem(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: name, iconRes, status,
     * isRequired, isVisible.
     */
    protected AuthItem(Parcel in) {
        this.name = in.readString();
        this.iconRes = in.readInt();
        this.status = in.readInt();
        this.isRequired = in.readInt();
        this.isVisible = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeInt(iconRes);
        parcel.writeInt(status);
        parcel.writeInt(isRequired);
        parcel.writeInt(isVisible);
    }
}
