/*
 * Obtains the device's location, requests weather for its coordinates and, when BleManager reports
 * a connection, hands the result to WatchWeatherConfigTask. requestLocation is the entry point.
 * Without location permission it only shows a notice. With permission it tries the Play services
 * fused provider, and it falls back to the platform LocationManager when Play services are
 * missing, fail or return no fix. Any fix found is stored in lastLocation and passed to
 * uploadLocation. The response goes to WeatherObserver, which builds date fields and code arrays
 * for each localized place name before starting the watch task.
 */
package app.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.health.sync.WatchWeatherConfigTask
import app.ui.AlertDialogBuilder
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.health.yanhe.doctor.R
import com.health.yanhe.service.cmd.bean.Weather
import com.zhpan.idea.net.common.ResponseObserver
import com.zhpan.idea.net.module.BasicResponse
import ble.BleManager
import d.z.d0
import java.math.BigInteger
import java.util.Calendar
import java.util.Date
import java.util.HashMap

object WeatherUtils {
    /**
     * This holds the latest fix. requestAndroidLocation compares only the fixes of one call,
     * so a fix from an earlier call does not win.
     */
    var lastLocation: Location ?= null

    val TAG = WeatherUtils::class.java.simpleName
    /**
     * Reached from the fused provider's failure listener. The error is only logged before the
     * platform providers are tried.
     */
    private fun onLocationFailure(context: Context, e: Exception) {
        Log.d(TAG, "google location fail=$e")
        requestAndroidLocation(context)
    }

