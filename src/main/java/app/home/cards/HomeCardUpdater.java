/*
 * Fills the health cards of a HealthFragmentBinding from today's locally stored records. Each
 * updateToday… method starts an asynchronous greenDAO query, either through DbHelper or built
 * here. When that operation succeeds and binding is still set, its listener passes four values to
 * d0.a: this object, the renderer name looked up in sHashMap by record class, List.class and the
 * result list. The init… methods take such a list and set text, visibility and progress on card
 * views, falling back to the health_default_value string when there is nothing to show. Battery,
 * connection and card-layout methods act on the binding directly without any query.
 */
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

import d.z.d0;

import com.qmuiteam.qmui.layout.IQMUILayout;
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
 * Holds the one binding every renderer writes to; queries and renderers share it, and the
 * listeners check it for null before rendering.
 */
public class HomeCardUpdater {

    public static final String mPatternDay = "HH:mm";
    /**
     * Shared 24-hour hour:minute format for the time labels on most cards; only the HRV card uses
     * MM-dd instead.
     */
    public static final String pattern = "HH:mm";

    /**
     * Public and non-final, and each async listener skips rendering once it is null, so setting it
     * to null drops query results that complete later.
     */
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
        // StepHistory and SingleStep both map to initStep, whose parameter is declared as
        // List<SingleStep>.
        sHashMap.put(StepHistory.class,"initStep");
        sHashMap.put(SingleStep.class,"initStep");
        sHashMap.put(SleepDataBean.class,"initSleepUI");
    }
    public HomeCardUpdater(HealthFragmentBinding b) {
        binding = b;
    }

    /**
     * Only the first element is read. A null or empty list shows the default value with a 10000
     * target. A first record with zero current steps shows the default value with that record's
     * own target.
     */
    public void initStep(List<SingleStep> list) {
        if (list == null || list.isEmpty()) {
            binding.tvStat25.setVisibility(View.GONE);
            binding.circleProgressSub1.setVisibility(View.GONE);
            binding.tvStat24.setVisibility(View.VISIBLE);
            binding.tvStat26.setText(R.string.health_default_value);
            binding.tvStat27.setText(10000 + "");
        } else {

            SingleStep history = list.get(0);
            if (history.getCurrentStep() == 0) {
                binding.tvStat25.setVisibility(View.GONE);
                binding.circleProgressSub1.setVisibility(View.GONE);
                binding.tvStat24.setVisibility(View.VISIBLE);
                binding.tvStat26.setText(R.string.health_default_value);
                binding.tvStat27.setText(history.getTargetStep() + "");
            } else {
                binding.tvStat25.setVisibility(View.VISIBLE);
                binding.tvStat24.setVisibility(View.GONE);
                binding.tvStat26.setText(history.getCurrentStep() + "");
                binding.tvStat27.setText(history.getTargetStep() + "");
                binding.circleProgressSub1.setVisibility(View.VISIBLE);
                // Progress is a percentage of the target, e.g. 2500 current over 10000 target
                // gives 0.25 * 100 = 25.
                binding.circleProgressSub1.setValue((float) history.getCurrentStep() / history.getTargetStep() * 1.0f * 100f);

                // Stored timestamps are in seconds, so they are multiplied by 1000 to get
                // milliseconds for Date before formatting as HH:mm.
                binding.tvStat25.setText(new SimpleDateFormat(pattern).format(new Date(history.getDayTimestamp() * 1000)));
            }
        }
    }

    /**
     * Uses DbHelper's full variant, which also receives the Latest property, and renders through
     * the initStep name stored in sHashMap.
     */
    public void updateTodayStepUI() {
        DbHelper.queryTodayAsyncFull(SingleStep.class,
                SingleStepDao.Properties.DayTimestamp,
                SingleStepDao.Properties.Type,
                SingleStepDao.Properties.Latest,
                SingleStepDao.Properties.UserId
        , new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                // On a failed operation or a cleared binding nothing is rendered and the card
                // keeps its previous content.
                if(operation.isCompletedSucessfully() && binding!=null) {
                    d0.a(
                            HomeCardUpdater.this,
                            sHashMap.get(SingleStep.class),
                            List.class,
                            (List)operation.getResult()
                    );
                }
            }
        });
    }

    /**
     * Same flow as the step query but through DbHelper.queryTodayAsync, which takes no Latest
     * property.
     */
    public void updateTodaySportUI() {
        DbHelper.queryTodayAsync(TodaySport.class,
                TodaySportDao.Properties.DayTimestamp,
                TodaySportDao.Properties.Type,
                TodaySportDao.Properties.UserId, new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                if(operation.isCompletedSucessfully() && binding!=null) {
                    d0.a(
                            HomeCardUpdater.this,
                            sHashMap.get(TodaySport.class),
                            List.class,
                            (List)operation.getResult()
                    );
                }
            }
        });

    }
    /**
     * Blood oxygen and blood pressure both delegate to updateTodayRawUI with their own timestamp,
     * type and user properties.
     */
    public void updateTodayBoUI() {
        updateTodayRawUI(BloodOxygenBean.class,BloodOxygenBeanDao.Properties.DayTimestamp,BloodOxygenBeanDao.Properties.Type,BloodOxygenBeanDao.Properties.UserId);
    }
    public void updateTodayBpUI() {
        updateTodayRawUI(BloodPressure.class,BloodPressureDao.Properties.DayTimestamp,BloodPressureDao.Properties.Type,BloodPressureDao.Properties.UserId);
    }

    /**
     * clazz selects both the queried entity and the sHashMap renderer, so any class passed here
     * needs a map entry; a missing entry makes the looked-up name null.
     */
    private <T> void updateTodayRawUI(Class<T> clazz ,Property orderDesc ,Property whereProperty ,Property userId) {
        DbHelper.queryTodayAsync(clazz, orderDesc, whereProperty, userId, new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                if(operation.isCompletedSucessfully() && binding!=null) {
                    d0.a(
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

    /**
     * Builds the query here instead of in DbHelper. It selects records of clazz for the current
     * user whose orderDesc timestamp falls within today, sorted by that timestamp descending, so
     * index 0 is the latest.
     */
    private <T> void updateTodayUI(Class<T> clazz ,Property orderDesc ,Property userId) {
        final AsyncOperationListener listener = new AsyncOperationListener() {

            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                if(operation.isCompletedSucessfully() && binding!=null) {
                    d0.a(
                            HomeCardUpdater.this,
                            sHashMap.get(clazz),
                            List.class,
                            (List)operation.getResult()
                    );
                }
            }
        };
        AsyncSession asyncSession = DbHelper.daoSession.startAsyncSession();
        // Delivering the callback on the main thread lets the renderers change views directly.
        asyncSession.setListenerMainThread(listener);
        DateTime dateTime = new DateTime(Long.valueOf(System.currentTimeMillis()));
        // query bounds in epoch seconds
       long start =       dateTime.withTimeAtStartOfDay().getMillis()/1000;
        // millisOfDay().withMaximumValue() is the day's last millisecond. With a day start of S
        // seconds, the end becomes S + 86399 after integer division, so both inclusive bounds are
        // whole seconds like the stored timestamps.
        long end = dateTime.millisOfDay().withMaximumValue().getMillis()/1000;


        // The user condition compares against DbHelper.filterValue as it is when the query is
        // built.
        asyncSession.queryList(
                DbHelper.daoSession.queryBuilder(clazz)
                        .orderDesc(orderDesc)
                        .where(orderDesc.ge(start),
                                orderDesc.le(end), userId.eq(DbHelper.filterValue))
                        .build());

    }

    /**
     * Same window and ordering as updateTodayUI for HartRatesBean, plus a Rate greater than zero
     * condition, so zero-rate rows are filtered in the query itself.
     */
    public void updateTodayLxHUI() {
        final AsyncOperationListener listener = new AsyncOperationListener() {


            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                if(operation.isCompletedSucessfully() && binding!=null) {
                    d0.a(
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
        long start =       dateTime.withTimeAtStartOfDay().getMillis()/1000;
        long end = dateTime.millisOfDay().withMaximumValue().getMillis()/1000;


        asyncSession.queryList(
                DbHelper.daoSession.queryBuilder(HartRatesBean.class)
                        .orderDesc(HartRatesBeanDao.Properties.DayTimestamp)
                        .where(HartRatesBeanDao.Properties.Rate.gt(0),HartRatesBeanDao.Properties.DayTimestamp.ge(start),
                                HartRatesBeanDao.Properties.DayTimestamp.le(end), HartRatesBeanDao.Properties.UserId.eq(DbHelper.filterValue))
                        .build());
    }

    /**
     * Reads the connection state at call time and swaps the status text, its colour and the device
     * icon together; resources come from AppGlobals.context.
     */
    public void updateBLEConnectState() {
        if (BleManager.getInstance().isConnected()) {
            binding.tvStat4.setText(AppGlobals.context.getResources().getString(R.string.home_bluetooth_connected));
            binding.tvStat4.setTextColor(ContextCompat.getColor(AppGlobals.context, R.color.black));
            binding.ivBattery.setImageResource(R.drawable.icon_connectdevice);
        } else {
            binding.tvStat4.setText(AppGlobals.context.getResources().getString(R.string.home_bluetooth_unconnect));
            binding.tvStat4.setTextColor(ContextCompat.getColor(AppGlobals.context, R.color.battery));

            binding.ivBattery.setImageResource(R.drawable.icon_unconnected);
        }
    }

    /**
     * -1 means the level is unknown: the battery graphic is hidden and a default text is shown.
     * Any other value is drawn and shown as the prefix string plus the number, e.g. 80 gives the
     * prefix followed by 80%.
     */
    public void initBatteryUI(Integer powerNum) {
        if (powerNum == -1) {
            binding.batteryView.setVisibility(View.GONE);
            binding.tvStat1.setVisibility(View.VISIBLE);
            binding.tvStat1.setText(R.string.battery_persent_defalut);
        } else {
            binding.batteryView.setVisibility(View.VISIBLE);
            binding.batteryView.setPower(powerNum);
            binding.tvStat1.setVisibility(View.VISIBLE);
            binding.tvStat1.setText(ContextProvider.getContext().getResources().getString(R.string.battery_persent) + powerNum + "%");
        }

    }

    /**
     * Reads only list.get(0), which is the latest reading when the list arrives newest first.
     */
    public void initBoUI(List list) {
        if (list != null && !list.isEmpty()) {
            binding.tvStat3.setVisibility(View.GONE);
            binding.tvStat2.setVisibility(View.VISIBLE);
            BloodOxygenBean oxygenBean = (BloodOxygenBean) list.get(0);
            binding.tvStat2.setText(new SimpleDateFormat(pattern).format(new Date(oxygenBean.getDayTimestamp() * 1000)));
            binding.tvTitle.setText(oxygenBean.getOxNum() + "");
            binding.circleProgressMain.setVisibility(View.VISIBLE);
            // oxNum / 100 * 100 leaves the reading itself as the progress value, e.g. 97 gives 97.
            binding.circleProgressMain.setValue(oxygenBean.getOxNum() / 100.0f * 100f);
        } else {
            binding.tvStat2.setVisibility(View.GONE);
            binding.tvTitle.setText(R.string.health_default_value);
            binding.tvStat3.setVisibility(View.VISIBLE);
            binding.circleProgressMain.setVisibility(View.GONE);
        }
    }

    /**
     * The early return keeps the default-value lines below for the null or empty case only.
     */
    public void initBpUI(List list) {
        if (list != null && !list.isEmpty()) {
            binding.tvSubtitle.setVisibility(View.VISIBLE);
            BloodPressure pressure = (BloodPressure) list.get(0);
            binding.tvStat11.setText(pressure.getHighPressure() + "");
            binding.tvStat15.setText(pressure.getLowPressure() + "");
            binding.tvSubtitle.setText(new SimpleDateFormat(pattern).format(new Date(pressure.getDayTimestamp() * 1000)));
            return;
        }
        binding.tvSubtitle.setVisibility(View.GONE);
        binding.tvStat11.setText(R.string.health_default_value);
        binding.tvStat15.setText(R.string.health_default_value);
    }

    /**
     * Returns early when binding is null because each of the seven calls reads a view from it.
     * Each of those views must implement IQMUILayout, or the cast throws ClassCastException.
     */
    public void initCardShadow() {
        if (binding == null) {
            return;
        }
        d0.a((IQMUILayout) binding.qlItem3);
        d0.a((IQMUILayout) binding.qlItem1);
        d0.a((IQMUILayout) binding.qlItem2);
        d0.a((IQMUILayout) binding.qlItem4);
        d0.a((IQMUILayout) binding.qlItem5);
        d0.a((IQMUILayout) binding.qlItem6);
        d0.a((IQMUILayout) binding.qlItem7);
    }

    /**
     * tvStat22 gets the distance unit first, whether or not there is data. getRunningDistance is
     * summed over every record, divided by 1000 and formatted to two decimals, e.g. 1200 and 800
     * give 2000 / 1000.0 = 2.0.
     */
    public void initTodaySportUI(List<TodaySport> list) {
        binding.tvStat22.setText(UnitConverterUtils.getDistanceUnit());
        if (binding == null) {
            return;
        }
        if (list != null && !list.isEmpty()) {
            binding.tvStat20.setVisibility(View.GONE);
            int disNumWhole = 0;
            for (int i = 0; i < list.size(); i++) {
                disNumWhole += list.get(i).getRunningDistance();
            }
            binding.tvStat23.setText(UnitConverterUtils.formatDistanceString(MiscUtils.formatTwoDecimalAlt(disNumWhole / 1000.0)));

            // The time label comes from the first record's timestamp only.
            binding.tvStat21.setText(new SimpleDateFormat(pattern).format(new Date(list.get(0).getDayTimestamp() * 1000)));


        } else {
            binding.tvStat20.setVisibility(View.VISIBLE);
            binding.tvStat23.setText(R.string.health_default_value);
        }
    }

    /**
     * A first record with zero total heat counts as no data, the same as a null or empty list.
     */
    public void initHeatUI(List<SingleHeatData> list) {
        if (list == null || list.isEmpty() || list.get(0).getTotalHeat() == 0) {
            binding.tvStat8.setVisibility(View.VISIBLE);
            binding.tvStat10.setText(R.string.health_default_value);
            binding.tvStat9.setVisibility(View.GONE);
        } else {
            binding.tvStat8.setVisibility(View.GONE);
            binding.tvStat9.setVisibility(View.VISIBLE);
            binding.tvStat10.setText(list.get(0).getTotalHeat() + "");

            binding.tvStat9.setText(new SimpleDateFormat(pattern).format(new Date(list.get(0).getDayTimestamp() * 1000)));


        }
    }

    /**
     * Only a first record with a grade from 1 to 100 is drawn. A non-empty list whose first grade
     * is 0 or above 100 falls back to the default text, the same as an empty list.
     */
    public void initHrvTimeUI(List<HrvDataEntity> list) {
        if (list != null && !list.isEmpty()) {
            HrvDataEntity hrvData = list.get(0);
            if (hrvData.getGrade() > 0 && hrvData.getGrade() <= 100) {
                binding.groupDetail.setVisibility(View.VISIBLE);
                // place the marker at the grade's position along the bar
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.viewStat1.getLayoutParams();
                float barWidth = binding.viewDivider1.getLayoutParams().width;
                // Centres the marker on the grade's point along the bar. E.g. grade 40 on a bar
                // 200 wide with a marker 20 wide gives 80 - 10 = 70 as the left margin.
                layoutParams.leftMargin = (int) (hrvData.getGrade() / 100.0f * barWidth) - binding.viewStat1.getLayoutParams().width / 2;
                binding.viewStat1.setLayoutParams(layoutParams);
                binding.tvStat14.setText(hrvData.getGrade() + "");
                binding.tvStat12.setVisibility(View.GONE);
                binding.tvStat13.setText(new SimpleDateFormat("MM-dd").format(new Date(hrvData.getDayTimestamp() * 1000)));
                return;
            }
            binding.tvStat14.setText(R.string.health_default_value);
            binding.tvStat12.setVisibility(View.VISIBLE);
            binding.groupDetail.setVisibility(View.GONE);
            return;
        }
        binding.tvStat14.setText(R.string.health_default_value);
        binding.groupDetail.setVisibility(View.GONE);
        binding.tvStat12.setVisibility(View.VISIBLE);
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
                            d0.a(HomeCardUpdater.this, sHashMap.get(SingleHeatData.class), List.class, (List) operation.getResult()
                            );
                        }
                    }
                });
    }

    /**
     * Scans for the first record with a positive rate. hartRatesBean2 is null when none has one,
     * so a list of zero rates falls back like an empty list.
     */
    public void initLxHeartRate(List list) {
        if (list != null && !list.isEmpty()) {
            HartRatesBean hartRatesBean2 = null;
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
                binding.tvStat7.setVisibility(View.GONE);
                binding.tvStat5.setVisibility(View.VISIBLE);
                // format receives the millisecond long itself instead of a Date, which
                // DateFormat.format(Object) accepts as a Number.
                binding.tvStat5.setText(new SimpleDateFormat(pattern).format(hartRatesBean2.getDayTimestamp() * 1000));
                binding.tvDetail.setText(hartRatesBean2.getRate() + " ");
                binding.circleProgressSub2.setVisibility(View.VISIBLE);
                // Dividing the rate by 100 in float and multiplying by 100 gives the rate back,
                // e.g. 72 gives 72.
                binding.circleProgressSub2.setValue((float) hartRatesBean2.getRate() / 100 * 100);
            } else {
                binding.tvStat5.setVisibility(View.GONE);
                binding.circleProgressSub2.setVisibility(View.GONE);
                binding.tvDetail.setText(R.string.health_default_value);
                binding.tvStat7.setVisibility(View.VISIBLE);
            }


        } else {
            binding.tvStat5.setVisibility(View.GONE);
            binding.circleProgressSub2.setVisibility(View.GONE);
            binding.tvDetail.setText(R.string.health_default_value);
            binding.tvStat7.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes the same four views as initLxHeartRate, so whichever of the two heart-rate listeners
     * completes last decides what the card shows.
     */
    public void initSingleRateUI(List list) {
        if (list != null && !list.isEmpty()) {
            binding.tvStat7.setVisibility(View.GONE);
            binding.tvStat5.setVisibility(View.VISIBLE);
            HartRateSingleData singleRate = (HartRateSingleData) list.get(0);
            binding.tvDetail.setText(singleRate.getRate() + " ");
            binding.tvStat5.setText(new SimpleDateFormat(pattern).format(new Date(singleRate.getDayTimestamp() * 1000)));
            binding.circleProgressSub2.setVisibility(View.VISIBLE);
            binding.circleProgressSub2.setValue(singleRate.getRate() / 100.0f * 100f);
        } else {
            binding.tvStat5.setVisibility(View.GONE);
            binding.circleProgressSub2.setVisibility(View.GONE);
            binding.tvDetail.setText(R.string.health_default_value);
            binding.tvStat7.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The window differs from the other cards: it runs from 12 hours before today's start to 12
     * hours after it, e.g. noon yesterday to noon today. A night that began the previous evening
     * therefore falls inside it.
     */
    public void updateTodaySleepUI() {
        final AsyncOperationListener listener = new AsyncOperationListener() {

            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                if(operation.isCompletedSucessfully() && binding!=null) {
                    d0.a(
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
        long start =       dateTime.withTimeAtStartOfDay().minusHours(12).getMillis()/1000;
        long end = dateTime.withTimeAtStartOfDay().plusHours(12).getMillis()/1000;


        asyncSession.queryList(
                DbHelper.daoSession.queryBuilder(SleepDataBean.class)
                        .orderDesc(SleepDataBeanDao.Properties.DayTimestamp)
                        .where(SleepDataBeanDao.Properties.DayTimestamp.ge(start),

                                SleepDataBeanDao.Properties.DayTimestamp.le(end), SleepDataBeanDao.Properties.UserId.eq(DbHelper.filterValue))
                        .build());

    }

    /**
     * Changes the passed list in place by removing entries and sorting it, so the caller's list
     * must be modifiable and is altered afterwards.
     */
    public void initSleepUI(List<SleepDataBean> list) {
        if (list == null || list.isEmpty()) {
            binding.clBottom.setVisibility(View.GONE);
            binding.tvStat16.setVisibility(View.VISIBLE);
            binding.tvStat18.setText(R.string.health_default_value);
            binding.tvProgressValue.setText(R.string.health_default_value);
            binding.tvStat19.setVisibility(View.INVISIBLE);
            binding.tvProgressUnit.setVisibility(View.INVISIBLE);
            binding.tvProgressValue.setVisibility(View.INVISIBLE);
            binding.tvStat17.setVisibility(View.GONE);
        } else {
            binding.clBottom.setVisibility(View.VISIBLE);
            binding.tvStat16.setVisibility(View.GONE);
            binding.tvStat17.setVisibility(View.VISIBLE);
            binding.tvStat19.setVisibility(View.VISIBLE);
            binding.tvProgressUnit.setVisibility(View.VISIBLE);
            binding.tvProgressValue.setVisibility(View.VISIBLE);
            Log.i("SleepDataBean", list.toString());
            // keep only the segments of the first sleep session
            long startTime = list.get(0).getStartTime();
            // Removal goes through the iterator so the list can shrink during the loop. Entries
            // whose start time differs from the first entry's are dropped.
            Iterator i = list.iterator();
            while (i.hasNext()) {
                if (startTime != (((SleepDataBean) i.next()).getStartTime())) {
                    i.remove();
                }
            }
            // Sorts the remaining segments by ascending DayTimestamp, so the last element is the
            // one with the latest timestamp.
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
            ArrayList<String> mXValue = new ArrayList<>(2);
            ArrayList<SleepScopeData.Range> mYValue = new ArrayList<>(list.size());
            int mDeepTime = 0, mLightTime = 0, mAwakeTime = 0;
            // The axis labels and the tvStat17 range use the last element's start and end, which
            // after filtering shares the first entry's start time.
            mXValue.add(new SimpleDateFormat(pattern).format(new Date(list.get(list.size() - 1).getStartTime() * 1000)));
            mXValue.add(new SimpleDateFormat(pattern).format(new Date(list.get(list.size() - 1).getEndTime() * 1000)));
            binding.tvStat17.setText(new SimpleDateFormat(pattern).format(new Date(list.get(list.size() - 1).getStartTime() * 1000)) + "-" + new SimpleDateFormat(pattern).format(new Date(list.get(list.size() - 1).getEndTime() * 1000)));
            // Each segment becomes one Range whose low is its duration divided by the session
            // length in minutes. E.g. a duration of 96 in a session whose end minus start is 28800
            // seconds gives 96 / 480 = 0.2.
            for (int index = 0; index < list.size(); index++) {

                // Type 0 adds to mDeepTime, type 1 to mLightTime and type 2 to mAwakeTime, each
                // with its own level value. Any other type adds neither a range nor time.
                if (list.get(index).getSleepType() == 0) {
                    mDeepTime += list.get(index).getDuration();
                    SleepScopeData.Range range = new SleepScopeData.Range();
                    range.level = 0xFF6648BF;
                    range.high = 1.0f;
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

            // The total passed to TimeSpanUtils.toHours counts types 0 and 1 and leaves out
            // mAwakeTime.
            binding.tvStat18.setText(TimeSpanUtils.toHours((mDeepTime + mLightTime)));
            // Both branches give the minute remainder of the total. E.g. 450 gives 450 / 60 = 7,
            // which is non-zero, so 450 % 60 = 30 is shown as 30; 45 gives 45 / 60 = 0, so 45 is
            // shown directly.
            binding.tvProgressValue.setText((((mDeepTime + mLightTime) / 60 == 0)) ? (((mDeepTime + mLightTime) % 60) + "") : (((mDeepTime + mLightTime) % 60) == 0 ? "0" : ((mDeepTime + mLightTime) % 60) + ""));
            mSleepScopeData.mXValue = mXValue;
            mSleepScopeData.mYValue = mYValue;
            // The chart receives the two time labels and one range per counted segment, in
            // timestamp order.
            binding.scopeChart.setData(mSleepScopeData);
        }
    }


}
