/*
 * Holds one swift number string, as RefundSwiftNumberDTO.map builds it.
 */
package com.galvatro.phonerecycling.app.data.bean;

public class RefundSwiftNumber {
    public String swiftNumber;
}
