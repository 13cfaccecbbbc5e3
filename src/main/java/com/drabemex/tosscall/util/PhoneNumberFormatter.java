package com.drabemex.tosscall.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Numbers kept in Prefs, in the database and in every mdn sent to or read from the server are
 * held encoded; display and dialling use the decoded text. The encoding is Base64 of the UTF-8
 * text without line breaks, so equal numbers give equal encoded strings. "" stays "" and null
 * stays null.
 */
public class PhoneNumberFormatter {
	private static final Charset UTF_8 = Charset.forName("UTF-8");

	public static String encode(String number) {
		if (number == null || number.length() == 0) {
			return number;
		}
		return Base64.encodeToString(number.getBytes(UTF_8), Base64.NO_WRAP);
	}

	public static String decode(String encoded) {
		if (encoded == null || encoded.length() == 0) {
			return encoded;
		}
		return new String(Base64.decode(encoded, Base64.NO_WRAP), UTF_8);
	}
}
