/*
 * Builds the settings list in code from parallel arrays indexed by row. current reads a row's
 * stored value, values lists its choices, and choose shows a single-choice dialog that writes the
 * pick back through Pref. String settings are stored as the chosen text itself, so the value other
 * screens compare against is exactly what is displayed. After a pick, the list is rebuilt to show
 * the new value, while a theme pick recreates the activity instead.
 */
package com.jalrovan.myapplication.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jalrovan.myapplication.utility.Pref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One row per setting with its current value; a tap offers the values that Pref defines for it.
 * The theme is saved as its index and re-creates the activity, so the new theme is applied.
 */
public class SettingsFragment extends Fragment {

    /**
     * TITLES, KEYS and DEFAULTS must keep the same order and length, since row i uses TITLES[i],
     * KEYS[i] and DEFAULTS[i].
     */
    private static final String[] TITLES = {"Temperature", "Wind speed", "Visibility", "Pressure",
            "Date format", "Time format", "Theme colour", "Default location"};
    private static final String[] KEYS = {Pref.TEMP_COND, Pref.WIND_COND, Pref.VISIBILITY_COND,
            Pref.PRESSURE_COND, Pref.DATE_CONDITION, Pref.TIME_CONDITION, Pref.THEME, Pref.DEF_LOC};
    // The value that each screen reads when nothing is saved yet.
    private static final String[] DEFAULTS = {Pref.TEMP_CELCIUS_VALUE, Pref.WIND_MPH_VALUE,
            Pref.VISIBILITY_MILES, Pref.PRESSURE_MILIBARS, Pref.DATE_YMD, Pref.TIME_24HOUR_FORMAT,
            null, Pref.CURRENT_LOCATION};
    /**
     * The theme is stored as an int, not a string, so this row bypasses KEYS and DEFAULTS. Its
     * null default is never read.
     */
    private static final int THEME_ROW = 6;
    // Index n is theme n, COLORBLUE to COLORLIGHTBLUE.
    private static final String[] COLOURS = {"Blue", "Red", "Green", "Orange", "Pink", "Indigo",
            "Brown", "Blue grey", "Falcon", "Light blue"};

    /**
     * The list is kept in a field so that showSettings can give it a fresh adapter after each
     * change.
     */
    private ListView list;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        list = new ListView(getActivity());
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(position);
            }
        });
        showSettings();
        return list;
    }

    private void showSettings() {
        String[] rows = new String[TITLES.length];
        for (int i = 0; i < rows.length; i++) {
            // Each row shows its title and, on a second line, the stored value or its default.
            rows[i] = TITLES[i] + "\n" + current(i);
        }
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
    }

    private String current(int row) {
        if (row == THEME_ROW) {
            // The stored int indexes COLOURS directly and defaults to COLORBLUE, so the row shows
            // the colour name.
            return COLOURS[Pref.getIntegerPref(getActivity().getApplicationContext(), Pref.THEME, Pref.COLORBLUE)];
        }
        // Unsaved settings show the same defaults that the other screens read, for example the
        // Celsius value for temperature.
        return Pref.getStringPref(getActivity().getApplicationContext(), KEYS[row], DEFAULTS[row]);
    }

    private String[] values(int row) {
        switch (row) {
            case 0:
                return new String[]{Pref.TEMP_CELCIUS_VALUE, Pref.TEMP_FAHRENHEIT_VALUE};
            case 1:
                return new String[]{Pref.WIND_MPH_VALUE, Pref.WIND_KPH_VALUE, Pref.WIND_MS_VALUE, Pref.WIND_KTS_VALUE};
            case 2:
                return new String[]{Pref.VISIBILITY_MILES, Pref.VISIBILITY_KILO};
            case 3:
                return new String[]{Pref.PRESSURE_MILIBARS, Pref.PRESSURE_INCHESOFMERCURY, Pref.PRESSURE_KILOPASCAL,
                        Pref.PRESSURE_MMOFMERCURY, Pref.PRESSURE_ATMOSPHERE};
            case 4:
                return new String[]{Pref.DATE_YMD, Pref.DATE_DMY};
            case 5:
                return new String[]{Pref.TIME_24HOUR_FORMAT, Pref.TIME_12HOUR_FORMAT};
            case THEME_ROW:
                return COLOURS;
            // Only row 7, the default location, reaches this case.
            default:
                // The current location, then the places that AddLocation saved.
                List<String> places = new ArrayList<>();
                places.add(Pref.CURRENT_LOCATION);
                // Saved places are stored under LOCATION_KEY as a JSON array of names, which Gson
                // decodes into strings.
                String saved = Pref.getStringPref(getActivity().getApplicationContext(), Pref.LOCATION_KEY, null);
                if (saved != null) {
                    places.addAll(Arrays.asList(new Gson().fromJson(saved, String[].class)));
                }
                return places.toArray(new String[0]);
        }
    }

    private void choose(final int row) {
        final String[] values = values(row);
        new AlertDialog.Builder(getActivity())
                .setTitle(TITLES[row])
                .setSingleChoiceItems(values, Arrays.asList(values).indexOf(current(row)), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (row == THEME_ROW) {
                            // which is the tapped index, stored as the theme number. recreate runs
                            // the activity's creation again so the new theme is used.
                            Pref.setIntegerPref(getActivity().getApplicationContext(), Pref.THEME, which);
                            getActivity().recreate();
                        } else {
                            // The chosen text itself is stored, then showSettings rebuilds the
                            // rows so the new value appears.
                            Pref.setStringPref(getActivity().getApplicationContext(), KEYS[row], values[which]);
                            showSettings();
                        }
                    }
                })
                .show();
    }
}
