/*
 * Request body holding one mdn string; public field, no behavior.
 */
package com.drabemex.tosscall.vo.network.request;

public class ReqAccept {
    public String mdn;
}
