/*
 * Serializable holder for watch weather data: one nested WeatherBean carrying a weather type code,
 * current, minimum and maximum temperatures, and several location string variants.
 */
package com.health.yanhe.service.cmd.bean;

import java.io.Serializable;

/**
 * 手表的天气
 */
public class Weather implements Serializable {
    public WeatherBean weather;

    public static class WeatherBean implements Serializable {

        public int weatherType;
        public int temp;
        public String cnLocation;
        public String twLocation;
        public int minTemp;
        public int maxTemp;
        public String esLocation;
        public String location;
        public String jaLocation;
    }
}
