/*
 * Static logging front end. Each level helper forwards its level, an optional tag (null when
 * omitted) and the text to the single private log method. The argument-less info and warn pass an
 * empty text. What that one method does therefore decides the output of every call site at once.
 */
package com.drabemex.tosscall.util;

import android.util.Log;

public class Logger {
	// 로그 출력은 비활성화되어 있다.
	private static void log(final int logLevel, String tag, String text) {
	}

	public static void verbose(String text) {
		log(Log.VERBOSE, null, text);
	}

	public static void debug(String text) {
		log(Log.DEBUG, null, text);
	}

	public static void debug(String tag, String text) {
		log(Log.DEBUG, tag, text);
	}

	public static void info() {
		log(Log.INFO, null, "");
	}

	public static void info(String text) {
		log(Log.INFO, null, text);
	}

	public static void info(String tag, String text) {
		log(Log.INFO, tag, text);
	}

	public static void warn() {
		log(Log.WARN, null, "");
	}

	public static void warn(String text) {
		log(Log.WARN, null, text);
	}

	public static void warn(String tag, String text) {
		log(Log.WARN, tag, text);
	}

	public static void error(String text) {
		log(Log.ERROR, null, text);
	}

	public static void error(String tag, String text) {
		log(Log.ERROR, tag, text);
	}
}
