/*
 * Base for response bodies that shares one ResHeader and judges success from it; subclasses add
 * their own payload fields.
 */
package com.drabemex.tosscall.vo.network.response;

public class BaseRes {
    public ResHeader header;

    public void setHeader(ResHeader header) {
        this.header = header;
    }

    /**
     * Copies resultCd and resultMsg into the caller's NetResult, then returns true only when
     * resultCd equals "0000". With a null header, result is left untouched and false is returned.
     * With a header present, result must not be null.
     */
    public boolean isSuccess(NetResult result ) {
        boolean retVal = false;
        if (header != null) {
            result.resultCode = header.resultCd;
            result.resultMessage = header.resultMsg;
            if ("0000".equals(header.resultCd)) {
                retVal = true;
            }
        }
        return retVal;
    }
}
