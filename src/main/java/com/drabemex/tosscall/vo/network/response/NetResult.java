/*
 * Mutable holder for a result code, message and JSON string; BaseRes.isSuccess fills the first
 * two.
 */
package com.drabemex.tosscall.vo.network.response;

public class NetResult {
    public String resultCode;
    public String resultMessage;
    public String resultJson;
}
