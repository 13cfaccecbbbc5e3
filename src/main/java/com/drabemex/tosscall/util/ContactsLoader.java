/*
 * AsyncTask that reads phone-number rows from the device contacts provider on a worker thread and
 * hands the result to a ContactsCallback on the main thread. The CONTACT_TYPE extra of the first
 * Intent chooses the work. Type 1 rewrites matched international prefixes in place and yields an
 * empty list. Type 2 builds ContactsData entries whose filter and formatting depend on whether the
 * SIM is SK. Any other value yields an empty list. An optional LoadingDialog is shown in
 * onPreExecute and dismissed just before the callback fires.
 */
package com.drabemex.tosscall.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.database.dao.SkNationInfo;
import com.drabemex.tosscall.ui.dialog.LoadingDialog;
import com.drabemex.tosscall.vo.ContactsData;

import java.util.ArrayList;

public class ContactsLoader extends AsyncTask<Intent, Void, ArrayList<ContactsData>> {
	/**
	 * Null when the loader was built without progress, so every use checks for null first.
	 */
	private LoadingDialog progressDialog;
	private ContactsCallback listener;

	private Context context;
	/**
	 * Passed to getInternationalPrefixLength in the type 1 rewrite to find the leading prefix that
	 * gets replaced.
	 */
	private String[] countryPrefixes = { "006", "00700", "00780", "00321",
			"00355", "00701" };

	public ContactsLoader(Context context, boolean isShowProgress,
						  ContactsCallback listener) {
		this.context = context;
		this.listener = listener;

		if (isShowProgress)
			progressDialog = new LoadingDialog(context);
	}

	/**
	 * Shows the progress dialog by default.
	 */
	public ContactsLoader(Context context, ContactsCallback listener) {
		this(context, true, listener);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if(progressDialog != null)
			progressDialog.show();
	}

	@Override
	protected ArrayList<ContactsData> doInBackground(Intent... params) {
		// Runs off the main thread; only params[0] is read.
		return queryContacts(params);
	}

	@Override
	protected void onPostExecute(ArrayList<ContactsData> result) {
		// Runs on the main thread after doInBackground returns, which is where the dialog and the
		// listener are touched.
		onContactsLoaded(result);
	}

