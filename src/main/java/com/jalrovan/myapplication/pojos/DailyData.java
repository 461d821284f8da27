/*
 * Holds one day of the "daily" block as Gson fills it by field name. Every value is a String,
 * numbers and times included, and the screens parse them when they display them. Being
 * Serializable lets an instance be put in an Intent or Bundle extra.
 */
package com.jalrovan.myapplication.pojos;

import java.io.Serializable;

/**
 * One daily point. Values are kept as the text that the screens parse (imperial units; times in
 * Unix seconds).
 */
public class DailyData implements Serializable {
    /**
     * Field names must match the JSON keys, since Gson maps by name and there are no annotations;
     * a renamed field stays null.
     */
    private String time;
    private String summary;
    private String icon;
    /**
     * The minimum and maximum are kept apart, and the daily detail screen joins them as "min/max"
     * in the chosen unit.
     */
    private String temperatureMin;
    private String temperatureMax;
    private String apparentTemperatureMin;
    private String apparentTemperatureMax;
    private String humidity;
    private String windSpeed;
    private String windBearing;
    private String visibility;
    private String pressure;
    private String ozone;
    private String dewPoint;
    private String cloudCover;
    /**
     * Sunrise and sunset are Unix seconds, like time. The detail screen shows sunrise as a bare
     * hour and minute.
     */
    private String sunriseTime;
    private String sunsetTime;
    private String moonPhase;

    public String getTime() {
        return time;
    }

    public String getSummary() {
        return summary;
    }

    public String getIcon() {
        return icon;
    }

    public String getTemperatureMin() {
        return temperatureMin;
    }

    public String getTemperatureMax() {
        return temperatureMax;
    }

    public String getApparentTemperatureMin() {
        return apparentTemperatureMin;
    }

    public String getApparentTemperatureMax() {
        return apparentTemperatureMax;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public String getWindBearing() {
        return windBearing;
    }

    public String getVisibility() {
        return visibility;
    }

    public String getPressure() {
        return pressure;
    }

    public String getOzone() {
        return ozone;
    }

    public String getDewPoint() {
        return dewPoint;
    }

    public String getCloudCover() {
        return cloudCover;
    }

    public String getSunriseTime() {
        return sunriseTime;
    }

    public String getSunsetTime() {
        return sunsetTime;
    }

    public String getMoonPhase() {
        return moonPhase;
    }
}
