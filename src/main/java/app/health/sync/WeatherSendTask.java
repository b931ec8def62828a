/*
 * Sends one weather entry with its hourly temperatures to the watch as a msgpack array through
 * writeRich, then waits up to five seconds. Completion arrives as an R.id.weather_finish message
 * to the Task listener set up in the constructor. A write error also ends the wait. The listener
 * stops itself on its first message, or is stopped here when the wait times out.
 */
package app.health.sync;

import android.util.Log;

import com.health.yanhe.doctor.R;
import com.health.yanhe.service.cmd.bean.Weather;
import com.pacewear.protocal.IPaceProtocal;

import ble.BleManager;
import app.device.parser.PaceDeviceProtocol;
import app.tasks.Task;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.msgpack.value.Value;
import org.msgpack.value.ValueFactory;

public class WeatherSendTask extends BaseSyncTask {
    public CountDownLatch latch;
    public int[] hourlyTemps;
    public Weather.WeatherBean weather;
    public int dayIndex;
    public int startIndex;
    public int endIndex;
    public Task listener;


    public WeatherSendTask(int dayIndex, int startIndex, int endIndex, Weather.WeatherBean weather, int[] weatherHours) {
        this.dayIndex = dayIndex;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.weather = weather;
        hourlyTemps = weatherHours;
        // Registered and started at construction, before execute creates the latch. A message
        // arriving that early finds latch null and only stops the listener.
        listener = new Task() {
            @Override
            public void onMessage(int msgId, Object arg) {
                if(latch != null){
                    latch.countDown();
                }
                listener.stop();
            }
        };
        listener.register(new int[]{R.id.weather_finish});
        listener.start();
    }

    @Override
    public void execute() {
        latch = new CountDownLatch(1);
        IPaceProtocal protocol = BleManager.getInstance().protocol;
        PaceDeviceProtocol device = (PaceDeviceProtocol) protocol;
        // The order of items in details is the layout sent to the device: type, temp, min, max,
        // day index, start index, end index, a fixed 0, then the hourly array.
        ArrayList<Value> details = new ArrayList<>();
        ArrayList<Value> hours = new ArrayList<>();
        for (int hour : hourlyTemps) {
            hours.add(ValueFactory.newInteger(hour));
        }
        details.add(ValueFactory.newInteger(weather.weatherType));
        details.add(ValueFactory.newInteger(weather.temp));
        details.add(ValueFactory.newInteger(weather.minTemp));
        details.add(ValueFactory.newInteger(weather.maxTemp));
        details.add(ValueFactory.newInteger(dayIndex));
        details.add(ValueFactory.newInteger(startIndex));
        details.add(ValueFactory.newInteger(endIndex));
        details.add(ValueFactory.newInteger(0));
        details.add(ValueFactory.newArray(hours));
        // The success callback does nothing. Completion is awaited through the weather_finish
        // message instead.
        device.writeRich("write_weather_details", ValueFactory.newArray(details), 0L, null, 512).subscribe(obj->{
            // completion is signalled through the weather_finish message
        }).onError(error -> {
            latch.countDown();
        });
        try {
            boolean wait = latch.await(5000, TimeUnit.MILLISECONDS);
            Log.d("r3","bt timeout"+!wait);
            // On timeout no message arrived to stop the listener, so it is stopped here.
            if (!wait) {
                listener.stop();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

}
