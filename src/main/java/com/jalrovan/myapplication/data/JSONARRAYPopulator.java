/*
 * Contract for objects that fill their own fields from a JSON array.
 */
package com.jalrovan.myapplication.data;

import org.json.JSONArray;

public interface JSONARRAYPopulator {
    void populateArray(JSONArray array);
}
