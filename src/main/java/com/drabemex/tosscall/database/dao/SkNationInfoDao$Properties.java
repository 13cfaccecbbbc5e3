package com.drabemex.tosscall.database.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity SkNationInfo.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class SkNationInfoDao$Properties {

    /**
     * The first argument is the column position and must match createTable and the cursor offsets.
     * Only CountryId passes true for the primary-key flag. The last argument is the column name
     * used in queries, so renaming a column means changing it here and in createTable.
     */
    public final static Property CountryId = new Property(0, Long.class, "countryId", true, "COUNTRY_ID");
    public final static Property NameEng = new Property(1, String.class, "nameEng", false, "NAME_ENG");
    public final static Property CountryCode = new Property(2, String.class, "countryCode", false, "COUNTRY_CODE");
    public final static Property NameKor = new Property(3, String.class, "nameKor", false, "NAME_KOR");
    public final static Property NationNum = new Property(4, String.class, "nationNum", false, "NATION_NUM");
    /**
     * Float here matches the REAL column and the getFloat read in readEntity.
     */
    public final static Property Timezone = new Property(5, Float.class, "timezone", false, "TIMEZONE");
    public final static Property UpdateDate = new Property(6, String.class, "updateDate", false, "UPDATE_DATE");
    public final static Property WirelineFare = new Property(7, Integer.class, "wirelineFare", false, "WIRELINE_FARE");
    public final static Property WirelessFare = new Property(8, Integer.class, "wirelessFare", false, "WIRELESS_FARE");
    public final static Property WirelineNumbers = new Property(9, String.class, "wirelineNumbers", false, "WIRELINE_NUMBERS");
    public final static Property WirelessNumbers = new Property(10, String.class, "wirelessNumbers", false, "WIRELESS_NUMBERS");
    public final static Property OrderNum = new Property(11, Integer.class, "orderNum", false, "ORDER_NUM");
    public final static Property InitialSound = new Property(12, String.class, "initialSound", false, "INITIAL_SOUND");
    public final static Property InfoType = new Property(13, Integer.class, "infoType", false, "INFO_TYPE");
    /**
     * Position 14 is the last column, so a new column must be added after it with ordinal 15.
     */
    public final static Property CountryIdForCity = new Property(14, Long.class, "countryIdForCity", false, "COUNTRY_ID_FOR_CITY");
};
