/*
 * Holds a payment type's name and account, as PaymentTypeDTO.map builds it.
 */
package com.galvatro.phonerecycling.app.data.bean;

public class PaymentType {
    public String name;
    public String account;
}
