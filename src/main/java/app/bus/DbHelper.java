/*
 * Static helpers over a shared greenDAO DaoSession that save, query and flag health records. Every
 * query compares one caller-chosen column with filterValue, which setFilterValue sets from a
 * string and which defaults to -1. Synchronous methods return lists on the calling thread. Async
 * methods queue work on a new AsyncSession and deliver the result to a listener on the main
 * thread. The mark methods load matching rows, set their upload flag to 1 and write them back.
 */
package app.bus;

import android.text.TextUtils;

import com.health.yanhe.fragments.DataBean.BloodPressure;
import com.health.yanhe.fragments.DataBean.DaoSession;
import com.health.yanhe.fragments.DataBean.TodaySport;
import com.health.yanhe.fragments.DataBean.WeightBean;

import d.z.d0;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;
import org.joda.time.DateTime;

public class DbHelper {
    /**
     * Shared by all callers. -1 means no unit was given. Every query below matches one of its
     * columns against this value.
     */
    public static int filterValue = -1;
    /**
     * Must be assigned before any method here runs, because each one dereferences it without a
     * null check.
     */
    public static DaoSession daoSession;

    public static DbHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static void init() {
    }

    public void setFilterValue(String unit) {
        // Integer.parseInt throws NumberFormatException for non-numeric text such as "kg", which
        // leaves filterValue unchanged. A null or empty unit resets it to -1.
        if (!TextUtils.isEmpty(unit)) {
            filterValue = Integer.parseInt(unit);
        } else {
            filterValue = -1;
        }
    }

    public void saveWeights(List<WeightBean> weightBeans) {
        // Null or empty lists are skipped. Otherwise all rows are written in one transaction, and
        // a row with an existing key is replaced.
        if(weightBeans!= null && !weightBeans.isEmpty()){
            daoSession.getWeightBeanDao().insertOrReplaceInTx(weightBeans);
        }
    }

    public void saveBloodPressures(List<BloodPressure> bloodPressures) {
        if((bloodPressures!= null) && !bloodPressures.isEmpty()){
            daoSession.getBloodPressureDao().insertOrReplaceInTx(bloodPressures);
        }
    }

    public void saveTodaySports(List<TodaySport> todaySports) {
        if((todaySports!= null) && !todaySports.isEmpty()){
            daoSession.getTodaySportDao().insertOrReplaceInTx(todaySports);
        }
    }

    public <T> void insertAsync(Class<T> beanClass,T newInfo) {
        if(newInfo!= null){
            // The insert is queued on a new AsyncSession with no listener, so the caller gets no
            // completion signal. A null newInfo is ignored.
            daoSession.startAsyncSession().insertOrReplaceInTx(beanClass,newInfo);
        }
    }

    public <T> void insertAsyncWithListener(Class<T> beanClass,T newInfo, AsyncOperationListener listener) {
        if(newInfo!= null){
            AsyncSession asyncSession = daoSession.startAsyncSession();
            // The listener is set before the insert is queued, so it is attached when that
            // operation completes, and it runs on the main thread.
            asyncSession.setListenerMainThread(listener);
            asyncSession.insertOrReplaceInTx(beanClass,newInfo);
        }
    }

    public static <T> void queryAsync(Class<T> beanClass,Property filterDate, Property dateFilter, AsyncOperationListener listener) {
        AsyncSession asyncSession = daoSession.startAsyncSession();
        asyncSession.setListenerMainThread(listener);
        // Results reach the listener on the main thread, newest first by filterDate, and only rows
        // whose dateFilter column equals filterValue are included.
        asyncSession.queryList(daoSession.queryBuilder(beanClass).orderDesc(filterDate).where(dateFilter
                .eq(filterValue)).build());
    }


    public static <T> void queryTodayAsync(Class<T> beanClass,Property property, Property dateFilter,Property unitFilter, AsyncOperationListener listener) {
        AsyncSession asyncSession = daoSession.startAsyncSession();
        asyncSession.setListenerMainThread(listener);
        DateTime timestamp = new DateTime(Long.valueOf(System.currentTimeMillis()));
        // Both bounds are epoch seconds: the start of today and the last millisecond of today,
        // truncated. On a 24-hour day starting at S seconds, endTime is S + 86399, and both bounds
        // are inclusive.
        long startTime = timestamp.withTimeAtStartOfDay().getMillis() / 1000;
        long endTime = timestamp.millisOfDay().withMaximumValue().getMillis() / 1000;
        // Keeps today's rows whose dateFilter is 0 and whose unitFilter equals filterValue, newest
        // first.
        asyncSession.queryList(daoSession.queryBuilder(beanClass).
                orderDesc(property).
                where(dateFilter.eq(0),
                        property.ge(startTime),
                        property.le(endTime),
                        unitFilter.eq(filterValue)).build());

    }

