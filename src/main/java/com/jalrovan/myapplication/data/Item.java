/*
 * Fills an item from one JSON object by building a Condition from its "condition" object and a
 * ForeCast from its "forecast" array, and reading "title". Each populate call replaces all three
 * fields.
 */
package com.jalrovan.myapplication.data;

import org.json.JSONObject;

public class Item implements JSONPopulator {

    private Condition condition;
    private ForeCast foreCast;
    private String title;

    public Condition getCondition() {
        return condition;
    }

    public ForeCast getForeCast() {
        return foreCast;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void populate(JSONObject data) {
        condition=new Condition();
        condition.populate(data.optJSONObject("condition"));

        foreCast=new ForeCast();
        foreCast.populateArray(data.optJSONArray("forecast"));

        // optString gives a default value instead of throwing when "title" is absent.
        title=data.optString("title");
    }
}
