/*
 * Request body holding a single free-form reason string and nothing else.
 */
package com.drabemex.tosscall.vo.network.request;

public class ReqLeave {
    public String reason;
}
