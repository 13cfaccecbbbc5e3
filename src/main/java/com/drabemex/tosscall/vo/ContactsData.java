package com.drabemex.tosscall.vo;

/**
 * One saved phone number of a contact, kept as stored, raw and formatted.
 */
public class ContactsData {

    public long contId;
    public long phoneNumId;
    public long extraId;
    public String name;

    /** 저장 번호 */
    public String originalNumber;
    /** 전화번호 RawData */
    public String phoneNumber;
    /** 전화번호 Formatting Data */
    public String formattedNumber;
    /** 국가코드 */
    public String countryCode;
    /** 상태 */
    public String state;

}
