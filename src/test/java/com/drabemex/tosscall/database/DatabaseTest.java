/*
 * Exercises DbQueries against the local database with no screen involved: nation lookups and fare
 * updates, contacts and relationship states, extra numbers, push history, popups and the clearing
 * of every table. The @After method resets the DatabaseManager instance after each test. The
 * static builders at the end fill the value objects that network or screen code would otherwise
 * hand to these queries. Numbers go in encoded with PhoneNumberFormatter, the form the tables
 * store and compare.
 */
package com.drabemex.tosscall.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drabemex.tosscall.TestDevice;
import com.drabemex.tosscall.database.dao.SkContacts;
import com.drabemex.tosscall.database.dao.SkExtraPhoneNumber;
import com.drabemex.tosscall.database.dao.SkPopup;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.vo.ContactsData;
import com.drabemex.tosscall.vo.ManageNumberItem;
import com.drabemex.tosscall.vo.network.DataFare;
import com.drabemex.tosscall.vo.network.DataRelationship;
import com.drabemex.tosscall.vo.push.DataPush;
import com.drabemex.tosscall.vo.push.HeaderPush;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * Encoded forms of a Korean and a Vietnamese mobile number, compared against stored values.
     */
    private static final String KR = PhoneNumberFormatter.encode("+821012345678");
    private static final String VN = PhoneNumberFormatter.encode("+84901234567");

    @After
    public void close() {
        // Resets the DatabaseManager instance after every test.
        DatabaseManager.resetInstance();
    }

    @Test
    public void nationSeedFoundByPrefixAndFares() {
        // insertNationData seeds the nation table and reports success; every lookup below depends
        // on this seed.
        assertTrue(DbQueries.insertNationData());
        // A leading plus and spaces in the number still find the gh row by its prefix.
        assertEquals("gh", DbQueries.selectNationInfo("+233 20 123 4567", 1).getCountryCode());
        // The same Korean number finds a row only when 2 is passed as the third argument; the
        // two-argument call returns null.
        assertEquals("Korea", DbQueries.selectNationInfo("821012345678", 1, 2).getNameEng());
        assertNull(DbQueries.selectNationInfo("821012345678", 1));
        // With 3 as the third argument, the Australian prefix resolves to a city row, whose stored
        // name is checked exactly as spelled.
        assertEquals("Australia", DbQueries.selectNationInfo("61281234567", 1).getNameEng());
        assertEquals("Austrailia Sydney", DbQueries.selectNationInfo("61281234567", 1, 3).getNameEng());
        assertEquals("233", DbQueries.getNationNumber("gh"));

        // countryId 2 gets non-zero fares with prefix lists "5" and "6"; countryId 1 gets zero
        // fares and empty lists; the row with the later updateDt is listed first.
        DbQueries.updateNationFares(Arrays.asList(fare(2, 50, 80, "5", "6", "20240102000000"),
                fare(1, 0, 0, "", "", "20240101000000")));
        assertTrue(DbQueries.isFreeFare("233201234567", 1));   // zero fares
        assertFalse(DbQueries.isFreeFare("+2415123456", 1));   // paid wireline prefix
        assertFalse(DbQueries.isFreeFare("2416123456", 1));    // paid wireless prefix
        assertFalse(DbQueries.isFreeFare("2411123456", 1));    // paid wireline fare
        // The Korean row found with the extra argument 2 has no free fare.
        assertFalse(DbQueries.isFreeFare("821012345678", 1, 2));
        // The saved timestamp is the later updateDt, even though that row came first in the list.
        assertEquals("20240102000000", Prefs.getString("LAST_FARE_UPDATED_DT", ""));
    }

    @Test
    public void contactsSavedWithRelationshipStates() {
        // All three contacts start in state "0"; Bob's number gets no relationship entry below.
        List<ContactsData> contacts = Arrays.asList(contact(1, "Kim", KR), contact(2, "Lan", VN),
                contact(3, "Bob", PhoneNumberFormatter.encode("+15551234567")));
        DbQueries.insertContacts(contacts);
        assertEquals(3, DbQueries.selectContactsList().size());

        DbQueries.updateRelationships(Arrays.asList(relation(KR, "1"), relation(VN, "0")), contacts);
        // Only contacts named in the relationship answer stay listed, so Bob drops out.
        assertEquals(2, DbQueries.selectContactsList().size());
        assertEquals("Lan", DbQueries.selectContactsListByState("0").get(0).getName());
        // Setting "N" for Kim's number is stored as state "9".
        DbQueries.updateContactsState(KR, "N");
        // Kim is found by the encoded form of a formatted spelling of his number, and
        // toContactsData gives back the encoded KR.
        SkContacts kim = DbQueries.selectContactByPhoneNumber(PhoneNumberFormatter.encode("+82 10-1234-5678"));
        assertEquals("9", kim.getState());
        assertEquals("Kim", DbQueries.selectContactByContId(1).getName());
        assertEquals(KR, DbQueries.toContactsData(kim).phoneNumber);
    }

    @Test
    public void extraNumbersAddedReplacedAndDeleted() throws Exception {
        // An id of -1 marks both as new rows; numbers are saved encoded and read back with decode.
        DbQueries.saveExtraNumbers(Arrays.asList(extra(-1, "home", "1012345678"), extra(-1, "work", "1099998888")));
        List<SkExtraPhoneNumber> saved = DbQueries.selectExtraPhoneNumberList();
        assertEquals(2, saved.size());
        assertEquals("1012345678", PhoneNumberFormatter.decode(saved.get(0).getPhoneNumber()));

        Thread.sleep(5);
        // The first row keeps its id but gets a new label and a new row is added; the "work" row,
        // missing from this list, is removed, which leaves two rows in save order.
        DbQueries.saveExtraNumbers(Arrays.asList(extra(saved.get(0).getId(), "office", "1012345678"),
                extra(-1, "new", "1055556666")));
        saved = DbQueries.selectExtraPhoneNumberList();
        assertEquals(2, saved.size());
        assertEquals("office", saved.get(0).getLabel());
        assertEquals("new", saved.get(1).getLabel());
    }

    @Test
    public void pushHistoryOncePerTraceNoCountedAndShown() {
        // Five inserts: T1 twice, then T2 to T4 each with a different type, and T4 dated 40 days
        // back.
        DbQueries.insertPushHistory(header("T1", "PS03", AppUtils.getCurrentTimestamp()), new DataPush());
        DbQueries.insertPushHistory(header("T1", "PS03", AppUtils.getCurrentTimestamp()), new DataPush());
        DbQueries.insertPushHistory(header("T2", "PS51", AppUtils.getCurrentTimestamp()), new DataPush());
        DbQueries.insertPushHistory(header("T3", "PS01", AppUtils.getCurrentTimestamp()), new DataPush());
        DbQueries.insertPushHistory(header("T4", "PS03", AppUtils.formatDateDaysAgo(40)), new DataPush());
        // Only two of the five inserts count, even though T1 went in twice and T2 to T4 once each.
        assertEquals(2, DbQueries.getNewPushCount());
        assertEquals(2, DbQueries.selectPushHistoryList().size());
        // Marking every entry as shown drops the new count to zero.
        DbQueries.updatePushShowYn("Y");
        assertEquals(0, DbQueries.getNewPushCount());
    }

    @Test
    public void popupSavedCheckedAndCleared() {
        // Popup id 5; a freshly saved popup starts unchecked.
        DbQueries.savePopup(TestDevice.popup(5, "first"));
        SkPopup latest = DbQueries.selectLatestPopup();
        assertEquals("first", latest.getMsg());
        assertFalse(latest.getCheckYn());
        DbQueries.updatePopupCheck(latest.getPopupId(), true);
        // Saving again under the same popup id replaces the message but keeps the check set above.
        DbQueries.savePopup(TestDevice.popup(5, "second"));
        assertEquals("second", DbQueries.selectLatestPopup().getMsg());
        assertTrue(DbQueries.selectLatestPopup().getCheckYn());
        // Saving null clears the stored popup.
        DbQueries.savePopup(null);
        assertNull(DbQueries.selectLatestPopup());
    }

    @Test
    public void clearAllTablesEmptiesTables() {
        DbQueries.insertNationData();
        DbQueries.insertContacts(Arrays.asList(contact(1, "Kim", KR)));
        DbQueries.savePopup(TestDevice.popup(1, "m"));
        DbQueries.insertPushHistory(header("T1", "PS51", AppUtils.getCurrentTimestamp()), new DataPush());
        DbQueries.saveExtraNumbers(Arrays.asList(extra(-1, "home", "1012345678")));
        // One call-log row, so the recent list is not empty before the clear.
        DbQueries.insertCallLog(1, "+821012345678", "+821012345678", System.currentTimeMillis(), "Kim", 1);
        assertEquals(1, DbQueries.selectRecentCallList().size());

        // This single call empties every table filled above.
        DbQueries.clearAllTables();
        assertTrue(DbQueries.selectNationInfoList().isEmpty());
        assertTrue(DbQueries.selectContactsList().isEmpty());
        assertNull(DbQueries.selectLatestPopup());
        assertEquals(0, DbQueries.getNewPushCount());
        assertTrue(DbQueries.selectExtraPhoneNumberList().isEmpty());
        assertTrue(DbQueries.selectRecentCallList().isEmpty());
    }

    /**
     * Fills a fare update as the server would send it: country id, wireline and wireless fares,
     * prefix lists and update time.
     */
    private static DataFare fare(long id, int wireline, int wireless, String wirelineNumbers,
                                 String wirelessNumbers, String updateDt) {
        DataFare f = new DataFare();
        f.countryId = id;
        f.wirelineFare = wireline;
        f.wirelessFare = wireless;
        f.wirelineNumbers = wirelineNumbers;
        f.wirelessNumbers = wirelessNumbers;
        f.updateDt = updateDt;
        return f;
    }

    private static ContactsData contact(long id, String name, String number) {
        ContactsData c = new ContactsData();
        c.contId = id;
        // phoneNumId reuses the contact id, and every contact starts in state "0".
        c.phoneNumId = id;
        c.name = name;
        c.phoneNumber = number;
        c.state = "0";
        return c;
    }

    /**
     * A relationship entry: the encoded number and its status.
     */
    private static DataRelationship relation(String mdn, String status) {
        DataRelationship r = new DataRelationship();
        r.mdn = mdn;
        r.status = status;
        return r;
    }

    /**
     * Callers pass -1 for a new number and a stored id to update an existing one.
     */
    private static ManageNumberItem extra(long id, String label, String number) {
        ManageNumberItem i = new ManageNumberItem();
        i._id = id;
        i.label = label;
        i.nationNumber = PhoneNumberFormatter.encode("82");  // the screen keeps the numbers encoded
        i.phoneNumber = PhoneNumberFormatter.encode(number);
        return i;
    }

    private static HeaderPush header(String traceNo, String type, String reqDt) {
        HeaderPush h = new HeaderPush();
        h.traceNo = traceNo;
        h.type = type;
        h.reqDt = reqDt;
        return h;
    }
}
