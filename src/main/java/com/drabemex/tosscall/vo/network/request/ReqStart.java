/*
 * Request body holding wireAgency and lastFareUpdatedDt strings, with no logic.
 */
package com.drabemex.tosscall.vo.network.request;

public class ReqStart {
    public String wireAgency;
    public String lastFareUpdatedDt;
}
