/*
 * Reads and writes the app's local greenDAO tables for nations and fares, contacts, extra numbers,
 * recent calls, popups and push history, fetching each DAO from the DatabaseManager singleton at
 * the start of the call. The nation table is seeded from literal rows by insertNationData and
 * later patched with fares by updateNationFares. selectNationInfo matches a number against that
 * table by trying the longest digit prefix first, and isFreeFare and insertCallLog both build on
 * that lookup, so nation lookups find nothing until the seed has run. Contacts are rebuilt
 * wholesale by deleting every row and inserting a new set, while extra numbers are synced by
 * stamping the saved rows and deleting any row with an older stamp. Most methods catch every
 * exception, print it and return an empty list, null, false or their starting default, so callers
 * see missing data rather than a thrown error.
 */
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

/**
 * Holds no fields and every member is static. Each database method asks
 * DatabaseManager.getInstance() for its DAO again instead of caching one, so after clearAllTables
 * calls resetInstance, the next call works against whatever instance getInstance then provides.
 */
public class DbQueries {

    /**
     * Inserts the built-in table of nations and city dialing codes in one transaction.
     * Returns false if the insert failed.
     */
    public static boolean insertNationData(){
        Logger.debug(" insertNationData ");

        SkNationInfoDao dao = DatabaseManager.getInstance().getSkNationInfoDao();

        // All 440 rows are built in memory first and handed to a single insertInTx call. They are
        // 236 country rows with first values 1 to 236, the single 9999 row, and 203 city rows from
        // 10001 to 10203.
        List<SkNationInfo> data = new ArrayList<>();
        // Stays false unless insertInTx returns normally, and the catch sets it false again, so
        // the result is true only when the whole batch was written.
        boolean isSuccess = false;

        try {
            // Each row gives, in order: a Long id, an English name, a two-letter country code, a
            // Korean name, the dialing digits as a String, and a Float. Then comes the same filler
            // run "", 0, 0, "", "", 0, followed by a Hangul letter, an int, and a Long. For the
            // country rows the int is 1 (except row 171) and the last Long is 0. Keeping the
            // digits as Strings keeps them as text for prefix comparisons, so "1671" stays four
            // characters.
            data.add(new SkNationInfo(Long.valueOf("1"), "Ghana", "gh", "가나", "233", Float.valueOf("0.0"), "", 0, 0, "", "", 0, "ㄱ", 1, Long.valueOf("0")));
            // The Hangul letter is the initial consonant of the Korean name: "가봉" starts with ㄱ,
            // and rows 1 to 12 all carry ㄱ. The group switches to ㄴ at row 13 with "나미비아", and the
            // country rows are listed in that consonant order through ㅎ.
            data.add(new SkNationInfo(Long.valueOf("2"), "Gabon", "ga", "가봉", "241", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㄱ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("3"), "Guyana", "gy", "가이아나", "592", Float.valueOf("-4.0"), "", 0, 0, "", "", 0, "ㄱ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("4"), "Gambia", "gm", "감비아", "220", Float.valueOf("0.0"), "", 0, 0, "", "", 0, "ㄱ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("5"), "Guadeloupe", "gp", "과달로프", "590", Float.valueOf("-3.0"), "", 0, 0, "", "", 0, "ㄱ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("6"), "Guatemala", "gt", "과테말라", "502", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "ㄱ", 1, Long.valueOf("0")));
            // Four-digit strings that begin with 1, like "1671" here and "1473" below, overlap the
            // "1" carried by USA at row 70 and Canada at row 189. selectNationInfo tries the
            // longest prefix first, so a number such as 16715551234 is checked as "167155",
            // "16715" and then "1671", and matches here before it could fall back to "1".
            data.add(new SkNationInfo(Long.valueOf("7"), "Guam", "gu", "괌", "1671", Float.valueOf("10.0"), "", 0, 0, "", "", 0, "ㄱ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("8"), "Grenada", "gd", "그레나다", "1473", Float.valueOf("-4.0"), "", 0, 0, "", "", 0, "ㄱ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("9"), "Greece", "gr", "그리스", "30", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㄱ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("10"), "Greenland", "gl", "그린랜드", "299", Float.valueOf("-3.0"), "", 0, 0, "", "", 0, "ㄱ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("11"), "Guinea-Bissau", "gw", "기네비쏘", "245", Float.valueOf("0.0"), "", 0, 0, "", "", 0, "ㄱ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("12"), "Guinea(R.P)", "gn", "기니", "224", Float.valueOf("0.0"), "", 0, 0, "", "", 0, "ㄱ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("13"), "Namibia", "na", "나미비아", "264", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㄴ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("14"), "Nauru", "nr", "나우루", "674", Float.valueOf("12.0"), "", 0, 0, "", "", 0, "ㄴ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("15"), "Nigeria", "ng", "나이지리아", "234", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㄴ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("16"), "South Africa", "za", "남아프리카공화국", "27", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㄴ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("17"), "Netherlands Antilles", "an", "네덜란드령 안틸레스", "599", Float.valueOf("-4.0"), "", 0, 0, "", "", 0, "ㄴ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("18"), "Netherlands", "nl", "네델란드", "31", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㄴ", 1, Long.valueOf("0")));
            // The Float argument can be fractional, as with 5.75 here, 6.5 for Myanmar and -4.5
            // for Venezuela. insertCallLog reads a matched row's timezone with floatValue() and
            // hands it to formatTimeWithOffset.
            data.add(new SkNationInfo(Long.valueOf("19"), "Nepal", "np", "네팔", "977", Float.valueOf("5.75"), "", 0, 0, "", "", 0, "ㄴ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("20"), "Norway", "no", "노르웨이", "47", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㄴ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("21"), "Norfolk Is.", "nf", "노르퍽", "6723", Float.valueOf("11.5"), "", 0, 0, "", "", 0, "ㄴ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("22"), "New Zealand", "nz", "뉴질랜드", "64", Float.valueOf("12.0"), "", 0, 0, "", "", 0, "ㄴ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("23"), "New Caledonia", "nc", "뉴칼레도니아", "687", Float.valueOf("11.0"), "", 0, 0, "", "", 0, "ㄴ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("24"), "Niue", "nu", "니우에", "683", Float.valueOf("-11.0"), "", 0, 0, "", "", 0, "ㄴ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("25"), "Niger", "ne", "니제르", "227", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㄴ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("26"), "Nicaragua", "ni", "니카라과", "505", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "ㄴ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("27"), "Taiwan", "tw", "대만", "886", Float.valueOf("8.0"), "", 0, 0, "", "", 0, "ㄷ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("28"), "Denmark", "dk", "덴마크", "45", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㄷ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("29"), "Dominican Rep.", "do", "도미니카 공화국", "1809", Float.valueOf("-4.0"), "", 0, 0, "", "", 0, "ㄷ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("30"), "Dominica", "dm", "도미니카", "1767", Float.valueOf("-4.0"), "", 0, 0, "", "", 0, "ㄷ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("31"), "Germany", "de", "독일", "49", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㄷ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("32"), "East Timor", "tl", "동티모르", "670", Float.valueOf("9.0"), "", 0, 0, "", "", 0, "ㄷ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("33"), "Diego Garcia", "io", "디에고 가르시아", "246", Float.valueOf("6.0"), "", 0, 0, "", "", 0, "ㄷ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("34"), "Laos", "la", "라오스", "856", Float.valueOf("7.0"), "", 0, 0, "", "", 0, "ㄹ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("35"), "Latvia", "lv", "라트비아", "371", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㄹ", 1, Long.valueOf("0")));
            // Russia here and Kazakhstan at row 186 both carry "7". A number that gets down to the
            // one-character prefix "7" matches both rows, and selectNationInfo's ordering by
            // OrderNum and then NameKor alone decides which comes back. City row 10158, with "77",
            // is tried before either of them for numbers that begin 77.
            data.add(new SkNationInfo(Long.valueOf("36"), "Russia", "ru", "러시아", "7", Float.valueOf("3.0"), "", 0, 0, "", "", 0, "ㄹ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("37"), "Lebanon", "lb", "레바논", "961", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㄹ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("38"), "Reunion", "re", "레위니옹", "262", Float.valueOf("4.0"), "", 0, 0, "", "", 0, "ㄹ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("39"), "Rumania", "ro", "루마니아", "40", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㄹ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("40"), "Luxembourg", "lu", "룩셈부르그", "352", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㄹ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("41"), "Rwanda", "rw", "르완다", "250", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㄹ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("42"), "Liberia", "lr", "리베리아", "231", Float.valueOf("0.0"), "", 0, 0, "", "", 0, "ㄹ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("43"), "Libya", "ly", "리비아", "218", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㄹ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("44"), "Lesotho", "ls", "리조토", "266", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㄹ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("45"), "Lithuania", "lt", "리투아니아", "370", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㄹ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("46"), "Liechtenstein", "li", "리히텐슈타인", "423", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㄹ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("47"), "Madagascar", "mg", "마다카스카르", "261", Float.valueOf("3.0"), "", 0, 0, "", "", 0, "ㅁ", 1, Long.valueOf("0")));
            // "351291" is six characters, the longest dialing string in the whole seed. That is
            // the length selectNationInfo starts from when it trims prefixes, so no row here is
            // out of reach of that cap.
            data.add(new SkNationInfo(Long.valueOf("48"), "Madeira", "mi", "마데이라", "351291", Float.valueOf("0.0"), "", 0, 0, "", "", 0, "ㅁ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("49"), "Martinique", "mq", "마르티니크", "596", Float.valueOf("-1.0"), "", 0, 0, "", "", 0, "ㅁ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("50"), "Marshall Islands", "mh", "마샬군도", "692", Float.valueOf("12.0"), "", 0, 0, "", "", 0, "ㅁ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("51"), "Micronesia", "fm", "마이크로네시아", "691", Float.valueOf("11.0"), "", 0, 0, "", "", 0, "ㅁ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("52"), "Macao", "mo", "마카오", "853", Float.valueOf("8.0"), "", 0, 0, "", "", 0, "ㅁ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("53"), "Macedonia", "mk", "마케도니아", "389", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅁ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("54"), "Malawi", "mw", "말라위", "265", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㅁ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("55"), "Malaysia", "my", "말레이시아", "60", Float.valueOf("8.0"), "", 0, 0, "", "", 0, "ㅁ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("56"), "Mali", "ml", "말리", "223", Float.valueOf("0.0"), "", 0, 0, "", "", 0, "ㅁ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("57"), "Malta", "mt", "말타", "356", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅁ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("58"), "Mayotte Island", "yt", "메이오트", "2696", Float.valueOf("3.0"), "", 0, 0, "", "", 0, "ㅁ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("59"), "Mexico", "mx", "멕시코", "52", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "ㅁ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("60"), "Monaco", "mc", "모나코", "377", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅁ", 1, Long.valueOf("0")));
            // Morocco here and Western Sahara at row 105 both carry the two-letter code "ma", so a
            // lookup by that code sees two country rows, while their dialing strings "212" and
            // "2128" differ.
            data.add(new SkNationInfo(Long.valueOf("61"), "Morocco", "ma", "모로코", "212", Float.valueOf("0.0"), "", 0, 0, "", "", 0, "ㅁ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("62"), "Mauritius", "mu", "모리셔스", "230", Float.valueOf("4.0"), "", 0, 0, "", "", 0, "ㅁ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("63"), "Mauritania", "mr", "모리타니아", "222", Float.valueOf("0.0"), "", 0, 0, "", "", 0, "ㅁ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("64"), "Mozambique", "mz", "모잠비크", "258", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㅁ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("65"), "Montenegro", "me", "몬테네그로", "382", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅁ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("66"), "Montserrat", "ms", "몬테세라트", "1664", Float.valueOf("-4.0"), "", 0, 0, "", "", 0, "ㅁ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("67"), "Moldova", "md", "몰도바", "373", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㅁ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("68"), "Maldives", "mv", "몰디브", "960", Float.valueOf("5.0"), "", 0, 0, "", "", 0, "ㅁ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("69"), "Mongolia", "mn", "몽골", "976", Float.valueOf("8.0"), "", 0, 0, "", "", 0, "ㅁ", 1, Long.valueOf("0")));
            // USA has id 70, and every US city row from 10011 to 10132 carries 70 as its last
            // argument. Renumbering this row would break that link.
            data.add(new SkNationInfo(Long.valueOf("70"), "USA", "us", "미국", "1", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "ㅁ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("71"), "Myanmar", "mm", "미얀마", "95", Float.valueOf("6.5"), "", 0, 0, "", "", 0, "ㅁ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("72"), "Vanuatu", "vu", "바누아투", "678", Float.valueOf("11.0"), "", 0, 0, "", "", 0, "ㅂ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("73"), "Bahrain", "bh", "바레인", "973", Float.valueOf("3.0"), "", 0, 0, "", "", 0, "ㅂ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("74"), "Barbados", "bb", "바베이도즈", "1246", Float.valueOf("-4.0"), "", 0, 0, "", "", 0, "ㅂ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("75"), "Vatican City", "va", "바티칸시티", "379", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅂ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("76"), "Bahamas", "bs", "바하마", "1242", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "ㅂ", 1, Long.valueOf("0")));
            // Rows 77, 108 and 122 all carry the name Spain and the code "es", with dialing
            // strings "3471", "34956" and "34". Prefix matching on digits tells them apart: a
            // number beginning 34956 reaches the five-character string before "34".
            data.add(new SkNationInfo(Long.valueOf("77"), "Spain", "es", "발레아릭", "3471", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅂ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("78"), "Bangladesh", "bd", "방글라데시", "880", Float.valueOf("6.0"), "", 0, 0, "", "", 0, "ㅂ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("79"), "Bermuda Islands", "bm", "버뮤다 제도", "1441", Float.valueOf("-4.0"), "", 0, 0, "", "", 0, "ㅂ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("80"), "Virgin Is. (U.S.A)", "vi", "버진군도(미국령)", "1340", Float.valueOf("-4.0"), "", 0, 0, "", "", 0, "ㅂ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("81"), "Virgin Is. (British)", "vg", "버진군도(영국령)", "1284", Float.valueOf("-4.0"), "", 0, 0, "", "", 0, "ㅂ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("82"), "Benin", "bj", "베냉", "229", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅂ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("83"), "Venezuela", "ve", "베네수엘라", "58", Float.valueOf("-4.5"), "", 0, 0, "", "", 0, "ㅂ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("84"), "Vietnam", "vn", "베트남", "84", Float.valueOf("7.0"), "", 0, 0, "", "", 0, "ㅂ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("85"), "Belgium", "be", "벨기에", "32", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅂ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("86"), "Belarus", "by", "벨라루스", "375", Float.valueOf("3.0"), "", 0, 0, "", "", 0, "ㅂ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("87"), "Belize", "bz", "벨리즈", "501", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "ㅂ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("88"), "Bosnia & Herzegovina", "ba", "보스니아 헤르체고비나", "387", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅂ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("89"), "Botswana", "bw", "보츠와나", "267", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㅂ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("90"), "Bolivia", "bo", "볼리비아", "591", Float.valueOf("-4.0"), "", 0, 0, "", "", 0, "ㅂ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("91"), "Burundi", "bi", "부룬디", "257", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㅂ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("92"), "Burkina Fasso", "bf", "부르키나 파소", "226", Float.valueOf("0.0"), "", 0, 0, "", "", 0, "ㅂ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("93"), "Bhutan", "bt", "부탄", "975", Float.valueOf("6.0"), "", 0, 0, "", "", 0, "ㅂ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("94"), "Bulgaria", "bg", "불가리아", "359", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㅂ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("95"), "Brazil", "br", "브라질", "55", Float.valueOf("-3.0"), "", 0, 0, "", "", 0, "ㅂ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("96"), "Brunei", "bn", "브루나이", "673", Float.valueOf("8.0"), "", 0, 0, "", "", 0, "ㅂ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("97"), "American Samoa", "as", "사모아(미국령)", "1684", Float.valueOf("-11.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("98"), "Saudi Arabia", "sa", "사우디아라비아", "966", Float.valueOf("3.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("99"), "Saipan", "mp", "사이판", "1670", Float.valueOf("10.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("100"), "Cyprus", "cy", "사이프러스", "357", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("101"), "San Marino", "sm", "산마리노", "378", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("102"), "Sao Tome ve Principe", "st", "상투메 프린시페", "239", Float.valueOf("0.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("103"), "St. Pierre", "pm", "생피에르", "508", Float.valueOf("-3.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("104"), "Western Samoa", "ws", "서사모아", "685", Float.valueOf("-11.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("105"), "Western Sahara", "ma", "서사하라", "2128", Float.valueOf("0.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("106"), "Senegal", "sn", "세네갈", "221", Float.valueOf("0.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("107"), "Serbia", "rs", "세르비아", "381", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("108"), "Spain", "es", "세우타", "34956", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("109"), "Seychelles", "sc", "세이셸", "248", Float.valueOf("4.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("110"), "Saint Lucia", "lc", "세인트루시아", "1758", Float.valueOf("-4.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("111"), "Saint Vincent", "vc", "세인트빈센트", "1784", Float.valueOf("-4.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("112"), "Saint Kitts", "kn", "세인트키츠", "1869", Float.valueOf("-4.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("113"), "Saint Helena", "sh", "세인트헬레나", "290", Float.valueOf("0.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("114"), "Somalia", "so", "소말리아", "252", Float.valueOf("3.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("115"), "Solomon Island", "sb", "솔로몬제도", "677", Float.valueOf("11.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("116"), "Sudan", "sd", "수단", "249", Float.valueOf("3.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("117"), "Surinam", "sr", "수리남", "597", Float.valueOf("-3.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("118"), "Sri Lanka", "lk", "스리랑카", "94", Float.valueOf("5.5"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("119"), "Swaziland", "sz", "스와질란드", "268", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("120"), "Sweden", "se", "스웨덴", "46", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("121"), "Switzerland", "ch", "스위스", "41", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("122"), "Spain", "es", "스페인", "34", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("123"), "Slovakia", "sk", "슬로바키아", "421", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("124"), "Slovenia", "si", "슬로베니아", "386", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("125"), "Syria", "sy", "시리아", "963", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("126"), "Sierra Leone", "sl", "시에라리온", "232", Float.valueOf("0.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("127"), "Singapore", "sg", "싱가포르", "65", Float.valueOf("8.0"), "", 0, 0, "", "", 0, "ㅅ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("128"), "Arab Emirates", "ae", "아랍에미리트", "971", Float.valueOf("4.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("129"), "Aruba", "aw", "아루바", "297", Float.valueOf("-4.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("130"), "Armenia", "am", "아르메니아", "374", Float.valueOf("4.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("131"), "Argentina", "ar", "아르헨티나", "54", Float.valueOf("-3.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("132"), "Ascension", "ac", "아센손", "247", Float.valueOf("0.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("133"), "Iceland", "is", "아이슬란드", "354", Float.valueOf("0.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("134"), "Haiti", "ht", "아이티", "509", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("135"), "Ireland", "ie", "아일랜드", "353", Float.valueOf("0.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("136"), "Azerbaijan", "az", "아제르바이잔", "994", Float.valueOf("4.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("137"), "Afghanistan", "af", "아프카니스탄", "93", Float.valueOf("4.5"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("138"), "Andorra", "ad", "안도라", "376", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("139"), "Anguilla", "ai", "안퀼라", "1264", Float.valueOf("-4.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("140"), "Antartica", "aq", "안타티카", "672", Float.valueOf("0.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("141"), "Antigua & Barbuda", "ag", "안티구아 바부다", "1268", Float.valueOf("-4.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("142"), "Albania", "al", "알바니아", "355", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("143"), "Algerie", "dz", "알제리", "213", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("144"), "Angola", "ao", "앙골라", "244", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("145"), "Eritrea", "er", "에리트레아", "291", Float.valueOf("3.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("146"), "Estonia", "ee", "에스토니아", "372", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("147"), "Ecuador", "ec", "에콰도르", "593", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("148"), "El Salvador", "sv", "엘살바도르", "503", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("149"), "UK", "gb", "영국", "44", Float.valueOf("0.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("150"), "Yemen", "ye", "예멘", "967", Float.valueOf("3.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("151"), "Oman", "om", "오만", "968", Float.valueOf("4.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("152"), "Austria", "at", "오스트리아", "43", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("153"), "Honduras", "hn", "온두라스", "504", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("154"), "Jordan", "jo", "요르단", "962", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("155"), "Uganda", "ug", "우간다", "256", Float.valueOf("3.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("156"), "Uruguay", "uy", "우르과이", "598", Float.valueOf("-3.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("157"), "Uzbekistan", "uz", "우즈베키스탄", "998", Float.valueOf("5.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("158"), "Ukraine", "ua", "우크라이나", "380", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("159"), "Wallis & Futuna", "wf", "월리스푸투나", "681", Float.valueOf("12.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("160"), "Ethiopia", "et", "이디오피아", "251", Float.valueOf("3.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("161"), "Iraq", "iq", "이라크", "964", Float.valueOf("3.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("162"), "Iran", "ir", "이란", "98", Float.valueOf("3.5"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("163"), "Israel", "il", "이스라엘", "972", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("164"), "Egypt", "eg", "이집트", "20", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("165"), "Italy", "it", "이탈리아", "39", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("166"), "India", "in", "인도", "91", Float.valueOf("5.5"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("167"), "Indonesia", "id", "인도네시아", "62", Float.valueOf("7.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("168"), "Japan", "jp", "일본", "81", Float.valueOf("9.0"), "", 0, 0, "", "", 0, "ㅇ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("169"), "Jamaica", "jm", "자메이카", "1876", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "ㅈ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("170"), "Zaire", "zr", "자이르", "243", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅈ", 1, Long.valueOf("0")));
            // Zanzibar is the only country row whose int before the last Long is 4 instead of 1.
            // None of the type lists passed in this class (1; 1 and 2; 1, 2 and 3) includes 4.
            data.add(new SkNationInfo(Long.valueOf("171"), "Zanzibar Tanzania", "tz", "잔지바", "25554", Float.valueOf("3.0"), "", 0, 0, "", "", 0, "ㅈ", 4, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("172"), "Zambia", "zm", "잠비아", "260", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㅈ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("173"), "Equatorial Guinea", "gq", "적도기니", "240", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅈ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("174"), "Georgia", "ge", "조지아", "995", Float.valueOf("4.0"), "", 0, 0, "", "", 0, "ㅈ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("175"), "China", "cn", "중국", "86", Float.valueOf("8.0"), "", 0, 0, "", "", 0, "ㅈ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("176"), "Central African Rep.", "cf", "중앙아프리카", "236", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅈ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("177"), "Djibouti", "dj", "지부티", "253", Float.valueOf("3.0"), "", 0, 0, "", "", 0, "ㅈ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("178"), "Gibraltar", "gi", "지브랄타", "350", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅈ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("179"), "Zimbabwe", "zw", "짐바브웨", "263", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㅈ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("180"), "Chad", "td", "차드", "235", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅊ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("181"), "Czech", "cz", "체코", "420", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅊ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("182"), "Chile", "cl", "칠레", "56", Float.valueOf("-4.0"), "", 0, 0, "", "", 0, "ㅊ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("183"), "Canarias Islands", "ce", "카나리아제도", "3422", Float.valueOf("0.0"), "", 0, 0, "", "", 0, "ㅋ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("184"), "Cameroon", "cm", "카메룬", "237", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅋ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("185"), "Cayman", "ky", "카이만 제도", "1345", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "ㅋ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("186"), "Kazakhstan", "kz", "카자흐스탄", "7", Float.valueOf("6.0"), "", 0, 0, "", "", 0, "ㅋ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("187"), "Qatar", "qa", "카타르", "974", Float.valueOf("3.0"), "", 0, 0, "", "", 0, "ㅋ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("188"), "Cambodia", "kh", "캄보디아", "855", Float.valueOf("7.0"), "", 0, 0, "", "", 0, "ㅋ", 1, Long.valueOf("0")));
            // Canada shares "1" with USA at row 70. Numbers that match no longer US or Canadian
            // city string end at the "1" prefix, where both rows qualify and the sort order
            // chooses. City rows 10159 to 10190 carry 189 to point back here.
            data.add(new SkNationInfo(Long.valueOf("189"), "Canada", "ca", "캐나다", "1", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "ㅋ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("190"), "Kenya", "ke", "케냐", "254", Float.valueOf("3.0"), "", 0, 0, "", "", 0, "ㅋ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("191"), "Cape Verde", "cv", "케이프베르데", "238", Float.valueOf("-1.0"), "", 0, 0, "", "", 0, "ㅋ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("192"), "Comoros", "km", "코모로", "269", Float.valueOf("3.0"), "", 0, 0, "", "", 0, "ㅋ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("193"), "Costa Rica", "cr", "코스타리카", "506", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "ㅋ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("194"), "Cote Divoire", "ci", "코트디브아르", "225", Float.valueOf("0.0"), "", 0, 0, "", "", 0, "ㅋ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("195"), "Colombia", "co", "콜롬비아", "57", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "ㅋ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("196"), "Congo", "cg", "콩고", "242", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅋ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("197"), "Cuba", "cu", "쿠바", "53", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "ㅋ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("198"), "Kuwait", "kw", "쿠웨이트", "965", Float.valueOf("3.0"), "", 0, 0, "", "", 0, "ㅋ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("199"), "Cook Island", "ck", "쿡제도", "682", Float.valueOf("-10.0"), "", 0, 0, "", "", 0, "ㅋ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("200"), "Croatia", "hr", "크로아티아", "385", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅋ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("201"), "Christmas Island", "cx", "크리스마스섬", "61586", Float.valueOf("7.0"), "", 0, 0, "", "", 0, "ㅋ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("202"), "Kyrgyzstan", "kg", "키르기스탄", "996", Float.valueOf("6.0"), "", 0, 0, "", "", 0, "ㅋ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("203"), "Kiribati", "ki", "키리바티", "686", Float.valueOf("12.0"), "", 0, 0, "", "", 0, "ㅋ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("204"), "Tahiti", "pf", "타이티", "689", Float.valueOf("-10.0"), "", 0, 0, "", "", 0, "ㅌ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("205"), "Tadjikistan", "tj", "타지키스탄", "992", Float.valueOf("5.0"), "", 0, 0, "", "", 0, "ㅌ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("206"), "Tanzania", "tz", "탄자니아", "255", Float.valueOf("3.0"), "", 0, 0, "", "", 0, "ㅌ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("207"), "Thailand", "th", "태국", "66", Float.valueOf("7.0"), "", 0, 0, "", "", 0, "ㅌ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("208"), "Turkey", "tr", "터키", "90", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㅌ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("209"), "Turks & Caicos Is.", "tc", "턱스케이코스 제도", "1649", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "ㅌ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("210"), "Togo", "tg", "토고", "228", Float.valueOf("0.0"), "", 0, 0, "", "", 0, "ㅌ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("211"), "Tokelau", "tk", "토켈라우", "690", Float.valueOf("14.0"), "", 0, 0, "", "", 0, "ㅌ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("212"), "Tonga", "to", "통가", "676", Float.valueOf("13.0"), "", 0, 0, "", "", 0, "ㅌ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("213"), "Turkmenistan", "tm", "투르크메니스탄", "993", Float.valueOf("5.0"), "", 0, 0, "", "", 0, "ㅌ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("214"), "Tuvalu", "tv", "투발루", "688", Float.valueOf("12.0"), "", 0, 0, "", "", 0, "ㅌ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("215"), "Tunisia", "tn", "튀니지", "216", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅌ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("216"), "Trinidad & Tobago", "tt", "트리니다드 토바고", "1868", Float.valueOf("-4.0"), "", 0, 0, "", "", 0, "ㅌ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("217"), "Panama", "pa", "파나마", "507", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "ㅍ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("218"), "Paraguay", "py", "파라과이", "595", Float.valueOf("-4.0"), "", 0, 0, "", "", 0, "ㅍ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("219"), "Pakistan", "pk", "파키스탄", "92", Float.valueOf("5.0"), "", 0, 0, "", "", 0, "ㅍ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("220"), "Papua New Guinea", "pg", "파푸아 뉴기니", "675", Float.valueOf("10.0"), "", 0, 0, "", "", 0, "ㅍ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("221"), "Palau", "pw", "팔라우", "680", Float.valueOf("9.0"), "", 0, 0, "", "", 0, "ㅍ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("222"), "Palestine", "ps", "팔레스타인", "970", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㅍ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("223"), "Faeroe Island", "fo", "페로 군도", "298", Float.valueOf("0.0"), "", 0, 0, "", "", 0, "ㅍ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("224"), "Peru", "pe", "페루", "51", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "ㅍ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("225"), "Portugal", "pt", "포르투갈", "351", Float.valueOf("0.0"), "", 0, 0, "", "", 0, "ㅍ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("226"), "Falkland Islands", "fk", "포클랜드", "500", Float.valueOf("-4.0"), "", 0, 0, "", "", 0, "ㅍ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("227"), "Poland", "pl", "폴란드", "48", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅍ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("228"), "Puerto Rico", "pr", "푸에르토리코", "1787", Float.valueOf("-4.0"), "", 0, 0, "", "", 0, "ㅍ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("229"), "France", "fr", "프랑스", "33", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅍ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("230"), "Guiana", "gf", "프랑스령 기아나", "594", Float.valueOf("-3.0"), "", 0, 0, "", "", 0, "ㅍ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("231"), "Fiji", "fj", "피지", "679", Float.valueOf("12.0"), "", 0, 0, "", "", 0, "ㅍ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("232"), "Finland", "fi", "핀란드", "358", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "ㅍ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("233"), "Philippines", "ph", "필리핀", "63", Float.valueOf("8.0"), "", 0, 0, "", "", 0, "ㅍ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("234"), "Hungary", "hu", "헝가리", "36", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "ㅎ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("235"), "Australia", "au", "호주", "61", Float.valueOf("10.0"), "", 0, 0, "", "", 0, "ㅎ", 1, Long.valueOf("0")));
            data.add(new SkNationInfo(Long.valueOf("236"), "Hong Kong", "hk", "홍콩", "852", Float.valueOf("8.0"), "", 0, 0, "", "", 0, "ㅎ", 1, Long.valueOf("0")));
            // The Korea row stands apart: its id 9999 lies outside both id ranges, it is the only
            // row with 2 in the type position, and it is the only one with non-filler values (108
            // and "10") in the filler run. Types 1 and 2 are accepted by isFreeFare's callers and
            // getNationNumber, but selectNationInfoList asks for 1 only, so this row does not
            // appear in that list.
            data.add(new SkNationInfo(Long.valueOf("9999"), "Korea", "kr", "대한민국", "82", Float.valueOf("9.0"), "", 0, 108, "", "10", 0, "ㄷ", 2, Long.valueOf("0")));

            // City rows start here. Their ids run from 10001 upward, the Hangul letter is empty,
            // the type position holds 3, and the last Long is the id of the country row they
            // belong to. For example, 9 links "301" Athens to row 9, Greece, with "30".
            data.add(new SkNationInfo(Long.valueOf("10001"), "Greece Athens", "gr", "그리스 아테네", "301", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("9")));
            data.add(new SkNationInfo(Long.valueOf("10002"), "South Africa Johannesburg", "za", "남아프리카공화국 요하네스버그", "2711", Float.valueOf("2.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("16")));
            data.add(new SkNationInfo(Long.valueOf("10003"), "Taiwan Taipai", "tw", "대만 타이페이", "8862", Float.valueOf("8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("27")));
            data.add(new SkNationInfo(Long.valueOf("10004"), "Germany Berlin", "de", "독일 베를린", "4930", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("31")));
            // A city row carries its own Float rather than its country's: Omsk has 6.0 while the
            // Russia row 36 has 3.0. insertCallLog therefore uses the city's value when a number
            // matches a city string.
            data.add(new SkNationInfo(Long.valueOf("10005"), "Russia Omsk", "ru", "러시아 옴스크", "7381", Float.valueOf("6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("36")));
            data.add(new SkNationInfo(Long.valueOf("10006"), "Russia Magadan", "ru", "러시아 마가단", "7413", Float.valueOf("11.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("36")));
            data.add(new SkNationInfo(Long.valueOf("10007"), "Russia Kamchatka", "ru", "러시아 캄차카", "7415", Float.valueOf("11.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("36")));
            // Two rows share the name Moscow but have different strings, "7495" and "7499"; each
            // prefix resolves to its own row.
            data.add(new SkNationInfo(Long.valueOf("10008"), "Russia Moscow", "ru", "러시아 모스코바", "7495", Float.valueOf("3.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("36")));
            data.add(new SkNationInfo(Long.valueOf("10009"), "Russia Moscow", "ru", "러시아 모스코바", "7499", Float.valueOf("3.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("36")));
            data.add(new SkNationInfo(Long.valueOf("10010"), "Malaysia Kuala Lumpur", "my", "말레이시아 쿠알라룸프르", "603", Float.valueOf("8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("55")));
            // The US city rows begin here, all linked to row 70. Several strings repeat further
            // down: "1202" again at 10108 and "1206" at 10096 and 10121. selectNationInfo cannot
            // tell same-string rows apart except by its sort order.
            data.add(new SkNationInfo(Long.valueOf("10011"), "USA Washington DC", "us", "미국 워싱턴 DC", "1202", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10012"), "USA Seattle", "us", "미국 시애틀", "1206", Float.valueOf("-8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10013"), "USA San Antonio", "us", "미국 샌안토니오", "1210", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10014"), "USA New York", "us", "미국 뉴욕", "1212", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10015"), "USA LA", "us", "미국 LA", "1213", Float.valueOf("-8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10016"), "USA Dallas", "us", "미국 달라스", "1214", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10017"), "USA Houston", "us", "미국 휴스턴", "1281", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10018"), "USA Denver", "us", "미국 덴버", "1303", Float.valueOf("-7.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10019"), "USA Miami", "us", "미국 마이애미", "1305", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10020"), "USA Chicago", "us", "미국 시카고", "1312", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10021"), "USA Detroit", "us", "미국 디트로이트", "1313", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10022"), "USA Indianapolis", "us", "미국 인디애나폴리스", "1317", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3,  Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10023"), "USA LA", "us", "미국 LA", "1323", Float.valueOf("-8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10024"), "USA New York", "us", "미국 뉴옥", "1347", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10025"), "USA Atlanta", "us", "미국 아틀란타", "1404", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10026"), "USA San Jose", "us", "미국 산호세", "1408", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10027"), "USA Baltimore", "us", "미국 볼티모어", "1410", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10028"), "USA Milwaukee", "us", "미국 밀워키", "1414", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10029"), "USA San Francisco", "us", "미국 샌프란시스코", "1415", Float.valueOf("-8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10030"), "USA Baltimore", "us", "미국 볼티모어", "1443", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10031"), "USA Louisville", "us", "미국 루이즈빌", "1502", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10032"), "USA Portland", "us", "미국 포틀랜드", "1503", Float.valueOf("-8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10033"), "USA Austin", "us", "미국 오스틴", "1512", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10034"), "USA Columbus", "us", "미국 콜롬버스", "1614", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10035"), "USA Boston", "us", "미국 보스턴", "1617", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10036"), "USA San Diego", "us", "미국 샌디에이고", "1619", Float.valueOf("-8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10037"), "USA Chicago", "us", "미국 시카고", "1630", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3,  Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10038"), "USA New York", "us", "미국 뉴옥", "1646", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10039"), "USA Atlanta", "us", "미국 아틀란타", "1678", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10040"), "USA Las Vegas", "us", "미국 라스베가스", "1702", Float.valueOf("-8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10041"), "USA Houston", "us", "미국 휴스턴", "1713", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10042"), "USA New York", "us", "미국 뉴옥", "1718", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10043"), "USA Atlanta", "us", "미국 아틀란타", "1770", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10044"), "USA Miami", "us", "미국 마이애미", "1786", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10045"), "USA Hawaii", "us", "미국 하와이", "1808", Float.valueOf("-10.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10046"), "USA Houston", "us", "미국 휴스턴", "1832", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10047"), "USA San Diego", "us", "미국 샌디에이고", "1858", Float.valueOf("-8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10048"), "USA Memphis", "us", "미국 멤피스", "1901", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10049"), "USA Alaska", "us", "미국 알래스카", "1907", Float.valueOf("-9.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10050"), "USA El Paso", "us", "미국 엘패소", "1915", Float.valueOf("-7.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10051"), "USA New York", "us", "미국 뉴옥", "1917", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10052"), "USA New York", "us", "미국 뉴옥", "1929", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10053"), "USA Dallas", "us", "미국 달라스", "1972", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10054"), "USA Charlotte", "us", "미국 샬럿", "1980", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            // Garland reuses "1214" from Dallas at 10016 and, on the next row, "1972" from Dallas
            // at 10053. Numbers with those prefixes get whichever of the pair sorts first by
            // OrderNum and then NameKor.
            data.add(new SkNationInfo(Long.valueOf("10055"), "USA Garland", "us", "미국 갈란드", "1214", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10056"), "USA Garland", "us", "미국 갈란드", "1972", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10057"), "USA Nashville", "us", "미국 내슈빌", "1615", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10058"), "USA Nogales", "us", "미국 노갤러스", "1520", Float.valueOf("-7.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10059"), "USA Knoxville", "us", "미국 녹스빌", "1423", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10060"), "USA Newark", "us", "미국 뉴어크", "1201", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10061"), "USA NewOrleans", "us", "미국 뉴올리언스", "1504", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            // "1303" is carried by five rows: 10018, 10062, 10069, 10089 and 10109. All five have
            // -7.0, so the chosen row's offset is the same whichever one the sort picks.
            data.add(new SkNationInfo(Long.valueOf("10062"), "USA Denver", "us", "미국 덴버", "1303", Float.valueOf("-7.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10063"), "USA DesMoines", "us", "미국 디모인", "1515", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10064"), "USA Detroit", "us", "미국 디트로이트", "1313", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10065"), "USA Lama", "us", "미국 라마", "1719", Float.valueOf("-7.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10066"), "USA LasVegas(NM)", "us", "미국 라스베이거스", "1505", Float.valueOf("-7.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10067"), "USA LaJunta", "us", "미국 라헌타", "1719", Float.valueOf("-7.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10068"), "USA LakeCity", "us", "미국 레이크시티", "1970", Float.valueOf("-7.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10069"), "USA Lakewood", "us", "미국 레이크우드", "1303", Float.valueOf("-7.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10070"), "USA Lakeland", "us", "미국 레이클랜드", "1612", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10071"), "USA Raton", "us", "미국 레이튼", "1505", Float.valueOf("-7.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10072"), "USA Layton", "us", "미국 레이튼", "1801", Float.valueOf("-7.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10073"), "USA LongBeach", "us", "미국 롱비치", "1310", Float.valueOf("-8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10074"), "USA Lehi", "us", "미국 리하이", "1801", Float.valueOf("-7.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10075"), "USA Monterey", "us", "미국 몬터레이", "1408", Float.valueOf("-8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10076"), "USA Montgomery", "us", "미국 몽고메리", "1334", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10077"), "USA Minneapolis", "us", "미국 미니애폴리스", "1612", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10078"), "USA Buffalo", "us", "미국 버펄로", "1716", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10079"), "USA Bedford", "us", "미국 베드퍼드", "1617", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10080"), "USA Bronx", "us", "미국 브롱크스", "1718", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            // "1408" appears on 10026, 10075, 10081 and 10085. Their Floats differ (-6.0 on 10026,
            // -8.0 on the others), so which row the sort returns affects the local time that
            // insertCallLog stores.
            data.add(new SkNationInfo(Long.valueOf("10081"), "USA SantaClara", "us", "미국 산타클라라", "1408", Float.valueOf("-8.0"), "", 0, 0, "", "", 0, "", 3 , Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10082"), "USA Sacramento", "us", "미국 새크라멘토", "1916", Float.valueOf("-8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            // Id 10013 holds the same city and code (as "USA San Antonio") with the same offset.
            data.add(new SkNationInfo(Long.valueOf("10083"), "USA SanAntonio", "us", "미국 샌안토니오", "1210", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10084"), "USA SantaMonica", "us", "미국 샌타모니카", "1310", Float.valueOf("-8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10085"), "USA SantaBarbara", "us", "미국 샌타바버라", "1408", Float.valueOf("-8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10086"), "USA St.Louis", "us", "미국 세인트루이스", "1314", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10087"), "USA St.Paul", "us", "미국 세인트폴", "1612", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10088"), "USA Selma", "us", "미국 셀마", "1209", Float.valueOf("-8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10089"), "USA Thornton", "us", "미국 손튼", "1303", Float.valueOf("-7.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10090"), "USA SaltLakeCity", "us", "미국 솔트레이크시티", "1801", Float.valueOf("-7.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10091"), "USA Scanton", "us", "미국 스캔튼", "1714", Float.valueOf("-8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10092"), "USA Springdale", "us", "미국 스프링데일", "1503", Float.valueOf("-8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10093"), "USA Springfield(MO)", "us", "미국 스프링필드", "1417", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10094"), "USA Springfield(OR)", "us", "미국 스프링필드", "1541", Float.valueOf("-8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10095"), "USA Springfield(IL)", "us", "미국 스프링필드", "1217", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10096"), "USA Seattle", "us", "미국 시애틀", "1206", Float.valueOf("-8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10097"), "USA SierraMadre", "us", "미국 시에라마드레", "1818", Float.valueOf("-8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10098"), "USA Cincinnati", "us", "미국 신시내티", "1513", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10099"), "USA SealBeach", "us", "미국 실비치", "1562", Float.valueOf("-8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10100"), "USA Athens", "us", "미국 애선스", "1706", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10101"), "USA Albuquerque", "us", "미국 앨버커키", "1505", Float.valueOf("-7.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10102"), "USA Elgin", "us", "미국 엘긴", "1847", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10103"), "USA Elizabethtown", "us", "미국 엘리자베스타운", "1919", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10104"), "USA Ellington", "us", "미국 엘링턴", "1716", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10105"), "USA Omaha", "us", "미국 오마하", "1402", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10106"), "USA OklahomaCity", "us", "미국 오클라호마시티", "1405", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10107"), "USA Albany", "us", "미국 올버니", "1912", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            // This row repeats "1202" and -5.0 from 10011 under a different English and Korean
            // name.
            data.add(new SkNationInfo(Long.valueOf("10108"), "USA Washington(D.C.)", "us", "미국 워싱턴", "1202", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10109"), "USA Westminster", "us", "미국 웨스트민스터", "1303", Float.valueOf("-7.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10110"), "USA Wichita", "us", "미국 위치토", "1316", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10111"), "USA Ukiah", "us", "미국 유카이어", "1707", Float.valueOf("-8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10112"), "USA Indianapolis", "us", "미국 인디애나폴리스", "1317", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10113"), "USA Jasper", "us", "미국 재스퍼", "1205", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10114"), "USA Jackson", "us", "미국 잭슨", "1601", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10115"), "USA Jacksonville", "us", "미국 잭슨빌", "1904", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10116"), "USA KansasCity", "us", "미국 캔자스시티", "1816", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10117"), "USA Kerrville", "us", "미국 커빌", "1210", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10118"), "USA Clayton", "us", "미국 클레이턴", "1517", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10119"), "USA Cleveland", "us", "미국 클리블랜드", "1216", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10120"), "USA Tustin", "us", "미국 터스틴", "1714", Float.valueOf("-8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10121"), "USA Tacoma", "us", "미국 터코마", "1206", Float.valueOf("-8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10122"), "USA Tooele", "us", "미국 투엘", "1801", Float.valueOf("-7.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10123"), "USA TwinFalls", "us", "미국 트윈펄스", "1208", Float.valueOf("-7.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10124"), "USA Pasadena", "us", "미국 패서디나", "1818", Float.valueOf("-8.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10125"), "USA Portales", "us", "미국 포텔스", "1505", Float.valueOf("-7.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10126"), "USA Pueblo", "us", "미국 푸에블로", "1719", Float.valueOf("-7.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10127"), "USA Prescott", "us", "미국 프레스콧", "1928", Float.valueOf("-7.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10128"), "USA Phoenix", "us", "미국 피닉스", "1602", Float.valueOf("-7.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10129"), "USA Pittsburgh", "us", "미국 피츠버그", "1412", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10130"), "USA Philadelphia", "us", "미국 필라델피아", "1215", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10131"), "USA Hollywood", "us", "미국 할리우드", "1601", Float.valueOf("-6.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));
            data.add(new SkNationInfo(Long.valueOf("10132"), "USA WhitePlains", "us", "미국 화이트플랜", "1914", Float.valueOf("-5.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("70")));

            // The remaining city rows belong to other countries and link by id: 84 Vietnam, 121
            // Switzerland, 122 Spain, 128 UAE, 149 UK and so on through 235 Australia.
            data.add(new SkNationInfo(Long.valueOf("10133"), "Vietnam Hanoi", "vn", "베트남 하노이", "844", Float.valueOf("7.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("84")));
            data.add(new SkNationInfo(Long.valueOf("10134"), "Vietnam Hochiminh", "vn", "베트남 호치민", "848", Float.valueOf("7.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("84")));
            // The Zurich string "411" is shorter than the Geneva one, "4122", on the next row.
            // With types 1 to 3, 4122123456 is tried as "412212" and "41221" before matching
            // "4122". 411234567 falls through to "411", and 4131234567 reaches "41", the
            // Switzerland row.
            data.add(new SkNationInfo(Long.valueOf("10135"), "Switzerland Zurich", "ch", "스위스 취리히", "411", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("121")));
            data.add(new SkNationInfo(Long.valueOf("10136"), "Switzerland Geneve", "ch", "스위스 제네바", "4122", Float.valueOf("1.0"), "", 0, 0, "", "", 0, "", 3, Long.valueOf("121")));
            // Madrid and Barcelona link to 122, the Spain row with "34", not to rows 77 or 108.
            data.add(new SkNationInfo(Long.valueOf("10137"), "Spain Madrid", "es", "스페인 마드리드", "3491", Float.valueOf("1.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("122")));
            data.add(new SkNationInfo(Long.valueOf("10138"), "Spain Barcelona", "es", "스페인 바르셀로나", "3493", Float.valueOf("1.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("122")));
            data.add(new SkNationInfo(Long.valueOf("10139"), "Arab Emirates Abu Dhabi", "ae", "아랍에미리트 아부다비", "9712", Float.valueOf("4.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("128")));
            data.add(new SkNationInfo(Long.valueOf("10140"), "Arab Emirates Dubai", "ae", "아랍에미리트 두바이", "9714", Float.valueOf("4.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("128")));
            data.add(new SkNationInfo(Long.valueOf("10141"), "UK London", "gb", "영국 런던", "4420", Float.valueOf("0.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("149")));
            data.add(new SkNationInfo(Long.valueOf("10142"), "Austria Vienna", "at", "오스트리아 비엔나", "431", Float.valueOf("1.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("152")));
            data.add(new SkNationInfo(Long.valueOf("10143"), "Iraq Baghdad", "iq", "이라크 바그다드", "9641", Float.valueOf("3.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("161")));
            data.add(new SkNationInfo(Long.valueOf("10144"), "Iran Tehran", "ir", "이란 테헤란", "9821", Float.valueOf("3.5"), "", 0,0,"", "",0, "", 3, Long.valueOf("162")));
            data.add(new SkNationInfo(Long.valueOf("10145"), "Israel Jerusalem", "il", "이스라엘 예루살렘", "9722", Float.valueOf("2.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("163")));
            data.add(new SkNationInfo(Long.valueOf("10146"), "Egypt Cairo", "eg", "이집트 카이로", "202", Float.valueOf("2.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("164")));
            data.add(new SkNationInfo(Long.valueOf("10147"), "Italy Rome", "it", "이탈리아 로마", "396", Float.valueOf("1.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("165")));
            data.add(new SkNationInfo(Long.valueOf("10148"), "Italy Firenze", "it", "이탈리아 피렌체", "3955", Float.valueOf("1.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("165")));
            data.add(new SkNationInfo(Long.valueOf("10149"), "Italy Napoli", "it", "이탈리아 나폴리", "3981", Float.valueOf("1.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("165")));
            data.add(new SkNationInfo(Long.valueOf("10150"), "Indonesia Jakarta", "id", "인도네시아 자카르타", "6221", Float.valueOf("7.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("167")));
            data.add(new SkNationInfo(Long.valueOf("10151"), "Japan Tokyo", "jp", "일본 도쿄", "813", Float.valueOf("9.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("168")));
            data.add(new SkNationInfo(Long.valueOf("10152"), "Japan Osaka", "jp", "일본 오사카", "816", Float.valueOf("9.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("168")));
            data.add(new SkNationInfo(Long.valueOf("10153"), "China Beijing", "cn", "중국 베이징", "861", Float.valueOf("8.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("175")));
            data.add(new SkNationInfo(Long.valueOf("10154"), "China Guangzhou", "cn", "중국 광저우", "8620", Float.valueOf("8.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("175")));
            data.add(new SkNationInfo(Long.valueOf("10155"), "China Shanghai", "cn", "중국 상하이", "8621", Float.valueOf("8.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("175")));
            data.add(new SkNationInfo(Long.valueOf("10156"), "China Tianjin", "cn", "중국 텐진", "8622", Float.valueOf("8.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("175")));
            data.add(new SkNationInfo(Long.valueOf("10157"), "China Shenzhen", "cn", "중국 선전", "86755", Float.valueOf("8.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("175")));
            // Kazakhstan appears here as a city-type row with "77" under row 186. This lets
            // numbers beginning 77 resolve to Kazakhstan before the shared one-character "7".
            data.add(new SkNationInfo(Long.valueOf("10158"), "Kazakhstan", "kz", "카자흐스탄", "77", Float.valueOf("6.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("186")));
            data.add(new SkNationInfo(Long.valueOf("10159"), "Canada Winnipeg", "ca", "캐나다 위니펙", "1204", Float.valueOf("-6.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10160"), "Canada London", "ca", "캐나다 런던", "1226", Float.valueOf("-5.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10161"), "Canada Vancouver", "ca", "캐나다 벤쿠버", "1236", Float.valueOf("-8.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10162"), "Canada Sault Ste. Marie", "ca", "캐나다 수세인트마리", "1249", Float.valueOf("-5.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10163"), "Canada Victoria", "ca", "캐나다 빅토리아", "1250", Float.valueOf("-8.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10164"), "Canada Mississauga", "ca", "캐나다 미시사가", "1289", Float.valueOf("-5.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10165"), "Canada Saskatoon", "ca", "캐나다 새스커툰", "1306", Float.valueOf("-6.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10166"), "Canada Ottawa", "ca", "캐나다 오타와", "1343", Float.valueOf("-5.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10167"), "Canada Calgary", "ca", "캐나다 캘거리", "1403", Float.valueOf("-7.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10168"), "Canada Toronto", "ca", "캐나다 토론토", "1416", Float.valueOf("-5.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10169"), "Canada Quebec", "ca", "캐나다 퀘벡", "1418", Float.valueOf("-5.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10170"), "Canada Montreal", "ca", "캐나다 몬트리올", "1438", Float.valueOf("-5.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10171"), "Canada Terrebonne", "ca", "캐나다 테레본", "1450", Float.valueOf("-5.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10172"), "Canada St. John", "ca", "캐나다 세인트존스", "1506", Float.valueOf("-4.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10173"), "Canada Montreal", "ca", "캐나다 몬트리올", "1514", Float.valueOf("-5.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10174"), "Canada London", "ca", "캐나다 런던", "1519", Float.valueOf("-5.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10175"), "Canada Terrebonne", "ca", "캐나다 테레본", "1579", Float.valueOf("-5.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10176"), "Canada Quebec", "ca", "캐나다 퀘벡", "1581", Float.valueOf("-5.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10177"), "Canada Calgary", "ca", "캐나다 캘거리", "1587", Float.valueOf("-7.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10178"), "Canada Specialized Telecom Services", "ca", "캐나다 이동전화", "1600", Float.valueOf("-5.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10179"), "Canada Vancouver", "ca", "캐나다 벤쿠버", "1604", Float.valueOf("-8.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10180"), "Canada Ottawa", "ca", "캐나다 오타와", "1613", Float.valueOf("-5.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10181"), "Canada Toronto", "ca", "캐나다 토론토", "1647", Float.valueOf("-5.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10182"), "Canada Sault Ste. Marie", "ca", "캐나다 수세인트마리", "1705", Float.valueOf("-5.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10183"), "Canada St. John", "ca", "캐나다 세인트존스", "1709", Float.valueOf("-4.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10184"), "Canada Vancouver", "ca", "캐나다 벤쿠버", "1778", Float.valueOf("-8.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10185"), "Canada Edmonton", "ca", "캐나다 에드먼턴", "1780", Float.valueOf("-7.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10186"), "Canada Thunder Bay", "ca", "캐나다 썬더베이", "1807", Float.valueOf("-5.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10187"), "Canada Gatineau", "ca", "캐나다 갸띠노", "1819", Float.valueOf("-5.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10188"), "Canada Yellowknife", "ca", "캐나다 옐로나이프", "1867", Float.valueOf("-7.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10189"), "Canada Halifax", "ca", "캐나다 핼리팩스", "1902", Float.valueOf("-4.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10190"), "Canada Mississauga", "ca", "캐나다 미시사가", "1905", Float.valueOf("-5.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("189")));
            data.add(new SkNationInfo(Long.valueOf("10191"), "Thailand Bankok", "th", "태국 방콕", "662", Float.valueOf("7.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("207")));
            // Istanbul uses two five-character strings, "90212" and "90216", under Turkey's "90".
            // The longest-prefix search reaches the five-character form before "90".
            data.add(new SkNationInfo(Long.valueOf("10192"), "Turkey Istanbul", "tr", "터키 이스탄블", "90212", Float.valueOf("2.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("208")));
            data.add(new SkNationInfo(Long.valueOf("10193"), "Turkey Istanbul", "tr", "터키 이스탄블", "90216", Float.valueOf("2.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("208")));
            data.add(new SkNationInfo(Long.valueOf("10194"), "France Paris", "fr", "프랑스 파리", "331", Float.valueOf("1.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("229")));
            data.add(new SkNationInfo(Long.valueOf("10195"), "Finland Helsinki", "fi", "핀란드 헬싱키", "3589", Float.valueOf("2.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("232")));
            data.add(new SkNationInfo(Long.valueOf("10196"), "Philippines Manial", "ph", "필리핀 마닐라", "632", Float.valueOf("8.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("233")));
            // Sydney has three four-character strings, "6127" to "6129", and Canberra has four
            // five-character ones. Christmas Island's "61586" at row 201 also sits under
            // Australia's "61", so 61586123 matches that row before "61".
            data.add(new SkNationInfo(Long.valueOf("10197"), "Austrailia Sydney", "au", "호주 시드니", "6127", Float.valueOf("10.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("235")));
            data.add(new SkNationInfo(Long.valueOf("10198"), "Austrailia Sydney", "au", "호주 시드니", "6128", Float.valueOf("10.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("235")));
            data.add(new SkNationInfo(Long.valueOf("10199"), "Austrailia Sydney", "au", "호주 시드니", "6129", Float.valueOf("10.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("235")));
            data.add(new SkNationInfo(Long.valueOf("10200"), "Austrailia Canberra", "au", "호주 캔버라", "61251", Float.valueOf("10.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("235")));
            data.add(new SkNationInfo(Long.valueOf("10201"), "Austrailia Canberra", "au", "호주 캔버라", "61252", Float.valueOf("10.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("235")));
            data.add(new SkNationInfo(Long.valueOf("10202"), "Austrailia Canberra", "au", "호주 캔버라", "61261", Float.valueOf("10.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("235")));
            data.add(new SkNationInfo(Long.valueOf("10203"), "Austrailia Canberra", "au", "호주 캔버라", "61262", Float.valueOf("10.0"), "", 0,0,"", "",0, "", 3, Long.valueOf("235")));

            // insertInTx writes the batch inside one greenDAO transaction, so a failure on any row
            // rolls back the rows written before it.
            dao.insertInTx(data);
            isSuccess = true;
        }catch (Exception e){
            // Failure is reported only through the return value and the printed stack trace, and
            // no exception reaches the caller.
            isSuccess = false;
            e.printStackTrace();
        }

        return  isSuccess;
    }

    /*
     * [List]
     * Recent Call Log
     * */
    public static List<SkRecentCallLog> selectRecentCallList() {
        Logger.debug(" selectRecentCallList ");

        SkRecentCallLogDao skRecentCallLogDao = DatabaseManager.getInstance().getSkRecentCallLogDao();
        // Starts as an empty list so that the catch path returns an empty list rather than null.
        List<SkRecentCallLog> returnValue = new ArrayList<>();

        try {
            // Newest first by MilSecond, which insertCallLog fills with the call time in
            // milliseconds.
            returnValue = skRecentCallLogDao.queryBuilder()
                    .orderDesc(SkRecentCallLogDao.Properties.MilSecond)
                    .list();

        } catch (Exception e) {
            e.printStackTrace();

        }

        return returnValue;
    }

    /*
     * [List]
     * Contacts
     * */
    public static List<SkContacts> selectContactsList() {
        Logger.debug(" selectContactsList ");

        SkContactsDao skContactsDao = DatabaseManager.getInstance().getSkContactsDao();
        // Initialised empty so that a failed query still hands back a usable list.
        List<SkContacts> returnValue = new ArrayList<>();

        try {
            // Rows whose State is null are left out. insertContacts copies the state from each
            // ContactsData as given, updateRelationships writes the relationship status, and
            // updateContactsState writes "1" or "9". Whether a contact shows up here depends on
            // which of those wrote it last.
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

        SkContactsDao skContactsDao = DatabaseManager.getInstance().getSkContactsDao();
        List<SkContacts> returnValue = new ArrayList<>();

        try {
            // Exact match on State, such as the "1" or "9" written by updateContactsState. No
            // ordering is requested, so row order is whatever the database returns.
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

        SkExtraPhoneNumberDao skExtraPhoneNumberDao = DatabaseManager.getInstance().getSkExtraPhoneNumberDao();
        List<SkExtraPhoneNumber> returnValue = new ArrayList<>();

        try {
            // No filter or ordering: the result is whatever rows saveExtraNumbers left after its
            // last sync.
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
        // Upserts one popup keyed by popupId, or, when given null, deletes every stored popup.
        SkPopupDao skPopupDao = DatabaseManager.getInstance().getSkPopupDao();
        try {
            if (dataPopup != null) {
                // unique() returns null when no row has this popupId and throws when more than one
                // does. The throw ends in the catch below with nothing saved.
                SkPopup data = skPopupDao.queryBuilder()
                        .where(SkPopupDao.Properties.PopupId.eq(dataPopup.popupId))
                        .unique();

                // A new row starts unchecked and gets its insert date now. An existing row keeps
                // both, so a popup the user already checked stays checked and keeps its place in
                // selectLatestPopup's newest-first order.
                if (data == null) {
                    data = new SkPopup();
                    data.setPopupId(dataPopup.popupId);
                    data.setCheckYn(false); // default : Unchecked
                    data.setInsertDate(AppUtils.getCurrentTimestamp());
                }
                // The content fields are overwritten on every call, so resending the same popupId
                // replaces its image URL, message, type and link URL.
                data.setImageUrl(dataPopup.imageUrl);
                data.setMsg(dataPopup.msg);
                data.setType(dataPopup.type);
                data.setUrl(dataPopup.url);

                // insertOrReplace issues an INSERT OR REPLACE. For a row loaded above it
                // overwrites that row, and for a newly created object it adds one.
                skPopupDao.insertOrReplace(data);

            } else {
                // Removes all popups in one SQL delete. executeDeleteWithoutDetachingEntities
                // leaves greenDAO's identity scope alone, so entity objects already held in memory
                // are not detached.
                skPopupDao.queryBuilder()
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateNationFares(List<DataFare> dataFares) {
        // A null list is ignored. An empty list passes through, updates nothing and leaves the
        // stored date preference as it was.
        if (dataFares == null) {
            return;
        }
        SkNationInfoDao skNationInfoDao = DatabaseManager.getInstance().getSkNationInfoDao();

        List<SkNationInfo> fareUpdateList = new ArrayList<>();

        try {
            SkNationInfo info;
            for (DataFare fare : dataFares) {
                // One query per fare, matched on CountryId. unique() throws if two nation rows
                // share a CountryId, which sends the whole batch to the catch before anything is
                // written, because all writing happens after the loop.
                info = skNationInfoDao.queryBuilder()
                        .where(SkNationInfoDao.Properties.CountryId.eq(fare.countryId))
                        .unique();

                // Fares for country ids with no row are skipped without a log.
                if (info != null) {
                    info.setUpdateDate(fare.updateDt);
                    info.setWirelessFare(fare.wirelessFare);
                    info.setWirelessNumbers(fare.wirelessNumbers);
                    info.setWirelineFare(fare.wirelineFare);
                    info.setWirelineNumbers(fare.wirelineNumbers);
                    // OrderNum is overwritten too, and it is the first sort key in
                    // selectNationInfo and selectNationInfoList. A fare update can therefore
                    // change which of two rows with the same dialing digits is returned.
                    info.setOrderNum(fare.orderNum);
                    fareUpdateList.add(info);
                }
            }

            // All collected rows are updated in a single transaction.
            skNationInfoDao.updateInTx(fareUpdateList);

            // The date preference is written only if at least one row was updated.
            if (fareUpdateList.size() > 0) {
                // Reads the whole nation table back in descending UpdateDate order, so the first
                // row holds the latest date across every row, not only among the ones changed in
                // this call.
                List<SkNationInfo> nationLatestUpdatedList = skNationInfoDao.queryBuilder()
                        .orderDesc(SkNationInfoDao.Properties.UpdateDate)
                        .list();

                // UpdateDate is a String, so the descending sort compares text. It yields the
                // latest date only when all stored dates share one fixed-width,
                // most-significant-first format. SQLite puts NULLs last in a descending sort, so
                // rows never updated do not hide a real date.
                String lastUpdateDt = nationLatestUpdatedList.get(0).getUpdateDate();
                Logger.info("lastUpdateDt: " + lastUpdateDt);

                // Saved in Prefs under LAST_FARE_UPDATED_DT.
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
        // Returns the popup with the greatest InsertDate. savePopup sets that date only when a
        // popup is first stored, so re-saving an existing popup does not move it to the front.
        SkPopupDao skPopupDao = DatabaseManager.getInstance().getSkPopupDao();
        try {
            List<SkPopup> list = skPopupDao.queryBuilder()
                    .orderDesc(SkPopupDao.Properties.InsertDate)
                    .list();

            // An empty table and a query error both lead to the null below.
            if (list.size() > 0) {
                return list.get(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void updatePopupCheck(Long popupId, boolean checkYn) {
        // Unlike most methods here this has no try/catch. An exception from unique(), for example
        // two rows with the same popupId, or from update() reaches the caller.
        SkPopupDao skPopupDao = DatabaseManager.getInstance().getSkPopupDao();

        SkPopup data = skPopupDao.queryBuilder()
                .where(SkPopupDao.Properties.PopupId.eq(popupId))
                .unique();

        // A popupId with no row is ignored and nothing is written.
        if (data != null) {
            Logger.info();

            data.setCheckYn(checkYn);
            skPopupDao.update(data);
        }
    }

    public static SkContacts selectContactByPhoneNumber(String phoneNumber) {
        Logger.debug(" selectContacts1 : " + phoneNumber);
        // The input is decoded, converted to international form by AppUtils, then encoded again.
        // The query compares that final string with the stored PhoneNumber, so only rows stored in
        // the same encoded form can match.
        phoneNumber = PhoneNumberFormatter.decode(phoneNumber);
        phoneNumber = AppUtils.toInternationalNumber(phoneNumber);
        phoneNumber = PhoneNumberFormatter.encode(phoneNumber);
        Logger.debug(" selectContacts2 : " + phoneNumber);
        SkContactsDao skContactsDao = DatabaseManager.getInstance().getSkContactsDao();
        List<SkContacts> returnValue;
        SkContacts result = null;

        try {
            // list() is used rather than unique(), so several rows with the same number do not
            // throw. The first one is used, and since no order is requested the database decides
            // which that is.
            returnValue = skContactsDao.queryBuilder()
                    .where(SkContactsDao.Properties.PhoneNumber.eq(phoneNumber))
                    .list();

            // No match leaves result null, which is returned.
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
        SkContactsDao skContactsDao = DatabaseManager.getInstance().getSkContactsDao();
        SkContacts result = null;

        try {
            // unique() returns null when no row has this contId and throws when several rows share
            // it. The throw is caught, so both cases return null.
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
        SkContactsDao skContactsDao = DatabaseManager.getInstance().getSkContactsDao();
        List<SkContacts> insertList = new ArrayList<>();

        // The entities are built outside the try, so a null list throws to the caller before any
        // row is deleted.
        for (ContactsData c : contactsDataList) {
            SkContacts sC = new SkContacts();
            sC.setPhoneNumId(c.phoneNumId);
            sC.setContId(c.contId);
            // ContactsData.extraId goes into the ExtraKey column; toContactsData maps it back the
            // other way.
            sC.setExtraKey(c.extraId);
            sC.setCountryCode(c.countryCode);
            sC.setName(c.name);
            sC.setPhoneNumber(c.phoneNumber);
            // State is copied as given. A null state keeps the row out of selectContactsList even
            // though it is stored.
            sC.setState(c.state);
            sC.setFormattedNumber(c.formattedNumber);
            sC.setOriginalNumber(c.originalNumber);
            insertList.add(sC);
        }

        try {
            // Every contact row is deleted before the insert, making this a full replacement of
            // the table by the given list. An empty list therefore leaves the table empty.
            skContactsDao.queryBuilder()
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            // insertOrReplaceInTx writes all rows in one transaction, and a later entity with the
            // same key overwrites an earlier one rather than failing. The delete above runs as its
            // own statement, outside this transaction.
            skContactsDao.insertOrReplaceInTx(insertList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateRelationships(List<DataRelationship> dataRelationshipList,
                                           List<ContactsData> contactsDataList) {

        // Rebuilds the contacts table from contactsDataList, keeping only the contacts whose
        // phoneNumber equals some relationship's mdn, and taking WireAgency and State from that
        // relationship.
        Logger.debug(" updateRelationshipList ");
        // A null relationship list returns before the delete, so the existing rows stay. An empty
        // list instead clears the table and inserts nothing.
        if (dataRelationshipList == null) {
            return;
        }

        SkContactsDao skContactsDao = DatabaseManager.getInstance().getSkContactsDao();
        List<SkContacts> updateList = new ArrayList<>();

        try {
            // The table is emptied first. This delete is separate from the insertInTx transaction
            // at the end of the method.
            skContactsDao.queryBuilder()
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();

            // Every contact is compared with every relationship, n times m string comparisons.
            // Contacts with no match are dropped, and a contact matching k relationships yields k
            // rows. With contacts A, B and C and relationships for the numbers of A and C, exactly
            // two rows are written.
            for (ContactsData c : contactsDataList) {
                for (DataRelationship r : dataRelationshipList) {
                    // Exact String equality, so phoneNumber and mdn must be in the same format. A
                    // null phoneNumber throws here and sends the method to the catch after the
                    // table was already cleared.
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
                        // WireAgency is set only here. insertContacts leaves it unset and
                        // toContactsData does not copy it back.
                        sC.setWireAgency(r.wireAgency);
                        // The state comes from the relationship's status, not from
                        // ContactsData.state.
                        sC.setState(r.status);
                        updateList.add(sC);
                    }
                }
            }

            // All matched rows go in with one transaction.
            skContactsDao.insertInTx(updateList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateContactsState(String mdn, String useYn) {
        Logger.debug(" updateContactsState ");
        SkContactsDao skContactsDao = DatabaseManager.getInstance().getSkContactsDao();
        List<SkContacts> insertList = new ArrayList<>();

        try {
            // Every row whose PhoneNumber equals mdn exactly is updated. An mdn with no rows
            // updates nothing.
            List<SkContacts> list = skContactsDao.queryBuilder()
                    .where(SkContactsDao.Properties.PhoneNumber.eq(mdn))
                    .list();

            for (SkContacts c : list) {
                // Only the exact string "Y" gives "1"; "N", "y", null or anything else gives "9".
                c.setState("Y".equals(useYn) ? "1" : "9");
                insertList.add(c);
            }
            // One transaction for all matched rows.
            skContactsDao.updateInTx(insertList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * SELECT
     * */
    public static SkNationInfo selectNationInfo(String phoneNumber, Integer... type) {

        // Finds the nation or city row whose dialing digits are the longest prefix of the number,
        // limited to rows whose InfoType is one of the given values.
        phoneNumber = AppUtils.digitsOnly(phoneNumber);

        Logger.debug(" getNationInfo: " + phoneNumber);

        SkNationInfo result = null;

        // If the number is empty after digitsOnly, no query runs and the result is null.
        if (AppUtils.isNotEmpty(phoneNumber)) {
            // Any '+' still present is removed before prefixes are taken.
            String number = phoneNumber.replace("+", "");
            SkNationInfoDao skNationInfoDao = DatabaseManager.getInstance().getSkNationInfoDao();

            List<SkNationInfo> resultBuffer;
            try {
                /* in case of the max nation_number length '6' */
                int checkLength = number.length() <= 6 ? number.length() : 6;
                // Prefixes run from at most six characters down to one, stopping at the first
                // length that matches. Six is the length of the longest seeded string, "351291". A
                // four-digit number tries four, three, two and then one character; because longer
                // prefixes come first, a city's longer string wins over its country's shorter one.
                while (checkLength > 0) {
                    // Both conditions must hold: NationNum equals the prefix and InfoType is one
                    // of the types. The (Object[]) cast passes the Integer array itself as the
                    // varargs array, so each type becomes its own value in the IN list.
                    resultBuffer = skNationInfoDao.queryBuilder()
                            .where(SkNationInfoDao.Properties.NationNum.eq(number.substring(0, checkLength)),
                                    SkNationInfoDao.Properties.InfoType.in((Object[]) type))
                            .orderAsc(SkNationInfoDao.Properties.OrderNum, SkNationInfoDao.Properties.NameKor)
                            .list();

                    // When several rows share the prefix, the lowest OrderNum wins, and NameKor in
                    // ascending order breaks ties. The one-character "1", for example, is carried
                    // by both the USA and Canada rows.
                    if (resultBuffer != null && resultBuffer.size() > 0) {
                        result = resultBuffer.get(0);
                        break;
                    }

                    // A prefix with no row is shortened by one character. If even the single
                    // character fails, the loop ends and null is returned.
                    checkLength--;
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        return result;
    }

    public static SkNationInfo selectNationInfoByCountryId(long countryId) {
        SkNationInfoDao skNationInfoDao = DatabaseManager.getInstance().getSkNationInfoDao();
        try {
            // Returns the single row with this CountryId, or null when there is none. A throw from
            // unique() when several rows match also ends in null.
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

        SkNationInfoDao skNationInfoDao = DatabaseManager.getInstance().getSkNationInfoDao();
        List<SkNationInfo> returnValue = new ArrayList<>();

        try {
            // Only InfoType 1 is listed, sorted by OrderNum and then NameKor. The seeded rows with
            // 2, 3 or 4 in that position are left out.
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

        phoneNumber = AppUtils.digitsOnly(phoneNumber);

        // Starts true, so a number with no matching nation row counts as free.
        boolean returnValue = true;

        Logger.debug(" isFreeFare: " + phoneNumber);
        // The type values are passed to selectNationInfo unchanged. insertCallLog passes 1 and 2,
        // so city rows with 3 are not used for its fare check.
        SkNationInfo nationInfo = selectNationInfo(phoneNumber, type);

        if (nationInfo != null) {
            Logger.info("nationInfo: " + nationInfo.getNameKor());

            int wiredFare = nationInfo.getWirelineFare();
            int wirelessFare = nationInfo.getWirelessFare();
            List<String> wiredNumbers = new ArrayList<>();
            List<String> wirelessNumbers = new ArrayList<>();

            // Each comma-separated entry becomes a prefix to test, and a null list stays empty. An
            // empty string splits into one empty entry, which no prefix of length one or more can
            // equal.
            if (nationInfo.getWirelineNumbers() != null) {
                Collections.addAll(wiredNumbers, nationInfo.getWirelineNumbers().split(","));
            }

            if (nationInfo.getWirelessNumbers() != null) {
                Collections.addAll(wirelessNumbers, nationInfo.getWirelessNumbers().split(","));
            }

            // The matched row's dialing digits are cut off the front. For 821012345678 matched to
            // a row with "82", the prefixes are then taken from "1012345678".
            phoneNumber = phoneNumber.substring(nationInfo.getNationNum().length()).trim();

            // At most six prefix lengths are tested, matching the cap in selectNationInfo.
            int loopCnt = phoneNumber.length() <= 6 ? phoneNumber.length() : 6;

            // Prefixes grow from one character up, so the shortest listed prefix decides. With
            // "1012345678", "1" is tested before "10"; if "1" is in neither list and "10" is in
            // the wireless list, the result is wirelessFare == 0.
            for (int i = 1; i <= loopCnt; i++) {

                String tmpNum = phoneNumber.substring(0, i);

                // Within one length, the wireless list is checked before the wireline list, so a
                // prefix listed in both takes the wireless fare.
                if (wirelessNumbers.contains(tmpNum)) {
                    return wirelessFare == 0;
                }

                if (wiredNumbers.contains(tmpNum)) {
                    return wiredFare == 0;
                }
            }

            // no prefix matched: fall back to the wireline fare
            if (wiredFare != 0) {
                returnValue = false;
            }
        }

        return returnValue;
    }

    /**
     * Records one call in the recent-call table. Nothing is written when no nation row matches
     * mdn.
     */
    public static void insertCallLog(int callDirection, String ori_mdn, String mdn, long callTime, String contName, long contId) {

        Logger.debug(" insertCallLog ");

        SkRecentCallLogDao skRecentCallLogDao = DatabaseManager.getInstance().getSkRecentCallLogDao();

        // Types 1, 2 and 3 are allowed here, so a city row can supply the country code and
        // timezone.
        SkNationInfo nationInfo = selectNationInfo(mdn, 1, 2, 3);

        if (nationInfo != null) {
            // Locale.US fixes the marker to "AM" or "PM" for the Korean replacement below. The
            // three space-separated parts are the date, the marker and hh:mm, for example "PM" and
            // "03:07" for the last two.
            String dateTime[] = new SimpleDateFormat("yyyy-MM-dd a hh:mm", Locale.US).format(new Date(callTime)).split(" ");

            int callLogType;
            // The fare check strips '+' and uses only types 1 and 2, so it can pick a different
            // row than the lookup above when a city string matched there.
            boolean isFreeFare = isFreeFare(mdn.replace("+", ""), 1, 2);

            // Direction 1 gives type 1 when free and 2 when paid; any other direction gives 3 when
            // free and 4 when paid, so direction 2 with a paid fare gives 4.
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
            // The country code comes from the matched row, which may be a city row carrying its
            // country's two-letter code.
            calllog.setCountryCode(nationInfo.getCountryCode());
            calllog.setName(contName);
            // Both the original and the dialled number are stored in encoded form, the same form
            // that selectContactByPhoneNumber queries with.
            calllog.setOriPhoneNumber(PhoneNumberFormatter.encode(ori_mdn));
            calllog.setPhoneNumber(PhoneNumberFormatter.encode(mdn));
            // Both local times pass the matched row's Float to formatTimeWithOffset, once with a
            // Korean-locale formatter and once with a US-locale formatter of the same pattern. A
            // null timezone would throw here, outside the try.
            calllog.setLocalDateKor(AppUtils.formatTimeWithOffset(nationInfo.getTimezone().floatValue(), new SimpleDateFormat("yyyy-MM-dd a hh:mm", Locale.KOREA)));
            calllog.setLocalDateEng(AppUtils.formatTimeWithOffset(nationInfo.getTimezone().floatValue(), new SimpleDateFormat("yyyy-MM-dd a hh:mm", Locale.US)));
            // Swaps the US marker for its Korean word, turning "PM" and "03:07" into "오후 03:07".
            calllog.setTimeKor(dateTime[1].replace("AM", "오전").replace("PM", "오후") + " " + dateTime[2]);
            calllog.setTimeEng(dateTime[1] + " " + dateTime[2]);
            calllog.setContId(contId);

            try {
                // Only the insert itself is guarded; an exception in the lines above reaches the
                // caller.
                skRecentCallLogDao.insert(calllog);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Syncs the extra-number table to the given list. Listed items are saved with a fresh stamp,
     * and every row not saved in this call is deleted.
     */
    public static void saveExtraNumbers(List<ManageNumberItem> numbers) {

        Logger.debug(" insertExtraNumbers ");

        SkExtraPhoneNumberDao skExtraPhoneNumberDao = DatabaseManager.getInstance().getSkExtraPhoneNumberDao();

        List<SkExtraPhoneNumber> insertList = new ArrayList<>();
        // One timestamp for the whole batch marks which rows this call wrote.
        long updateDt = System.currentTimeMillis();

        try {
            for (ManageNumberItem i : numbers) {

                SkExtraPhoneNumber extraPhoneNumber;
                // An _id of -1 marks a new item, and any other value loads the stored row by Id.
                // If that Id has no row, unique() returns null and setLabel throws, so the catch
                // is reached before anything is written.
                if (i._id == -1) {
                    extraPhoneNumber = new SkExtraPhoneNumber();
                } else {
                    extraPhoneNumber = skExtraPhoneNumberDao.queryBuilder()
                            .where(SkExtraPhoneNumberDao.Properties.Id.eq(i._id))
                            .unique();
                }

                extraPhoneNumber.setLabel(i.label);
                extraPhoneNumber.setNationNumber(i.nationNumber);
                extraPhoneNumber.setPhoneNumber(i.phoneNumber);
                extraPhoneNumber.setUpdateDt(updateDt);

                insertList.add(extraPhoneNumber);
            }

            // New items are inserted and loaded ones replaced, all in one transaction.
            skExtraPhoneNumberDao.insertOrReplaceInTx(insertList);

            // Rows still carrying an older stamp are the ones absent from the list, and they are
            // deleted. With stored ids 1, 2 and 3 and a list holding 1, 3 and one new item, rows
            // 1, 3 and the new one get the new stamp and row 2 is removed. An empty list removes
            // every row stamped earlier.
            skExtraPhoneNumberDao.queryBuilder()
                    .where(SkExtraPhoneNumberDao.Properties.UpdateDt.lt(updateDt))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves a received push keyed by traceNo, updating the existing row when there is one and
     * creating one otherwise.
     */
    public static void insertPushHistory(HeaderPush headerPush, DataPush dataPush) {

        Logger.debug(" insertPushHistory ");

        SkPushHistoryDao skPushHistoryDao = DatabaseManager.getInstance().getSkPushHistoryDao();

        try {

            // unique() throws if two rows share a traceNo. That throw, like a null headerPush or
            // dataPush, ends in the catch with nothing saved.
            SkPushHistory hisData = skPushHistoryDao.queryBuilder()
                    .where(SkPushHistoryDao.Properties.TraceNo.eq(headerPush.traceNo))
                    .unique();

            if (hisData == null) {
                hisData = new SkPushHistory();
                hisData.setTraceNo(headerPush.traceNo);
            }

            // Every field is overwritten from the header and data objects, so the latest delivery
            // of a traceNo wins.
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
            // Reset to "N" on every save, so even a redelivered push counts again in
            // getNewPushCount until updatePushShowYn marks it.
            hisData.setShowYn("N");
            hisData.setType(headerPush.type);

            // Replaces the loaded row in place, or inserts the new one.
            skPushHistoryDao.insertOrReplace(hisData);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getNewPushCount() {

        Logger.debug(" getNewPushCount ");

        SkPushHistoryDao skPushHistoryDao = DatabaseManager.getInstance().getSkPushHistoryDao();
        int count = 0;
        try {
            // Counts rows that meet three conditions: ShowYn is "N", ReqDt is no earlier than the
            // value formatDateDaysAgo(30) returns, and the type is PS03 or PS51. The ge comparison
            // works only when the stored ReqDt values and that cutoff share one sortable format.
            List<SkPushHistory> list = skPushHistoryDao.queryBuilder()
                    .where(SkPushHistoryDao.Properties.ShowYn.eq("N")
                            , SkPushHistoryDao.Properties.ReqDt.ge(AppUtils.formatDateDaysAgo(30))
                            , SkPushHistoryDao.Properties.Type.in("PS03", "PS51"))
                    .list();
            // Full rows are loaded just to take their count. An error leaves the count at 0.
            count = list.size();

        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.info("count: " + count);

        return count;
    }

    public static List<SkPushHistory> selectPushHistoryList() {
        Logger.debug(" selectPushHistory ");

        SkPushHistoryDao skPushHistoryDao = DatabaseManager.getInstance().getSkPushHistoryDao();
        List<SkPushHistory> returnValue = new ArrayList<>();

        // Before reading, every row with ReqDt before the 30-day cutoff is deleted whatever its
        // type, so calling this list method also shrinks the table that getNewPushCount counts.
        try {
            /* Delete until beyond 30 days */
            skPushHistoryDao.queryBuilder()
                    .where(SkPushHistoryDao.Properties.ReqDt.lt(AppUtils.formatDateDaysAgo(30)))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();

            // Returns only PS03 and PS51, newest first. Other push types stay stored until they
            // age past the cutoff.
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

        // Writes showYn to every push row whatever its type or age. Passing "Y" makes
        // getNewPushCount return 0 until a new push is saved.
        SkPushHistoryDao skPushHistoryDao = DatabaseManager.getInstance().getSkPushHistoryDao();

        try {
            // Loads the whole table, then updates it in one transaction.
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
        // Copies a stored contact back into a ContactsData, the reverse of the mapping in
        // insertContacts; WireAgency has no field here and is dropped. A null argument throws.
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

        // Empties each listed table in turn, then resets the singleton. There is no try, so an
        // exception from any deleteAll stops the remaining deletes and skips the reset.
        DatabaseManager.getInstance().getSkContactsDao().deleteAll();
        DatabaseManager.getInstance().getSkExtraPhoneNumberDao().deleteAll();
        DatabaseManager.getInstance().getSkNationInfoDao().deleteAll();
        DatabaseManager.getInstance().getSkPopupDao().deleteAll();
        DatabaseManager.getInstance().getSkAppInfoDao().deleteAll();
        DatabaseManager.getInstance().getSkPushHistoryDao().deleteAll();
        DatabaseManager.getInstance().getSkRecentCallLogDao().deleteAll();
        DatabaseManager.getInstance().getSkTermsDao().deleteAll();

        // The reset comes last because each deleteAll above still goes through the current
        // instance.
        DatabaseManager.resetInstance();
    }

    public static String getNationNumber(String countryCode) {
        // The empty string is what the caller gets when no single row is found.
        String returnValue = "";
        SkNationInfoDao skNationInfoDao = DatabaseManager.getInstance().getSkNationInfoDao();
        try {
            // Matches the two-letter code among rows with type 1 or 2. unique() throws when
            // several rows match, and returns null when none does, which makes the getNationNum
            // call below throw. Both cases are caught and the empty string is returned.
            SkNationInfo s = skNationInfoDao.queryBuilder()
                    .where(SkNationInfoDao.Properties.CountryCode.eq(countryCode),
                            SkNationInfoDao.Properties.InfoType.in(1, 2))
                    .unique();
            returnValue = s.getNationNum();


        } catch (Exception e) {
            e.printStackTrace();
        }

        // The logged value is either the found digits or the empty default.
        Logger.debug(" getNationNumber: " + returnValue);

        return returnValue;
    }
}
