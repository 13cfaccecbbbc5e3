package com.drabemex.tosscall.vo.network;

/**
 * 요금, 사용자 약관들
 */
public class DataTerm {

    /** 약관코드 */
    public int termId;
    /** 약관제목 */
    public String title;
    /** 옵션여부 */
    public String optionYN;
    /** 동의 여부 */
    public String agreeYN;
    /** 정렬 ID */
    public int sortId;

}
