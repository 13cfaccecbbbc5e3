/*
 * Stand-in for the device's own contacts provider (ContactsContract, authority "com.android.contacts")
 * and call log provider (CallLog, authority "call_log"): the host's data the app reads and rewrites.
 * One instance serves both authorities (register()), over an in-memory SQLite database.
 *
 * Contacts: every raw contact is its own contact (contact_id = raw contact _id); its display_name is
 * the data1 of its StructuredName row. URIs answered (query, insert, update, delete as noted):
 *   raw_contacts[/#]        table raw_contacts (_id, contact_id, display_name, account_name,
 *                           account_type, deleted, starred); deleting one deletes its data rows
 *   data[/#]                data rows (_id, raw_contact_id, mimetype, is_primary, data1-data4) joined
 *                           with contact_id and display_name; writes go to the data rows
 *   data/phones[/#]         the same, Phone rows only (an insert gets the Phone mimetype)
 *   contacts[/#]            (_id, display_name, has_phone_number); query and delete
 *   phone_lookup/<number>   query: the phone rows whose number PhoneNumberUtils.compare finds equal,
 *                           as (_id = contact id, contact_id, display_name, number, type, label, data_id)
 * Call log: calls[/#]      table calls (_id, number, presentation, date, duration, type, new, name,
 *                           numbertype, numberlabel, countryiso, is_read)
 * Every write notifies RawContacts.CONTENT_URI (contacts) or Calls.CONTENT_URI (call log), the URIs
 * the app's observers are registered on. Unknown URIs throw IllegalArgumentException.
 *
 * Helpers for a test: register(), addContact(name, numbers...), addCallLog(...), numbers(contactId).
 */
