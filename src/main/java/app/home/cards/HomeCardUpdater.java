package app.home.cards;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.BloodOxygenBean;
import com.health.yanhe.fragments.DataBean.BloodOxygenBeanDao;
import com.health.yanhe.fragments.DataBean.BloodPressure;
import com.health.yanhe.fragments.DataBean.BloodPressureDao;
import com.health.yanhe.fragments.DataBean.HartRateSingleData;
import com.health.yanhe.fragments.DataBean.HartRateSingleDataDao;
import com.health.yanhe.fragments.DataBean.HartRatesBean;
import com.health.yanhe.fragments.DataBean.HartRatesBeanDao;
import com.health.yanhe.fragments.DataBean.HrvDataEntity;
import com.health.yanhe.fragments.DataBean.HrvDataEntityDao;
import com.health.yanhe.fragments.DataBean.SingleHeatData;
import com.health.yanhe.fragments.DataBean.SingleHeatDataDao;
import com.health.yanhe.fragments.DataBean.SingleStep;
import com.health.yanhe.fragments.DataBean.SingleStepDao;
import com.health.yanhe.fragments.DataBean.SleepDataBean;
import com.health.yanhe.fragments.DataBean.SleepDataBeanDao;
import com.health.yanhe.fragments.DataBean.StepHistory;
import com.health.yanhe.fragments.DataBean.TodaySport;
import com.health.yanhe.fragments.DataBean.TodaySportDao;
import com.health.yanhe.views.data.SleepScopeData;

import common.helper.ApiClient;

import app.anim.interp.card.CardStyleable;
import app.bus.DbHelper;
import app.common.AppGlobals;
import app.core.ContextProvider;
import app.databinding.HealthFragmentBinding;
import app.util.MiscUtils;
import app.util.TimeSpanUtils;
import app.util.UnitConverterUtils;
import ble.BleManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;
import org.joda.time.DateTime;

/**
 * Fills the home health cards from query results. Each update method starts an async query, and
 * its listener passes the result list to the render method named in sHashMap.
 */
public class HomeCardUpdater {

    public static final String mPatternDay = "HH:mm";
    public static final String pattern = "HH:mm";

    public HealthFragmentBinding binding;
    // data type -> name of the method that renders it, invoked by reflection
    public static HashMap<Class<?>,String>sHashMap = new HashMap<>();
    static {
        sHashMap.put(BloodPressure.class,"initBpUI");
        sHashMap.put(HrvDataEntity.class,"initHrvTimeUI");
        sHashMap.put(BloodOxygenBean.class,"initBoUI");
        sHashMap.put(HartRatesBean.class,"initLxHeartRate");
        sHashMap.put(HartRateSingleData.class,"initSingleRateUI");
        sHashMap.put(TodaySport.class,"initTodaySportUI");
        sHashMap.put(SingleHeatData.class,"initHeatUI");
        sHashMap.put(StepHistory.class,"initStep");
        sHashMap.put(SingleStep.class,"initStep");
        sHashMap.put(SleepDataBean.class,"initSleepUI");
    }
    public HomeCardUpdater(HealthFragmentBinding b) {
        binding = b;
    }

    public void initStep(List<SingleStep> list) {
        if (list == null || list.isEmpty()) {
            binding.q0.setVisibility(View.GONE);
            binding.z0.setVisibility(View.GONE);
            binding.p0.setVisibility(View.VISIBLE);
            binding.r0.setText(R.string.health_default_value);
            // With no record at all, the default target of 10000 is shown.
            binding.s0.setText(10000 + "");
        } else {

            SingleStep history = list.get(0);
            // A record with zero steps shows the empty state but keeps its stored target.
            if (history.getCurrentStep() == 0) {
                binding.q0.setVisibility(View.GONE);
                binding.z0.setVisibility(View.GONE);
                binding.p0.setVisibility(View.VISIBLE);
                binding.r0.setText(R.string.health_default_value);
                binding.s0.setText(history.getTargetStep() + "");
            } else {
                binding.q0.setVisibility(View.VISIBLE);
                binding.p0.setVisibility(View.GONE);
                binding.r0.setText(history.getCurrentStep() + "");
                binding.s0.setText(history.getTargetStep() + "");
                binding.z0.setVisibility(View.VISIBLE);
                // Float division gives the percentage of target reached. Example: 4500 of 10000
                // gives 45. A target of 0 yields Infinity or NaN rather than throwing.
                binding.z0.setValue((float) history.getCurrentStep() / history.getTargetStep() * 1.0f * 100f);

                // The pattern is rebuilt on each call; SimpleDateFormat instances are not
                // thread-safe, so none is shared.
                binding.q0.setText(new SimpleDateFormat(pattern).format(new Date(history.getDayTimestamp() * 1000)));
            }
        }
    }

