package com.jalrovan.myapplication.data;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The forecast list of an item, one Condition per day. A null array (a missing key) leaves it
 * empty.
 */
public class ForeCast implements JSONARRAYPopulator {

    private final List<Condition> days = new ArrayList<>();

    public List<Condition> getDays() {
        return days;
    }

    @Override
    public void populateArray(JSONArray array) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            Condition day = new Condition();
            day.populate(array.optJSONObject(i));
            days.add(day);
        }
    }
}
