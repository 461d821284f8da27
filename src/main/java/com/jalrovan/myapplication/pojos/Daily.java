package com.jalrovan.myapplication.pojos;

import java.util.List;

/**
 * The "daily" block: one point per day under "data".
 */
public class Daily {
    private List<DailyData> data;

    public List<DailyData> getDaily_lst() {
        return data;
    }
}
