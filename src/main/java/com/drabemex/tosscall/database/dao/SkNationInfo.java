/*
 * Plain data holder for one row of the NATION_INFO_TB table, filled and read by SkNationInfoDao.
 * The DAO builds instances with the full constructor when it reads a query result, or with setters
 * when it refreshes an existing object, and it reads the getters when it binds an insert or
 * update. Every field is a boxed type, so each one can be null. A null value is stored as SQL NULL
 * and read back as null, never as 0 or an empty string.
 */
package com.drabemex.tosscall.database.dao;

/**
 * Entity mapped to table "NATION_INFO_TB".
 */
public class SkNationInfo {

    /**
     * Primary key. It may be null before an insert; the DAO's updateKeyAfterInsert then sets it to
     * the row id that SQLite assigns.
     */
    private Long countryId;
    private String nameEng;
    private String countryCode;
    private String nameKor;
    private String nationNum;
    /**
     * Float stored in a REAL column. It is widened to double on write and read back with getFloat,
     * so a value such as 5.5f round-trips exactly.
     */
    private Float timezone;
    private String updateDate;
    private Integer wirelineFare;
    private Integer wirelessFare;
    private String wirelineNumbers;
    private String wirelessNumbers;
    private Integer orderNum;
    private String initialSound;
    private Integer infoType;
    /**
     * Long kept in its own INTEGER column. The table defines no constraint that ties it to
     * countryId.
     */
    private Long countryIdForCity;

    /**
     * Leaves every field null. The DAO's readEntity(cursor, entity, offset) can later overwrite
     * all fields from a row.
     */
    public SkNationInfo() {
    }

    /**
     * Sets only the key, with every other field left null, e.g. to name a row by its id.
     */
    public SkNationInfo(Long countryId) {
        this.countryId = countryId;
    }

    /**
     * The parameter order matches the column order that SkNationInfoDao.readEntity passes in.
     * Several neighbouring parameters share a type (nameEng, countryCode, nameKor and nationNum
     * are all String), so swapping two of them would still compile but would silently mix up the
     * values read from the database.
     */
    public SkNationInfo(Long countryId, String nameEng, String countryCode, String nameKor, String nationNum, Float timezone, String updateDate, Integer wirelineFare, Integer wirelessFare, String wirelineNumbers, String wirelessNumbers, Integer orderNum, String initialSound, Integer infoType, Long countryIdForCity) {
        this.countryId = countryId;
        this.nameEng = nameEng;
        this.countryCode = countryCode;
        this.nameKor = nameKor;
        this.nationNum = nationNum;
        this.timezone = timezone;
        this.updateDate = updateDate;
        this.wirelineFare = wirelineFare;
        this.wirelessFare = wirelessFare;
        this.wirelineNumbers = wirelineNumbers;
        this.wirelessNumbers = wirelessNumbers;
        this.orderNum = orderNum;
        this.initialSound = initialSound;
        this.infoType = infoType;
        this.countryIdForCity = countryIdForCity;
    }

    public Long getCountryId() {
        return countryId;
    }

    public void setCountryId(Long countryId) {
        this.countryId = countryId;
    }

    public String getNameEng() {
        return nameEng;
    }

    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getNameKor() {
        return nameKor;
    }

    public void setNameKor(String nameKor) {
        this.nameKor = nameKor;
    }

    public String getNationNum() {
        return nationNum;
    }

    public void setNationNum(String nationNum) {
        this.nationNum = nationNum;
    }

    public Float getTimezone() {
        return timezone;
    }

    public void setTimezone(Float timezone) {
        this.timezone = timezone;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public Integer getWirelineFare() {
        return wirelineFare;
    }

    public void setWirelineFare(Integer wirelineFare) {
        this.wirelineFare = wirelineFare;
    }

    public Integer getWirelessFare() {
        return wirelessFare;
    }

    public void setWirelessFare(Integer wirelessFare) {
        this.wirelessFare = wirelessFare;
    }

    public String getWirelineNumbers() {
        return wirelineNumbers;
    }

    public void setWirelineNumbers(String wirelineNumbers) {
        this.wirelineNumbers = wirelineNumbers;
    }

    public String getWirelessNumbers() {
        return wirelessNumbers;
    }

    public void setWirelessNumbers(String wirelessNumbers) {
        this.wirelessNumbers = wirelessNumbers;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public String getInitialSound() {
        return initialSound;
    }

    public void setInitialSound(String initialSound) {
        this.initialSound = initialSound;
    }

    public Integer getInfoType() {
        return infoType;
    }

    public void setInfoType(Integer infoType) {
        this.infoType = infoType;
    }

    public Long getCountryIdForCity() {
        return countryIdForCity;
    }

    public void setCountryIdForCity(Long countryIdForCity) {
        this.countryIdForCity = countryIdForCity;
    }

}
