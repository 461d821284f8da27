/*
 * Builds the About screen in code, with no layout: a single padded TextView holding the app name,
 * the installed version name and one line on what the app shows.
 */
package com.jalrovan.myapplication.fragments;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.myapplication.R;

/**
 * The app's name and version, and what it shows.
 */
public class AboutFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This stays empty if the package lookup fails, so the text then reads the app name
        // followed by a lone space.
        String version = "";
        try {
            version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // The padding passed to setPadding is in raw pixels, so it is not scaled by screen
        // density.
        TextView about = new TextView(getActivity());
        about.setPadding(32, 32, 32, 32);
        about.setText(getString(R.string.app_name) + " " + version
                + "\n\nCurrent, hourly and daily weather for your location or a saved place.");
        return about;
    }
}
