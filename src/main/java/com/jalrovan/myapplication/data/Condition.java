package com.jalrovan.myapplication.data;

import org.json.JSONObject;

/**
 * One condition of an item: the current one, or a forecast day. A null object (a missing key)
 * leaves it empty.
 */
public class Condition implements JSONPopulator {

    private String temperature;
    private String high;
    private String low;
    private String description;

    public String getTemperature() {
        return temperature;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public void populate(JSONObject data) {
        if (data == null) {
            return;
        }
        temperature = data.optString("temp");
        high = data.optString("high");
        low = data.optString("low");
        description = data.optString("text");
    }
}
