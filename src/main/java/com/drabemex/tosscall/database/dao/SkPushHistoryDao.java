/*
 * Converts SkPushHistory objects to and from PUSH_HISTORY_TB rows for greenDAO's AbstractDao,
 * which calls these overrides on insert, load and refresh. The table has fourteen columns: the _id
 * key, CALL_ID as INTEGER, and twelve TEXT columns. Writing goes through bindValues, reading
 * through the two readEntity methods, and updateKeyAfterInsert and getKey keep each object linked
 * to its row id. Each column has the same position in Properties, the CREATE statement and the
 * cursor offsets, and that position plus one as its bind index. Adding or moving a column
 * therefore means changing all four together.
 */
package com.drabemex.tosscall.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "PUSH_HISTORY_TB".
*/
public class SkPushHistoryDao extends AbstractDao<SkPushHistory, Long> {

    /**
     * The CREATE and DROP statements below spell the name out again rather than using this
     * constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "PUSH_HISTORY_TB";

    /**
     * Properties of entity SkPushHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The fourth argument marks the primary key. Only Id has it set to true, and its column is
         * _id rather than an upper-case name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TraceNo = new Property(1, String.class, "traceNo", false, "TRACE_NO");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property AppId = new Property(3, String.class, "appId", false, "APP_ID");
        public final static Property ReqUserId = new Property(4, String.class, "reqUserId", false, "REQ_USER_ID");
        public final static Property ReqDt = new Property(5, String.class, "reqDt", false, "REQ_DT");
        public final static Property Mdn = new Property(6, String.class, "mdn", false, "MDN");
        public final static Property ReceiveMdn = new Property(7, String.class, "receiveMdn", false, "RECEIVE_MDN");
        /**
         * CallId is the only non-key Integer property here; every other field is a String.
         */
        public final static Property CallId = new Property(8, Integer.class, "callId", false, "CALL_ID");
        public final static Property AnswerType = new Property(9, String.class, "answerType", false, "ANSWER_TYPE");
        public final static Property MsgType = new Property(10, String.class, "msgType", false, "MSG_TYPE");
        public final static Property AcceptYN = new Property(11, String.class, "acceptYN", false, "ACCEPT_YN");
        public final static Property Message = new Property(12, String.class, "message", false, "MESSAGE");
        public final static Property ShowYn = new Property(13, String.class, "showYn", false, "SHOW_YN");
    };

    public SkPushHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public SkPushHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column comments give the 0-based ordinal each column has in Properties and in the
        // cursor.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_HISTORY_TB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TRACE_NO\" TEXT," + // 1: traceNo
                "\"TYPE\" TEXT," + // 2: type
                "\"APP_ID\" TEXT," + // 3: appId
                "\"REQ_USER_ID\" TEXT," + // 4: reqUserId
                "\"REQ_DT\" TEXT," + // 5: reqDt
                "\"MDN\" TEXT," + // 6: mdn
                "\"RECEIVE_MDN\" TEXT," + // 7: receiveMdn
                "\"CALL_ID\" INTEGER," + // 8: callId
                "\"ANSWER_TYPE\" TEXT," + // 9: answerType
                "\"MSG_TYPE\" TEXT," + // 10: msgType
                "\"ACCEPT_YN\" TEXT," + // 11: acceptYN
                "\"MESSAGE\" TEXT," + // 12: message
                "\"SHOW_YN\" TEXT);"); // 13: showYn
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_HISTORY_TB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SkPushHistory entity) {
        // Clearing first matters because the statement is reused. Without it, a field that is null
        // in this entity would keep the value bound for the previous row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // With id null, nothing is bound at index 1, so SQLite gives the INTEGER PRIMARY KEY a
            // new row id on insert.
            stmt.bindLong(1, id);
        }
 
        String traceNo = entity.getTraceNo();
        if (traceNo != null) {
            stmt.bindString(2, traceNo);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(4, appId);
        }
 
        String reqUserId = entity.getReqUserId();
        if (reqUserId != null) {
            stmt.bindString(5, reqUserId);
        }
 
        String reqDt = entity.getReqDt();
        if (reqDt != null) {
            stmt.bindString(6, reqDt);
        }
 
        String mdn = entity.getMdn();
        if (mdn != null) {
            stmt.bindString(7, mdn);
        }
 
        String receiveMdn = entity.getReceiveMdn();
        if (receiveMdn != null) {
            stmt.bindString(8, receiveMdn);
        }
 
        Integer callId = entity.getCallId();
        if (callId != null) {
            // The Integer is widened to long, since SQLiteStatement binds whole numbers only as
            // long.
            stmt.bindLong(9, callId);
        }
 
        String answerType = entity.getAnswerType();
        if (answerType != null) {
            stmt.bindString(10, answerType);
        }
 
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(11, msgType);
        }
 
        String acceptYN = entity.getAcceptYN();
        if (acceptYN != null) {
            stmt.bindString(12, acceptYN);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(13, message);
        }
 
        String showYn = entity.getShowYn();
        if (showYn != null) {
            // Index 14 is the last of the fourteen columns. A column's bind index is its ordinal
            // plus one, so SHOW_YN at ordinal 13 binds at 14.
            stmt.bindString(14, showYn);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. Only the key column at
        // offset + 0 is read, and a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SkPushHistory readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, since getInt and getLong return primitives and
        // cannot hand back null. Values are passed by position, so they must stay in the order of
        // the SkPushHistory constructor parameters. With offset 2, for example, message is read
        // from cursor column 14.
        SkPushHistory entity = new SkPushHistory(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // traceNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // appId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // reqUserId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // reqDt
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mdn
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // receiveMdn
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // callId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // answerType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // msgType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // acceptYN
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // message
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // showYn
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SkPushHistory entity, int offset) {
        // Refills an existing object field by field in the same column order. Every field is
        // overwritten, so a NULL column sets its field back to null rather than keeping the old
        // value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTraceNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAppId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReqUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReqDt(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMdn(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReceiveMdn(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // getInt rather than getString, because CALL_ID is declared INTEGER and the field is an
        // Integer.
        entity.setCallId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setAnswerType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMsgType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAcceptYN(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMessage(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setShowYn(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SkPushHistory entity, long rowId) {
        // rowId is the id SQLite gave the new row. Storing it in the entity lets later updates and
        // deletes find that row, and the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SkPushHistory entity) {
        // A null entity yields a null key instead of throwing, and so does an entity whose id was
        // never set.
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
