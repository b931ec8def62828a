/*
 * Groups the flat sample list of a Stats result into GpsPoint objects and returns them in a
 * GpsTrack. Each point takes two values (latitude, longitude) or three (adding altitude), chosen
 * by stats.total. When samples is null the track comes back with points left unset.
 */
package app.device.parser;

import app.device.parser.gps.GpsPoint;
import app.device.parser.gps.GpsTrack;
import app.future.ResultDecoder;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 将采样序列按每2个或3个值一组转换为点
 */
public class CurveSeriesDecoder implements ResultDecoder<PaceDeviceProtocol.Stats, GpsTrack> {

    public CurveSeriesDecoder(PaceDeviceProtocol owner) {
        //nothing here
    }

    @Override
    public GpsTrack onResult(PaceDeviceProtocol.Stats stats) throws IOException {
        final GpsTrack track = new GpsTrack();

        if (stats.samples != null) {
            ArrayList<GpsPoint> points = new ArrayList<GpsPoint>();

            //每个点由2个值(纬度, 经度)或3个值(纬度, 经度, 海拔)组成, 其它取值按2处理
            final int total = stats.total == 3 ? 3 : 2;

            for (int i = 0; i < stats.samples.size(); ++i) {
                // True only on the last index of each group; with total 3 and seven samples it
                // fires at i = 2 and i = 5, giving two points, and the seventh value, an
                // incomplete group, is dropped.
                if (i > 0 && (i + 1) % total == 0) {
                    GpsPoint point = new GpsPoint();
                    if (total == 2) {
                        point.latitude = stats.samples.get(i - 1);
                        point.longitude = stats.samples.get(i);
                        // Two-value points get an explicit altitude of 0.0.
                        point.altitude = 0.0;
                    } else {
                        point.latitude = stats.samples.get(i - 2);
                        point.longitude = stats.samples.get(i - 1);
                        point.altitude = stats.samples.get(i);
                    }
                    points.add(point);
                }
            }
            track.points = points;
        }
        return track;
    }
}
