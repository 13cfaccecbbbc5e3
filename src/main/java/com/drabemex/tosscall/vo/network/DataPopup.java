package com.drabemex.tosscall.vo.network;

/**
 * 최신 공지사항 정보 요청 응답 DATA
 */
public class DataPopup {

    /**
     * popupId is a long; the type, message and both URLs stay raw strings.
     */
    public long popupId;
    public String type;
    public String msg;
    public String url;
    public String imageUrl;

}
