/*
 * Shows the current conditions for the device's last known location. onViewCreated binds the three
 * views and asks GPSTracker for a fix. With a fix it calls callServiceApi, which on a background
 * thread resolves the locality with Geocoder and reads the forecast into JsonData with Gson.
 * onPostExecute then fills the temperature, summary and icon on the main thread and hands the
 * locality to HomeActivity.SetCity. The view fields are read in onPostExecute, so they must be
 * bound before the request starts, as onViewCreated does.
 */
package com.jalrovan.myapplication.fragments;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalrovan.myapplication.R;
import com.jalrovan.myapplication.activity.HomeActivity;
import com.jalrovan.myapplication.pojos.JsonData;
import com.jalrovan.myapplication.utility.GPSTracker;
import com.jalrovan.myapplication.utility.Pref;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Current weather at the device's location: the forecast for the GPS fix, and the place's name in
 * HomeActivity's toolbar. Without a fix only the settings prompt appears.
 */
public class HomeFragment extends Fragment {

    /**
     * These are bound in onViewCreated and written only when a forecast arrives.
     */
    private TextView temp, condition;
    private ImageView temp_icon;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_home, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        temp = (TextView) view.findViewById(R.id.temp);
        condition = (TextView) view.findViewById(R.id.condition);
        temp_icon = (ImageView) view.findViewById(R.id.temp_icon);
        // The tracker reads its fix in the constructor, so a new one picks up whatever fix the
        // system holds now.
        GPSTracker gps = new GPSTracker(getActivity());
        if (gps.canGetLocation()) {
            callServiceApi(gps.getLatitude(), gps.getLongitude());
        } else {
            gps.showSettingsAlert();
        }
    }

    /**
     * The geocode and the fetch share one try, so a Geocoder exception skips the fetch and no
     * forecast is shown.
     */
    public void callServiceApi(final double latitude, final double longitude) {
        final Geocoder geocoder = new Geocoder(getActivity().getApplicationContext());
        new AsyncTask<Void, Void, JsonData>() {
            // This is set on the background thread and read in onPostExecute, which AsyncTask runs
            // after doInBackground has returned.
            String city = "";

            @Override
            protected JsonData doInBackground(Void... voids) {
                HttpURLConnection urlConnection = null;
                try {
                    List<Address> address = geocoder.getFromLocation(latitude, longitude, 1);
                    if (address != null && !address.isEmpty()) {
                        city = address.get(0).getLocality();
                    }
                    URL url = new URL("https://api.darksky.net/forecast/YOUR_DARKSKY_API_KEY/" + latitude + "," + longitude);
                    urlConnection = (HttpURLConnection) url.openConnection();
                    // Gson maps the body straight into JsonData. A connection or parse error lands
                    // in the catch, and the null result makes onPostExecute do nothing.
                    return new Gson().fromJson(new InputStreamReader(urlConnection.getInputStream()), JsonData.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    // Disconnecting runs on success and failure alike, after Gson has finished
                    // reading the stream.
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }

            @Override
            protected void onPostExecute(JsonData pojo) {
                // isAdded guards against the fragment having been detached while the request ran,
                // since getResources and getActivity are needed below.
                if (pojo == null || !isAdded()) {
                    return;
                }
                temp.setText(SetTemperature(pojo.getCurrently().getTemperature()));
                condition.setText(pojo.getCurrently().getSummary());
                try {
                    // If no drawable has the mapped name, getIdentifier gives 0 and getDrawable
                    // throws; the empty catch then leaves the image as it was.
                    int s = getResources().getIdentifier("drawable/" + HomeActivity.getIcon(pojo.getCurrently().getIcon()), null, getActivity().getPackageName());
                    temp_icon.setImageDrawable(getResources().getDrawable(s));
                } catch (Exception e) {
                }
                ((HomeActivity) getActivity()).SetCity(city);
            }
        }.execute();
    }

    /**
     * Fahrenheit text, converted under the "celcius" setting (also the default); the raw value
     * with "° F" otherwise, or when it doesn't parse.
     */
    public String SetTemperature(String temp_val) {
        try {
            // A value that doesn't parse throws here and falls through to the raw "° F" text
            // below.
            if (Pref.getStringPref(getActivity().getApplicationContext(), Pref.TEMP_COND, Pref.TEMP_CELCIUS_VALUE).equals(Pref.TEMP_CELCIUS_VALUE)) {
                // Example: "68" becomes (68 − 32) × 5 / 9 = 20, which is shown as "20.00° C".
                return String.format("%.2f", (Double.parseDouble(temp_val) - 32) * 5 / 9) + "° C";
            }
        } catch (Exception e) {
        }
        return temp_val + "° F";
    }
}