package com.drabemex.tosscall.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.RawContacts;
import android.telephony.PhoneNumberUtils;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceProvider extends ContentProvider {

    private static final String[] SCHEMA = {
            "CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                    + " display_name TEXT, account_name TEXT, account_type TEXT,"
                    + " deleted INTEGER NOT NULL DEFAULT 0, starred INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL,"
                    + " mimetype TEXT, is_primary INTEGER NOT NULL DEFAULT 0,"
                    + " data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT)",
            "CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT,"
                    + " presentation INTEGER NOT NULL DEFAULT 1, date INTEGER, duration INTEGER NOT NULL DEFAULT 0,"
                    + " type INTEGER, new INTEGER NOT NULL DEFAULT 1, name TEXT, numbertype INTEGER,"
                    + " numberlabel TEXT, countryiso TEXT, is_read INTEGER NOT NULL DEFAULT 0)",
            "CREATE TRIGGER raw_contacts_contact AFTER INSERT ON raw_contacts WHEN new.contact_id IS NULL"
                    + " BEGIN UPDATE raw_contacts SET contact_id = new._id WHERE _id = new._id; END",
            "CREATE TRIGGER raw_contacts_delete AFTER DELETE ON raw_contacts"
                    + " BEGIN DELETE FROM data WHERE raw_contact_id = old._id; END",
            "CREATE TRIGGER data_name_insert AFTER INSERT ON data WHEN new.mimetype = '" + StructuredName.CONTENT_ITEM_TYPE + "'"
                    + " BEGIN UPDATE raw_contacts SET display_name = new.data1 WHERE _id = new.raw_contact_id; END",
            "CREATE TRIGGER data_name_update AFTER UPDATE ON data WHEN new.mimetype = '" + StructuredName.CONTENT_ITEM_TYPE + "'"
                    + " BEGIN UPDATE raw_contacts SET display_name = new.data1 WHERE _id = new.raw_contact_id; END",
            "CREATE VIEW view_data AS SELECT data.*, raw_contacts.contact_id AS contact_id,"
                    + " raw_contacts.display_name AS display_name"
                    + " FROM data JOIN raw_contacts ON data.raw_contact_id = raw_contacts._id",
            "CREATE VIEW view_contacts AS SELECT contact_id AS _id, MIN(display_name) AS display_name,"
                    + " MAX(EXISTS (SELECT 1 FROM data WHERE data.raw_contact_id = raw_contacts._id"
                    + " AND data.mimetype = '" + Phone.CONTENT_ITEM_TYPE + "')) AS has_phone_number"
                    + " FROM raw_contacts GROUP BY contact_id",
    };

    private static final String[] LOOKUP_COLUMNS = {"_id", "contact_id", "display_name", "number", "type", "label", "data_id"};

    private SQLiteDatabase db;

    /** One provider for both authorities, registered with Robolectric's ContentResolver. */
    public static DeviceProvider register() {
        return Robolectric.buildContentProvider(DeviceProvider.class)
                .create(ContactsContract.AUTHORITY + ";" + CallLog.AUTHORITY).get();
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String sql : SCHEMA) {
            db.execSQL(sql);
        }
        return true;
    }

    /** Where a URI's rows are, with the condition the URI itself adds to a selection. */
    private static class Target {
        String table;       // table written
        String view;        // table or view read
        String where;
        String[] args = {};
        boolean phones;     // data/phones
        boolean item;       // the URI ends in a row id
        Uri notify;
    }

    private Target target(Uri uri) {
        Target t = new Target();
        List<String> path = uri.getPathSegments();
        String authority = uri.getAuthority();
        String first = path.isEmpty() ? "" : path.get(0);
        int idIndex = 1;
        if (ContactsContract.AUTHORITY.equals(authority)) {
            t.notify = RawContacts.CONTENT_URI;
            if ("raw_contacts".equals(first)) {
                t.table = t.view = "raw_contacts";
            } else if ("data".equals(first)) {
                t.table = "data";
                t.view = "view_data";
                if (path.size() > 1 && "phones".equals(path.get(1))) {
                    t.phones = true;
                    t.where = "mimetype = ?";
                    t.args = new String[]{Phone.CONTENT_ITEM_TYPE};
                    idIndex = 2;
                }
            } else if ("contacts".equals(first)) {
                t.view = "view_contacts";
            }
        } else if (CallLog.AUTHORITY.equals(authority) && "calls".equals(first)) {
            t.table = t.view = "calls";
            t.notify = CallLog.Calls.CONTENT_URI;
        }
        if (t.view == null || path.size() > idIndex + 1) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (path.size() == idIndex + 1) {
            t.item = true;
            t.where = (t.where == null ? "" : t.where + " AND ") + "_id = ?";
            t.args = concat(t.args, new String[]{String.valueOf(Long.parseLong(path.get(idIndex)))});
        }
        return t;
    }

    private static String[] concat(String[] a, String[] b) {
        if (b == null) {
            return a;
        }
        String[] all = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    private static String and(String where, String selection) {
        if (selection == null || selection.isEmpty()) {
            return where;
        }
        return where == null ? selection : "(" + where + ") AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        if (ContactsContract.AUTHORITY.equals(uri.getAuthority()) && path.size() == 2 && "phone_lookup".equals(path.get(0))) {
            return phoneLookup(path.get(1), projection);
        }
        Target t = target(uri);
        Cursor cursor = db.query(t.view, projection, and(t.where, selection), concat(t.args, selectionArgs),
                null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    private Cursor phoneLookup(String number, String[] projection) {
        String[] columns = projection != null ? projection : LOOKUP_COLUMNS;
        MatrixCursor result = new MatrixCursor(columns);
        Cursor phones = db.query("view_data", new String[]{"contact_id", "contact_id", "display_name", "data1", "data2", "data3", "_id"},
                "mimetype = ?", new String[]{Phone.CONTENT_ITEM_TYPE}, null, null, "_id");
        try {
            while (phones.moveToNext()) {
                if (PhoneNumberUtils.compare(getContext(), phones.getString(3), number)) {
                    Object[] row = new Object[columns.length];
                    for (int i = 0; i < columns.length; i++) {
                        int at = Arrays.asList(LOOKUP_COLUMNS).indexOf(columns[i]);
                        row[i] = at < 0 ? null : phones.getString(at);
                    }
                    result.addRow(row);
                }
            }
        } finally {
            phones.close();
        }
        return result;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Target t = target(uri);
        if (t.table == null || t.item) {
            throw new IllegalArgumentException("Cannot insert into " + uri);
        }
        ContentValues row = values == null ? new ContentValues() : new ContentValues(values);
        if (t.phones && !row.containsKey("mimetype")) {
            row.put("mimetype", Phone.CONTENT_ITEM_TYPE);
        }
        long id = db.insertOrThrow(t.table, "_id", row);
        getContext().getContentResolver().notifyChange(t.notify, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Target t = target(uri);
        if (t.table == null) {
            throw new IllegalArgumentException("Cannot update " + uri);
        }
        int count = db.update(t.table, values, and(t.where, selection), concat(t.args, selectionArgs));
        if (count > 0) {
            getContext().getContentResolver().notifyChange(t.notify, null);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Target t = target(uri);
        int count;
        if (t.table == null) {
            // contacts: delete the raw contacts of the selected contacts
            String where = and(t.where, selection);
            count = db.delete("raw_contacts", "contact_id IN (SELECT _id FROM view_contacts"
                    + (where == null ? "" : " WHERE " + where) + ")", concat(t.args, selectionArgs));
        } else {
            count = db.delete(t.table, and(t.where, selection), concat(t.args, selectionArgs));
        }
        if (count > 0) {
            getContext().getContentResolver().notifyChange(t.notify, null);
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public void shutdown() {
        db.close();
    }

    /** Adds a contact with its name and phone numbers (type mobile); one change notification. */
    public long addContact(String name, String... numbers) {
        long contactId;
        db.beginTransaction();
        try {
            long rawId = db.insertOrThrow("raw_contacts", "_id", new ContentValues());
            ContentValues nameRow = new ContentValues();
            nameRow.put("raw_contact_id", rawId);
            nameRow.put("mimetype", StructuredName.CONTENT_ITEM_TYPE);
            nameRow.put(StructuredName.DISPLAY_NAME, name);
            db.insertOrThrow("data", null, nameRow);
            for (String number : numbers) {
                ContentValues phone = new ContentValues();
                phone.put("raw_contact_id", rawId);
                phone.put("mimetype", Phone.CONTENT_ITEM_TYPE);
                phone.put(Phone.NUMBER, number);
                phone.put(Phone.TYPE, Phone.TYPE_MOBILE);
                db.insertOrThrow("data", null, phone);
            }
            contactId = rawId;
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        getContext().getContentResolver().notifyChange(RawContacts.CONTENT_URI, null);
        return contactId;
    }

    /** Adds a call-log row (type: CallLog.Calls.INCOMING_TYPE, OUTGOING_TYPE, ...); its row id. */
    public long addCallLog(String number, int type, long date, long duration, String cachedName) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.TYPE, type);
        values.put(CallLog.Calls.DATE, date);
        values.put(CallLog.Calls.DURATION, duration);
        values.put(CallLog.Calls.CACHED_NAME, cachedName);
        return ContentUris.parseId(insert(CallLog.Calls.CONTENT_URI, values));
    }

    /** The phone numbers of a contact as now stored, in insertion order. */
    public List<String> numbers(long contactId) {
        List<String> numbers = new ArrayList<>();
        Cursor cursor = db.query("view_data", new String[]{Phone.NUMBER}, "mimetype = ? AND contact_id = ?",
                new String[]{Phone.CONTENT_ITEM_TYPE, String.valueOf(contactId)}, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                numbers.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return numbers;
    }
}