    /**
     * Weather can be sent only while the app may read the location.
     */
    @JvmStatic
    fun isEnabled(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Behaves the same as requestLocation and returns Unit, so it does not report whether a fix
     * was obtained.
     */
    @JvmStatic
    fun enable(context: Context) = requestLocation(context)

    @JvmStatic
    fun requestLocation(context: Context?) {
        // A null context ends the call silently, with no dialog and no location request.
        if (context == null) {
            return
        }
        val permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        var permissionCheckCoarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Either fine or coarse permission is enough to proceed. Only when both are missing does
        // the user see the notice, and no location is requested on that path.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED
            && permissionCheckCoarse != PackageManager.PERMISSION_GRANTED
        ) {
            // 提示
            val dialog = AlertDialogBuilder(context)
            dialog.build()
            dialog.reset()
            dialog.setTitle("")
            dialog.setMessage(context.resources.getString(R.string.location_permisson_tip))
            dialog.setPositiveButton(context.resources.getString(R.string.know)
            ) { _: View? ->
                dialog.dismiss()
            }
            // Back presses and outside taps cannot dismiss the dialog, so the button is the only
            // way to close it.
            dialog.dialog.setCancelable(false)
            dialog.show()
        } else {
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            val googleAvailable =  googleApiAvailability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
            if (googleAvailable) {
                Log.d(TAG, "location use google")
                // This cast requires an Activity, and any other Context throws ClassCastException
                // here. The Activity also scopes the success listener registered below.
                val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context as Activity)
                val task = fusedLocationClient.lastLocation
                    .addOnFailureListener { e: Exception? ->
                        onLocationFailure(
                            context,
                            e!!
                        )
                    }
                task.addOnSuccessListener(context) { location: Location? ->
                    onLocationSuccess(
                        context,
                        location
                    )
                }
            } else {
                requestAndroidLocation(context)
            }
        }
    }

    private fun onLocationSuccess(context: Context, location: Location?) {
        // The fused provider can succeed with a null location when none is cached. That case falls
        // back to the platform providers in the same way as a failure.
        if (location != null) {
            Log.d(TAG, "google location success=$location")
            lastLocation = location
            uploadLocation(location)
        } else {
            Log.d(TAG, "google location fail")
            requestAndroidLocation(context)
        }
    }
    fun uploadLocation(location: Location) {
        // Coordinates are narrowed from double to Float and stored under the keys "lon" and "lat".
        // The response passes through d0::ioToMain to a new WeatherObserver.
        val map = HashMap<String, Float>()
        val longitude = location.longitude
        val latitude = location.latitude
        map["lon"] = longitude.toFloat()
        map["lat"] = latitude.toFloat()
        d0.a().getWeather(map)
            .compose(d0::ioToMain)
            .subscribe(WeatherObserver())
    }
    class WeatherObserver : ResponseObserver<Any>() {
        override fun onSuccess(o: Any) {
            val result = o as BasicResponse
            val gson  = Gson()
            // Nothing is sent unless data is present, parses to a Weather and BleManager reports a
            // connection at that moment. Otherwise the response is dropped.
            if (result.data != null) {
                val weather = gson.fromJson(result.data, Weather::class.java)
                if (weather!= null && BleManager.getInstance().isConnected()) {
                    val weatherInfo = weather.weather
                    var weatherTemperatureBytesEN = IntArray(0)
                    var weatherTemperatureBytesCN = IntArray(0)
                    var weatherTemperatureBytesJP = IntArray(0)
                    var weatherTemperatureBytesES = IntArray(0)
                    var weatherTemperatureBytesTW = IntArray(0)
                    val returnTime = System.currentTimeMillis()
                    val d = Date(returnTime)
                    Log.d("getTime()", "choice date millis: " + d.time)
                    val c = Calendar.getInstance()
                    c.time = d

                    // Calendar numbers Sunday as 1 through Saturday as 7. This remaps the days to
                    // Monday 0 through Sunday 6, so a Wednesday (4) becomes 2.
                    var dayOfWeekNew = -1
                    when (c[Calendar.DAY_OF_WEEK]) {
                        1 -> dayOfWeekNew = 6
                        7 -> dayOfWeekNew = 5
                        2 -> dayOfWeekNew = 0
                        3 -> dayOfWeekNew = 1
                        4 -> dayOfWeekNew = 2
                        5 -> dayOfWeekNew = 3
                        6 -> dayOfWeekNew = 4
                    }

                    val c2 = Calendar.getInstance()
                    // Calendar.MONTH is zero-based, hence the +1: March reads as 2 and is sent as
                    // 3.
                    val mid = c2.get(Calendar.MONTH) + 1
                    val mday = c2.get(Calendar.DAY_OF_MONTH)

                    val weatherTemperatureEN = weatherInfo.location
                    val weatherTemperatureCN = weatherInfo.cnLocation
                    val weatherTemperatureJP = weatherInfo.jaLocation
                    val weatherTemperatureES = weatherInfo.esLocation
                    val weatherTemperatureTW = weatherInfo.twLocation

                    // An empty name leaves its array at length 0, so the task still receives all
                    // five arrays.
                    if (!TextUtils.isEmpty(weatherTemperatureEN)) {
                        weatherTemperatureBytesEN = toUnicodeCodes(weatherTemperatureEN)
                    }
                    if (!TextUtils.isEmpty(weatherTemperatureCN)) {
                        weatherTemperatureBytesCN = toUnicodeCodes(weatherTemperatureCN)
                    }
                    if (!TextUtils.isEmpty(weatherTemperatureJP)) {
                        weatherTemperatureBytesJP = toUnicodeCodes(weatherTemperatureJP)
                    }
                    if (!TextUtils.isEmpty(weatherTemperatureES)) {
                        weatherTemperatureBytesES = toUnicodeCodes(weatherTemperatureES)
                    }
                    if (!TextUtils.isEmpty(weatherTemperatureTW)) {
                        weatherTemperatureBytesTW = toUnicodeCodes(weatherTemperatureTW)
                    }

                    // Month, day of month and weekday index come from the device clock when the
                    // response arrives, not from the weather data.
                    WatchWeatherConfigTask(
                        mid, mday, dayOfWeekNew,
                        weatherInfo, weatherTemperatureBytesEN,
                        weatherTemperatureBytesCN, weatherTemperatureBytesJP,
                        weatherTemperatureBytesES, weatherTemperatureBytesTW
                    ).execute("syncData")
                }
            }
        }
    }

    /**
     * 字符串转unicode编码数组
     */
    fun toUnicodeCodes(gbString: String): IntArray {
        // Each UTF-16 unit becomes one int equal to its code. For example, "é" is hex "e9", which
        // is padded to "00e9" and parsed back to 233. The padding changes only the logged text,
        // not the value.
        var unicode = ""
        val charArray = gbString.toCharArray()
        val unicodeBytes = IntArray(128)
        val tempBigInteger = BigInteger("786e", 16)
        // At most 128 units are encoded, so longer names are cut. Characters outside the Basic
        // Multilingual Plane yield two surrogate entries.
        val count = minOf(charArray.size, unicodeBytes.size)
        for (i in 0 until count) {
            val t_char = charArray[i]
            var charUnicodeString = Integer.toHexString(t_char.toInt())
            if (charUnicodeString.length <= 2) {
                charUnicodeString = "00$charUnicodeString"
            }

            // 用Hex字符串转BigInteger：
            val result = BigInteger(charUnicodeString, 16)
            unicode += "0x$charUnicodeString"
            unicodeBytes[i] = result.toInt()
        }
        Log.d(
            TAG,
            "unicodeBytes is: $unicode"
        )
        // The 128-slot buffer is trimmed to the encoded count, so an empty string gives an empty
        // array.
        return unicodeBytes.copyOf(count)
    }

    @SuppressLint("MissingPermission")
    fun requestAndroidLocation(context: Context) {
        Log.d(TAG, "location use android")
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val providers = locationManager.getProviders(true)
            var location: Location?
            var best: Location? = null
            for (providerName in providers) {
                if (providerName != LocationManager.GPS_PROVIDER && providerName != LocationManager.NETWORK_PROVIDER) {
                    continue
                }
                // Providers with no cached fix are skipped.
                location = locationManager.getLastKnownLocation(providerName) ?: continue
                // Accuracy is a radius in metres, so the smaller value wins: a 5 m GPS fix beats a
                // 30 m network fix.
                if (best == null || location.accuracy < best.accuracy) {
                    best = location
                }
            }
            location = best
            if (location != null) lastLocation = location
            if (location != null) {
                Log.d(TAG, "native location success=$location")
                uploadLocation(location)
            }
    }

}
