/*
 * Plain data holder for one popup row: seven fields with getters and setters, and no checks or
 * logic. The no-argument and id-only constructors leave the other fields null, while the full
 * constructor sets all seven at once.
 */
package com.drabemex.tosscall.database.dao;

/**
 * Entity mapped to table "POPUP_TB".
 */
public class SkPopup {

    private Long popupId;
    private String type;
    private String msg;
    private String imageUrl;
    private String url;
    /**
     * A boxed Boolean can be null as well as true or false, so a caller that unboxes it needs a
     * null check.
     */
    private Boolean checkYn;
    /**
     * Kept as a String exactly as given, since nothing here parses it or checks its format.
     */
    private String insertDate;

    public SkPopup() {
    }

    public SkPopup(Long popupId) {
        this.popupId = popupId;
    }

    public SkPopup(Long popupId, String type, String msg, String imageUrl, String url, Boolean checkYn, String insertDate) {
        this.popupId = popupId;
        this.type = type;
        this.msg = msg;
        this.imageUrl = imageUrl;
        this.url = url;
        this.checkYn = checkYn;
        this.insertDate = insertDate;
    }

    public Long getPopupId() {
        return popupId;
    }

    public void setPopupId(Long popupId) {
        this.popupId = popupId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Boolean getCheckYn() {
        return checkYn;
    }

    public void setCheckYn(Boolean checkYn) {
        this.checkYn = checkYn;
    }

    public String getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }

}
