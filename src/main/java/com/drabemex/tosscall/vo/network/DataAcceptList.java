/*
 * Public-field holder pairing an mdn string with an acceptYN string.
 */
package com.drabemex.tosscall.vo.network;

public class DataAcceptList {

    public String mdn;
    public String acceptYN;

}
