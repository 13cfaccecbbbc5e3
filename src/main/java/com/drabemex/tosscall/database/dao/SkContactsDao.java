/*
 * Maps SkContacts objects to CONTACTS_TB, eleven columns with _id as the INTEGER PRIMARY KEY. Each
 * column's fixed position is used three ways: as the Properties index, as the 1-based parameter
 * number in bindValues (position plus one), and as the cursor offset in readEntity. DaoMaster
 * calls createTable and dropTable to set up the schema, and greenDAO's AbstractDao calls the
 * instance methods when it inserts, updates, loads and deletes. Changing a column means changing
 * all of these together. The table is rebuilt only for a new file or a schema version change.
 */
package com.drabemex.tosscall.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CONTACTS_TB".
*/
public class SkContactsDao extends AbstractDao<SkContacts, Long> {

    public static final String TABLENAME = "CONTACTS_TB";

    /**
     * Properties of entity SkContacts.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the index, Java type, field name, key flag and column name. The
         * index must match both the CREATE TABLE order and the offsets read below. Query builders
         * use these constants to name columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PhoneNumId = new Property(1, Long.class, "phoneNumId", false, "PHONE_NUM_ID");
        public final static Property ContId = new Property(2, Long.class, "contId", false, "CONT_ID");
        public final static Property ExtraKey = new Property(3, Long.class, "extraKey", false, "EXTRA_KEY");
        public final static Property CountryCode = new Property(4, String.class, "countryCode", false, "COUNTRY_CODE");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property PhoneNumber = new Property(6, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property State = new Property(7, String.class, "state", false, "STATE");
        public final static Property FormattedNumber = new Property(8, String.class, "formattedNumber", false, "FORMATTED_NUMBER");
        public final static Property OriginalNumber = new Property(9, String.class, "originalNumber", false, "ORIGINAL_NUMBER");
        public final static Property WireAgency = new Property(10, String.class, "wireAgency", false, "WIRE_AGENCY");
    };

    public SkContactsDao(DaoConfig config) {
        super(config);
    }
    
    public SkContactsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is constrained; no column is NOT NULL or UNIQUE, so duplicate phone numbers or
        // names are stored as separate rows.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACTS_TB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PHONE_NUM_ID\" INTEGER," + // 1: phoneNumId
                "\"CONT_ID\" INTEGER," + // 2: contId
                "\"EXTRA_KEY\" INTEGER," + // 3: extraKey
                "\"COUNTRY_CODE\" TEXT," + // 4: countryCode
                "\"NAME\" TEXT," + // 5: name
                "\"PHONE_NUMBER\" TEXT," + // 6: phoneNumber
                "\"STATE\" TEXT," + // 7: state
                "\"FORMATTED_NUMBER\" TEXT," + // 8: formattedNumber
                "\"ORIGINAL_NUMBER\" TEXT," + // 9: originalNumber
                "\"WIRE_AGENCY\" TEXT);"); // 10: wireAgency
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACTS_TB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SkContacts entity) {
        // This statement object is reused. Clearing it first stops values bound for an earlier
        // entity from leaking into columns whose field is now null, so those columns stay NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter numbers are the column index plus one: _id at index 0 binds as 1, and
            // wireAgency at index 10 binds as 11.
            stmt.bindLong(1, id);
        }
 
        Long phoneNumId = entity.getPhoneNumId();
        if (phoneNumId != null) {
            stmt.bindLong(2, phoneNumId);
        }
 
        Long contId = entity.getContId();
        if (contId != null) {
            stmt.bindLong(3, contId);
        }
 
        Long extraKey = entity.getExtraKey();
        if (extraKey != null) {
            stmt.bindLong(4, extraKey);
        }
 
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            // Strings are bound as given, so an empty string is stored as empty text, which
            // differs from the NULL stored for a null field.
            stmt.bindString(5, countryCode);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(7, phoneNumber);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(8, state);
        }
 
        String formattedNumber = entity.getFormattedNumber();
        if (formattedNumber != null) {
            stmt.bindString(9, formattedNumber);
        }
 
        String originalNumber = entity.getOriginalNumber();
        if (originalNumber != null) {
            stmt.bindString(10, originalNumber);
        }
 
        String wireAgency = entity.getWireAgency();
        if (wireAgency != null) {
            stmt.bindString(11, wireAgency);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0. The identity scope uses this key to find an
        // entity the session has already loaded.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SkContacts readEntity(Cursor cursor, int offset) {
        // isNull is checked before each read because getLong on a NULL column can give 0. Without
        // the check, a missing phoneNumId would come back as 0 instead of null.
        SkContacts entity = new SkContacts(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // phoneNumId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // contId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // extraKey
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // countryCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phoneNumber
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // state
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // formattedNumber
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // originalNumber
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // wireAgency
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SkContacts entity, int offset) {
        // Overwrites every field of an existing object, id included, from the same columns. This
        // lets a refresh reuse the object that other code already holds.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhoneNumId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setContId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setExtraKey(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCountryCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhoneNumber(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setState(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFormattedNumber(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOriginalNumber(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setWireAgency(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SkContacts entity, long rowId) {
        // rowId is the value SQLite assigned to _id. Storing it makes the entity's key match its
        // row, and the returned value serves as the key for the inserted entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SkContacts entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true lets the base class run UPDATE statements for this table as well as inserts.
        return true;
    }
    
}
