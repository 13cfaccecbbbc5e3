/*
 * Maps SkNationInfo objects to and from the NATION_INFO_TB SQLite table through the greenDAO
 * AbstractDao base class. The Properties ordinals, the column order in createTable, the 1-based
 * indexes in bindValues and the offset + n reads in both readEntity methods all follow one fixed
 * order of fifteen columns. Changing any one of them without the others shifts every later column.
 * Null fields are written as SQL NULL and read back as null. An insert whose countryId is null
 * gets its key from SQLite through updateKeyAfterInsert.
 */
package com.drabemex.tosscall.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "NATION_INFO_TB".
*/
public class SkNationInfoDao extends AbstractDao<SkNationInfo, Long> {

    /**
     * Table name used by the generated SQL below. It must match the literal quoted name in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "NATION_INFO_TB";

    /**
     * Properties of entity SkNationInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {

        /**
         * Each Property holds its column ordinal, Java type, field name, primary-key flag and
         * column name. The ordinal equals the cursor offset used in readEntity, and CountryId is
         * the only property flagged as the primary key.
         */
        public final static Property CountryId = new Property(0, Long.class, "countryId", true, "COUNTRY_ID");
        public final static Property NameEng = new Property(1, String.class, "nameEng", false, "NAME_ENG");
        public final static Property CountryCode = new Property(2, String.class, "countryCode", false, "COUNTRY_CODE");
        public final static Property NameKor = new Property(3, String.class, "nameKor", false, "NAME_KOR");
        public final static Property NationNum = new Property(4, String.class, "nationNum", false, "NATION_NUM");
        public final static Property Timezone = new Property(5, Float.class, "timezone", false, "TIMEZONE");
        public final static Property UpdateDate = new Property(6, String.class, "updateDate", false, "UPDATE_DATE");
        public final static Property WirelineFare = new Property(7, Integer.class, "wirelineFare", false, "WIRELINE_FARE");
        public final static Property WirelessFare = new Property(8, Integer.class, "wirelessFare", false, "WIRELESS_FARE");
        public final static Property WirelineNumbers = new Property(9, String.class, "wirelineNumbers", false, "WIRELINE_NUMBERS");
        public final static Property WirelessNumbers = new Property(10, String.class, "wirelessNumbers", false, "WIRELESS_NUMBERS");
        public final static Property OrderNum = new Property(11, Integer.class, "orderNum", false, "ORDER_NUM");
        public final static Property InitialSound = new Property(12, String.class, "initialSound", false, "INITIAL_SOUND");
        public final static Property InfoType = new Property(13, Integer.class, "infoType", false, "INFO_TYPE");
        public final static Property CountryIdForCity = new Property(14, Long.class, "countryIdForCity", false, "COUNTRY_ID_FOR_CITY");
    };

    /**
     * Builds the DAO without a session, so it has only the configuration it is given.
     */
    public SkNationInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also receives the owning DaoSession, for use when the DAO is created by a
     * session.
     */
    public SkNationInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // COUNTRY_ID is an INTEGER PRIMARY KEY, which in SQLite is an alias for the row id. That
        // is why an insert with no key receives a generated one.
        db.execSQL("CREATE TABLE " + constraint + "\"NATION_INFO_TB\" (" +
                "\"COUNTRY_ID\" INTEGER PRIMARY KEY ," + // 0: countryId
                "\"NAME_ENG\" TEXT," + // 1: nameEng
                "\"COUNTRY_CODE\" TEXT," + // 2: countryCode
                "\"NAME_KOR\" TEXT," + // 3: nameKor
                "\"NATION_NUM\" TEXT," + // 4: nationNum
                "\"TIMEZONE\" REAL," + // 5: timezone
                "\"UPDATE_DATE\" TEXT," + // 6: updateDate
                "\"WIRELINE_FARE\" INTEGER," + // 7: wirelineFare
                "\"WIRELESS_FARE\" INTEGER," + // 8: wirelessFare
                "\"WIRELINE_NUMBERS\" TEXT," + // 9: wirelineNumbers
                "\"WIRELESS_NUMBERS\" TEXT," + // 10: wirelessNumbers
                "\"ORDER_NUM\" INTEGER," + // 11: orderNum
                "\"INITIAL_SOUND\" TEXT," + // 12: initialSound
                "\"INFO_TYPE\" INTEGER," + // 13: infoType
                "\"COUNTRY_ID_FOR_CITY\" INTEGER);"); // 14: countryIdForCity
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent makes execSQL throw an SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NATION_INFO_TB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SkNationInfo entity) {
        // Clearing first matters because the statement is reused. Any index that is not bound
        // below then stays NULL instead of keeping a value from the previous entity.
        stmt.clearBindings();
 
        Long countryId = entity.getCountryId();
        if (countryId != null) {
            // Statement indexes are 1-based while Property ordinals are 0-based, so each column n
            // is bound at index n + 1. For example countryId has ordinal 0 and is bound at index
            // 1.
            stmt.bindLong(1, countryId);
        }
 
        String nameEng = entity.getNameEng();
        if (nameEng != null) {
            stmt.bindString(2, nameEng);
        }
 
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(3, countryCode);
        }
 
        String nameKor = entity.getNameKor();
        if (nameKor != null) {
            stmt.bindString(4, nameKor);
        }
 
        String nationNum = entity.getNationNum();
        if (nationNum != null) {
            stmt.bindString(5, nationNum);
        }
 
        Float timezone = entity.getTimezone();
        if (timezone != null) {
            // The Float is widened to double for the REAL column. readEntity narrows it back with
            // getFloat.
            stmt.bindDouble(6, timezone);
        }
 
        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(7, updateDate);
        }
 
        Integer wirelineFare = entity.getWirelineFare();
        if (wirelineFare != null) {
            // Integer fares are widened to long for binding. They are read back with getInt, which
            // is only lossless while the stored value fits in an int.
            stmt.bindLong(8, wirelineFare);
        }
 
        Integer wirelessFare = entity.getWirelessFare();
        if (wirelessFare != null) {
            stmt.bindLong(9, wirelessFare);
        }
 
        String wirelineNumbers = entity.getWirelineNumbers();
        if (wirelineNumbers != null) {
            stmt.bindString(10, wirelineNumbers);
        }
 
        String wirelessNumbers = entity.getWirelessNumbers();
        if (wirelessNumbers != null) {
            stmt.bindString(11, wirelessNumbers);
        }
 
        Integer orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindLong(12, orderNum);
        }
 
        String initialSound = entity.getInitialSound();
        if (initialSound != null) {
            stmt.bindString(13, initialSound);
        }
 
        Integer infoType = entity.getInfoType();
        if (infoType != null) {
            stmt.bindLong(14, infoType);
        }
 
        Long countryIdForCity = entity.getCountryIdForCity();
        if (countryIdForCity != null) {
            stmt.bindLong(15, countryIdForCity);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. The key is always the
        // first of them, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SkNationInfo readEntity(Cursor cursor, int offset) {
        // Every column is checked with isNull before it is read. Without that check getLong or
        // getInt would return 0 for a NULL column, and the null would turn into a real value.
        SkNationInfo entity = new SkNationInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // countryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nameEng
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // countryCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nameKor
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nationNum
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // timezone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // updateDate
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // wirelineFare
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // wirelessFare
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // wirelineNumbers
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // wirelessNumbers
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // orderNum
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // initialSound
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // infoType
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14) // countryIdForCity
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SkNationInfo entity, int offset) {
        // Overwrites every field, including setting it to null where the column is NULL, so no
        // value from the entity's earlier state survives a refresh.
        entity.setCountryId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNameEng(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCountryCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNameKor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNationNum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTimezone(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setUpdateDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWirelineFare(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setWirelessFare(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setWirelineNumbers(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setWirelessNumbers(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOrderNum(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setInitialSound(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setInfoType(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setCountryIdForCity(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SkNationInfo entity, long rowId) {
        // Copies the SQLite row id into the entity after an insert. Because COUNTRY_ID is the row
        // id alias, the in-memory key then equals the stored primary key.
        entity.setCountryId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SkNationInfo entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getCountryId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class bind values for updates and refresh existing objects
        // through readEntity(cursor, entity, offset).
        return true;
    }
    
}
