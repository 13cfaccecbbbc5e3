/*
 * Mutable holder of an id, a label, and target, nation and phone number strings.
 */
package com.drabemex.tosscall.vo;

public class ExtraNumberItem {

    public long _id;
    /** label */
    public String label;
    /** 전화번호 */
    public String targetNumber;
    /** 국가번호 */
    public String nationNumber;
    /** 전화번호 */
    public String phoneNumber;

}
