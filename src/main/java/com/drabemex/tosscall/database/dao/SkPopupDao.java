/*
 * Maps SkPopup objects to and from the POPUP_TB SQLite table through greenDAO's AbstractDao. The
 * column order is fixed across Properties, createTable, bindValues and both readEntity methods,
 * with popupId first as the row id primary key. Null fields become SQL NULL and come back as null.
 * The Boolean checkYn is the one field whose type changes on the way: it is stored as an integer
 * flag. On insert, the generated row id is written back into popupId.
 */
package com.drabemex.tosscall.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "POPUP_TB".
*/
public class SkPopupDao extends AbstractDao<SkPopup, Long> {

    public static final String TABLENAME = "POPUP_TB";

    /**
     * Properties of entity SkPopup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {

        /**
         * Ordinals 0 to 6 give the cursor offsets used by readEntity. Only PopupId carries the
         * primary-key flag.
         */
        public final static Property PopupId = new Property(0, Long.class, "popupId", true, "POPUP_ID");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Msg = new Property(2, String.class, "msg", false, "MSG");
        public final static Property ImageUrl = new Property(3, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        /**
         * SQLite has no boolean type, so this Boolean lives in an INTEGER column as 1 or 0.
         */
        public final static Property CheckYn = new Property(5, Boolean.class, "checkYn", false, "CHECK_YN");
        public final static Property InsertDate = new Property(6, String.class, "insertDate", false, "INSERT_DATE");
    };

    /**
     * Builds the DAO from its configuration alone, with no session.
     */
    public SkPopupDao(DaoConfig config) {
        super(config);
    }
    
    public SkPopupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // POPUP_ID is an INTEGER PRIMARY KEY, the row id alias, so an insert with a null popupId
        // gets a key generated by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"POPUP_TB\" (" +
                "\"POPUP_ID\" INTEGER PRIMARY KEY ," + // 0: popupId
                "\"TYPE\" TEXT," + // 1: type
                "\"MSG\" TEXT," + // 2: msg
                "\"IMAGE_URL\" TEXT," + // 3: imageUrl
                "\"URL\" TEXT," + // 4: url
                "\"CHECK_YN\" INTEGER," + // 5: checkYn
                "\"INSERT_DATE\" TEXT);"); // 6: insertDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true the statement becomes DROP TABLE IF EXISTS and tolerates a missing
        // table. Without it, execSQL throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POPUP_TB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SkPopup entity) {
        // Clearing prevents bindings from the previous use of this reused statement from leaking
        // into columns that are null this time.
        stmt.clearBindings();
 
        Long popupId = entity.getPopupId();
        if (popupId != null) {
            // Index 1 corresponds to ordinal 0. Each later field is bound at its ordinal plus one.
            stmt.bindLong(1, popupId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(3, msg);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(4, imageUrl);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
 
        Boolean checkYn = entity.getCheckYn();
        if (checkYn != null) {
            // true is bound as 1L and false as 0L. A null checkYn skips binding and stays NULL.
            stmt.bindLong(6, checkYn ? 1L: 0L);
        }
 
        String insertDate = entity.getInsertDate();
        if (insertDate != null) {
            stmt.bindString(7, insertDate);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is always the first of this entity's columns, which begin at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SkPopup readEntity(Cursor cursor, int offset) {
        // For checkYn, a NULL column gives null, and any non-zero stored value gives true. For
        // example a stored 1 reads as true, 0 reads as false, and a hand-written 2 would also read
        // as true.
        SkPopup entity = new SkPopup(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // popupId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // msg
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imageUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // checkYn
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // insertDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SkPopup entity, int offset) {
        // Overwrites all seven fields, setting nulls as well, so a refresh leaves nothing from the
        // entity's previous state.
        entity.setPopupId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMsg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImageUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCheckYn(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setInsertDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SkPopup entity, long rowId) {
        // Writes the row id SQLite chose back into the entity, keeping the in-memory key equal to
        // POPUP_ID.
        entity.setPopupId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SkPopup entity) {
        // Returns null for a null entity rather than dereferencing it.
        if(entity != null) {
            return entity.getPopupId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true lets the base class run updates and in-place refreshes for this entity.
        return true;
    }
    
}