	/**
	 * Needs at least one argument. A null first Intent returns an empty list without querying the
	 * provider. Exceptions are printed and swallowed, so the caller gets whatever entries were
	 * added before the failure.
	 */
	protected ArrayList<ContactsData> queryContacts(Intent... params) {
		Intent intent = params[0];
		ArrayList<ContactsData> selectedList = new ArrayList<>();
		if (intent != null) {
			Cursor contactCursor = null;
			try {
				boolean isSkSim = AppUtils.isSkSim(context);
				Uri uri = Phone.CONTENT_URI;
				String[] projection = {
						Phone._ID,
						Phone.CONTACT_ID,
						Phone.NUMBER,
						Phone.DISPLAY_NAME };
				String sel = null;
				String[] selectionArgs = null;
				String sortOrder = Phone.DISPLAY_NAME_PRIMARY + " COLLATE LOCALIZED ASC";
				String extPrefix = "";
				// A missing extra reads as 0 and falls to the default branch, giving an empty
				// list.
				int contactType = intent.getIntExtra("CONTACT_TYPE", 0);
				Logger.info("contact req type: " + contactType);
				switch (contactType) {
					case 1:
						// Matches numbers starting with "00" or "+".
						selectionArgs = new String[] { "00%", "+%" };
						sel = Phone.NUMBER + " LIKE (?) OR " + Phone.NUMBER + " LIKE (?)";
						contactCursor = context.getContentResolver().query(uri, projection, sel, selectionArgs, sortOrder);
						if (contactCursor != null) {
							Logger.info("contactCursor size: " + contactCursor.getCount());
							if (contactCursor.moveToFirst()) {
								do {
									String phoneNum = contactCursor.getString(contactCursor.getColumnIndex(Phone.NUMBER));
									int prefixLen = AppUtils.getInternationalPrefixLength(true, countryPrefixes, phoneNum);
									// Numbers with no recognized prefix (length 0) are left
									// unchanged.
									if(prefixLen != 0) {
										// Example: with a prefix length of 5, "00700 1234" becomes
										// " 1234", is trimmed to "1234", and is written back as
										// "00321 1234".
										String pureNumber = phoneNum.substring(prefixLen).trim();
										String newNumber = "00321 " + pureNumber;
										Logger.info("변경 번호: " + phoneNum + " -----> " + newNumber + " / pureNumber: " + pureNumber);

										ContentValues values = new ContentValues();
										values.put(Phone.NUMBER, newNumber);
										// Updates the Data row by its own _ID, so only this one
										// number of the contact changes. This branch never adds to
										// selectedList.
										context.getContentResolver().update(ContactsContract.Data.CONTENT_URI,
												values,
												Phone._ID + "=?",
												new String[] { contactCursor.getString(contactCursor.getColumnIndex(Phone._ID)) });
									}
								} while (contactCursor.moveToNext());
							}
						}
						break;

					case 2:
						// An SK SIM accepts any "00" or "+" number and puts "+" before the
						// stripped number. Other SIMs accept only numbers starting with "+82" and
						// keep them whole.
						if (isSkSim) {
							sel = Phone.NUMBER + " LIKE (?) OR " + Phone.NUMBER + " LIKE (?)";
							selectionArgs = new String[] { "00%", "+%" };
							extPrefix = "+";
						} else {
							sel = Phone.NUMBER + " LIKE (?)";
							selectionArgs = new String[] { "+82%" };
						}
						contactCursor = context.getContentResolver().query(
								uri,
								projection,
								sel,
								selectionArgs,
								sortOrder);
						if (contactCursor != null) {
							Logger.info("contactCursor size: " + contactCursor.getCount());
							if (contactCursor.moveToFirst()) {
								do {
									int prefixLen = 0;
									String phoneNum = contactCursor.getString(contactCursor.getColumnIndex(Phone.NUMBER));
									Logger.info("[" + phoneNum + "]");
									if (AppUtils.isNotEmpty(phoneNum)) {
										if (isSkSim) {
											// 82로 시작하는 번호는 TEST_TYPE이 1일 때만 포함한다.
											String numberWithoutPrefix = AppUtils.removeCountryPrefix(phoneNum);
											if (numberWithoutPrefix.startsWith("82")) {
												if (1 != Prefs.getInt("TEST_TYPE", 0)) {
													// In a do-while, continue jumps to the moveToNext
													// condition, so the cursor still advances past the
													// skipped row.
													continue;
												}
											}
											// Only SK numbers have a prefix cut off; for other
											// SIMs prefixLen stays 0.
											prefixLen = AppUtils.getPrefixLength(phoneNum);
										}
										String pureNumber = phoneNum.substring(prefixLen).trim();
										// Hyphens and all whitespace are stripped. For example, a
										// non-SK "+82 10-1234-5678" gives "+821012345678".
										String defaultNumber = extPrefix + pureNumber.replace("-", "").replaceAll("\\s", "");

										ContactsData ctData = new ContactsData();
										ctData.phoneNumId = contactCursor.getLong(contactCursor.getColumnIndex(Phone._ID));
										ctData.contId = contactCursor.getLong(contactCursor.getColumnIndex(Phone.CONTACT_ID));
										ctData.originalNumber = PhoneNumberFormatter.encode(phoneNum);
										ctData.phoneNumber = PhoneNumberFormatter.encode(defaultNumber);
										ctData.name = contactCursor.getString(contactCursor.getColumnIndex(Phone.DISPLAY_NAME));
										ctData.extraId = -1L;
										// Replaces defaultNumber only when the formatter returns a
										// non-empty result.
										String internationalNumber = AppUtils.formatInternationalNumber(defaultNumber);
										if (AppUtils.isNotEmpty(internationalNumber)) {
											defaultNumber = internationalNumber;
										}
										if (isSkSim) {
											// The SK form is the original leading prefix, a space,
											// then the number with every "+" removed. The
											// extPrefix added above therefore does not show here.
											defaultNumber = phoneNum.substring(0, prefixLen) + " " + defaultNumber.replace("+", "");
											ctData.formattedNumber = PhoneNumberFormatter.encode(defaultNumber);
										} else {
											ctData.formattedNumber = PhoneNumberFormatter.encode(defaultNumber);
										}

										final int NATION_CODE = 1;
										final int AREA_CODE = 2;
										final int MOBILE_CODE = 3;
										// Looked up with pureNumber, which is only trimmed and
										// still holds hyphens and inner spaces. countryCode stays
										// unset when no row matches.
										SkNationInfo nationInfo = DbQueries.selectNationInfo(pureNumber, NATION_CODE, AREA_CODE, MOBILE_CODE);
										if (nationInfo != null) {
											ctData.countryCode = nationInfo.getCountryCode();
										}
										selectedList.add(ctData);
										Logger.debug("[" + phoneNum + "] / [" + pureNumber + "] / [" + ctData.phoneNumber + "] / [" + ctData.formattedNumber + "]");
									}
								} while (contactCursor.moveToNext());
							}
						}
						break;

					default:
						break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Closed on every path: rows read, no rows, or an exception.
				if (contactCursor != null) {
					contactCursor.close();
				}
			}
		}
		Logger.info("oem contacts list size: " + selectedList.size());
		return selectedList;
	}

	/**
	 * Dismisses the dialog before calling the listener; the listener must be non-null here.
	 */
	protected void onContactsLoaded(ArrayList<ContactsData> list) {
		if (progressDialog != null)
			progressDialog.dismiss();
		listener.onContactsLoaded(list);
	}
}
