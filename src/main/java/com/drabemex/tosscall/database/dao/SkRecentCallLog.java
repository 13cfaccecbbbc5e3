/*
 * Plain holder for one RECENT_CALL_LOG_TB row with thirteen fields. SkRecentCallLogDao fills it
 * through the full constructor when loading and through the setters when refilling an existing
 * object. No field is checked or derived from another, so milSecond, date and the four text date
 * and time fields can disagree unless callers keep them in step.
 */
package com.drabemex.tosscall.database.dao;

/**
 * Entity mapped to table "RECENT_CALL_LOG_TB".
 */
public class SkRecentCallLog {

    /**
     * Row id, null for an object not yet inserted, then set from the new row id by
     * SkRecentCallLogDao.updateKeyAfterInsert.
     */
    private Long id;
    private Integer callType;
    /**
     * A Long stored in an INTEGER column, so it compares numerically, unlike date, which is stored
     * as TEXT.
     */
    private Long milSecond;
    private String date;
    private String countryCode;
    private String name;
    /**
     * Two phone number fields are kept, and phoneNumber is never derived from oriPhoneNumber here,
     * so the caller must set both.
     */
    private String oriPhoneNumber;
    private String phoneNumber;
    /**
     * Four text fields in two pairs, each stored exactly as given and none computed here.
     */
    private String localDateKor;
    private String localDateEng;
    private String timeKor;
    private String timeEng;
    private Long contId;

    public SkRecentCallLog() {
    }

    public SkRecentCallLog(Long id) {
        this.id = id;
    }

    /**
     * The parameter order follows the table's column order, which SkRecentCallLogDao.readEntity
     * relies on when it passes cursor values by position.
     */
    public SkRecentCallLog(Long id, Integer callType, Long milSecond, String date, String countryCode, String name, String oriPhoneNumber, String phoneNumber, String localDateKor, String localDateEng, String timeKor, String timeEng, Long contId) {
        this.id = id;
        this.callType = callType;
        this.milSecond = milSecond;
        this.date = date;
        this.countryCode = countryCode;
        this.name = name;
        this.oriPhoneNumber = oriPhoneNumber;
        this.phoneNumber = phoneNumber;
        this.localDateKor = localDateKor;
        this.localDateEng = localDateEng;
        this.timeKor = timeKor;
        this.timeEng = timeEng;
        this.contId = contId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCallType() {
        return callType;
    }

    public void setCallType(Integer callType) {
        this.callType = callType;
    }

    public Long getMilSecond() {
        return milSecond;
    }

    public void setMilSecond(Long milSecond) {
        this.milSecond = milSecond;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public String getOriPhoneNumber() {
        return oriPhoneNumber;
    }

    public void setOriPhoneNumber(String oriPhoneNumber) {
        this.oriPhoneNumber = oriPhoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getLocalDateKor() {
        return localDateKor;
    }

    public void setLocalDateKor(String localDateKor) {
        this.localDateKor = localDateKor;
    }

    public String getLocalDateEng() {
        return localDateEng;
    }

    public void setLocalDateEng(String localDateEng) {
        this.localDateEng = localDateEng;
    }

    public String getTimeKor() {
        return timeKor;
    }

    public void setTimeKor(String timeKor) {
        this.timeKor = timeKor;
    }

    public String getTimeEng() {
        return timeEng;
    }

    public void setTimeEng(String timeEng) {
        this.timeEng = timeEng;
    }

    public Long getContId() {
        return contId;
    }

    public void setContId(Long contId) {
        this.contId = contId;
    }

}
