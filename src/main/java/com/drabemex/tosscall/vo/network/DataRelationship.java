/*
 * Public-field holder of an mdn, a status and a carrier string.
 */
package com.drabemex.tosscall.vo.network;

public class DataRelationship {

    public String mdn;
    public String status;
    /** 통신사 */
    public String wireAgency;

}
