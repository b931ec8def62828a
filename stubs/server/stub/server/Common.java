// Stand-in for the app's server, common part: dialling codes and the country list, the SN lists of
// watches with HRV (list) and of supported watches (lx), the weather of the nearest place it holds,
// and the raw watch logs the app sends for diagnosis.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Common {

    public static class Place {
        public String location;
        public double lon;
        public double lat;
        public int weatherType;
        public int temp;
        public int minTemp;
        public int maxTemp;
    }

    /** Chinese name, English name, dialling code, index letter (of the pinyin name). */
    static final String[][] COUNTRIES = {
            {"中国", "China", "86", "Z"}, {"中国香港", "Hong Kong", "852", "Z"}, {"中国台湾", "Taiwan", "886", "Z"},
            {"美国", "United States", "1", "M"}, {"英国", "United Kingdom", "44", "Y"}, {"日本", "Japan", "81", "R"},
            {"韩国", "South Korea", "82", "H"}, {"德国", "Germany", "49", "D"}, {"法国", "France", "33", "F"},
            {"西班牙", "Spain", "34", "X"}};
    static final Map<String, String> PREFIX_BY_LANGUAGE = Map.of("zh", "86", "zh-tw", "886", "en", "1", "ja", "81",
            "ko", "82", "de", "49", "fr", "33", "es", "34");

    public final List<Place> places = new ArrayList<>();
    /** SN parts of watches that record HRV. */
    public final Set<String> hrvSn = new LinkedHashSet<>(List.of("55006", "Y006"));
    /** SN parts of supported watches (dials, battery source). */
    public final List<String> supportedSn = new ArrayList<>(List.of("55004", "55006"));
    public final List<JsonObject> watchLogs = new ArrayList<>();

    Common() {
        setWeather("Shenzhen", 114.06, 22.54, 1, 27, 24, 31);
        setWeather("Beijing", 116.40, 39.90, 0, 18, 11, 22);
        setWeather("London", -0.13, 51.51, 3, 12, 9, 14);
        setWeather("New York", -74.01, 40.71, 2, 16, 12, 19);
        setWeather("Tokyo", 139.69, 35.69, 1, 20, 16, 23);
        setWeather("Madrid", -3.70, 40.42, 0, 24, 15, 28);
    }

    /** Adds a place or changes the weather of the one with that name. */
    public Place setWeather(String location, double lon, double lat, int weatherType, int temp, int minTemp, int maxTemp) {
        places.removeIf(p -> p.location.equals(location));
        Place p = new Place();
        p.location = location;
        p.lon = lon;
        p.lat = lat;
        p.weatherType = weatherType;
        p.temp = temp;
        p.minTemp = minTemp;
        p.maxTemp = maxTemp;
        places.add(p);
        return p;
    }

    void routes(Map<String, ApiServer.Route> m) {
        m.put("/yhe/common/telephone/code", r -> {
            String lang = String.valueOf(r.header("Accept-Language")).toLowerCase();
            JsonObject o = new JsonObject();
            o.addProperty("prefix", PREFIX_BY_LANGUAGE.getOrDefault(lang, PREFIX_BY_LANGUAGE.getOrDefault(lang.split("-")[0], "86")));
            return o;
        });
        m.put("/yhe/common/country/code", r -> {
            JsonArray list = new JsonArray();
            for (String[] c : COUNTRIES) {
                JsonObject o = new JsonObject();
                o.addProperty("countryCn", c[0]);
                o.addProperty("countryEn", c[1]);
                o.addProperty("prefix", c[2]);
                o.addProperty("alphName", c[3]);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        m.put("/yhe/common/hrv/sn", r -> {
            JsonObject o = new JsonObject();
            JsonArray list = new JsonArray();
            hrvSn.forEach(list::add);
            JsonArray lx = new JsonArray();
            supportedSn.forEach(lx::add);
            o.add("list", list);
            o.add("lx", lx);
            return o;
        });
        m.put("/yhe/common/weather/current", r -> {
            double lon = Double.parseDouble(r.query.getOrDefault("lon", "0"));
            double lat = Double.parseDouble(r.query.getOrDefault("lat", "0"));
            Place best = null;
            for (Place p : places) {
                if (best == null || Math.hypot(p.lon - lon, p.lat - lat) < Math.hypot(best.lon - lon, best.lat - lat)) {
                    best = p;
                }
            }
            if (best == null) {
                throw new ApiServer.Fail("1002", "No weather for this place");
            }
            JsonObject w = new JsonObject();
            w.addProperty("weatherType", best.weatherType);
            w.addProperty("temp", best.temp);
            w.addProperty("minTemp", best.minTemp);
            w.addProperty("maxTemp", best.maxTemp);
            for (String k : new String[]{"location", "cnLocation", "twLocation", "jaLocation", "esLocation"}) {
                w.addProperty(k, best.location);
            }
            JsonObject o = new JsonObject();
            o.add("weather", w);
            return o;
        });
        m.put("/yhe/raw/create", r -> {
            watchLogs.add(r.json);
            return null;
        });
    }
}
