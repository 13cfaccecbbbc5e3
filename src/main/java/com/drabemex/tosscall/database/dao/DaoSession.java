/*
 * Holds one DAO per table over a shared database handle, built from the configurations the master
 * registered. The constructor clones each DaoConfig, gives the clone its own identity scope of the
 * requested type, and wraps it in a DAO bound to this session. It then registers that DAO under
 * its entity class, so the base session's generic insert, load and delete calls can find it by the
 * entity's type. Because the configs are cloned, two sessions from one DaoMaster keep separate
 * entity caches.
 */
package com.drabemex.tosscall.database.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig skNationInfoDaoConfig;
    private final DaoConfig skPopupDaoConfig;
    private final DaoConfig skContactsDaoConfig;
    private final DaoConfig skExtraPhoneNumberDaoConfig;
    private final DaoConfig skRecentCallLogDaoConfig;
    private final DaoConfig skPushHistoryDaoConfig;
    private final DaoConfig skPreferenceDaoConfig;
    private final DaoConfig skAppInfoDaoConfig;
    private final DaoConfig skTermsDaoConfig;

    private final SkNationInfoDao skNationInfoDao;
    private final SkPopupDao skPopupDao;
    private final SkContactsDao skContactsDao;
    private final SkExtraPhoneNumberDao skExtraPhoneNumberDao;
    private final SkRecentCallLogDao skRecentCallLogDao;
    private final SkPushHistoryDao skPushHistoryDao;
    private final SkPreferenceDao skPreferenceDao;
    private final SkAppInfoDao skAppInfoDao;
    private final SkTermsDao skTermsDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class that DaoMaster did not register, and the clone call
        // then throws NullPointerException. Every class used here must therefore be registered
        // there.
        skNationInfoDaoConfig = daoConfigMap.get(SkNationInfoDao.class).clone();
        // With IdentityScopeType.Session the clone caches entities by key for this session only.
        // IdentityScopeType.None would make each load create a new object.
        skNationInfoDaoConfig.initIdentityScope(type);

        skPopupDaoConfig = daoConfigMap.get(SkPopupDao.class).clone();
        skPopupDaoConfig.initIdentityScope(type);

        skContactsDaoConfig = daoConfigMap.get(SkContactsDao.class).clone();
        skContactsDaoConfig.initIdentityScope(type);

        skExtraPhoneNumberDaoConfig = daoConfigMap.get(SkExtraPhoneNumberDao.class).clone();
        skExtraPhoneNumberDaoConfig.initIdentityScope(type);

        skRecentCallLogDaoConfig = daoConfigMap.get(SkRecentCallLogDao.class).clone();
        skRecentCallLogDaoConfig.initIdentityScope(type);

        skPushHistoryDaoConfig = daoConfigMap.get(SkPushHistoryDao.class).clone();
        skPushHistoryDaoConfig.initIdentityScope(type);

        skPreferenceDaoConfig = daoConfigMap.get(SkPreferenceDao.class).clone();
        skPreferenceDaoConfig.initIdentityScope(type);

        skAppInfoDaoConfig = daoConfigMap.get(SkAppInfoDao.class).clone();
        skAppInfoDaoConfig.initIdentityScope(type);

        skTermsDaoConfig = daoConfigMap.get(SkTermsDao.class).clone();
        skTermsDaoConfig.initIdentityScope(type);

        // All configs are cloned and scoped before any DAO is built, so every DAO receives a
        // config that already has its identity scope.
        skNationInfoDao = new SkNationInfoDao(skNationInfoDaoConfig, this);
        skPopupDao = new SkPopupDao(skPopupDaoConfig, this);
        skContactsDao = new SkContactsDao(skContactsDaoConfig, this);
        skExtraPhoneNumberDao = new SkExtraPhoneNumberDao(skExtraPhoneNumberDaoConfig, this);
        skRecentCallLogDao = new SkRecentCallLogDao(skRecentCallLogDaoConfig, this);
        skPushHistoryDao = new SkPushHistoryDao(skPushHistoryDaoConfig, this);
        skPreferenceDao = new SkPreferenceDao(skPreferenceDaoConfig, this);
        skAppInfoDao = new SkAppInfoDao(skAppInfoDaoConfig, this);
        skTermsDao = new SkTermsDao(skTermsDaoConfig, this);

        // The keys are the entity classes, not the DAO classes, so the session can pick the right
        // DAO from an object's class.
        registerDao(SkNationInfo.class, skNationInfoDao);
        registerDao(SkPopup.class, skPopupDao);
        registerDao(SkContacts.class, skContactsDao);
        registerDao(SkExtraPhoneNumber.class, skExtraPhoneNumberDao);
        registerDao(SkRecentCallLog.class, skRecentCallLogDao);
        registerDao(SkPushHistory.class, skPushHistoryDao);
        registerDao(SkPreference.class, skPreferenceDao);
        registerDao(SkAppInfo.class, skAppInfoDao);
        registerDao(SkTerms.class, skTermsDao);
    }
    
    /**
     * Each getter hands back the same instance for the whole life of the session.
     */
    public SkNationInfoDao getSkNationInfoDao() {
        return skNationInfoDao;
    }

    public SkPopupDao getSkPopupDao() {
        return skPopupDao;
    }

    public SkContactsDao getSkContactsDao() {
        return skContactsDao;
    }

    public SkExtraPhoneNumberDao getSkExtraPhoneNumberDao() {
        return skExtraPhoneNumberDao;
    }

    public SkRecentCallLogDao getSkRecentCallLogDao() {
        return skRecentCallLogDao;
    }

    public SkPushHistoryDao getSkPushHistoryDao() {
        return skPushHistoryDao;
    }

    public SkPreferenceDao getSkPreferenceDao() {
        return skPreferenceDao;
    }

    public SkAppInfoDao getSkAppInfoDao() {
        return skAppInfoDao;
    }

    public SkTermsDao getSkTermsDao() {
        return skTermsDao;
    }

}
