/*
 * BaseItem list entry adding an id, label, nation number and phone number.
 */
package com.drabemex.tosscall.vo;

public class ManageNumberItem extends BaseItem {

    public long _id;
    /** label */
    public String label;
    /** 국가번호 */
    public String nationNumber;
    /** 전화번호 */
    public String phoneNumber;

}
