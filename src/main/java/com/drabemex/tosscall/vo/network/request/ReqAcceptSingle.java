/*
 * Request body pairing one mdn string with an acceptYN flag string.
 */
package com.drabemex.tosscall.vo.network.request;

public class ReqAcceptSingle {
    public String mdn;
    public String acceptYN;
}
