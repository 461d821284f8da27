/*
 * Shows the saved place names in a list and lets the user append new ones. onCreate loads the
 * stored JSON array from preferences under "location_list" into a growable list that backs the
 * adapter. Each button click appends the field's text, rewrites the whole list to preferences
 * through SetListTOPref, refreshes the list view and clears the field. GetListFromPref and
 * SetListTOPref are the two ends of that JSON round trip.
 */
package com.jalrovan.myapplication.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jalrovan.myapplication.R;
import com.jalrovan.myapplication.utility.Pref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddLocation extends AppCompatActivity {

    EditText loc_et;
    Button loc_btn;
    ListView loc_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_location);

        loc_et = (EditText) findViewById(R.id.add_et);
        loc_btn = (Button) findViewById(R.id.add_button);
        loc_list = (ListView) findViewById(R.id.list_locations);

        // A new list, since the saved one is null before the first place and can't grow.
        final List<String> locations = new ArrayList<>();
        List<String> saved = GetListFromPref();
        if (saved != null) {
            locations.addAll(saved);
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, locations);
        loc_list.setAdapter(adapter);
        loc_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is appended as typed, and the full list is then serialized, so every
                // click replaces the stored JSON in one piece rather than adding a single entry.
                locations.add(loc_et.getText().toString());
                SetListTOPref(locations);
                // The adapter wraps this same list object, which was changed directly, so it must
                // be told to redraw.
                adapter.notifyDataSetChanged();
                loc_et.setText("");
            }
        });
    }

    /**
     * Returns null when nothing is stored under "location_list"; otherwise it returns
     * Arrays.asList over the decoded array, a fixed-size list, which is why onCreate copies it.
     */
    public List<String> GetListFromPref(){

        List<String> list = null;
        Gson gson = new Gson();

        String jsonText = Pref.getStringPref(getApplicationContext(),"location_list",null);
        if(jsonText!=null){
            String[] text = gson.fromJson(jsonText,String[].class);
            list = Arrays.asList(text);
        }
        return list;
    }

    /**
     * Writes the list as a JSON array, for example ["Paris","Rome"], which GetListFromPref decodes
     * back as a String[].
     */
    public void SetListTOPref(List<String> textList){

        Gson gson = new Gson();

        String jsonText = gson.toJson(textList);
        Pref.setStringPref(getApplicationContext(),"location_list",jsonText);

    }

}