    public static <T> void queryTodayAsyncFull(Class<T> beanClass,Property property, Property dateFilter, Property deviceUnit,Property unitFilter, AsyncOperationListener listener) {
        AsyncSession asyncSession = daoSession.startAsyncSession();
        asyncSession.setListenerMainThread(listener);
        DateTime timestamp = new DateTime(Long.valueOf(System.currentTimeMillis()));
        long startTime = timestamp.withTimeAtStartOfDay().getMillis() / 1000;
        long endTime = timestamp.millisOfDay().withMaximumValue().getMillis() / 1000;
        // Same as queryTodayAsync, with the added condition that deviceUnit equals 1.
        asyncSession.queryList(daoSession.queryBuilder(beanClass).
                orderDesc(property).
                where(dateFilter.eq(0),property.ge(startTime),property.le(endTime),deviceUnit.eq(1),unitFilter.eq(filterValue)).build());

    }

    public static List queryDescLimited(Class beanClass,Property targetProperty, Property dateFilter, Property unitFilter) {
        // Descending order plus limit(1) yields at most the single newest matching row, or an
        // empty list.
        return daoSession.queryBuilder(beanClass).orderDesc(targetProperty).
                where(dateFilter.eq(0),unitFilter.eq(filterValue)).limit(1).list();
    }

    public static <T> List<T> queryAscRange(Class<T> beanClass,Property orderPro,Property filterPro,Property dateFilter, Property unitFilter, long t1,long t2) {
        // Filters on orderPro between t1 and t2 inclusive, but sorts ascending by filterPro.
        return daoSession.queryBuilder(beanClass).
                where(orderPro.ge(t1),orderPro.le(t2),dateFilter.eq(0),unitFilter.eq(filterValue)).orderAsc(filterPro).list();
    }

    public static <T> List<T> queryDescRange(Class<T> beanClass,Property orderPro, Property dateFilter, long t1,long t2) {
        // Here the third property is compared with filterValue rather than with 0.
        return daoSession.queryBuilder(beanClass).
                orderDesc(orderPro).
                where(orderPro.ge(t1),orderPro.le(t2),dateFilter.eq(filterValue)).list();
    }

    public static <T> List<T> queryDescFiltered(Class<T> beanClass,Property targetProperty,Property dateFilter,Property deviceUnit,long t1,long t2) {
        // Here dateFilter must be 1, and deviceUnit is the column matched against filterValue.
        return daoSession.queryBuilder(beanClass).
                orderDesc(targetProperty).where(targetProperty.ge(t1),targetProperty.le(t2),dateFilter.eq(1),deviceUnit.eq(filterValue)).list();
    }

    public static <T> List<T> queryLatestUploaded(Class<T> beanClass,Property timestampProperty,Property dateProperty,Property sportProperty,Property unitProperty,long startTime,long endTime) {
        // Returns the newest row in [startTime, endTime] whose dateProperty is 0 and sportProperty
        // is 1, as a list of at most one element.
        return daoSession.queryBuilder(beanClass).orderDesc(timestampProperty).
                where(timestampProperty.ge(startTime),timestampProperty.le(endTime),dateProperty.eq(0),sportProperty.eq(1),unitProperty.eq(filterValue)).limit(1).list();
    }

    public static <T> List<T> queryLatestFiltered(Class<T> beanClass,Property orderPro,Property valuePro, Property sportPro,long t1,long t2) {
        // Like queryLatestUploaded but without the zero check: valuePro must be 1, and sportPro is
        // matched against filterValue.
        return daoSession.queryBuilder(beanClass).orderDesc(orderPro).
                where(orderPro.ge(t1),orderPro.le(t2),valuePro.eq(1),sportPro.eq(filterValue)).limit(1).list();
    }

    public static <T> List<T> queryZeroFiltered(Class<T> beanClass,Property property, Property dateFilter,Property unitFilter) {
        return daoSession.queryBuilder(beanClass).where(property.eq(0),
                dateFilter.eq(0),unitFilter.eq(filterValue)).list();
    }

