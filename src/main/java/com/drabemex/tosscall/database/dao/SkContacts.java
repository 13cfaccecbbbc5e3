/*
 * Carries one row of CONTACTS_TB: a nullable Long key id, three further Long values and seven
 * Strings. Any of these may be null, because the DAO stores null as SQL NULL and reads NULL back
 * as null.
 */
package com.drabemex.tosscall.database.dao;

/**
 * Entity mapped to table "CONTACTS_TB".
 */
public class SkContacts {

    private Long id;
    /**
     * phoneNumId, contId and extraKey are plain columns; CONTACTS_TB declares no foreign key or
     * index for them.
     */
    private Long phoneNumId;
    private Long contId;
    private Long extraKey;
    private String countryCode;
    private String name;
    private String phoneNumber;
    private String state;
    private String formattedNumber;
    private String originalNumber;
    private String wireAgency;

    public SkContacts() {
    }

    /**
     * Leaves every field but id null, so saving such an object writes NULL into all the other
     * columns.
     */
    public SkContacts(Long id) {
        this.id = id;
    }

    /**
     * The arguments follow the table's column order. SkContactsDao.readEntity relies on this when
     * it passes cursor columns offset + 0 through offset + 10 to this constructor.
     */
    public SkContacts(Long id, Long phoneNumId, Long contId, Long extraKey, String countryCode, String name, String phoneNumber, String state, String formattedNumber, String originalNumber, String wireAgency) {
        this.id = id;
        this.phoneNumId = phoneNumId;
        this.contId = contId;
        this.extraKey = extraKey;
        this.countryCode = countryCode;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.state = state;
        this.formattedNumber = formattedNumber;
        this.originalNumber = originalNumber;
        this.wireAgency = wireAgency;
    }

    public Long getId() {
        return id;
    }

    /**
     * Setting id to null before an insert lets SQLite assign a new key, which the DAO then stores
     * back here.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getPhoneNumId() {
        return phoneNumId;
    }

    public void setPhoneNumId(Long phoneNumId) {
        this.phoneNumId = phoneNumId;
    }

    public Long getContId() {
        return contId;
    }

    public void setContId(Long contId) {
        this.contId = contId;
    }

    public Long getExtraKey() {
        return extraKey;
    }

    public void setExtraKey(Long extraKey) {
        this.extraKey = extraKey;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFormattedNumber() {
        return formattedNumber;
    }

    public void setFormattedNumber(String formattedNumber) {
        this.formattedNumber = formattedNumber;
    }

    public String getOriginalNumber() {
        return originalNumber;
    }

    public void setOriginalNumber(String originalNumber) {
        this.originalNumber = originalNumber;
    }

    public String getWireAgency() {
        return wireAgency;
    }

    public void setWireAgency(String wireAgency) {
        this.wireAgency = wireAgency;
    }

}
