/*
 * Public-field holder of a country id, order number, wireless and wireline fares and numbers, and
 * an update string.
 */
package com.drabemex.tosscall.vo.network;

public class DataFare {

    public long countryId;
    public int orderNum;
    public int wirelessFare;
    public int wirelineFare;
    public String wirelessNumbers;
    public String wirelineNumbers;
    public String updateDt;

}
