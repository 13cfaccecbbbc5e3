/*
 * Collects static helpers for phone numbers, device state, toasts, contact lookup, stored
 * preferences and call placement. The number helpers feed one another. digitsOnly cleans input,
 * getPrefixLength measures the leading dialing prefix, and the formatting and stripping methods
 * cut that prefix before handing the rest to libphonenumber. Call flows run from requestTosscall
 * or requestDtmfCall through a NetTask whose callback ends in actionCall. actionCall records the
 * call in Prefs, starts the call-log observer service and launches the dialer. Much of the
 * behaviour branches on the "TEST_TYPE" preference, which changes prefix lengths, the operator
 * code and the number actually dialed.
 */
package com.drabemex.tosscall.util;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.drabemex.tosscall.MyApplication;
import com.drabemex.tosscall.R;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.database.dao.SkContacts;
import com.drabemex.tosscall.network.NetCallback;
import com.drabemex.tosscall.network.NetTask;
import com.drabemex.tosscall.push.RegistrationIntentService;
import com.drabemex.tosscall.service.CallLogObserver;
import com.drabemex.tosscall.ui.view.CallToast;
import com.drabemex.tosscall.vo.network.request.ReqCallRequest;
import com.drabemex.tosscall.vo.network.request.ReqDtmfRequest;
import com.drabemex.tosscall.vo.network.response.NetResult;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class AppUtils {
    /**
     * Shared formatters in Korean locale and the default time zone; SimpleDateFormat is not
     * thread-safe, so one instance must not be used from several threads at once.
     */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA);
    /**
     * Month/day with a 12-hour clock; the AM/PM marker ("a") is rendered per the Korean locale.
     */
    public static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM/dd a hh:mm", Locale.KOREA);
    public static final SimpleDateFormat koreanDateFormat = new SimpleDateFormat("yyyy년 M월 d일 a hh:mm", Locale.KOREA);

    /**
     * Prefers the SIM's line number, normalized to "+<country code>" form and then encoded. When
     * the telephony service reports nothing usable, it falls back to the number stored under
     * "DEVICE_PHONE_NUMBER".
     */
    public static String getLocalPhoneNumber(Context context) {
        String localNumber = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String number = tm.getLine1Number();
        if(isNotEmpty(number)) {
            number = normalizePhoneNumber(context, number);
            localNumber = PhoneNumberFormatter.encode(number);
        }else {
            localNumber = Prefs.getString("DEVICE_PHONE_NUMBER", PhoneNumberFormatter.encode(""));
        }
        return localNumber;
    }

    /**
     * Prepends the SIM country code and drops one leading trunk zero. For example, with country
     * code "82", "01012345678" becomes "+821012345678", while a number already starting with "+82"
     * is returned as is; with no country code the input is returned unchanged.
     */
    private static String normalizePhoneNumber(Context context, String phoneNumber) {
        String number = phoneNumber;
        String countryCode = getSimCountryCode(context);
        if(isNotEmpty(countryCode) && !number.startsWith("+" + countryCode)) {
            if(number.startsWith("0")) {
                number = number.substring(1);
            }
            number = "+" + countryCode + number;
        }
        return number;
    }

    /**
     * Lowercases the SIM ISO country with Locale.US so the result does not depend on the user's
     * locale, then maps it to a dialing code through the nation table.
     */
    public static String getSimCountryCode(Context context) {
        String nation = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        nation = tm.getSimCountryIso().toLowerCase(Locale.US);

        return DbQueries.getNationNumber(nation);
    }

    /**
     * Same prefix rules as getPrefixLength, with two differences: a leading "+" counts only when
     * countryCodeAvailable is true, and a "00" number that starts with any of localCodes gets
     * length 0.
     */
    public static int getInternationalPrefixLength(boolean countryCodeAvailable, String[] localCodes, String phoneNumber) {
        int prefixLength = 0;
        int phoneNumberLength = 0;
        if(phoneNumber != null) {
            phoneNumberLength = phoneNumber.length();
            if (countryCodeAvailable && phoneNumber.startsWith("+")) {
                // A "+82" number keeps length 0 unless TEST_TYPE is 1, so domestic-looking
                // international numbers are not stripped.
                if (phoneNumber.startsWith("+82")) {
                    if (1 == Prefs.getInt("TEST_TYPE", 0)) {
                        prefixLength = 1;
                    }
                } else {
                    prefixLength = 1;
                }
            } else if (phoneNumber.length() >= 3 && phoneNumber.startsWith("00")) {
                // start with "00"
                boolean foundLocalCode = false;
                if (localCodes != null) {
                    for (String code : localCodes) {
                        if (phoneNumber.startsWith(code)) {
                            foundLocalCode = true;
                            break;
                        }
                    }
                }
                if (!foundLocalCode) {
                    // The third digit picks the length, e.g. "00712345" gives 5 and "0011234"
                    // gives 3.
                    switch (phoneNumber.charAt(2)) {
                        case '3':
                        case '7':
                            prefixLength = 5;
                            break;
                        default:
                            prefixLength = 3;
                            break;
                    }
                }
            }
        }
        // Guards the callers' substring: "003" would give 5 but is only 3 long, so 0 is returned.
        if(prefixLength <= phoneNumberLength){
            return prefixLength;
        }
        return 0;
    }

    // Length of the dialing prefix in front of the subscriber number
    public static int getPrefixLength(String phoneNumber) {
        int prefixLength = 0;
        int phoneNumberLength = 0;
        if(phoneNumber != null) {
            phoneNumberLength = phoneNumber.length();
            int testType = Prefs.getInt("TEST_TYPE", 0);
            // In test types 1 and 2, a "010" number gets length 1; a later "+" or "00" match
            // overwrites this.
            if(1 == testType || 2 == testType ) {
                if(phoneNumber.startsWith("010")) {
                    prefixLength = 1;
                }
            }

            if (phoneNumber.startsWith("+")) {
                    prefixLength = 1;
            } else if (phoneNumber.length() >= 3 && phoneNumber.startsWith("00")) {
                // e.g. "0031234567" gives 5 (third digit '3'), "0081234" gives 3.
                switch (phoneNumber.charAt(2)) {
                    case '3':
                    case '7':
                        prefixLength = 5;
                        break;
                    default:
                        prefixLength = 3;
                        break;
                }
            }
        }

        if(prefixLength <= phoneNumberLength) {
            return prefixLength;
        }
        return 0;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();

        // A network that is still connecting already counts as connected.
        return ((ni != null) && ni.isConnectedOrConnecting());

    }


    public static boolean isAirplaneModeOn(Context context) {
        // API 17 moved the airplane-mode flag into the global settings table; older releases read
        // it from the system table.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
        } else {
            return Settings.System.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
        }
    }

    public static void showToastResource(Context context, int stringResId) {
        showShortToast(context, context.getString(stringResId));
    }

    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showNetworkError(Context context, NetResult result) {
        // Null, blank, "null" or "-1" result codes show the network error; any other code shows
        // the temporary server error.
        boolean showTemporaryServerError = isNotEmpty(result.resultCode) && (!"-1".equals(result.resultCode));
        String errorMessage;
        if(showTemporaryServerError) {
            errorMessage = context.getString(R.string.toast_error_temporary);
        }else {
            errorMessage = context.getString(R.string.toast_error_network);
        }
        showShortToast(context, errorMessage);
    }

    /**
     * Works on any object through toString(). Null, whitespace-only and the literal text "null"
     * after trimming all count as empty, e.g. " null " is empty.
     */
    public static boolean isNotEmpty(Object value) {
        boolean filled = value != null;
        if(filled) {
            String stringValue = value.toString().trim();
            filled = !("".equals(stringValue) || "null".equals(stringValue));
        }
        return filled;
    }

    /**
     * Returns -1 for null, blank, "null" or unparseable text, so a real "-1" cannot be told apart
     * from a failure. The parse uses the untrimmed string, so " 5" also yields -1.
     */
    public static int parseIntOrMinusOne(String stringValue) {
        int intValue = -1;
        if(stringValue != null
        && !"".equals(stringValue)
        && stringValue.trim().length() >= 1
        && !stringValue.equals("null")) {
            try {
                intValue = Integer.parseInt(stringValue);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return intValue;
    }

    /**
     * Looks the number up (with "+" removed) in the device contacts and returns the first match's
     * display name. It falls back to the number itself when there is no match or the number is
     * empty.
     */
    public static String getContactName(final Context context, final String phoneNumber) {
        String result = phoneNumber;
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber.replace("+", "")));
        String[] projection = new String[]{ContactsContract.Data.DISPLAY_NAME};
        if(isNotEmpty(phoneNumber)) {
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if(cursor != null){
                if (cursor.moveToFirst()) {
                    result = cursor.getString(0);
                }
                cursor.close();
            }
        }
        return result;
    }


    /**
     * Walks every device contact whose phone matches the number. It returns the first one whose
     * contact id also exists in the app's own contact table, or null when none does.
     */
    public static SkContacts findContact(final Context context, final String phoneNumber) {
        SkContacts contacts = null;
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber.replace("+", "")));
        String[] projection = new String[]{ContactsContract.Contacts._ID};
        Cursor contactCursor = context.getContentResolver().query(uri, projection, null, null, null);
        if(contactCursor != null) {
            Logger.info("contactCursor size: " + contactCursor.getCount());
            if (contactCursor.moveToFirst()) {
                // do/while so the first row is always checked; the loop stops as soon as a stored
                // contact is found.
                do {
                    long contId = contactCursor.getLong(contactCursor.getColumnIndex(ContactsContract.Contacts._ID));
                    contacts = DbQueries.selectContactByContId(contId);
                }while (contacts == null && contactCursor.moveToNext());
            }
            contactCursor.close();
        }

        return contacts;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);

        } catch (PackageManager.NameNotFoundException e) {
        }
        // A missing package lands in the swallowed NameNotFoundException, leaving info null and
        // the result false.
        ApplicationInfo ai = info != null ? info.applicationInfo : null;
        boolean isInstalled = false;
        if (ai != null) {
            isInstalled = true;
        }
        return isInstalled;
    }

    /**
     * Numbers without "00" or "+" get a "+" so libphonenumber, parsing with no default region,
     * reads the leading digits as a country code. On a parse failure the "+"-prefixed text is
     * returned unformatted.
     */
    public static String formatInternationalNumber(String number) {
        String formattedNumber = number;
        if(isNotEmpty(formattedNumber)) {
            if (!formattedNumber.startsWith("00") && !formattedNumber.startsWith("+")) {
                formattedNumber = "+" + formattedNumber;
            }
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            try {
                formattedNumber = phoneUtil.format(phoneUtil.parse(formattedNumber, ""), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            } catch (NumberParseException e) {
                e.printStackTrace();
            }

        }

        return formattedNumber;
    }

    /**
     * Keeps a leading "00"-style prefix as a separate group and formats the rest as an
     * international number without "+". For example, "00312..." becomes "00312 " followed by the
     * formatted remainder, and a "+"-led number is first reduced to bare digits by digitsOnly.
     */
    public static String formatDisplayNumber(final String phoneNumber) {
        String result = phoneNumber;
        if(isNotEmpty(result)) {
            result = digitsOnly(result);
            String paddingText = "";
            int prefixLength = 0;
            if (result.startsWith("00")) {
                prefixLength = AppUtils.getPrefixLength(result);
                paddingText = result.substring(0, prefixLength) + " ";
            }
            String remaining = result.substring(prefixLength).trim();
            String internationalNumber = formatInternationalNumber(remaining);
            result = paddingText + internationalNumber.replace("+", "");
        }

        return result;
    }

    /**
     * Because digitsOnly runs first, a "+" is already gone and only "00"-style prefixes (or the
     * test-mode "010" rule) are stripped, e.g. "00712345" becomes "345".
     */
    public static String removeCountryPrefix(String receiveNumber) {
        String replaced = digitsOnly(receiveNumber);
        int prefix = getPrefixLength(replaced);
        return replaced.substring(prefix);
    }

    /**
     * The prefix is measured on the raw input, so a leading "+" counts as 1. For example,
     * "+8210-1234" becomes "8210-1234", then "82101234", and is returned as "+82101234".
     */
    public static String toInternationalNumber(String receiveNumber){
        int prefix = getPrefixLength(receiveNumber);
        String result = digitsOnly(receiveNumber.substring(prefix));
        result = "+" + result;
        return result;
    }

    public static String getNetworkOperatorCode(Context context) {
        String netOperator;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        netOperator = tm.getNetworkOperator();

        // Test types 1 and 2 replace the real operator code with fixed values.
        if(2 == Prefs.getInt("TEST_TYPE", 0)){
            netOperator = "310012";
        }else if(1 == Prefs.getInt("TEST_TYPE", 0)){
            netOperator = "45005";
        }

        return netOperator;
    }

    /**
     * Compares the stored "SIM_OPERATOR" preference, not the live SIM, against three fixed
     * operator codes.
     */
    public static boolean isSkSim(Context context) {
        String simOperator = Prefs.getString("SIM_OPERATOR", "");
        return ("45005".equals(simOperator) || "45008".equals(simOperator) || "45006".equals(simOperator));
    }

    /**
     * Returns "" if the package's own info cannot be read.
     */
    public static String getAppVersionName(Context context) {

        String versionName = "";

        try {

            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }


    /**
     * A new formatter per call gives 14 digits from year to seconds without sharing a
     * SimpleDateFormat instance.
     */
    public static String getCurrentTimestamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(new Date());
    }


    /**
     * Subtracts the default zone's current offset to reach UTC, then adds hoursOffset hours. When
     * sdf formats in the default zone, the text shows wall-clock time at UTC+hoursOffset; a float
     * allows half hours, e.g. 5.5 adds 19,800,000 ms.
     */
    public static String formatTimeWithOffset(float hoursOffset, SimpleDateFormat sdf) {
        TimeZone tz = TimeZone.getDefault();
        long ct = System.currentTimeMillis();
        long offset = tz.getOffset(ct);
        return sdf.format(new Date(ct - offset + (long)(1000 * hoursOffset * 60 * 60)));
    }

    public static String formatTimestamp(long timestamp) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(new Date(timestamp));
    }

    /**
     * Loads "flags/<code>.png" from assets and returns null if the asset cannot be opened.
     */
    public static Drawable loadFlagDrawable(Context context, String code) {
        AssetManager am = context.getAssets();
        Drawable d = null;
        InputStream is = null;
        try {
            is = am.open("flags/" + code + ".png");
            d = Drawable.createFromStream(is, null);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return d;
    }
    /**
     * Opens a messaging app's deep link carrying the URL-encoded invite text when that app's
     * package is installed; otherwise it shows a toast.
     */
    public static void inviteViaLine(Context context) {
        Logger.info("inviteUseLine");
        if(isPackageInstalled(context, "jp.naver.line.android")){
            Uri uri = null;
            try {
                uri = Uri.parse("line://msg/text/" + URLEncoder.encode(context.getString(R.string.invite_msg), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }else{
            Toast.makeText(context, context.getString(R.string.toast_error_not_install_line), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Keeps only 0-9, '*' and '#', e.g. "+82 (10) 12-34#" becomes "82101234#"; null becomes "".
     */
    public static String digitsOnly(String number){
        if(number == null){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for(int i=0; i<number.length(); i++){
            char c = number.charAt(i);
            switch(c){
                case '*':
                case '#':
                case '0':
                case '1':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                    sb.append(c);
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * Opens the SMS composer for the number with the invite text prefilled through the "sms_body"
     * extra.
     */
    public static void inviteViaSms(Context context, String phoneNumber) {
        Logger.info("inviteUseSms: " + phoneNumber);
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("sms:" + phoneNumber));
        intent.putExtra("sms_body", context.getString(R.string.invite_msg));
        context.startActivity(intent);
    }


    public static String getUserId() {
        return Prefs.getString("USER_ID", "");
    }

    /**
     * Sets the application-wide running flag before the service start is requested.
     */
    public static void startCallLogService(Context context) {
        MyApplication.callLogObserverRunning = true;
        context.startService(new Intent(context, CallLogObserver.class));
    }


    /**
     * Returns the call state that actionCall writes to its idle values, with -1 as the no-contact
     * id; it also clears CALL_ID_FOR_LOCAL.
     */
    public static void resetCallPreferences() {
        Prefs.putInt("CALL_TYPE", 0);
        Prefs.putInt("CALL_ID_FOR_LOCAL", 0);
        Prefs.putString("OEM_CALL_NUMBER", "");
        Prefs.putLong("OEM_CALL_CONT_ID", -1);
        Prefs.putLong("OEM_CALL_START_DT", 0);
    }

    /**
     * Applies the stored language code (default "ko") to this context's resources. The fresh
     * Configuration carries only the locale.
     */
    public static void applyLanguageSetting(Context context) {
        String selectedLanguage = Prefs.getString("SELECTED_LANGUAGE", "ko");
        Locale locale = new Locale(selectedLanguage);

        Configuration configuration = new Configuration();
        configuration.locale = locale;
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());

    }

    /**
     * Moves the current time back by the given number of days (0 means now) and formats it as 14
     * digits in Locale.US.
     */
    public static String formatDateDaysAgo(int days) {
        Calendar calendar = new GregorianCalendar();
        calendar.add(Calendar.DATE, -days);
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(calendar.getTime());
    }

    /**
     * Runs three steps in order: clear the database tables and delete everything in the app data
     * directory except "lib", restart push registration, then cancel all notifications. Any
     * exception returns false and skips the remaining steps; the last logged "Step" line shows how
     * far it got.
     */
    public static boolean clearAppData(Context context) {

        boolean result = true;

        try {
            DbQueries.clearAllTables();

            File cache = context.getApplicationContext().getCacheDir();
            // The cache directory's parent is the app's data directory.
            File appDir = new File(cache.getParent());
            if (appDir.exists()) {
                String[] children = appDir.list();
                for (String s : children) {
                    if (!s.equals("lib")) {
                        deleteRecursively(new File(appDir, s));
                    }
                }
            }

            Logger.info("Step 1 OK");

            // Restart push registration
            Intent intent = new Intent(context, RegistrationIntentService.class);
            // Passes false as the TOKEN_TYPE extra to the registration service.
            intent.putExtra("TOKEN_TYPE", false);
            context.startService(intent);

            Logger.info("Step 2 OK");

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
            Logger.info("Step 3 OK");

        } catch (Exception e) {
            result= false;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Deletes depth-first and stops at the first child that fails to delete, returning false;
     * otherwise the result is whether the file itself was deleted.
     */
    public static boolean deleteRecursively(File file) {
        if (file!=null && file.isDirectory()) {
            String[] children = file.list();
            for (String s : children) {
                if (!deleteRecursively(new File(file, s))) {
                    return  false;
                }
            }
        }
        return file != null && file.delete();
    }

    /**
     * Refuses the request with a toast unless approvalYn is exactly "1". On approval it stores the
     * pending-request state, which the callback's failure path clears, and posts request type 6
     * with a JSON body.
     */
    public static void requestTosscall(final Context context, final String displayName, final String mdn, final String receiveMdn, String approvalYn) {
        if(!"1".equals(approvalYn)){
            showShortToast(context, context.getString(R.string.toast_error_not_approval));
        }else {
            ReqCallRequest reqCallRequest = new ReqCallRequest();
            reqCallRequest.mdn = mdn;
            reqCallRequest.receiveMdn = receiveMdn;
            Prefs.putBoolean("REQ_TOSSCALL", true);
            Prefs.putString("TOSSCALL_TARGET_NUM", reqCallRequest.mdn);
            Prefs.putString("TOSSCALL_RECEIVE_NUM", reqCallRequest.receiveMdn);

            // The caller's mdn becomes the callback's target number for the call log and contact
            // lookup.
            NetCallback callback = new CallRequestCallback(mdn, context, displayName);
            NetTask netTask = new NetTask(context, true, callback);
            Intent netIntent = new Intent();
            netIntent.putExtra("NET_REQ_TYPE", 6);
            Gson gson = new Gson();
            String json = gson.toJson(reqCallRequest);
            netIntent.putExtra("NET_BODY", json);
            netTask.execute(netIntent);
        }
    }

    /**
     * Dials the number behind the fixed "00321" prefix with "+" removed, logging the original
     * number in encoded form. getPrefixLength measures "00321..." as 5 (third digit '3'), so test
     * mode and removeCountryPrefix strip exactly this prefix.
     */
    public static void callForeignNumber(Context context, int callType, String receiveNumber, long contId) {
        String receivePhoneNumber = "00321" + receiveNumber.replace("+", "");
        String callLogPhoneNumber = PhoneNumberFormatter.encode(receiveNumber);
        AppUtils.actionCall(context, callType, receivePhoneNumber, callLogPhoneNumber, contId, false);
    }

    /**
     * Places the call only when the number is non-empty and CALL_PHONE is granted; without the
     * permission nothing happens. The number is shown in the on-call toast and written to the call
     * preferences.
     */
    public static void actionCall(Context context, int callType, String phoneNumber, String callLogPhoneNumber, long contId, boolean fromTosscallServer) {
        if (!isNotEmpty(phoneNumber)) {
            showShortToast(context, context.getString(R.string.toast_error_wrong_number));
        } else {
            Logger.info("actionCall phoneNumber: " + phoneNumber
                    + " / callLogNumber: " + callLogPhoneNumber
                    + " / contId: " + contId);
            Intent intent;
            // Test mode dials the domestic form of the number and shows the real one
            if (1 == Prefs.getInt("TEST_TYPE", 0)) {
                int prefixLength = AppUtils.getPrefixLength(phoneNumber);
                // Strips the prefix and "+", then rewrites a leading "82" to "0". For example,
                // "00321821012345678" becomes "821012345678" and then "01012345678".
                intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber.substring(prefixLength).replace("+", "").replaceFirst("^82", "0") ));

                showLongToast(context, "실제 발신번호\n[" + phoneNumber + "]");
            }else{
                intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                // The call state is written before the observer service starts and the dialer
                // launches, so it is already in Prefs when the call begins.
                Prefs.putInt("CALL_TYPE", callType);
                Prefs.putString("OEM_CALL_NUMBER", callLogPhoneNumber);
                Prefs.putLong("OEM_CALL_CONT_ID", contId);
                Prefs.putLong("OEM_CALL_START_DT", System.currentTimeMillis());

                AppUtils.startCallLogService(context);


                // NEW_TASK lets the dialer start from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                // The toast shows the decoded call-log number with its dialing prefix removed.
                CallToast toast = CallToast.createCallToast(context, AppUtils.removeCountryPrefix(PhoneNumberFormatter.decode(callLogPhoneNumber)), fromTosscallServer);
                toast.show();
            }
        }
    }

    /**
     * Proceeds only if the nation table returns a row for the number without "+"; otherwise it
     * shows the wrong-number toast. The number minus its prefix, reduced to digits, becomes the
     * DTMF string handed to the callback, and request type 16 is posted.
     */
    public static void requestDtmfCall(final Context context, final int callType, final String receivePhoneNumber, final String callLogNumber, final boolean showProgress, final long contId) {
        final String countryCode = receivePhoneNumber.replace("+", "");
        if(DbQueries.selectNationInfo(countryCode, 1, 2) != null){
            String number = receivePhoneNumber.substring(getPrefixLength(receivePhoneNumber));
            final String dtmfDigits = AppUtils.digitsOnly(number);
            Logger.error("dtmfDigits: " + dtmfDigits);
            NetCallback callback = new DtmfCallCallback(context, callType, callLogNumber, contId, dtmfDigits);
            NetTask netTask = new NetTask(context, showProgress, callback);

            String callerMdn = PhoneNumberFormatter.decode(AppUtils.getLocalPhoneNumber(context));

            // Converts a Korean mobile number to domestic form, e.g. "+821012345678" becomes
            // "821012345678", then "1012345678", then "01012345678".
            if(callerMdn.startsWith("+8210") || callerMdn.startsWith("8210")){
                callerMdn = "0" + callerMdn.replace("+", "").substring(2);
            }

            ReqDtmfRequest reqDtmfRequest = new ReqDtmfRequest();
            reqDtmfRequest.callerMdn = PhoneNumberFormatter.encode(callerMdn);
            reqDtmfRequest.receiverMdn = PhoneNumberFormatter.encode(receivePhoneNumber.replace("+", ""));

            Intent netIntent = new Intent();
            netIntent.putExtra("NET_REQ_TYPE", 16);
            Gson gson = new Gson();
            String json = gson.toJson(reqDtmfRequest);
            netIntent.putExtra("NET_BODY", json);

            netTask.execute(netIntent);
        }else {
            showShortToast(context, context.getString(R.string.toast_error_wrong_number));
        }

    }

    public static boolean isGooglePlayServicesAvailable(Context context) {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);

        // 0 means success
        return resultCode == 0;
    }


    public static void openUrl(Context context, String urlString) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
        // NEW_TASK is needed when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * Returns null when the context or key is null, the package info is unavailable, no meta-data
     * bundle exists, or the key is absent.
     */
    public static String getMetaDataValue(Context context, String key) {

        String apiKey = null;

        if( context != null && key != null ){
            try {
                ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = null;
                if (app != null) {
                    bundle = app.metaData;
                }

                if (bundle != null) {
                    apiKey = bundle.getString(key);
                }
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }
            Logger.info("key: " + key);
        }

        return apiKey;
    }

    public static boolean isValidPhoneNumber(String receiveNumber) {
        boolean result = false;
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // The empty default region means only numbers carrying their own "+" country code can
            // parse; a parse failure returns false.
            result = phoneUtil.isValidNumber(phoneUtil.parse(receiveNumber, ""));
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return result;
    }


    public static void showApprovalMessage(Context context, String approval) {
        String message;
        // Only "Y" selects the first message; null or any other value selects the second.
        if("Y".equals(approval)){
            message = context.getString(R.string.toast_tosscall_approval_msg1);
        }else{
            message = context.getString(R.string.toast_tosscall_approval_msg2);
        }
        AppUtils.showShortToast(context, message);
    }

}
