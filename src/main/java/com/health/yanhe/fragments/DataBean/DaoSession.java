/*
 * Holds one DAO per table for a single unit of work, built from the DaoConfig templates a
 * DaoMaster registered. The constructor clones each template so the identity scope, the
 * per-session cache of loaded entities keyed by id, belongs to this session alone, then sets that
 * scope up with the requested type, creates the DAOs on the clones and maps entity classes to DAOs
 * so the generic session methods can pick the DAO from an entity's class. clear empties those
 * caches; the getters hand out the DAO fields.
 */
package com.health.yanhe.fragments.DataBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; they own this session's identity scopes, which
     * clear resets.
     */
    public final DaoConfig bloodOxygenBeanDaoConfig;
    public final DaoConfig bloodPressureDaoConfig;
    public final DaoConfig hartRateSingleDataDaoConfig;
    public final DaoConfig hartRatesBeanDaoConfig;
    public final DaoConfig heatMonthDataDaoConfig;
    public final DaoConfig historyHeatDataDaoConfig;
    public final DaoConfig hrvDataEntityDaoConfig;
    public final DaoConfig rawDataEntityDaoConfig;
    public final DaoConfig singleHeatDataDaoConfig;
    public final DaoConfig singleStepDaoConfig;
    public final DaoConfig sleepDataBeanDaoConfig;
    public final DaoConfig sleepDayDataDaoConfig;
    public final DaoConfig stepDayDataDaoConfig;
    public final DaoConfig stepHistoryDaoConfig;
    public final DaoConfig todaySportDaoConfig;
    public final DaoConfig weightBeanDaoConfig;

    /**
     * DAOs created once in the constructor; the fields are final, so every getter call returns the
     * same instance for the life of the session.
     */
    public final BloodOxygenBeanDao bloodOxygenBeanDao;
    public final BloodPressureDao bloodPressureDao;
    public final HartRateSingleDataDao hartRateSingleDataDao;
    public final HartRatesBeanDao hartRatesBeanDao;
    public final HeatMonthDataDao heatMonthDataDao;
    public final HistoryHeatDataDao historyHeatDataDao;
    public final HrvDataEntityDao hrvDataEntityDao;
    public final RawDataEntityDao rawDataEntityDao;
    public final SingleHeatDataDao singleHeatDataDao;
    public final SingleStepDao singleStepDao;
    public final SleepDataBeanDao sleepDataBeanDao;
    public final SleepDayDataDao sleepDayDataDao;
    public final StepDayDataDao stepDayDataDao;
    public final StepHistoryDao stepHistoryDao;
    public final TodaySportDao todaySportDao;
    public final WeightBeanDao weightBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Passing db to the base class lets session-level calls, such as running work in a
        // transaction, use the same database as the DAOs.
        super(db);

        // get returns null, and clone then throws NullPointerException, if DaoMaster did not
        // register this DAO class; cloning leaves the master's template untouched so two sessions
        // never share cached entities.
        bloodOxygenBeanDaoConfig =  daoConfigMap.get(BloodOxygenBeanDao.class).clone();
        // With IdentityScopeType.Session an entity loaded twice by key comes back as the same
        // object; with None each load builds a new one.
        bloodOxygenBeanDaoConfig.initIdentityScope(type);

        bloodPressureDaoConfig =  daoConfigMap.get(BloodPressureDao.class).clone();
        bloodPressureDaoConfig.initIdentityScope(type);

        hartRateSingleDataDaoConfig =  daoConfigMap.get(HartRateSingleDataDao.class).clone();
        hartRateSingleDataDaoConfig.initIdentityScope(type);

        hartRatesBeanDaoConfig =  daoConfigMap.get(HartRatesBeanDao.class).clone();
        hartRatesBeanDaoConfig.initIdentityScope(type);

        heatMonthDataDaoConfig =  daoConfigMap.get(HeatMonthDataDao.class).clone();
        heatMonthDataDaoConfig.initIdentityScope(type);

        historyHeatDataDaoConfig =  daoConfigMap.get(HistoryHeatDataDao.class).clone();
        historyHeatDataDaoConfig.initIdentityScope(type);

        hrvDataEntityDaoConfig =  daoConfigMap.get(HrvDataEntityDao.class).clone();
        hrvDataEntityDaoConfig.initIdentityScope(type);

        rawDataEntityDaoConfig =  daoConfigMap.get(RawDataEntityDao.class).clone();
        rawDataEntityDaoConfig.initIdentityScope(type);

        singleHeatDataDaoConfig =  daoConfigMap.get(SingleHeatDataDao.class).clone();
        singleHeatDataDaoConfig.initIdentityScope(type);

        singleStepDaoConfig =  daoConfigMap.get(SingleStepDao.class).clone();
        singleStepDaoConfig.initIdentityScope(type);

        sleepDataBeanDaoConfig =  daoConfigMap.get(SleepDataBeanDao.class).clone();
        sleepDataBeanDaoConfig.initIdentityScope(type);

        sleepDayDataDaoConfig =  daoConfigMap.get(SleepDayDataDao.class).clone();
        sleepDayDataDaoConfig.initIdentityScope(type);

        stepDayDataDaoConfig =  daoConfigMap.get(StepDayDataDao.class).clone();
        stepDayDataDaoConfig.initIdentityScope(type);

        stepHistoryDaoConfig =  daoConfigMap.get(StepHistoryDao.class).clone();
        stepHistoryDaoConfig.initIdentityScope(type);

        todaySportDaoConfig =  daoConfigMap.get(TodaySportDao.class).clone();
        todaySportDaoConfig.initIdentityScope(type);

        weightBeanDaoConfig =  daoConfigMap.get(WeightBeanDao.class).clone();
        weightBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs have scopes, so each DAO picks up the scope
        // set up above; each also gets this session as its owner.
        bloodOxygenBeanDao = new BloodOxygenBeanDao(bloodOxygenBeanDaoConfig, this);
        bloodPressureDao = new BloodPressureDao(bloodPressureDaoConfig, this);
        hartRateSingleDataDao = new HartRateSingleDataDao(hartRateSingleDataDaoConfig, this);
        hartRatesBeanDao = new HartRatesBeanDao(hartRatesBeanDaoConfig, this);
        heatMonthDataDao = new HeatMonthDataDao(heatMonthDataDaoConfig, this);
        historyHeatDataDao = new HistoryHeatDataDao(historyHeatDataDaoConfig, this);
        hrvDataEntityDao = new HrvDataEntityDao(hrvDataEntityDaoConfig, this);
        rawDataEntityDao = new RawDataEntityDao(rawDataEntityDaoConfig, this);
        singleHeatDataDao = new SingleHeatDataDao(singleHeatDataDaoConfig, this);
        singleStepDao = new SingleStepDao(singleStepDaoConfig, this);
        sleepDataBeanDao = new SleepDataBeanDao(sleepDataBeanDaoConfig, this);
        sleepDayDataDao = new SleepDayDataDao(sleepDayDataDaoConfig, this);
        stepDayDataDao = new StepDayDataDao(stepDayDataDaoConfig, this);
        stepHistoryDao = new StepHistoryDao(stepHistoryDaoConfig, this);
        todaySportDao = new TodaySportDao(todaySportDaoConfig, this);
        weightBeanDao = new WeightBeanDao(weightBeanDaoConfig, this);

        // Maps entity classes to DAOs for the session's generic insert, update, delete and load
        // methods, which choose the DAO from the entity's class; an entity class passed to them
        // needs a mapping here.
        registerDao(BloodOxygenBean.class, bloodOxygenBeanDao);
        registerDao(BloodPressure.class, bloodPressureDao);
        registerDao(HartRateSingleData.class, hartRateSingleDataDao);
        registerDao(HartRatesBean.class, hartRatesBeanDao);
        registerDao(HeatMonthData.class, heatMonthDataDao);
        registerDao(HistoryHeatData.class, historyHeatDataDao);
        registerDao(HrvDataEntity.class, hrvDataEntityDao);
        registerDao(RawDataEntity.class, rawDataEntityDao);
        registerDao(SingleHeatData.class, singleHeatDataDao);
        registerDao(SingleStep.class, singleStepDao);
        registerDao(SleepDataBean.class, sleepDataBeanDao);
        registerDao(SleepDayData.class, sleepDayDataDao);
        registerDao(StepHistory.class, stepHistoryDao);
        registerDao(TodaySport.class, todaySportDao);
        registerDao(WeightBean.class, weightBeanDao);
    }
    
    public void clear() {
        // Empties the cached entities so later loads read fresh rows from the database; entity
        // objects already handed out keep their current values.
        bloodOxygenBeanDaoConfig.clearIdentityScope();
        bloodPressureDaoConfig.clearIdentityScope();
        hartRateSingleDataDaoConfig.clearIdentityScope();
        hartRatesBeanDaoConfig.clearIdentityScope();
        heatMonthDataDaoConfig.clearIdentityScope();
        historyHeatDataDaoConfig.clearIdentityScope();
        hrvDataEntityDaoConfig.clearIdentityScope();
        rawDataEntityDaoConfig.clearIdentityScope();
        singleHeatDataDaoConfig.clearIdentityScope();
        singleStepDaoConfig.clearIdentityScope();
        sleepDataBeanDaoConfig.clearIdentityScope();
        sleepDayDataDaoConfig.clearIdentityScope();
        stepDayDataDaoConfig.clearIdentityScope();
        stepHistoryDaoConfig.clearIdentityScope();
        todaySportDaoConfig.clearIdentityScope();
        weightBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO created in the constructor; repeated calls give the same instance.
     */
    public BloodOxygenBeanDao getBloodOxygenBeanDao() {
        return bloodOxygenBeanDao;
    }

    public BloodPressureDao getBloodPressureDao() {
        return bloodPressureDao;
    }

    public HartRateSingleDataDao getHartRateSingleDataDao() {
        return hartRateSingleDataDao;
    }

    public HartRatesBeanDao getHartRatesBeanDao() {
        return hartRatesBeanDao;
    }

    public HeatMonthDataDao getHeatMonthDataDao() {
        return heatMonthDataDao;
    }

    public HistoryHeatDataDao getHistoryHeatDataDao() {
        return historyHeatDataDao;
    }

    public HrvDataEntityDao getHrvDataEntityDao() {
        return hrvDataEntityDao;
    }

    public RawDataEntityDao getRawDataEntityDao() {
        return rawDataEntityDao;
    }

    public SingleHeatDataDao getSingleHeatDataDao() {
        return singleHeatDataDao;
    }

    public SingleStepDao getSingleStepDao() {
        return singleStepDao;
    }

    public SleepDataBeanDao getSleepDataBeanDao() {
        return sleepDataBeanDao;
    }

    public SleepDayDataDao getSleepDayDataDao() {
        return sleepDayDataDao;
    }

    public StepDayDataDao getStepDayDataDao() {
        return stepDayDataDao;
    }

    public StepHistoryDao getStepHistoryDao() {
        return stepHistoryDao;
    }

    public TodaySportDao getTodaySportDao() {
        return todaySportDao;
    }

    public WeightBeanDao getWeightBeanDao() {
        return weightBeanDao;
    }

}
