/*
 * Mutable holder for fourteen nullable fields, set through its constructors or setters and read
 * through getters. It has no logic beyond storing and returning values. Because every field is a
 * boxed or String type, a field that was never set reads as null rather than 0 or false.
 */
package com.drabemex.tosscall.database.dao;

public class SkPushHistory {

    /**
     * Long id, null until something sets it, for example through the one-argument constructor or
     * setId.
     */
    private Long id;
    private String traceNo;
    private String type;
    private String appId;
    private String reqUserId;
    private String reqDt;
    private String mdn;
    private String receiveMdn;
    /**
     * The only Integer field. Code that unboxes it must handle null.
     */
    private Integer callId;
    private String answerType;
    private String msgType;
    /**
     * Stored as a String rather than a Boolean, as showYn is below, so nothing here restricts what
     * value it may hold.
     */
    private String acceptYN;
    private String message;
    private String showYn;

    /**
     * Leaves every field null, to be filled later through the setters.
     */
    public SkPushHistory() {
    }

    public SkPushHistory(Long id) {
        this.id = id;
    }

    /**
     * Assigns all fourteen fields in their declared order. Many neighbouring parameters are
     * Strings, so callers passing them by position must keep that order or the values land in the
     * wrong fields without any compile error.
     */
    public SkPushHistory(Long id, String traceNo, String type, String appId, String reqUserId, String reqDt, String mdn, String receiveMdn, Integer callId, String answerType, String msgType, String acceptYN, String message, String showYn) {
        this.id = id;
        this.traceNo = traceNo;
        this.type = type;
        this.appId = appId;
        this.reqUserId = reqUserId;
        this.reqDt = reqDt;
        this.mdn = mdn;
        this.receiveMdn = receiveMdn;
        this.callId = callId;
        this.answerType = answerType;
        this.msgType = msgType;
        this.acceptYN = acceptYN;
        this.message = message;
        this.showYn = showYn;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTraceNo() {
        return traceNo;
    }

    public void setTraceNo(String traceNo) {
        this.traceNo = traceNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getReqUserId() {
        return reqUserId;
    }

    public void setReqUserId(String reqUserId) {
        this.reqUserId = reqUserId;
    }

    public String getReqDt() {
        return reqDt;
    }

    public void setReqDt(String reqDt) {
        this.reqDt = reqDt;
    }

    public String getMdn() {
        return mdn;
    }

    public void setMdn(String mdn) {
        this.mdn = mdn;
    }

    public String getReceiveMdn() {
        return receiveMdn;
    }

    public void setReceiveMdn(String receiveMdn) {
        this.receiveMdn = receiveMdn;
    }

    public Integer getCallId() {
        return callId;
    }

    public void setCallId(Integer callId) {
        this.callId = callId;
    }

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getAcceptYN() {
        return acceptYN;
    }

    public void setAcceptYN(String acceptYN) {
        this.acceptYN = acceptYN;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getShowYn() {
        return showYn;
    }

    public void setShowYn(String showYn) {
        this.showYn = showYn;
    }

}
