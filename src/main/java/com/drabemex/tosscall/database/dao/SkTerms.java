/*
 * Holder for one TERMS_TB row, whose only field is the id primary key.
 */
package com.drabemex.tosscall.database.dao;

/**
 * Entity mapped to table "TERMS_TB".
 */
public class SkTerms {

    private Long id;

    public SkTerms() {
    }

    public SkTerms(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