    public void updateTodayStepUI() {
        DbHelper.queryTodayAsyncFull(SingleStep.class,
                SingleStepDao.Properties.DayTimestamp,
                SingleStepDao.Properties.Type,
                SingleStepDao.Properties.Latest,
                SingleStepDao.Properties.UserId
        , new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                // The result arrives after the call returns, so binding is checked again before
                // any view is touched.
                if(operation.isCompletedSucessfully() && binding!=null) {
                    ApiClient.invokeMethod(
                            HomeCardUpdater.this,
                            sHashMap.get(SingleStep.class),
                            List.class,
                            (List)operation.getResult()
                    );
                }
            }
        });
    }

    public void updateTodaySportUI() {
        DbHelper.queryTodayAsync(TodaySport.class,
                TodaySportDao.Properties.DayTimestamp,
                TodaySportDao.Properties.Type,
                TodaySportDao.Properties.UserId, new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                if(operation.isCompletedSucessfully() && binding!=null) {
                    ApiClient.invokeMethod(
                            HomeCardUpdater.this,
                            sHashMap.get(TodaySport.class),
                            List.class,
                            (List)operation.getResult()
                    );
                }
            }
        });

    }
    public void updateTodayBoUI() {
        updateTodayRawUI(BloodOxygenBean.class,BloodOxygenBeanDao.Properties.DayTimestamp,BloodOxygenBeanDao.Properties.Type,BloodOxygenBeanDao.Properties.UserId);
    }
    public void updateTodayBpUI() {
        updateTodayRawUI(BloodPressure.class,BloodPressureDao.Properties.DayTimestamp,BloodPressureDao.Properties.Type,BloodPressureDao.Properties.UserId);
    }

    private <T> void updateTodayRawUI(Class<T> clazz ,Property orderDesc ,Property whereProperty ,Property userId) {
        DbHelper.queryTodayAsync(clazz, orderDesc, whereProperty, userId, new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                if(operation.isCompletedSucessfully() && binding!=null) {
                    ApiClient.invokeMethod(
                            HomeCardUpdater.this,
                            sHashMap.get(clazz),
                            List.class,
                            (List)operation.getResult()
                    );
                }
            }
        });
    }
    public void updateTodaySingHR() {
       updateTodayUI(HartRateSingleData.class, HartRateSingleDataDao.Properties.DayTimestamp, HartRateSingleDataDao.Properties.UserId);
    }

    public void updateTodayHrvUI() {
        updateTodayUI(HrvDataEntity.class, HrvDataEntityDao.Properties.DayTimestamp, HrvDataEntityDao.Properties.UserId);
    }

    private <T> void updateTodayUI(Class<T> clazz ,Property orderDesc ,Property userId) {
        // The session delivers this callback on the main thread (setListenerMainThread), so the
        // render methods may touch views directly.
        final AsyncOperationListener listener = new AsyncOperationListener() {

            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                if(operation.isCompletedSucessfully() && binding!=null) {
                    ApiClient.invokeMethod(
                            HomeCardUpdater.this,
                            sHashMap.get(clazz),
                            List.class,
                            (List)operation.getResult()
                    );
                }
            }
        };
        AsyncSession asyncSession = DbHelper.daoSession.startAsyncSession();
        asyncSession.setListenerMainThread(listener);
        DateTime dateTime = new DateTime(Long.valueOf(System.currentTimeMillis()));
        // query bounds in epoch seconds
       long start =       dateTime.h().iMillis/1000;
        // Bounds are divided by 1000 because DayTimestamp is stored in seconds, matching the *
        // 1000 used whenever a timestamp is formatted.
        long end = dateTime.g().f().iMillis/1000;


        // Newest first within today's bounds, limited to the rows whose UserId matches
        // DbHelper.filterValue. The render methods read get(0) as the latest value.
        asyncSession.queryList(
                DbHelper.daoSession.queryBuilder(clazz)
                        .orderDesc(orderDesc)
                        .where(orderDesc.ge(start),
                                orderDesc.le(end), userId.eq(DbHelper.filterValue))
                        .build());

    }

    public void updateTodayLxHUI() {
        final AsyncOperationListener listener = new AsyncOperationListener() {


            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                if(operation.isCompletedSucessfully() && binding!=null) {
                    ApiClient.invokeMethod(
                            HomeCardUpdater.this,
                            sHashMap.get(HartRatesBean.class),
                            List.class,
                            (List)operation.getResult()
                    );
                }
            }
        };
        AsyncSession asyncSession = DbHelper.daoSession.startAsyncSession();
        asyncSession.setListenerMainThread(listener);
        DateTime dateTime = new DateTime(Long.valueOf(System.currentTimeMillis()));
        long start =       dateTime.h().iMillis/1000;
        long end = dateTime.g().f().iMillis/1000;


        asyncSession.queryList(
                DbHelper.daoSession.queryBuilder(HartRatesBean.class)
                        .orderDesc(HartRatesBeanDao.Properties.DayTimestamp)
                        .where(HartRatesBeanDao.Properties.Rate.gt(0),HartRatesBeanDao.Properties.DayTimestamp.ge(start),
                                HartRatesBeanDao.Properties.DayTimestamp.le(end), HartRatesBeanDao.Properties.UserId.eq(DbHelper.filterValue))
                        .build());
    }

    public void updateBLEConnectState() {
        if (BleManager.getInstance().isConnected()) {
            binding.V.setText(AppGlobals.context.getResources().getString(R.string.home_bluetooth_connected));
            binding.V.setTextColor(ContextCompat.getColor(AppGlobals.context, R.color.black));
            binding.J.setImageResource(R.drawable.icon_connectdevice);
        } else {
            binding.V.setText(AppGlobals.context.getResources().getString(R.string.home_bluetooth_unconnect));
            binding.V.setTextColor(ContextCompat.getColor(AppGlobals.context, R.color.battery));

            binding.J.setImageResource(R.drawable.icon_unconnected);
        }
    }

    public void initBatteryUI(Integer powerNum) {
        // -1 means the level is unknown: the battery icon is hidden and the default text is shown.
        // A null value throws on unboxing.
        if (powerNum == -1) {
            binding.I.setVisibility(View.GONE);
            binding.S.setVisibility(View.VISIBLE);
            binding.S.setText(R.string.battery_persent_defalut);
        } else {
            binding.I.setVisibility(View.VISIBLE);
            binding.I.setPower(powerNum);
            binding.S.setVisibility(View.VISIBLE);
            binding.S.setText(ContextProvider.getContext().getResources().getString(R.string.battery_persent) + powerNum + "%");
        }

    }

    public void initBoUI(List list) {
        if (list != null && !list.isEmpty()) {
            binding.U.setVisibility(View.GONE);
            binding.T.setVisibility(View.VISIBLE);
            BloodOxygenBean oxygenBean = (BloodOxygenBean) list.get(0);
            binding.T.setText(new SimpleDateFormat(pattern).format(new Date(oxygenBean.getDayTimestamp() * 1000)));
            binding.t.setText(oxygenBean.getOxNum() + "");
            binding.M.setVisibility(View.VISIBLE);
            // oxNum / 100 * 100 equals oxNum as a float. Example: 97 sets the gauge to 97.0.
            binding.M.setValue(oxygenBean.getOxNum() / 100.0f * 100f);
        } else {
            binding.T.setVisibility(View.GONE);
            binding.t.setText(R.string.health_default_value);
            binding.U.setVisibility(View.VISIBLE);
            binding.M.setVisibility(View.GONE);
        }
    }

    public void initBpUI(List list) {
        if (list != null && !list.isEmpty()) {
            binding.u.setVisibility(View.VISIBLE);
            BloodPressure pressure = (BloodPressure) list.get(0);
            binding.c0.setText(pressure.getHighPressure() + "");
            binding.g0.setText(pressure.getLowPressure() + "");
            binding.u.setText(new SimpleDateFormat(pattern).format(new Date(pressure.getDayTimestamp() * 1000)));
            // Returns early so the reset below only runs when there is no data.
            return;
        }
        binding.u.setVisibility(View.GONE);
        binding.c0.setText(R.string.health_default_value);
        binding.g0.setText(R.string.health_default_value);
    }

    public void initCardShadow() {
        // May be called before a binding is attached.
        if (binding == null) {
            return;
        }
        ApiClient.applyCardShadow((CardStyleable) binding.z);
        ApiClient.applyCardShadow((CardStyleable) binding.x);
        ApiClient.applyCardShadow((CardStyleable) binding.y);
        ApiClient.applyCardShadow((CardStyleable) binding.A);
        ApiClient.applyCardShadow((CardStyleable) binding.B);
        ApiClient.applyCardShadow((CardStyleable) binding.C);
        ApiClient.applyCardShadow((CardStyleable) binding.D);
    }

    public void initTodaySportUI(List<TodaySport> list) {
        binding.n0.setText(UnitConverterUtils.getDistanceUnit());
        if (binding == null) {
            return;
        }
        if (list != null && !list.isEmpty()) {
            binding.l0.setVisibility(View.GONE);
            // Sums running distance across all of today's rows in an int, then divides by 1000 for
            // display. Example: 2350 becomes 2.35 before unit formatting.
            int disNumWhole = 0;
            for (int i = 0; i < list.size(); i++) {
                disNumWhole += list.get(i).getRunningDistance();
            }
            binding.o0.setText(UnitConverterUtils.formatDistanceString(MiscUtils.formatTwoDecimalAlt(disNumWhole / 1000.0)));

            binding.m0.setText(new SimpleDateFormat(pattern).format(new Date(list.get(0).getDayTimestamp() * 1000)));


        } else {
            binding.l0.setVisibility(View.VISIBLE);
            binding.o0.setText(R.string.health_default_value);
        }
    }

    public void initHeatUI(List<SingleHeatData> list) {
        // A total of 0 is treated the same as no data.
        if (list == null || list.isEmpty() || list.get(0).getTotalHeat() == 0) {
            binding.Z.setVisibility(View.VISIBLE);
            binding.b0.setText(R.string.health_default_value);
            binding.a0.setVisibility(View.GONE);
        } else {
            binding.Z.setVisibility(View.GONE);
            binding.a0.setVisibility(View.VISIBLE);
            binding.b0.setText(list.get(0).getTotalHeat() + "");

            binding.a0.setText(new SimpleDateFormat(pattern).format(new Date(list.get(0).getDayTimestamp() * 1000)));


        }
    }

    public void initHrvTimeUI(List<HrvDataEntity> list) {
        if (list != null && !list.isEmpty()) {
            HrvDataEntity hrvData = list.get(0);
            // Grades outside 1..100 fall through to the empty state.
            if (hrvData.getGrade() > 0 && hrvData.getGrade() <= 100) {
                binding.G.setVisibility(View.VISIBLE);
                // place the marker at the grade's position along the bar
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.x0.getLayoutParams();
                float barWidth = binding.K.getLayoutParams().width;
                // Centres the marker on the grade's point along the bar. Example: grade 50, bar
                // width 300 and marker width 20 give a margin of 150 - 10 = 140. Both widths must
                // be fixed pixel sizes. MATCH_PARENT (-1) or WRAP_CONTENT (-2) would skew the
                // result.
                layoutParams.leftMargin = (int) (hrvData.getGrade() / 100.0f * barWidth) - binding.x0.getLayoutParams().width / 2;
                binding.x0.setLayoutParams(layoutParams);
                binding.f0.setText(hrvData.getGrade() + "");
                binding.d0.setVisibility(View.GONE);
                // HRV shows the record's date, where the other cards show a time.
                binding.e0.setText(new SimpleDateFormat("MM-dd").format(new Date(hrvData.getDayTimestamp() * 1000)));
                return;
            }
            binding.f0.setText(R.string.health_default_value);
            binding.d0.setVisibility(View.VISIBLE);
            binding.G.setVisibility(View.GONE);
            return;
        }
        binding.f0.setText(R.string.health_default_value);
        binding.G.setVisibility(View.GONE);
        binding.d0.setVisibility(View.VISIBLE);
    }

    public void updateTodayHeatUI() {
        DbHelper.queryTodayAsyncFull(SingleHeatData.class,
                SingleHeatDataDao.Properties.DayTimestamp,
                SingleHeatDataDao.Properties.Type,
                SingleHeatDataDao.Properties.Latest,
                SingleHeatDataDao.Properties.UserId, new AsyncOperationListener() {
                    @Override
                    public void onAsyncOperationCompleted(AsyncOperation operation) {
                        if (operation.isCompletedSucessfully() && binding != null) {
                            ApiClient.invokeMethod(HomeCardUpdater.this, sHashMap.get(SingleHeatData.class), List.class, (List) operation.getResult()
                            );
                        }
                    }
                });
    }

    public void initLxHeartRate(List list) {
        if (list != null && !list.isEmpty()) {
            HartRatesBean hartRatesBean2 = null;
            // Takes the first row with a positive rate. If none exists, the result is null and the
            // empty state is shown.
            Iterator<HartRatesBean> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    hartRatesBean2 = null;
                    break;

                } else {
                    hartRatesBean2 = it.next();
                    if (hartRatesBean2.getRate() > 0) {
                        break;
                    }
                }
            }
            if (hartRatesBean2 != null) {
                binding.Y.setVisibility(View.GONE);
                binding.W.setVisibility(View.VISIBLE);
                // The long millisecond value is passed straight to format, which accepts a Number
                // as epoch milliseconds.
                binding.W.setText(new SimpleDateFormat(pattern).format(hartRatesBean2.getDayTimestamp() * 1000));
                // The trailing space separates the number from what follows in the layout.
                binding.H.setText(hartRatesBean2.getRate() + " ");
                binding.A0.setVisibility(View.VISIBLE);
                // Equals the rate itself on the gauge. Example: 72 becomes 72.0.
                binding.A0.setValue((float) hartRatesBean2.getRate() / 100 * 100);
            } else {
                binding.W.setVisibility(View.GONE);
                binding.A0.setVisibility(View.GONE);
                binding.H.setText(R.string.health_default_value);
                binding.Y.setVisibility(View.VISIBLE);
            }


        } else {
            binding.W.setVisibility(View.GONE);
            binding.A0.setVisibility(View.GONE);
            binding.H.setText(R.string.health_default_value);
            binding.Y.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the continuous heart rate card, no rate filter is applied here, so a stored 0 is
     * displayed.
     */
    public void initSingleRateUI(List list) {
        if (list != null && !list.isEmpty()) {
            binding.Y.setVisibility(View.GONE);
            binding.W.setVisibility(View.VISIBLE);
            HartRateSingleData singleRate = (HartRateSingleData) list.get(0);
            binding.H.setText(singleRate.getRate() + " ");
            binding.W.setText(new SimpleDateFormat(pattern).format(new Date(singleRate.getDayTimestamp() * 1000)));
            binding.A0.setVisibility(View.VISIBLE);
            binding.A0.setValue(singleRate.getRate() / 100.0f * 100f);
        } else {
            binding.W.setVisibility(View.GONE);
            binding.A0.setVisibility(View.GONE);
            binding.H.setText(R.string.health_default_value);
            binding.Y.setVisibility(View.VISIBLE);
        }
    }

    public void updateTodaySleepUI() {
        final AsyncOperationListener listener = new AsyncOperationListener() {

            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                if(operation.isCompletedSucessfully() && binding!=null) {
                    ApiClient.invokeMethod(
                            HomeCardUpdater.this,
                            sHashMap.get(SleepDataBean.class),
                            List.class,
                            (List)operation.getResult()
                    );
                }
            }
        };
        AsyncSession asyncSession = DbHelper.daoSession.startAsyncSession();
        asyncSession.setListenerMainThread(listener);
        DateTime dateTime = new DateTime(Long.valueOf(System.currentTimeMillis()));
        // The sleep window is offset by 12 from h() in both directions, unlike the same-day bounds
        // used by the other cards.
        long start =       dateTime.h().b(12).iMillis/1000;
        long end = dateTime.h().f(12).iMillis/1000;


        asyncSession.queryList(
                DbHelper.daoSession.queryBuilder(SleepDataBean.class)
                        .orderDesc(SleepDataBeanDao.Properties.DayTimestamp)
                        .where(SleepDataBeanDao.Properties.DayTimestamp.ge(start),

                                SleepDataBeanDao.Properties.DayTimestamp.le(end), SleepDataBeanDao.Properties.UserId.eq(DbHelper.filterValue))
                        .build());

    }

    public void initSleepUI(List<SleepDataBean> list) {
        if (list == null || list.isEmpty()) {
            binding.w.setVisibility(View.GONE);
            binding.h0.setVisibility(View.VISIBLE);
            binding.j0.setText(R.string.health_default_value);
            binding.N.setText(R.string.health_default_value);
            binding.k0.setVisibility(View.INVISIBLE);
            binding.O.setVisibility(View.INVISIBLE);
            binding.N.setVisibility(View.INVISIBLE);
            binding.i0.setVisibility(View.GONE);
        } else {
            binding.w.setVisibility(View.VISIBLE);
            binding.h0.setVisibility(View.GONE);
            binding.i0.setVisibility(View.VISIBLE);
            binding.k0.setVisibility(View.VISIBLE);
            binding.O.setVisibility(View.VISIBLE);
            binding.N.setVisibility(View.VISIBLE);
            Log.i("SleepDataBean", list.toString());
            // keep only the segments of the first sleep session
            long startTime = list.get(0).getStartTime();
            Iterator i = list.iterator();
            while (i.hasNext()) {
                if (startTime != (((SleepDataBean) i.next()).getStartTime())) {
                    i.remove();
                }
            }
            // Sorts segments in ascending DayTimestamp order so chart ranges are added in time
            // order. The difference is cast to int, which holds for second-based gaps within a
            // sleep window.
            Collections.sort(list, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    SleepDataBean s1 = (SleepDataBean) o1;
                    SleepDataBean s2 = (SleepDataBean) o2;

                    return (int) (s1.getDayTimestamp() - s2.getDayTimestamp());
                }
            });
            Log.i("SleepDataBean2", list.toString());
            SleepScopeData mSleepScopeData = new SleepScopeData();
            // The x axis has only two labels, start and end.
            ArrayList<String> mXValue = new ArrayList<>(2);
            ArrayList<SleepScopeData.Range> mYValue = new ArrayList<>(list.size());
            int mDeepTime = 0, mLightTime = 0, mAwakeTime = 0;
            // After the ascending sort, the last row's start and end label the two ends of the x
            // axis.
            mXValue.add(new SimpleDateFormat(pattern).format(new Date(list.get(list.size() - 1).getStartTime() * 1000)));
            mXValue.add(new SimpleDateFormat(pattern).format(new Date(list.get(list.size() - 1).getEndTime() * 1000)));
            binding.i0.setText(new SimpleDateFormat(pattern).format(new Date(list.get(list.size() - 1).getStartTime() * 1000)) + "-" + new SimpleDateFormat(pattern).format(new Date(list.get(list.size() - 1).getEndTime() * 1000)));
            // Each segment adds its duration to its type's total and one range to the chart.
            for (int index = 0; index < list.size(); index++) {

                if (list.get(index).getSleepType() == 0) {
                    mDeepTime += list.get(index).getDuration();
                    SleepScopeData.Range range = new SleepScopeData.Range();
                    // level holds an ARGB colour per sleep type: 0 is deep, 1 light, 2 awake. Any
                    // other type is neither counted nor charted.
                    range.level = 0xFF6648BF;
                    range.high = 1.0f;
                    // Segment duration as a fraction of the session span. The span is converted
                    // from seconds to minutes, so duration is taken as minutes. Example: a span of
                    // 28800 s is 480 min, so a 120-minute segment gives 0.25.
                    range.low = list.get(index).getDuration() * 1.0f / (((list.get(list.size() - 1)).getEndTime() - ((list.get(list.size() - 1)).getStartTime())) / 60f);
                    mYValue.add(range);
                }
                if (list.get(index).getSleepType() == 1) {
                    mLightTime += list.get(index).getDuration();
                    SleepScopeData.Range range = new SleepScopeData.Range();
                    range.high = 1.0f;
                    range.low = list.get(index).getDuration() * 1.0f / (((list.get(list.size() - 1)).getEndTime() - ((list.get(list.size() - 1)).getStartTime())) / 60f);
                    range.level = 0xFF987EF9;
                    mYValue.add(range);

                }
                if (list.get(index).getSleepType() == 2) {
                    mAwakeTime += list.get(index).getDuration();
                    SleepScopeData.Range range = new SleepScopeData.Range();
                    range.high = 1.0f;
                    range.low = list.get(index).getDuration() * 1.0f / (((list.get(list.size() - 1)).getEndTime() - ((list.get(list.size() - 1)).getStartTime())) / 60f);
                    range.level = 0xFFFFC198;
                    mYValue.add(range);
                }
            }

            // Total sleep is deep plus light; awake minutes are excluded.
            binding.j0.setText(TimeSpanUtils.toHours((mDeepTime + mLightTime)));
            // Shows only the minutes part of the total. Example: 425 gives "5", and 45 gives "45".
            binding.N.setText((((mDeepTime + mLightTime) / 60 == 0)) ? (((mDeepTime + mLightTime) % 60) + "") : (((mDeepTime + mLightTime) % 60) == 0 ? "0" : ((mDeepTime + mLightTime) % 60) + ""));
            mSleepScopeData.mXValue = mXValue;
            mSleepScopeData.mYValue = mYValue;
            binding.P.setData(mSleepScopeData);
        }
    }


}
