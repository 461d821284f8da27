package com.jalrovan.myapplication.pojos;

import java.util.List;

/**
 * The "hourly" block: its summary and icon, and one point per hour under "data".
 */
public class Hourly {
    private String summary;
    private String icon;
    private List<HourlyData> data;

    public String getSummary() {
        return summary;
    }

    public String getIcon() {
        return icon;
    }

    public List<HourlyData> getHourly_lst() {
        return data;
    }
}
