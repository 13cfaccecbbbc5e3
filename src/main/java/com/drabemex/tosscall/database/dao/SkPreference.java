/*
 * Plain holder for one PREFERENCE_TB row: an Integer type plus key and value strings.
 * SkPreferenceDao reads and writes it in the column order id, type, key, value.
 */
package com.drabemex.tosscall.database.dao;

/**
 * Entity mapped to table "PREFERENCE_TB".
 */
public class SkPreference {

    /**
     * Primary key, which stays null until SkPreferenceDao.updateKeyAfterInsert copies in the new
     * row id.
     */
    private Long id;
    private Integer type;
    private String key;
    private String value;

    public SkPreference() {
    }

    public SkPreference(Long id) {
        this.id = id;
    }

    public SkPreference(Long id, Integer type, String key, String value) {
        this.id = id;
        this.type = type;
        this.key = key;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
