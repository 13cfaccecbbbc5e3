/*
 * Stand-in for the device's own contacts provider (ContactsContract, authority "com.android.contacts")
 * and call log provider (CallLog, authority "call_log"): the host's data the app reads and rewrites.
 * One instance serves both authorities (register()), over an in-memory SQLite database.
 *
 * It answers only what the app asks of them; every contact here has phone rows only:
 *   query  data/phones            the phone rows (_id, contact_id, display_name, data1 = number)
 *   update data                   phone rows, by the app's selection; notifies RawContacts.CONTENT_URI,
 *                                 the URI the app's contacts observer listens on
 *   query  phone_lookup/<number>  the contacts (_id, display_name, number) holding a number that
 *                                 PhoneNumberUtils.compare finds equal
 *   query  calls                  the call log (_id, number, date, duration, type, name)
 * Other URIs and operations throw.
 *
 * Helpers for a test: register(), addContact(name, numbers...), addCallLog(...), numbers(contactId).
 */
package com.drabemex.tosscall.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.RawContacts;
import android.telephony.PhoneNumberUtils;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceProvider extends ContentProvider {

    private static final String[] SCHEMA = {
            "CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT)",
            "CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER NOT NULL, data1 TEXT)",
            "CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, date INTEGER,"
                    + " duration INTEGER, type INTEGER, name TEXT)",
            "CREATE VIEW phones AS SELECT data.*, contacts.display_name AS display_name"
                    + " FROM data JOIN contacts ON data.contact_id = contacts._id",
    };

    private static final String[] LOOKUP_COLUMNS = {"_id", "display_name", "number"};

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

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        if (ContactsContract.AUTHORITY.equals(uri.getAuthority()) && path.size() == 2 && "phone_lookup".equals(path.get(0))) {
            return phoneLookup(path.get(1), projection);
        }
        String table;
        if (ContactsContract.AUTHORITY.equals(uri.getAuthority()) && Arrays.asList("data", "phones").equals(path)) {
            table = "phones";
        } else if (CallLog.AUTHORITY.equals(uri.getAuthority()) && Arrays.asList("calls").equals(path)) {
            table = "calls";
        } else {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    private Cursor phoneLookup(String number, String[] projection) {
        String[] columns = projection != null ? projection : LOOKUP_COLUMNS;
        MatrixCursor result = new MatrixCursor(columns);
        Cursor phones = db.query("phones", new String[]{"contact_id", "display_name", "data1"}, null, null, null, null, "_id");
        try {
            while (phones.moveToNext()) {
                if (PhoneNumberUtils.compare(getContext(), phones.getString(2), number)) {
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
        throw new UnsupportedOperationException("insert " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (!ContactsContract.Data.CONTENT_URI.equals(uri)) {
            throw new IllegalArgumentException("Cannot update " + uri);
        }
        int count = db.update("data", values, selection, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(RawContacts.CONTENT_URI, null);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("delete " + uri);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public void shutdown() {
        db.close();
    }

    /** Adds a contact with its name and phone numbers; its contact id, after one change notification. */
    public long addContact(String name, String... numbers) {
        long contactId;
        db.beginTransaction();
        try {
            ContentValues contact = new ContentValues();
            contact.put("display_name", name);
            contactId = db.insertOrThrow("contacts", null, contact);
            for (String number : numbers) {
                ContentValues phone = new ContentValues();
                phone.put("contact_id", contactId);
                phone.put("data1", number);
                db.insertOrThrow("data", null, phone);
            }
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
        long id = db.insertOrThrow("calls", null, values);
        getContext().getContentResolver().notifyChange(CallLog.Calls.CONTENT_URI, null);
        return id;
    }

    /** The phone numbers of a contact as now stored, in insertion order. */
    public List<String> numbers(long contactId) {
        List<String> numbers = new ArrayList<>();
        Cursor cursor = db.query("data", new String[]{"data1"}, "contact_id = ?",
                new String[]{String.valueOf(contactId)}, null, null, "_id");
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
