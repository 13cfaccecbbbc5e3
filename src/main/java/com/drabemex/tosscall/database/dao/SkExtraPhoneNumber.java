/*
 * Carries one row of EXTRA_PHONE_NUMBER_TB: a nullable Long key id, three Strings and a nullable
 * Long updateDt. Every field is allowed to be null.
 */
package com.drabemex.tosscall.database.dao;

/**
 * Entity mapped to table "EXTRA_PHONE_NUMBER_TB".
 */
public class SkExtraPhoneNumber {

    private Long id;
    private String label;
    private String nationNumber;
    private String phoneNumber;
    /**
     * updateDt is stored in an INTEGER column and read back with getLong; this class sets no unit
     * or range for it.
     */
    private Long updateDt;

    public SkExtraPhoneNumber() {
    }

    public SkExtraPhoneNumber(Long id) {
        this.id = id;
    }

    /**
     * The parameter order matches the column order that SkExtraPhoneNumberDao.readEntity reads,
     * offset + 0 to offset + 4.
     */
    public SkExtraPhoneNumber(Long id, String label, String nationNumber, String phoneNumber, Long updateDt) {
        this.id = id;
        this.label = label;
        this.nationNumber = nationNumber;
        this.phoneNumber = phoneNumber;
        this.updateDt = updateDt;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getNationNumber() {
        return nationNumber;
    }

    public void setNationNumber(String nationNumber) {
        this.nationNumber = nationNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Long getUpdateDt() {
        return updateDt;
    }

    public void setUpdateDt(Long updateDt) {
        this.updateDt = updateDt;
    }

}
