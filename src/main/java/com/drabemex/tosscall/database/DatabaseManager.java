/*
 * Keeps one process-wide DatabaseManager that opens the database file through a greenDAO open
 * helper and a single DAO session, then returns that session's table DAOs. getInstance builds it
 * lazily on its first call. resetInstance closes the helper and drops the instance, so the next
 * getInstance reopens the file and creates a fresh session. Callers must reach it only after
 * MyApplication.onCreate has stored the application context, since the constructor opens the file
 * with that context.
 */
package com.drabemex.tosscall.database;

import com.drabemex.tosscall.MyApplication;
import com.drabemex.tosscall.database.dao.DaoMaster;
import com.drabemex.tosscall.database.dao.DaoSession;
import com.drabemex.tosscall.database.dao.SkAppInfoDao;
import com.drabemex.tosscall.database.dao.SkContactsDao;
import com.drabemex.tosscall.database.dao.SkExtraPhoneNumberDao;
import com.drabemex.tosscall.database.dao.SkNationInfoDao;
import com.drabemex.tosscall.database.dao.SkPopupDao;
import com.drabemex.tosscall.database.dao.SkPreferenceDao;
import com.drabemex.tosscall.database.dao.SkPushHistoryDao;
import com.drabemex.tosscall.database.dao.SkRecentCallLogDao;
import com.drabemex.tosscall.database.dao.SkTermsDao;

/**
 * Opens the app database once, with the context MyApplication keeps, and hands out its DAOs.
 * resetInstance closes it; the next getInstance opens it again.
 */
public class DatabaseManager {

    private static final String DB_NAME = "tosscall.db";

    /**
     * Null until the first getInstance and again after resetInstance. Both methods lock the class,
     * so two threads cannot each open their own helper.
     */
    private static DatabaseManager instance;

    private final DaoMaster.DevOpenHelper helper;
    private final DaoSession daoSession;

    private DatabaseManager() {
        helper = new DaoMaster.DevOpenHelper(MyApplication.getContext(), DB_NAME, null);
        // getWritableDatabase runs the helper's onCreate when the file is new, so the tables exist
        // before any DAO is used. newSession gives the session greenDAO's session identity scope.
        daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    public static synchronized void resetInstance() {
        if (instance != null) {
            // DAOs fetched before this call belong to the closed session; callers must get them
            // again from the new instance.
            instance.helper.close();
            instance = null;
        }
    }

    public SkContactsDao getSkContactsDao() {
        return daoSession.getSkContactsDao();
    }

    public SkExtraPhoneNumberDao getSkExtraPhoneNumberDao() {
        return daoSession.getSkExtraPhoneNumberDao();
    }

    public SkNationInfoDao getSkNationInfoDao() {
        return daoSession.getSkNationInfoDao();
    }

    public SkPopupDao getSkPopupDao() {
        return daoSession.getSkPopupDao();
    }

    public SkPushHistoryDao getSkPushHistoryDao() {
        return daoSession.getSkPushHistoryDao();
    }

    public SkRecentCallLogDao getSkRecentCallLogDao() {
        return daoSession.getSkRecentCallLogDao();
    }

    public SkPreferenceDao getSkPreferenceDao() {
        return daoSession.getSkPreferenceDao();
    }

    public SkAppInfoDao getSkAppInfoDao() {
        return daoSession.getSkAppInfoDao();
    }

    public SkTermsDao getSkTermsDao() {
        return daoSession.getSkTermsDao();
    }

}
