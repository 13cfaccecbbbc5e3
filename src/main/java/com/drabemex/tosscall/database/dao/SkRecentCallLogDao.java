/*
 * Converts SkRecentCallLog objects to and from RECENT_CALL_LOG_TB rows for greenDAO's AbstractDao,
 * which calls these overrides on insert, load and refresh. Of the thirteen columns, _id,
 * CALL_TYPE, MIL_SECOND and CONT_ID are INTEGER and the other nine are TEXT, and the bind and read
 * calls use long, int or string to match. bindValues writes an entity, the two readEntity methods
 * rebuild one from a cursor row, and updateKeyAfterInsert and getKey link each object to its row
 * id. A column's ordinal, its cursor offset relative to offset, and its bind index minus one are
 * the same number everywhere.
 */
package com.drabemex.tosscall.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "RECENT_CALL_LOG_TB".
*/
public class SkRecentCallLogDao extends AbstractDao<SkRecentCallLog, Long> {

    /**
     * The SQL strings below repeat the table name literally, so renaming the table means changing
     * them too.
     */
    public static final String TABLENAME = "RECENT_CALL_LOG_TB";

    /**
     * Properties of entity SkRecentCallLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only Id is marked as primary key by the fourth argument, and its column name is _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CallType = new Property(1, Integer.class, "callType", false, "CALL_TYPE");
        public final static Property MilSecond = new Property(2, Long.class, "milSecond", false, "MIL_SECOND");
        public final static Property Date = new Property(3, String.class, "date", false, "DATE");
        public final static Property CountryCode = new Property(4, String.class, "countryCode", false, "COUNTRY_CODE");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property OriPhoneNumber = new Property(6, String.class, "oriPhoneNumber", false, "ORI_PHONE_NUMBER");
        public final static Property PhoneNumber = new Property(7, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property LocalDateKor = new Property(8, String.class, "localDateKor", false, "LOCAL_DATE_KOR");
        public final static Property LocalDateEng = new Property(9, String.class, "localDateEng", false, "LOCAL_DATE_ENG");
        public final static Property TimeKor = new Property(10, String.class, "timeKor", false, "TIME_KOR");
        public final static Property TimeEng = new Property(11, String.class, "timeEng", false, "TIME_ENG");
        public final static Property ContId = new Property(12, Long.class, "contId", false, "CONT_ID");
    };

    public SkRecentCallLogDao(DaoConfig config) {
        super(config);
    }
    
    public SkRecentCallLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS, so running it again on a
        // database that already has the table leaves the table unchanged instead of failing.
        db.execSQL("CREATE TABLE " + constraint + "\"RECENT_CALL_LOG_TB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CALL_TYPE\" INTEGER," + // 1: callType
                "\"MIL_SECOND\" INTEGER," + // 2: milSecond
                "\"DATE\" TEXT," + // 3: date
                "\"COUNTRY_CODE\" TEXT," + // 4: countryCode
                "\"NAME\" TEXT," + // 5: name
                "\"ORI_PHONE_NUMBER\" TEXT," + // 6: oriPhoneNumber
                "\"PHONE_NUMBER\" TEXT," + // 7: phoneNumber
                "\"LOCAL_DATE_KOR\" TEXT," + // 8: localDateKor
                "\"LOCAL_DATE_ENG\" TEXT," + // 9: localDateEng
                "\"TIME_KOR\" TEXT," + // 10: timeKor
                "\"TIME_ENG\" TEXT," + // 11: timeEng
                "\"CONT_ID\" INTEGER);"); // 12: contId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECENT_CALL_LOG_TB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SkRecentCallLog entity) {
        // The statement is reused across rows, so old values are cleared. Otherwise a null field
        // here would keep the previous row's bound value rather than become NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves index 1 unbound, so SQLite picks the row id for the INTEGER PRIMARY
            // KEY on insert.
            stmt.bindLong(1, id);
        }
 
        Integer callType = entity.getCallType();
        if (callType != null) {
            // callType is an Integer widened to long, because SQLiteStatement binds whole numbers
            // only as long.
            stmt.bindLong(2, callType);
        }
 
        Long milSecond = entity.getMilSecond();
        if (milSecond != null) {
            stmt.bindLong(3, milSecond);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
 
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(5, countryCode);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String oriPhoneNumber = entity.getOriPhoneNumber();
        if (oriPhoneNumber != null) {
            stmt.bindString(7, oriPhoneNumber);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(8, phoneNumber);
        }
 
        String localDateKor = entity.getLocalDateKor();
        if (localDateKor != null) {
            stmt.bindString(9, localDateKor);
        }
 
        String localDateEng = entity.getLocalDateEng();
        if (localDateEng != null) {
            stmt.bindString(10, localDateEng);
        }
 
        String timeKor = entity.getTimeKor();
        if (timeKor != null) {
            stmt.bindString(11, timeKor);
        }
 
        String timeEng = entity.getTimeEng();
        if (timeEng != null) {
            stmt.bindString(12, timeEng);
        }
 
        Long contId = entity.getContId();
        if (contId != null) {
            // CONT_ID is the last of the thirteen columns; its ordinal is 12, so its bind index is
            // 13.
            stmt.bindLong(13, contId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start. The key is the first of
        // them, and a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SkRecentCallLog readEntity(Cursor cursor, int offset) {
        // isNull is checked before every getter, because getInt and getLong return primitives and
        // cannot return null. getInt serves CALL_TYPE, and getLong serves MIL_SECOND and CONT_ID,
        // to match the Integer and Long fields. Arguments go by position to the thirteen-parameter
        // constructor, so their order must match it. With offset 5, for example, contId is read
        // from column 17.
        SkRecentCallLog entity = new SkRecentCallLog(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // callType
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // milSecond
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // date
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // countryCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // oriPhoneNumber
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // phoneNumber
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // localDateKor
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // localDateEng
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // timeKor
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // timeEng
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // contId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SkRecentCallLog entity, int offset) {
        // Overwrites every field of an existing object from the row, so a NULL column resets its
        // field to null rather than keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCallType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMilSecond(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCountryCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOriPhoneNumber(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhoneNumber(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLocalDateKor(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLocalDateEng(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTimeKor(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTimeEng(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setContId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SkRecentCallLog entity, long rowId) {
        // rowId is the id SQLite gave the inserted row. Writing it into the entity lets later
        // updates and deletes reach that row, and it is also returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SkRecentCallLog entity) {
        // A null entity gives a null key rather than an exception, and so does an entity whose id
        // has not been set.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