    public static <T> List<T> queryFiltered(Class<T> beanClass,Property flagProperty,Property unitFilter) {
        return daoSession.queryBuilder(beanClass).where(flagProperty.eq(0),unitFilter.eq(filterValue)).list();
    }

    public static List queryLatestByValue(Class beanClass,Property timestampPro, Property targetPropery) {
        // The only query here that matches filterValue with no other condition. It returns the
        // newest row by timestampPro, or an empty list.
        return daoSession.queryBuilder(beanClass).orderDesc(timestampPro).
                where(targetPropery.eq(filterValue)).
                limit(1).list();
    }

    public static <T> List<T> queryRangeDesc(Class<T> beanClass,Property timestampColumn,Property markerColumn,Property sportColumn, long startTime,long endTime) {
        return daoSession.queryBuilder(beanClass).
                where(timestampColumn.ge(startTime),timestampColumn.le(endTime),markerColumn.eq(0),sportColumn.eq(filterValue))
                .orderDesc(timestampColumn).list();
    }

    public static <T> List<T> queryRangeAsc(Class<T> beanClass,Property timestampPro,Property sportPro, Property marker, Property unitPro,long startTime,long endTime) {
        // endTime is exclusive here, so a row stamped exactly endTime is left out, and results are
        // ordered by sportPro rather than by time.
        return daoSession.queryBuilder(beanClass).
                where(timestampPro.ge(startTime),
                        timestampPro.lt(endTime),
                        marker.eq(0),
                        unitPro.eq(filterValue)).orderAsc(sportPro).list();
    }

    public static <T> List<T> queryRangeAscSimple(Class<T> beanClass,Property timestampColumn,Property sportColumn,long startTime,long endTime) {
        // Returns rows oldest first over an inclusive range, with no zero-flag condition.
        return daoSession.queryBuilder(beanClass).orderAsc(timestampColumn).where(timestampColumn.ge(startTime), timestampColumn.le(endTime),sportColumn.eq(filterValue)).list();
    }

    public static <T> void markUploadedRange(Class<T> beanClass,Property orderPro, Property dateFilter,Property sportProperty,long upToTimestamp) {
        AsyncSession asyncSession;
        (asyncSession = daoSession.startAsyncSession()).runInTx(() -> {
            List iterable = daoSession.queryBuilder(beanClass).where(orderPro.le(upToTimestamp), dateFilter.eq(0),
                    sportProperty.eq(filterValue)).list();
            for (Object item : iterable) {
                // Each matched row is passed to d0.a with the name setIsUpload, int.class and 1.
                // Only after the loop is the whole list written back.
                d0.a(item, "setIsUpload", int.class, Integer.valueOf(1));
            }
            asyncSession.updateInTx(beanClass, iterable);
        });
    }

    /** Marks rows that reached the server as uploaded. */
    public static void markUploaded(List<Object> rows) {
        // Runs synchronously on the calling thread and updates rows one at a time inside a single
        // transaction. Each row's class needs a DAO in this session.
        daoSession.runInTx(() -> {
            for (Object row : rows) {
                d0.a(row, "setIsUpload", int.class, Integer.valueOf(1));
                daoSession.update(row);
            }
        });
    }

    public static <T> void markUploadedRangeFiltered(Class<T> beanClass,Property property,Property uploadFlag,Property dateFilter,Property sportFilter,long value) {
        AsyncSession asyncSession;
        (asyncSession = daoSession.startAsyncSession()).runInTx(() -> {
            // Unlike markUploadedRange, the query skips rows whose uploadFlag is already non-zero,
            // so only rows still at 0 are rewritten.
            List iterable = daoSession.queryBuilder(beanClass).where(property.le(value), uploadFlag.eq(0), dateFilter.eq(0),
                    sportFilter.eq(Integer.valueOf(filterValue))).list();
            for (Object item : iterable) {
                d0.a(item, "setIsUpload", int.class, Integer.valueOf(1));
            }
            asyncSession.updateInTx(beanClass, iterable);
        });
    }

    /**
     * INSTANCE is created on first access, and the JVM's class initialization makes that
     * thread-safe without locking.
     */
    public static class InstanceHolder {
        public static final DbHelper INSTANCE = new DbHelper();
    }

}
