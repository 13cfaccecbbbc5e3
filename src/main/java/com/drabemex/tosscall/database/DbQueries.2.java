package com.drabemex.tosscall.database;

import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.database.dao.SkContacts;
import com.drabemex.tosscall.database.dao.SkContactsDao;
import com.drabemex.tosscall.database.dao.SkExtraPhoneNumber;
import com.drabemex.tosscall.database.dao.SkExtraPhoneNumberDao;
import com.drabemex.tosscall.database.dao.SkNationInfo;
import com.drabemex.tosscall.database.dao.SkNationInfoDao;
import com.drabemex.tosscall.database.dao.SkPopup;
import com.drabemex.tosscall.database.dao.SkPopupDao;
import com.drabemex.tosscall.database.dao.SkPushHistory;
import com.drabemex.tosscall.database.dao.SkPushHistoryDao;
import com.drabemex.tosscall.database.dao.SkRecentCallLog;
import com.drabemex.tosscall.database.dao.SkRecentCallLogDao;
import com.drabemex.tosscall.vo.ContactsData;
import com.drabemex.tosscall.vo.ManageNumberItem;
import com.drabemex.tosscall.vo.network.DataFare;
import com.drabemex.tosscall.vo.network.DataPopup;
import com.drabemex.tosscall.vo.network.DataRelationship;
import com.drabemex.tosscall.vo.push.DataPush;
import com.drabemex.tosscall.vo.push.HeaderPush;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DbQueries {
    /*
     * [List]
     * Recent Call Log
     * */
    public static List<SkRecentCallLog> selectRecentCallList() {
        Logger.debug(" selectRecentCallList ");

        SkRecentCallLogDao skRecentCallLogDao = DatabaseManager.getInstance().getSkRecentCallLogDao2();
        List<SkRecentCallLog> returnValue = new ArrayList<>();

        try {
            returnValue = skRecentCallLogDao.queryBuilder()
                    .orderDesc(SkRecentCallLogDao.Properties.MilSecond)
                    .list();

        } catch (Exception e) {
            e.printStackTrace();

        }

        // Never null: an empty list is returned when the query fails.
        return returnValue;
    }

    /*
     * [List]
     * Contacts
     * */
    public static List<SkContacts> selectContactsList() {
        Logger.debug(" selectContactsList ");

        SkContactsDao skContactsDao = DatabaseManager.getInstance().getSkContactsDao2();
        List<SkContacts> returnValue = new ArrayList<>();

        try {
            returnValue = skContactsDao.queryBuilder()
                    .where(SkContactsDao.Properties.State.isNotNull())
                    .list();

        } catch (Exception e) {
            e.printStackTrace();

        }

        return returnValue;
    }

    public static List<SkContacts> selectContactsListByState(String state) {
        Logger.debug(" selectContactsList for state");

        SkContactsDao skContactsDao = DatabaseManager.getInstance().getSkContactsDao2();
        List<SkContacts> returnValue = new ArrayList<>();

        try {
            returnValue = skContactsDao.queryBuilder()
                    .where(SkContactsDao.Properties.State.eq(state))
                    .list();

        } catch (Exception e) {
            e.printStackTrace();

        }

        return returnValue;
    }


    public static List<SkExtraPhoneNumber> selectExtraPhoneNumberList() {
        Logger.debug(" selectExtraPhoneNumber ");

        SkExtraPhoneNumberDao skExtraPhoneNumberDao = DatabaseManager.getInstance().getSkExtraPhoneNumberDao2();
        List<SkExtraPhoneNumber> returnValue = new ArrayList<>();

        try {
            returnValue = skExtraPhoneNumberDao.queryBuilder()
                    .list();

        } catch (Exception e) {
            e.printStackTrace();

        }

        return returnValue;
    }

    /*
     * [I/U/D]
     * */
    public static void savePopup(DataPopup dataPopup) {
        SkPopupDao skPopupDao = DatabaseManager.getInstance().getSkPopupDao2();
        try {
            // A null popup clears the whole popup table instead of saving.
            if (dataPopup != null) {
                SkPopup data = skPopupDao.queryBuilder()
                        .where(SkPopupDao.Properties.PopupId.eq(dataPopup.popupId))
                        .unique();

                // Only a new row gets the unchecked flag and insert time; an existing row keeps
                // both and has its content overwritten.
                if (data == null) {
                    data = new SkPopup();
                    data.setPopupId(dataPopup.popupId);
                    data.setCheckYn(false); // default : Unchecked
                    data.setInsertDate(AppUtils.getNowDateTime());
                }
                data.setImageUrl(dataPopup.imageUrl);
                data.setMsg(dataPopup.msg);
                data.setType(dataPopup.type);
                data.setUrl(dataPopup.url);

                skPopupDao.insertOrReplace(data);

            } else {
                skPopupDao.queryBuilder()
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateNationFares(List<DataFare> dataFares) {
        if (dataFares == null) {
            return;
        }
        SkNationInfoDao skNationInfoDao = DatabaseManager.getInstance().getSkNationInfoDao2();

        List<SkNationInfo> fareUpdateList = new ArrayList<>();

        try {
            SkNationInfo info;
            // Only countries already in the table are updated; an unknown countryId is skipped
            // without inserting.
            for (DataFare fare : dataFares) {
                info = skNationInfoDao.queryBuilder()
                        .where(SkNationInfoDao.Properties.CountryId.eq(fare.countryId))
                        .unique();

                if (info != null) {
                    info.setUpdateDate(fare.updateDt);
                    info.setWirelessFare(fare.wirelessFare);
                    info.setWirelessNumbers(fare.wirelessNumbers);
                    info.setWirelineFare(fare.wirelineFare);
                    info.setWirelineNumbers(fare.wirelineNumbers);
                    info.setOrderNum(fare.orderNum);
                    fareUpdateList.add(info);
                }
            }

            skNationInfoDao.updateInTx(fareUpdateList);

            if (fareUpdateList.size() > 0) {
                // Reads the newest UpdateDate across all rows, not just this batch, and stores it
                // as the last fare update time; skipped when nothing was updated.
                List<SkNationInfo> nationLatestUpdatedList = skNationInfoDao.queryBuilder()
                        .orderDesc(SkNationInfoDao.Properties.UpdateDate)
                        .list();

                String lastUpdateDt = nationLatestUpdatedList.get(0).getUpdateDate();
                Logger.info("lastUpdateDt: " + lastUpdateDt);

                Prefs.putString("LAST_FARE_UPDATED_DT", lastUpdateDt);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /*
     * [Object]
     * */
    public static SkPopup selectLatestPopup() {
        SkPopupDao skPopupDao = DatabaseManager.getInstance().getSkPopupDao2();
        try {
            List<SkPopup> list = skPopupDao.queryBuilder()
                    .orderDesc(SkPopupDao.Properties.InsertDate)
                    .list();

            // Newest popup by insert time; null when the table is empty or the query fails.
            if (list.size() > 0) {
                return list.get(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void updatePopupCheck(Long popupId, boolean checkYn) {
        SkPopupDao skPopupDao = DatabaseManager.getInstance().getSkPopupDao2();

        // No try here, so a query failure reaches the caller.
        SkPopup data = skPopupDao.queryBuilder()
                .where(SkPopupDao.Properties.PopupId.eq(popupId))
                .unique();

        if (data != null) {
            Logger.trace();

            data.setCheckYn(checkYn);
            skPopupDao.update(data);
        }
    }

    public static SkContacts selectContactByPhoneNumber(String phoneNumber) {
        Logger.debug(" selectContacts1 : " + phoneNumber);
        // The number is turned into the same form the contacts table stores before matching; the
        // order of these three steps matters.
        phoneNumber = PhoneNumberFormatter.removeSeparators(phoneNumber);
        phoneNumber = AppUtils.toInternationalNumber(phoneNumber);
        phoneNumber = PhoneNumberFormatter.normalize(phoneNumber);
        Logger.debug(" selectContacts2 : " + phoneNumber);
        SkContactsDao skContactsDao = DatabaseManager.getInstance().getSkContactsDao2();
        List<SkContacts> returnValue;
        SkContacts result = null;

        try {
            returnValue = skContactsDao.queryBuilder()
                    .where(SkContactsDao.Properties.PhoneNumber.eq(phoneNumber))
                    .list();

            // Several contacts can share one number; only the first returned is used.
            if (returnValue.size() > 0) {
                result = returnValue.get(0);
            }


        } catch (Exception e) {
            e.printStackTrace();

        }

        skContactsDao.updateInTx();

        return result;
    }

    public static SkContacts selectContactByContId(long contId) {
        Logger.debug(" selectContacts : " + contId);
        SkContactsDao skContactsDao = DatabaseManager.getInstance().getSkContactsDao2();
        SkContacts result = null;

        try {
            result = skContactsDao.queryBuilder()
                    .where(SkContactsDao.Properties.ContId.eq(contId))
                    .unique();

        } catch (Exception e) {
            e.printStackTrace();

        }

        skContactsDao.updateInTx();

        return result;
    }

    public static void insertContacts(List<ContactsData> contactsDataList) {
        Logger.debug(" insertContactsList ");
        SkContactsDao skContactsDao = DatabaseManager.getInstance().getSkContactsDao2();
        List<SkContacts> insertList = new ArrayList<>();

        // The rows are built before the try, so a null list throws out of this method before the
        // table is touched.
        for (ContactsData c : contactsDataList) {
            SkContacts sC = new SkContacts();
            sC.setPhoneNumId(c.phoneNumId);
            sC.setContId(c.contId);
            sC.setExtraKey(c.extraId);
            sC.setCountryCode(c.countryCode);
            sC.setName(c.name);
            sC.setPhoneNumber(c.phoneNumber);
            sC.setState(c.state);
            sC.setFormattedNumber(c.formattedNumber);
            sC.setOriginalNumber(c.originalNumber);
            insertList.add(sC);
        }

        try {
            // The delete and the insert run as separate steps, so the table holds exactly the
            // given list afterwards.
            skContactsDao.queryBuilder()
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            skContactsDao.insertOrReplaceInTx(insertList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateRelationships(List<DataRelationship> dataRelationshipList,
                                           List<ContactsData> contactsDataList) {

        Logger.debug(" updateRelationshipList ");
        // A null relationship list leaves the contacts table as it is; any other list rebuilds the
        // table from scratch.
        if (dataRelationshipList == null) {
            return;
        }

        SkContactsDao skContactsDao = DatabaseManager.getInstance().getSkContactsDao2();
        List<SkContacts> updateList = new ArrayList<>();

        try {
            skContactsDao.queryBuilder()
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();

            for (ContactsData c : contactsDataList) {
                for (DataRelationship r : dataRelationshipList) {
                    // Only contacts whose phoneNumber equals a relationship mdn are kept; a
                    // contact matching two relationships is inserted twice.
                    if (c.phoneNumber.equals(r.mdn)) {
                        SkContacts sC = new SkContacts();
                        sC.setPhoneNumId(c.phoneNumId);
                        sC.setContId(c.contId);
                        sC.setExtraKey(c.extraId);
                        sC.setCountryCode(c.countryCode);
                        sC.setName(c.name);
                        sC.setPhoneNumber(c.phoneNumber);
                        sC.setFormattedNumber(c.formattedNumber);
                        sC.setOriginalNumber(c.originalNumber);
                        sC.setWireAgency(r.wireAgency);
                        // State comes from the relationship status, not from the contact data.
                        sC.setState(r.status);
                        updateList.add(sC);
                    }
                }
            }

            skContactsDao.insertInTx(updateList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateContactsState(String mdn, String useYn) {
        Logger.debug(" updateContactsState ");
        SkContactsDao skContactsDao = DatabaseManager.getInstance().getSkContactsDao2();
        List<SkContacts> insertList = new ArrayList<>();

        try {
            List<SkContacts> list = skContactsDao.queryBuilder()
                    .where(SkContactsDao.Properties.PhoneNumber.eq(mdn))
                    .list();

            for (SkContacts c : list) {
                // "Y" maps to state "1"; anything else, null included, maps to "9". Every contact
                // row with this number is changed.
                c.setState("Y".equals(useYn) ? "1" : "9");
                insertList.add(c);
            }
            skContactsDao.updateInTx(insertList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * SELECT
     * */
    public static SkNationInfo selectNationInfo(String phoneNumber, Integer... type) {

        phoneNumber = AppUtils.normalizeNumber(phoneNumber);

        Logger.debug(" getNationInfo: " + phoneNumber);

        SkNationInfo result = null;

        if (AppUtils.isNotEmpty((Object) phoneNumber)) {
            String number = AppUtils.removePlus(phoneNumber);
            SkNationInfoDao skNationInfoDao = DatabaseManager.getInstance().getSkNationInfoDao2();

            List<SkNationInfo> resultBuffer;
            try {
                /* in case of the max nation_number length '6' */
                int checkLength = number.length() <= 6 ? number.length() : 6;
                while (checkLength > 0) {
                    resultBuffer = skNationInfoDao.queryBuilder()
                            .where(SkNationInfoDao.Properties.NationNum.eq(number.substring(0, checkLength)),
                                    SkNationInfoDao.Properties.InfoType.in((Object[]) type))
                            .orderAsc(SkNationInfoDao.Properties.OrderNum, SkNationInfoDao.Properties.NameKor)
                            .list();

                    if (resultBuffer != null && resultBuffer.size() > 0) {
                        result = resultBuffer.get(0);
                        break;
                    }

                    checkLength--;
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        return result;
    }

    public static SkNationInfo selectNationInfoByCountryId(long countryId) {
        SkNationInfoDao skNationInfoDao = DatabaseManager.getInstance().getSkNationInfoDao2();
        try {
            return skNationInfoDao.queryBuilder()
                    .where(SkNationInfoDao.Properties.CountryId.eq(countryId))
                    .unique();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<SkNationInfo> selectNationInfoList() {
        Logger.debug(" selectNationInfoList ");

        SkNationInfoDao skNationInfoDao = DatabaseManager.getInstance().getSkNationInfoDao2();
        List<SkNationInfo> returnValue = new ArrayList<>();

        try {
            returnValue = skNationInfoDao.queryBuilder()
                    .where(SkNationInfoDao.Properties.InfoType.eq(1))
                    .orderAsc(SkNationInfoDao.Properties.OrderNum, SkNationInfoDao.Properties.NameKor)
                    .list();

        } catch (Exception e) {
            e.printStackTrace();

        }

        return returnValue;
    }

    public static boolean isFreeFare(String phoneNumber, Integer... type) {

        phoneNumber = AppUtils.normalizeNumber(phoneNumber);

        // Starts true, so a number with no matching nation row counts as free.
        boolean returnValue = true;

        Logger.debug(" isFreeFare: " + phoneNumber);
        SkNationInfo nationInfo = selectNationInfo(phoneNumber, type);

        if (nationInfo != null) {
            Logger.info("nationInfo: " + nationInfo.getNameKor());

            int wiredFare = nationInfo.getWirelineFare();
            int wirelessFare = nationInfo.getWirelessFare();
            List<String> wiredNumbers = new ArrayList<>();
            List<String> wirelessNumbers = new ArrayList<>();

            if (nationInfo.getWirelineNumbers() != null) {
                Collections.addAll(wiredNumbers, nationInfo.getWirelineNumbers().split(","));
            }

            if (nationInfo.getWirelessNumbers() != null) {
                Collections.addAll(wirelessNumbers, nationInfo.getWirelessNumbers().split(","));
            }

            // Drops the nation number so the prefixes below are matched on the rest of the number;
            // for nation "82" and "821012345678" the rest is "1012345678".
            phoneNumber = phoneNumber.substring(nationInfo.getNationNum().length()).trim();

            int loopCnt = phoneNumber.length() <= 6 ? phoneNumber.length() : 6;

            // Shortest prefix is checked first, so a 1-digit entry in either list wins over a
            // longer one; each length checks the wireless list before the wireline list.
            for (int i = 1; i <= loopCnt; i++) {

                String tmpNum = phoneNumber.substring(0, i);

                if (wirelessNumbers.contains(tmpNum)) {
                    return wirelessFare == 0;
                }

                if (wiredNumbers.contains(tmpNum)) {
                    return returnValue;
                }
            }

            // no prefix matched: fall back to the wireline fare
            if (wiredFare != 0) {
                returnValue = false;
            }
        }

        return returnValue;
    }

    public static void insertCallLog(int callDirection, String ori_mdn, String mdn, long callTime, String contName, long contId) {

        Logger.debug(" insertCallLog ");

        SkRecentCallLogDao skRecentCallLogDao = DatabaseManager.getInstance().getSkRecentCallLogDao2();

        // With no matching nation row across types 1, 2 and 3, no call log row is written at all.
        SkNationInfo nationInfo = selectNationInfo(mdn, 1, 2, 3);

        if (nationInfo != null) {
            // Locale.US keeps the AM/PM marker in English, which the Korean time below replaces by
            // text; the split yields [0] date, [1] AM or PM, [2] hh:mm.
            String dateTime[] = new SimpleDateFormat("yyyy-MM-dd a hh:mm", Locale.US).format(new Date(callTime)).split(" ");

            int callLogType;
            // The fare check gets the number without "+" and only types 1 and 2, unlike the nation
            // lookup above.
            boolean isFreeFare = isFreeFare(mdn.replace("+", ""), 1, 2);

            // Direction 1 maps to type 1 when free and 2 when paid; any other direction maps to 3
            // when free and 4 when paid.
            if (1 == callDirection) {
                callLogType = isFreeFare ? 1 : 2;
            } else {
                callLogType = isFreeFare ? 3 : 4;
            }

            Logger.debug(" insertCallLog callLogType:" + callLogType);

            SkRecentCallLog calllog = new SkRecentCallLog();
            calllog.setCallType(callLogType);
            calllog.setMilSecond(callTime);
            calllog.setDate(dateTime[0]);
            calllog.setCountryCode(nationInfo.getCountryCode());
            calllog.setName(contName);
            calllog.setOriPhoneNumber(PhoneNumberFormatter.normalize(ori_mdn));
            calllog.setPhoneNumber(PhoneNumberFormatter.normalize(mdn));
            calllog.setLocalDateKor(AppUtils.getLocalDate(nationInfo.getTimezone().floatValue(), new SimpleDateFormat("yyyy-MM-dd a hh:mm", Locale.KOREA)));
            calllog.setLocalDateEng(AppUtils.getLocalDate(nationInfo.getTimezone().floatValue(), new SimpleDateFormat("yyyy-MM-dd a hh:mm", Locale.US)));
            calllog.setTimeKor(dateTime[1].replace("AM", "오전").replace("PM", "오후") + " " + dateTime[2]);
            calllog.setTimeEng(dateTime[1] + " " + dateTime[2]);
            calllog.setContId(contId);

            try {
                skRecentCallLogDao.insert(calllog);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void saveExtraNumbers(List<ManageNumberItem> numbers) {

        Logger.debug(" insertExtraNumbers ");

        SkExtraPhoneNumberDao skExtraPhoneNumberDao = DatabaseManager.getInstance().getSkExtraPhoneNumberDao2();

        List<SkExtraPhoneNumber> insertList = new ArrayList<>();
        // One timestamp is shared by every row saved in this call, so the delete below can tell
        // this batch from older rows.
        long updateDt = System.currentTimeMillis();

        try {
            for (ManageNumberItem i : numbers) {

                SkExtraPhoneNumber extraPhoneNumber;
                // An _id of -1 marks a new entry; any other id must already exist, or the null
                // result throws here and nothing is written.
                if (i._id == -1) {
                    extraPhoneNumber = new SkExtraPhoneNumber();
                } else {
                    extraPhoneNumber = skExtraPhoneNumberDao.queryBuilder()
                            .where(SkExtraPhoneNumberDao.Properties.Id.eq(i._id))
                            .unique();
                }

                extraPhoneNumber.setLabel(i.label);
                extraPhoneNumber.setNationNumber(PhoneNumberFormatter.normalize(i.nationNumber));
                extraPhoneNumber.setPhoneNumber(PhoneNumberFormatter.normalize(i.phoneNumber));
                extraPhoneNumber.setUpdateDt(updateDt);

                insertList.add(extraPhoneNumber);
            }

            skExtraPhoneNumberDao.insertOrReplaceInTx(insertList);

            // Runs after the upsert so that every row not in this list, being older than updateDt,
            // is removed; an empty list clears the table.
            skExtraPhoneNumberDao.queryBuilder()
                    .where(SkExtraPhoneNumberDao.Properties.UpdateDt.lt(updateDt))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void insertPushHistory(HeaderPush headerPush, DataPush dataPush) {

        Logger.debug(" insertPushHistory ");

        SkPushHistoryDao skPushHistoryDao = DatabaseManager.getInstance().getSkPushHistoryDao2();

        try {

            // TraceNo identifies a push, so receiving the same trace number again overwrites that
            // row instead of adding one.
            SkPushHistory hisData = skPushHistoryDao.queryBuilder()
                    .where(SkPushHistoryDao.Properties.TraceNo.eq(headerPush.traceNo))
                    .unique();

            if (hisData == null) {
                hisData = new SkPushHistory();
                hisData.setTraceNo(headerPush.traceNo);
            }

            hisData.setAcceptYN(dataPush.acceptYN);
            hisData.setAnswerType(dataPush.answerType);
            hisData.setAppId(headerPush.appId);
            hisData.setCallId(dataPush.callId);
            hisData.setMdn(dataPush.mdn);
            hisData.setMessage(dataPush.message);
            hisData.setMsgType(dataPush.msgType);
            hisData.setReceiveMdn(dataPush.receiveMdn);
            hisData.setReqDt(headerPush.reqDt);
            hisData.setReqUserId(headerPush.reqUserId);
            // Every save marks the push as not yet shown, even when overwriting a row that was
            // already shown.
            hisData.setShowYn("N");
            hisData.setType(headerPush.type);

            skPushHistoryDao.insertOrReplace(hisData);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getNewPushCount() {

        Logger.debug(" getNewPushCount ");

        SkPushHistoryDao skPushHistoryDao = DatabaseManager.getInstance().getSkPushHistoryDao2();
        int count = 0;
        try {
            List<SkPushHistory> list = skPushHistoryDao.queryBuilder()
                    .where(SkPushHistoryDao.Properties.ShowYn.eq("N")
                            , SkPushHistoryDao.Properties.ReqDt.ge(AppUtils.getDaysAgo(30))
                            , SkPushHistoryDao.Properties.Type.in("PS03", "PS51"))
                    .list();
            count = list.size();

        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.info("count: " + count);

        return count;
    }

    public static List<SkPushHistory> selectPushHistoryList() {
        Logger.debug(" selectPushHistory ");

        SkPushHistoryDao skPushHistoryDao = DatabaseManager.getInstance().getSkPushHistoryDao2();
        List<SkPushHistory> returnValue = new ArrayList<>();

        try {
            /* Delete until beyond 30 days */
            skPushHistoryDao.queryBuilder()
                    .where(SkPushHistoryDao.Properties.ReqDt.lt(AppUtils.getDaysAgo(30)))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();

            // The purge above runs first, so this list and the count share the same 30-day window.
            returnValue = skPushHistoryDao.queryBuilder()
                    .where(SkPushHistoryDao.Properties.Type.in("PS03", "PS51"))
                    .orderDesc(SkPushHistoryDao.Properties.ReqDt)
                    .list();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnValue;
    }

    public static void updatePushShowYn(String showYn) {
        Logger.debug(" updatePushShowYn ");

        SkPushHistoryDao skPushHistoryDao = DatabaseManager.getInstance().getSkPushHistoryDao2();

        try {
            // Changes every push row, whatever its type or age.
            List<SkPushHistory> resultList = skPushHistoryDao.queryBuilder().list();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setShowYn(showYn);
            }
            skPushHistoryDao.updateInTx(resultList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Util
     * */
    public static ContactsData toContactsData(SkContacts data) {
        // WireAgency is not copied into ContactsData.
        ContactsData result = new ContactsData();
        result.phoneNumId = data.getPhoneNumId();
        result.contId = data.getContId();
        result.name = data.getName();
        result.phoneNumber = data.getPhoneNumber();
        result.countryCode = data.getCountryCode();
        result.extraId = data.getExtraKey();
        result.state = data.getState();
        result.formattedNumber = data.getFormattedNumber();
        result.originalNumber = data.getOriginalNumber();
        return result;
    }

    public static void clearAllTables() {
        Logger.debug(" dbDelete ");

        // Failures are not caught here, so an exception partway through leaves the later tables
        // untouched.
        DatabaseManager.getInstance().getSkContactsDao2().deleteAll();
        DatabaseManager.getInstance().getSkExtraPhoneNumberDao2().deleteAll();
        DatabaseManager.getInstance().getSkNationInfoDao2().deleteAll();
        DatabaseManager.getInstance().getSkPopupDao2().deleteAll();
        DatabaseManager.getInstance().getSkAppInfoDao2().deleteAll();
        DatabaseManager.getInstance().getSkPushHistoryDao2().deleteAll();
        DatabaseManager.getInstance().getSkRecentCallLogDao2().deleteAll();
        DatabaseManager.getInstance().getSkTermsDao2().deleteAll();

        // Runs only after every table is cleared.
        DatabaseManager.resetInstance();
    }

    public static String getNationNumber(String countryCode) {
        String returnValue = "";
        SkNationInfoDao skNationInfoDao = DatabaseManager.getInstance().getSkNationInfoDao2();
        try {
            // unique() yields null when no row matches and throws when several match; both end in
            // the catch, and "" is returned.
            SkNationInfo s = skNationInfoDao.queryBuilder()
                    .where(SkNationInfoDao.Properties.CountryCode.eq(countryCode),
                            SkNationInfoDao.Properties.InfoType.in(1, 2))
                    .unique();
            returnValue = s.getNationNum();


        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.debug(" getNationNumber: " + returnValue);

        return returnValue;
    }
}
