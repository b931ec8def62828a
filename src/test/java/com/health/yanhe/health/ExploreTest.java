package com.health.yanhe.health;

import android.app.Activity;
import android.content.Intent;

import com.health.yanhe.AppRunner;
import com.health.yanhe.BaseCalendarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.bus.DbHelper;
import app.core.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExploreTest {
    @Test
    public void all() throws Exception {
        PrefsUtils.put(org.robolectric.RuntimeEnvironment.getApplication(), "userId", "7");
        DbHelper.getInstance().setFilterValue("7");
        AppRunner run = new AppRunner("x");
        String[] names = {"com.health.yanhe.sleep.SleepActivity",
                "com.health.yanhe.sport.SportActivity", "com.health.yanhe.heartrate.HeartActivity", "com.health.yanhe.bloodoxygen.BOActivity",
                "com.health.yanhe.bloodpressure.BPActivity", "com.health.yanhe.hrv.HrvActivity", "com.health.yanhe.weight.WeightActivity",
                "com.health.yanhe.weight.WeightHistoryActivity", "com.health.yanhe.goal.GoalSettingActivity",
                "com.health.yanhe.bloodpressure.activity.BpGuideActivity", "com.health.yanhe.bloodpressure.activity.BpStandardActivity",
                "com.health.yanhe.bloodpressure.activity.BpSelectStandardActivity", "com.health.yanhe.step.StepActivity", "com.health.yanhe.heat.HeatActivity"};
        for (String n : names) {
            System.out.println("TRY " + n);
            try {
                Activity a = run.show(new Intent(run.app, Class.forName(n)));
                if (a instanceof BaseCalendarActivity) {
                    BaseCalendarActivity c = (BaseCalendarActivity) a;
                    for (int i = 0; i < c.tabLayout.getTabCount(); i++) {
                        c.tabLayout.getTabAt(i).select();
                        run.idle(Duration.ofSeconds(1));
                        run.shoot(a);
                    }
                }
                System.out.println("OK " + n);
            } catch (Throwable t) {
                System.out.println("FAIL " + n + " " + t);
                Throwable c = t;
                while (c.getCause() != null) c = c.getCause();
                System.out.println("  root " + c);
                for (StackTraceElement e : c.getStackTrace()) {
                    if (e.getClassName().startsWith("com.health") || e.getClassName().startsWith("app.") || e.getClassName().startsWith("bloodpressure") || e.getClassName().startsWith("sleep") || e.getClassName().startsWith("bloodoxygen")) {
                        System.out.println("    at " + e);
                    }
                }
            }
        }
    }
}
