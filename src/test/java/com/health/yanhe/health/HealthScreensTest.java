package com.health.yanhe.health;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.health.yanhe.AppRunner;
import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.SingleStep;
import com.health.yanhe.fragments.DataBean.StepHistory;
import com.health.yanhe.step.StepActivity;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.bus.DbHelper;
import app.core.PrefsUtils;

/** Jobs D1–D12: the health detail screens over records in the database. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HealthScreensTest {
    AppRunner run;

    /** The state a sign-in leaves: the user's id in the preferences and as the query filter. */
    @Before
    public void signedIn() {
        PrefsUtils.put(org.robolectric.RuntimeEnvironment.getApplication(), "userId", "7");
        DbHelper.getInstance().setFilterValue("7");
    }

    static long sec(DateTime t) {
        return t.getMillis() / 1000;
    }

    // D1: steps by day, week and month.
    @Test
    public void stepsByDayWeekMonth() {
        run = new AppRunner("d1");
        DateTime today = new DateTime().withTimeAtStartOfDay();
        DbHelper.daoSession.getSingleStepDao().insert(new SingleStep(null, 5000, 8000, sec(today.plusHours(10)), 1, 7, 0, 0));
        DbHelper.daoSession.getStepHistoryDao().insert(new StepHistory(null, 2000, 8000, sec(today.plusHours(8)), 0, 7, 0));
        DbHelper.daoSession.getStepHistoryDao().insert(new StepHistory(null, 5000, 8000, sec(today.plusHours(10)), 0, 7, 0));
        StepActivity a = (StepActivity) run.show(new Intent(run.app, StepActivity.class));
        run.idle(Duration.ofSeconds(1));
        run.shoot(a);
    }
}
