/*
 * Maps SkExtraPhoneNumber objects to EXTRA_PHONE_NUMBER_TB, five columns with _id as the INTEGER
 * PRIMARY KEY. The column order is shared by the Properties indexes, the bind parameters in
 * bindValues (index plus one) and the cursor offsets in both readEntity methods. Moving one column
 * in any of these shifts every value after it. DaoMaster calls the static createTable and
 * dropTable, and greenDAO's AbstractDao calls the instance overrides during inserts, updates and
 * loads.
 */
package com.drabemex.tosscall.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "EXTRA_PHONE_NUMBER_TB".
*/
public class SkExtraPhoneNumberDao extends AbstractDao<SkExtraPhoneNumber, Long> {

    public static final String TABLENAME = "EXTRA_PHONE_NUMBER_TB";

    /**
     * Properties of entity SkExtraPhoneNumber.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Label = new Property(1, String.class, "label", false, "LABEL");
        public final static Property NationNumber = new Property(2, String.class, "nationNumber", false, "NATION_NUMBER");
        public final static Property PhoneNumber = new Property(3, String.class, "phoneNumber", false, "PHONE_NUMBER");
        /**
         * UpdateDt is the only Long column besides the key, so query builders compare it as a
         * number.
         */
        public final static Property UpdateDt = new Property(4, Long.class, "updateDt", false, "UPDATE_DT");
    };

    public SkExtraPhoneNumberDao(DaoConfig config) {
        super(config);
    }
    
    public SkExtraPhoneNumberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column but _id is constrained, so two rows may hold the same label and phoneNumber.
        db.execSQL("CREATE TABLE " + constraint + "\"EXTRA_PHONE_NUMBER_TB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LABEL\" TEXT," + // 1: label
                "\"NATION_NUMBER\" TEXT," + // 2: nationNumber
                "\"PHONE_NUMBER\" TEXT," + // 3: phoneNumber
                "\"UPDATE_DT\" INTEGER);"); // 4: updateDt
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXTRA_PHONE_NUMBER_TB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SkExtraPhoneNumber entity) {
        // This statement object is reused. Without clearing, a field that is null now would keep
        // the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(2, label);
        }
 
        String nationNumber = entity.getNationNumber();
        if (nationNumber != null) {
            stmt.bindString(3, nationNumber);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(4, phoneNumber);
        }
 
        Long updateDt = entity.getUpdateDt();
        if (updateDt != null) {
            // updateDt binds as a long at parameter 5, matching column index 4; a null leaves the
            // column NULL.
            stmt.bindLong(5, updateDt);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SkExtraPhoneNumber readEntity(Cursor cursor, int offset) {
        // A NULL in UPDATE_DT comes back as null, not 0, because isNull is tested before getLong.
        SkExtraPhoneNumber entity = new SkExtraPhoneNumber(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // label
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nationNumber
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phoneNumber
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // updateDt
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SkExtraPhoneNumber entity, int offset) {
        // Sets every field, id included, so a refresh fully replaces what the object held.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNationNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhoneNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdateDt(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SkExtraPhoneNumber entity, long rowId) {
        // Copying rowId into id means a later update or delete of this object targets the row just
        // inserted.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SkExtraPhoneNumber entity) {
        // Returns null both for a null entity and for an entity whose id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows updates on this table.
        return true;
    }
    
}
