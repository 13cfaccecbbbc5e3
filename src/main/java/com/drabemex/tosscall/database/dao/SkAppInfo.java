/*
 * Holds one row of APP_INFO_TB, whose only column is the nullable key id.
 */
package com.drabemex.tosscall.database.dao;

/**
 * Entity mapped to table "APP_INFO_TB".
 */
public class SkAppInfo {

    private Long id;

    public SkAppInfo() {
    }

    public SkAppInfo(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
