/*
 * Typed settings kept as rows in a database table through SkPreferenceDao. Each row is found by a
 * type number plus its key: 0 for int, 1 for string, 2 for boolean and 4 for long. The value is
 * held as a string, so one key can exist separately under each type. Every put looks the row up,
 * inserts it if absent or updates it otherwise, and returns false instead of throwing. Every get
 * returns the default when the row is missing or the lookup throws.
 */
package com.drabemex.tosscall.util;

import com.drabemex.tosscall.database.DatabaseManager;
import com.drabemex.tosscall.database.dao.SkPreference;
import com.drabemex.tosscall.database.dao.SkPreferenceDao;

public class Prefs {
	/**
	 * 설정값 저장
	 *
	 * @param key 설정 이름.
	 * @param value 설정 값.
	 */
	public static boolean putInt(String key, int value) {
		// The int is stored as its decimal text, e.g. 7 becomes "7", under type 0, which is also
		// what getInt queries.
		try {
			SkPreferenceDao dao = DatabaseManager.getInstance().getSkPreferenceDao();
			SkPreference sp = dao.queryBuilder().where(SkPreferenceDao.Properties.Type.eq(0), SkPreferenceDao.Properties.Key.eq(key)).unique();
			if (sp == null) {
				sp = new SkPreference();
				sp.setType(0);
				sp.setKey(key);
				sp.setValue(Integer.toString(value));
				dao.insert(sp);
			} else {
				sp.setValue(Integer.toString(value));
				dao.update(sp);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * defValue is returned only when the key is absent or the query throws. A stored value is always
	 * passed through parseIntOrMinusOne, and that result is returned instead.
	 */
	public static int getInt(String key, int defValue) {
		try {
			SkPreferenceDao dao = DatabaseManager.getInstance().getSkPreferenceDao();
			SkPreference sp = dao.queryBuilder().where(SkPreferenceDao.Properties.Type.eq(0), SkPreferenceDao.Properties.Key.eq(key)).unique();
			if (sp != null) {
				return AppUtils.parseIntOrMinusOne(sp.getValue());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defValue;
	}

	/**
	 * Stored as given under type 1. getString treats an empty stored value as absent, so
	 * putString(key, "") reads back as the default.
	 */
	public static boolean putString(String key, String value) {
		try {
			SkPreferenceDao dao = DatabaseManager.getInstance().getSkPreferenceDao();
			SkPreference sp = dao.queryBuilder().where(SkPreferenceDao.Properties.Type.eq(1), SkPreferenceDao.Properties.Key.eq(key)).unique();
			if (sp == null) {
				sp = new SkPreference();
				sp.setType(1);
				sp.setKey(key);
				sp.setValue(value);
				// Unlike putInt and putBoolean, the string and long setters write through
				// insertInTx and updateInTx.
				dao.insertInTx(sp);
			} else {
				sp.setValue(value);
				dao.updateInTx(sp);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static String getString(String key, String defValue) {
		String value = defValue;
		try {
			SkPreferenceDao dao = DatabaseManager.getInstance().getSkPreferenceDao();
			SkPreference sp = dao.queryBuilder().where(SkPreferenceDao.Properties.Type.eq(1), SkPreferenceDao.Properties.Key.eq(key)).unique();
			if (sp == null) {
				return defValue;
			}
			// If the stored value is null, length() throws and the catch returns that null rather
			// than defValue.
			value = sp.getValue();
			if (value.length() <= 0) return defValue;
			return value;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * Stored as "true" or "false" under type 2.
	 */
	public static boolean putBoolean(String key, boolean value) {
		try {
			SkPreferenceDao dao = DatabaseManager.getInstance().getSkPreferenceDao();
			SkPreference sp = dao.queryBuilder().where(SkPreferenceDao.Properties.Type.eq(2), SkPreferenceDao.Properties.Key.eq(key)).unique();
			if (sp == null) {
				sp = new SkPreference();
				sp.setType(2);
				sp.setKey(key);
				sp.setValue(Boolean.toString(value));
				dao.insert(sp);
			} else {
				sp.setValue(Boolean.toString(value));
				dao.update(sp);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean getBoolean(String key, boolean defValue) {
		try {
			SkPreferenceDao dao = DatabaseManager.getInstance().getSkPreferenceDao();
			SkPreference sp = dao.queryBuilder().where(SkPreferenceDao.Properties.Type.eq(2), SkPreferenceDao.Properties.Key.eq(key)).unique();
			if (sp != null) {
				// parseBoolean never throws. It yields true only for "true" in any letter case and
				// false for anything else, so a corrupt value reads as false, not defValue.
				return Boolean.parseBoolean(sp.getValue());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defValue;
	}

	/**
	 * Stored as decimal text under type 4, e.g. 42L becomes "42".
	 */
	public static boolean putLong(String key, long value) {
		try {
			SkPreferenceDao dao = DatabaseManager.getInstance().getSkPreferenceDao();
			SkPreference sp = dao.queryBuilder().where(SkPreferenceDao.Properties.Type.eq(4), SkPreferenceDao.Properties.Key.eq(key)).unique();
			if (sp == null) {
				sp = new SkPreference();
				sp.setType(4);
				sp.setKey(key);
				sp.setValue(Long.toString(value));
				dao.insertInTx(sp);
			} else {
				sp.setValue(Long.toString(value));
				dao.updateInTx(sp);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static long getLong(String key, long defValue) {
		try {
			SkPreferenceDao dao = DatabaseManager.getInstance().getSkPreferenceDao();
			SkPreference sp = dao.queryBuilder().where(SkPreferenceDao.Properties.Type.eq(4), SkPreferenceDao.Properties.Key.eq(key)).unique();
			if (sp != null) {
				// A malformed stored value makes parseLong throw, which ends in the catch and
				// returns defValue.
				return Long.parseLong(sp.getValue());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defValue;
	}

}
