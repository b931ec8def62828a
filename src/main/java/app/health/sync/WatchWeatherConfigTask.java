/*
 * Prepares a weather push. It reads a value through readWatchConfig with 56, uses it to choose one
 * of five palettes, then runs WeatherSendTask with that palette and the stored mode, time and
 * weather. execute waits at most ten seconds. The success handler releases the latch before
 * starting WeatherSendTask, so sending can outlast execute. On error only a log line is written
 * and nothing is sent.
 */
package app.health.sync;

import android.util.Log;

import com.health.yanhe.service.cmd.bean.Weather;
import com.pacewear.protocal.IPaceProtocal;

import ble.BleManager;
import app.future.SuccessHandler;
import app.device.parser.PaceDeviceProtocol;
import app.device.parser.model.record.StepCount;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class WatchWeatherConfigTask extends BaseSyncTask {
    public int mode;
    public Weather.WeatherBean weather;
    /**
     * The palettes are stored as given, without copying, so later changes by the caller show up in
     * what is sent.
     */
    public int[] defaultPalette;
    public int[] palette1;
    public int[] palette2;
    public int[] palette3;
    public int[] palette4;
    /**
     * hour and minute are passed unchanged to WeatherSendTask.
     */
    public int hour;
    public int minute;

    public WatchWeatherConfigTask(int mode, int hour, int minute, Weather.WeatherBean weather, int[] defaultPalette, int[]
            palette1, int[] palette2, int[] palette3, int[] palette4) {
        this.mode = mode;
        this.hour = hour;
        this.minute = minute;
        this.weather = weather;
        this.defaultPalette = defaultPalette;
        this.palette1 = palette1;
        this.palette2 = palette2;
        this.palette3 = palette3;
        this.palette4 = palette4;
    }

    @Override
    public void execute() {
        CountDownLatch latch = new CountDownLatch(1);
        IPaceProtocal protocol = BleManager.getInstance().protocol;
        IPaceProtocal.ProgressListener listener = new IPaceProtocal.ProgressListener() {
            @Override
            public void onProgress(int i, int i1) {

            }
        };
        ((PaceDeviceProtocol) protocol).readWatchConfig(56, listener)
                .subscribe((SuccessHandler<StepCount>) result -> {
                    Log.i("watchConfig==weather=", result.value + "");
                    latch.countDown();
                    int data = result.value;
                    // The mapping is not in numeric order: 1 picks palette1, 2 palette4, 3
                    // palette2 and 4 palette3. Any other value, including 0, keeps the default.
                    int[] selectPale = defaultPalette;
                    // the watch reports which palette slot it uses
                    switch (data) {
                        case 1:
                            selectPale = palette1;
                            break;
                        case 2:
                            selectPale = palette4;
                            break;
                        case 3:
                            selectPale = palette2;
                            break;
                        case 4:
                            selectPale = palette3;
                            break;
                        default:
                            selectPale=defaultPalette;
                            break;

                    }
                    // Runs synchronously on the thread that delivers the success callback, after
                    // the latch has been released.
                    new WeatherSendTask(mode,hour,minute,weather,selectPale).execute("syncData");

                }).onError(e -> {
            latch.countDown();
            Log.i("watchConfig=======", String.valueOf(e));

        });

        try {
            boolean await = latch.await(10000, TimeUnit.MILLISECONDS);
            Log.d("h1", "bt timeout" + !await);
        } catch (
                InterruptedException e) {
            e.printStackTrace();
        }
    }


}
