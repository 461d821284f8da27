package com.jalrovan.myapplication.pojos;

import java.io.Serializable;

/**
 * One hourly point, or the "currently" block. Values are kept as the text that the screens parse
 * (imperial units: Fahrenheit, mph, miles, millibars; time in Unix seconds).
 */
public class HourlyData implements Serializable {
    private String time;
    private String summary;
    private String icon;
    private String temperature;
    private String apparentTemperature;
    private String humidity;
    private String windSpeed;
    private String windBearing;
    private String visibility;
    private String pressure;
    private String ozone;
    private String dewPoint;

    public String getTime() {
        return time;
    }

    public String getSummary() {
        return summary;
    }

    public String getIcon() {
        return icon;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getApparentTemperature() {
        return apparentTemperature;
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
}
