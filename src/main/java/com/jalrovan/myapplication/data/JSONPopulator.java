/*
 * Contract for objects that fill their own fields from one JSON object, as Item does.
 */
package com.jalrovan.myapplication.data;

import org.json.JSONObject;

public interface JSONPopulator {
    void populate(JSONObject data);
}
