package com.drabemex.tosscall.vo.network;

/**
 * 사용자 약관들
 */
public class DataUserTerm {

    /** 사용자 약관코드 */
    public int termId;
    /** 동의 여부 */
    public String agreeYN;

}
