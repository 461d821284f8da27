package com.jalrovan.myapplication.pojos;

/**
 * One forecast response as Gson reads it. "currently" has the same fields as an hourly point.
 */
public class JsonData {
    private HourlyData currently;
    private Hourly hourly;
    private Daily daily;

    public HourlyData getCurrently() {
        return currently;
    }

    public Hourly getHourly() {
        return hourly;
    }

    public Daily getDaily() {
        return daily;
    }
}
