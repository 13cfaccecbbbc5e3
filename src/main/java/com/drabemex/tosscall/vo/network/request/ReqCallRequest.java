/*
 * Request body holding two plain strings, receiveMdn and mdn, with no logic.
 */
package com.drabemex.tosscall.vo.network.request;

public class ReqCallRequest {
    public String receiveMdn;
    public String mdn;
}
