/*
 * Holds one country's Chinese and English names, dialing prefix and alphName, plus a static list
 * shared across the app that is filled either by CountryListCallback from a response or by
 * loadCountries from the bundled code.json asset. The name shown depends on whether the system
 * locale's country is CN.
 */
package app.countryselect.model;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import androidx.core.os.ConfigurationCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppGlobals;

public class CountryInfo {
    public String nameCn;
    public String nameEn;

    public String prefix;
    public String alphName;

    public CountryInfo(String countryCn, String countryEn, String prefix, String alphName) {
        this.nameCn = countryCn;
        this.nameEn = countryEn;
        this.prefix = prefix;
        this.alphName = alphName;
    }

    public static String getLocalCountryCode(Context context){
        Locale locale;
        try {
            locale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
        } catch (Exception e) {
            locale = Locale.getDefault();
        }
        // Upper-casing with Locale.US keeps the result independent of the current locale, e.g.
        // "cn" becomes "CN".
        return locale.getCountry().toUpperCase(Locale.US);
    }

    public static ArrayList<CountryInfo> loadCountries(Context context) {
        // An empty list counts as not loaded, so it is read again.
        if (countries != null && !countries.isEmpty()){
            return countries;
        }
        // The list is replaced before reading; on an IO or JSON error the entries added so far are
        // kept, and if there are none, the next call tries again.
        countries = new ArrayList<>();
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(context.getResources().getAssets().open("code.json")));
            StringBuilder sb = new StringBuilder();
            String s;
            while ((s = br.readLine()) != null) {
                sb.append(s);
            }
            br.close();
            JSONArray array = new JSONArray(sb.toString());
            // For a CN locale nameCn takes "countryCn", otherwise it takes "countryEn" as well;
            // nameEn is always "countryEn".
            final String keyCountryName = "CN".equalsIgnoreCase(getLocalCountryCode(context))
                    ? "countryCn" : "countryEn";
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                countries.add(new CountryInfo(object.getString(keyCountryName),object.getString("countryEn"),object.getString("prefix"),object.getString("alphName")));
            }
            Log.i("a",countries.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return countries;
    }

    public static ArrayList<CountryInfo> countries;

    /**
     * Checks the system locale on every call, e.g. a US locale yields nameEn; if the list was
     * loaded under a non-CN locale, nameCn already holds the English name.
     */
    public String getLocalizedName() {
        String localizedCountryName = "CN".equalsIgnoreCase(getLocalCountryCode(AppGlobals.context))
                ? nameCn : nameEn;
        return localizedCountryName;
    }
}
