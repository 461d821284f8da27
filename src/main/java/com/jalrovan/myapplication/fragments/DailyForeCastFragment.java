/*
 * Shows a daily forecast list, a summary and an icon for a place taken from GPS, from a saved
 * default city, or from a search dialog. onViewCreated chooses between drawing the forecast cached
 * in the static Main.pojo and fetching a new one, using Main.loc to tell which place that cache
 * belongs to. The GPS path reverse-geocodes the coordinates with a web request, saves coordinates,
 * city and country in the "wf.txt" preferences, and then requests the forecast. The default-city
 * and search paths turn a place name into coordinates with the platform Geocoder. callServiceApi
 * downloads the forecast, parses it with Gson into JsonData, stores it in both the pojo field and
 * Main.pojo, and fills the views; a tapped row opens DailyActivity with that day's data.
 */
package com.jalrovan.myapplication.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.jalrovan.myapplication.R;
import com.jalrovan.myapplication.activity.DailyActivity;
import com.jalrovan.myapplication.activity.Main;
import com.jalrovan.myapplication.pojos.DailyData;
import com.jalrovan.myapplication.pojos.JsonData;
import com.jalrovan.myapplication.services.SuggestionAdapter;
import com.jalrovan.myapplication.utility.GPSTracker;
import com.jalrovan.myapplication.utility.Pref;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only a Main activity can host this fragment. It reads and writes Main's static pojo, loc and
 * main_city, so these values outlive any single fragment instance.
 */
public class DailyForeCastFragment extends Fragment {
    /**
     * Set in onAttach. parseJson reports the resolved city to the host through SetCity.
     */
    Main main_activity;
    /**
     * Main.pojo as it was when the fragment was constructed, then each forecast that the fragment
     * fetches itself. The row click handler reads this field.
     */
    JsonData pojo = Main.pojo;
    /**
     * city is the place name used in the share text. Every fetch path sets it before the forecast
     * request. country is only saved to preferences.
     */
    String city = "", country = "";
    private ImageView icon;
    private TextView tv_summary;
    private ListView daily_list;
    GPSTracker gps;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not Main.
        main_activity = (Main) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's menu callbacks are not called, so the share and search
        // items would not appear.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.frag_daily_forecast, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        icon = (ImageView) view.findViewById(R.id.icon);
        tv_summary = (TextView) view.findViewById(R.id.tv_summary);
        daily_list = (ListView) view.findViewById(R.id.daily_list);
        // "current location" means GPS and is also the fallback when no default has been saved.
        String def_location = Pref.getStringPref(getActivity().getApplicationContext(), "def_loc", "current location");

        // In GPS mode the cache is reused only while Main.loc is "current location" or empty. For
        // example, a Main.loc of "Paris" left by an earlier search forces a new GPS fetch.
        if (def_location.equals("current location")) {
            if (!Main.loc.toString().equals("current location") && !Main.loc.toString().equals("")) {

                // Set before the asynchronous fetch, so the next onViewCreated treats the result
                // as the current-location forecast.
                Main.loc = "current location";
                getLocation();
            } else {
                Main.loc = "current location";
                if (Main.pojo == null) {
                    getLocation();
                } else {
                    // Draws from the pojo field. The summary comes from the hourly block and the
                    // icon from the currently block.
                    tv_summary.setText(pojo.getHourly().getSummary());
                    String con = pojo.getCurrently().getIcon();
                    // Main.getIcon maps the forecast's icon name to a drawable name, and its id is
                    // looked up by name. An unmatched name gives id 0, getDrawable throws, and the
                    // empty catch leaves the ImageView unchanged.
                    int resourceId = getResources().getIdentifier("drawable/" + Main.getIcon(con), null, getActivity().getPackageName());
                    try {
                        Drawable weatherIconDrawable = getResources().getDrawable(resourceId);
                        icon.setImageDrawable(weatherIconDrawable);
                    } catch (Exception e) {
                    }
                    // The adapter keeps this forecast's daily list, so the rows show it until
                    // another adapter is set.
                    DailyAdapter adapter = new DailyAdapter(getActivity(), R.layout.daily_adapter, pojo.getDaily().getDaily_lst());
                    daily_list.setAdapter(adapter);

                }
            }
        } else {
            // With a saved default city, the cache is reused only while Main.loc holds that same
            // place. Any other Main.loc forces a geocode of def_location.
            if (Main.loc.toString().equals(def_location)) {
                // Gives the place its saved name, so the share text names it.
                city = def_location;
                Main.main_city = def_location;
                if (Main.pojo == null) {
                    // With no cached forecast, the name is geocoded and then fetched.
                    GetUrlFromLocation(def_location);
                } else {
                    tv_summary.setText(pojo.getHourly().getSummary());
                    String con = pojo.getCurrently().getIcon();
                    int resourceId = getResources().getIdentifier("drawable/" + Main.getIcon(con), null, getActivity().getPackageName());
                    try {
                        Drawable weatherIconDrawable = getResources().getDrawable(resourceId);
                        icon.setImageDrawable(weatherIconDrawable);
                    } catch (Exception e) {
                    }
                    DailyAdapter adapter = new DailyAdapter(getActivity(), R.layout.daily_adapter, pojo.getDaily().getDaily_lst());
                    daily_list.setAdapter(adapter);
                }
            } else {
                city = def_location;
                // Main.loc is set before the lookup. If the lookup throws, the catch in
                // GetUrlFromLocation clears Main.pojo.
                Main.loc = def_location;
                Main.main_city = def_location;
                GetUrlFromLocation(def_location);
            }
        }

        // The listener reads the pojo field when it is clicked. Each fetch sets pojo and the
        // adapter together, so the position indexes the same list the rows were built from.
        daily_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(getActivity(), DailyActivity.class);
                // The day is passed to DailyActivity under the "data" extra.
                i.putExtra("data", (Serializable) pojo.getDaily().getDaily_lst().get(position));
                startActivity(i);
            }
        });
    }

    /**
     * Takes a GPS fix, saves it as strings under "latitude" and "longitude", then starts the
     * address lookup and the forecast fetch. Without a fix it only shows the settings prompt, and
     * the views keep what they had.
     */
    public void getLocation() {
        gps = new GPSTracker(getActivity());

        if (gps.canGetLocation()) {

            double latitude = gps.getLatitude();
            double longitude = gps.getLongitude();
            Log.d("location", latitude + "\n" + longitude);

            SharedPreferences sp = getActivity().getSharedPreferences("wf.txt", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("latitude", String.valueOf(latitude));
            editor.putString("longitude", String.valueOf(longitude));
            // commit writes to storage before it returns, so the values are saved before the
            // lookup starts.
            editor.commit();

            parseJson(latitude, longitude);
        } else {
            gps.showSettingsAlert();
        }
    }

    /**
     * Runs the reverse-geocoding request on a worker thread, then on the main thread picks out
     * city and country, saves them, tells the host, and requests the forecast for the same
     * coordinates. If the response is not JSON, including an empty response after a failed
     * request, the JSONException is logged and no forecast is requested.
     */
    public void parseJson(final double latitude, final double longitude) {


        new AsyncTask<Void, Void, Void>() {

            URL url;
            HttpURLConnection urlConnection = null;
            // Filled in doInBackground and read in onPostExecute. AsyncTask runs these two in
            // order, so the field needs no locking.
            StringBuilder responseOutput = new StringBuilder();

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // The coordinates go into the query as "lat,lng". Any failure while reading is
                    // swallowed, leaving responseOutput empty or partly filled.
                    url = new URL("https://maps.google.com/maps/api/geocode/json?latlng="
                            + latitude + "," + longitude
                            +
                            "&sensor=false");

                    urlConnection = (HttpURLConnection) url.openConnection();

                    BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    String line;
                    // Lines are joined without separators, which JSON parsing tolerates.
                    while ((line = br.readLine()) != null) {
                        responseOutput.append(line);
                    }
                    br.close();
                    Log.d("msg", "location response:-" + responseOutput.toString());
                } catch (Exception e) {
                } finally {
                    if (urlConnection != null) {
                        // Releases the connection whether or not reading succeeded.
                        urlConnection.disconnect();
                    }
                }
                return null;
            }


            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // A fragment that has left its activity has no screen for the answer.
                if (!isAdded()) {
                    return;
                }
                JSONObject jsonobject;
                try {
                    jsonobject = new JSONObject(responseOutput.toString());
                    JSONArray jsonarray = jsonobject.optJSONArray("results");
                    // Only the first result is used. Each of its address components has a types
                    // array.
                    JSONObject jsob = jsonarray.getJSONObject(0);
                    JSONArray address_components = jsob.optJSONArray("address_components");
                    for (int i = 0; i < address_components.length(); i++) {
                        JSONObject ob = address_components.optJSONObject(i);
                        // optString on an array value returns the array's JSON text, for example
                        // ["locality","political"]. The tests below compare that exact text, so
                        // the same types in another order, or with extra entries, do not match.
                        String s = ob.optString("types");
                        // If several components match, the last one wins. If none matches, city
                        // and country keep their earlier values.
                        if (s.contains("[\"locality\",\"political\"]")) {
                            city = ob.optString("long_name");
                            Log.d("location", city);

                        }
                        if (s.contains("[\"country\",\"political\"]")) {
                            country = ob.optString("long_name");
                            Log.d("location", country);
                        }
                    }


                    // getActivity is non-null here because of the isAdded check above. The values
                    // are stored next to the coordinates saved by getLocation.
                    SharedPreferences sp = getActivity().getSharedPreferences("wf.txt", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("city", city);
                    editor.putString("country", country);
                    editor.commit();

                    // The host receives the place name before the forecast arrives.
                    main_activity.SetCity(city);
                    // This local variable hides the city field. It holds the coordinate pair for
                    // the URL, for example "12.5,-3.25", while the field keeps the place name.
                    String city = latitude + "," + longitude;

                    String url = "https://api.darksky.net/forecast/YOUR_DARKSKY_API_KEY/" + city;
                    callServiceApi(url);

                } catch (JSONException e) {
                    Log.d("location", e.toString());

                }

            }
        }.execute();
    }

    /**
     * Forward geocodes a place name and fetches the forecast for the first match. Any exception,
     * including an empty result list at get(0), is printed and drops the cached forecast.
     */
    public void GetUrlFromLocation(String loc) {
        // Asks for up to 5 matches and uses only the first.
        Geocoder geocoder = new Geocoder(getActivity().getApplicationContext());
        try {
            List<Address> address = geocoder.getFromLocationName(loc, 5);
            // A null list shows a toast and closes the host activity.
            if (address == null) {
                Toast.makeText(getActivity().getApplicationContext(), "Something went Wrong", Toast.LENGTH_SHORT).show();
                getActivity().finish();
            } else {
                Address location = address.get(0);
                // The forecast URL ends in the match's "latitude,longitude".
                String url = "https://api.darksky.net/forecast/YOUR_DARKSKY_API_KEY/" + location.getLatitude() + "," + location.getLongitude();
                // Set before the request, so the share text names the place that was asked for.
                city = loc;
                callServiceApi(url);
            }
        } catch (Exception ex) {
            // Main.loc already names this place, so the cached forecast of another one goes.
            Main.pojo = null;
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the share and search items.
        inflater.inflate(R.menu.hourly_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * When "temp_con" is "celcius", which is also the default, converts a Fahrenheit value to
     * Celsius with two decimals. For example, "50" gives (50 - 32) * 5 / 9 = 10.00 ° C. Any other
     * setting, or a value that fails to parse (including null), returns the input unchanged with a
     * Fahrenheit suffix. String.format uses the default locale, so the decimal separator may be a
     * comma.
     */
    public String SetTemperature(String temp_val) {
        String s = null;
        try {
            String temp_con = Pref.getStringPref(getActivity().getApplicationContext(), "temp_con", "celcius");
            if (temp_con.equals("celcius")) {
                Double temperatue = Double.parseDouble(temp_val);
                temperatue = (temperatue - 32) * 5 / 9;
                String temp_string = String.format("%.2f", temperatue);
                s = temp_string + "° C";
            } else {
                s = temp_val + "° F";
            }
        } catch (Exception e) {
            s = temp_val + "° F";
        }
        return s;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.share:
                // With no cached forecast, the item does nothing but still reports the click as
                // handled.
                if (Main.pojo != null) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    // The temperature and summary come from Main.pojo's currently block. city is
                    // whatever name the last fetch path set.
                    String shareBody = "It's Currently " + SetTemperature(Main.pojo.getCurrently().getTemperature()) + " and " + Main.pojo.getCurrently().getSummary() + " in " + city
                            + "\n\n" + "To Get Weather Updates: https://play.google.com/store/apps/details?id=com.jalrovan.myapplication&hl=en";
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sharingIntent, "Share Using"));
                }
                return true;

            case R.id.search:
                showDialog();
                return true;

            default:
                return false;
        }
    }

    /**
     * Opens a search box with suggestions from SuggestionAdapter. The button geocodes the typed
     * text; on success it fetches that place's forecast and closes the dialog, and on failure the
     * dialog stays open.
     */
    public void showDialog() {

        final Dialog dialog1 = new Dialog(getActivity());
        dialog1.setContentView(R.layout.dialog_search);
        dialog1.setTitle("Search Location");
        dialog1.show();

        final AutoCompleteTextView acTextView = (AutoCompleteTextView) dialog1.findViewById(R.id.edtCity);

        // The adapter receives the text the box holds when the dialog opens, not later typing.
        acTextView.setAdapter(new SuggestionAdapter(getActivity(), acTextView.getText().toString()));

        Button btn = (Button) dialog1.findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), acTextView.getText().toString(), Toast.LENGTH_SHORT).show();
                // Geocodes the text on the calling thread, the same way GetUrlFromLocation does.
                LatLng obj = getLocationFromAddress(getActivity().getApplicationContext(), acTextView.getText().toString());
                // Address could not be resolved
                if (obj == null) {
                    return;
                }

                Log.d("forecast", obj.latitude + "," + obj.longitude);
                // The forecast that follows belongs to the searched place, under its name.
                city = acTextView.getText().toString();
                Main.main_city = city;
                Main.loc = city;

                String url = "https://api.darksky.net/forecast/YOUR_DARKSKY_API_KEY/" + obj.latitude + "," + obj.longitude;

                callServiceApi(url);

                dialog1.dismiss();
            }
        });

    }

    /**
     * Returns the first geocoder match as a LatLng. It returns null when the lookup returns null
     * or throws, and that includes an empty list failing at get(0).
     */
    public LatLng getLocationFromAddress(Context context, String strAddress) {

        Geocoder coder = new Geocoder(context);
        List<Address> address;
        LatLng p1 = null;

        try {
            // May throw an IOException
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null) {
                return null;
            }
            Address location = address.get(0);
            p1 = new LatLng(location.getLatitude(), location.getLongitude());
        } catch (Exception ex) {

            ex.printStackTrace();
        }
        return p1;
    }


    /**
     * Downloads the forecast JSON behind a spinner, parses it with Gson into JsonData, and stores
     * the result in the pojo field and in Main.pojo. The views are redrawn only for a non-null
     * result while the fragment is attached.
     */
    public void callServiceApi(final String url_string) {
        new AsyncTask<Void, Void, Void>() {
            StringBuilder sb = new StringBuilder();
            // Task fields are set up when callServiceApi creates the task, so getActivity must be
            // non-null at that moment.
            ProgressDialog mProgressDialog = new ProgressDialog(getActivity());

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                mProgressDialog.setMessage("Please Wait...");
                mProgressDialog.setIndeterminate(false);
                mProgressDialog.setMax(100);
                // Back dismisses only the spinner. The download keeps running and still updates
                // the views.
                mProgressDialog.setCancelable(true);
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.show();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                HttpURLConnection urlConnection = null;
                try {


                    URL url = new URL(url_string);
                    urlConnection = (HttpURLConnection) url.openConnection();
                    InputStream in = urlConnection.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(in));
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                } catch (Exception e) {
                    // A body cut off midway is no forecast, so a failure leaves sb empty, and an
                    // empty sb makes Gson return null.
                    sb.setLength(0);
                    e.printStackTrace();
                } finally {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (mProgressDialog != null) {
                    // Closes the spinner before parsing, so it goes away whether or not parsing
                    // succeeds.
                    mProgressDialog.dismiss();
                }
                Gson gson = new Gson();
                pojo = gson.fromJson(sb.toString(), JsonData.class);

                // Overwrites the shared cache even with null, so the next onViewCreated fetches
                // again. A fragment that has left its activity draws nothing.
                Main.pojo = pojo;

                if (Main.pojo != null && isAdded()) {
                    tv_summary.setText(pojo.getHourly().getSummary());
                    try {
                        // Here the icon comes from the hourly block, while the cached branches of
                        // onViewCreated use the currently block.
                        int resourceId = getResources().getIdentifier("drawable/" + Main.getIcon(pojo.getHourly().getIcon()), null, getActivity().getPackageName());
                        Drawable weatherIconDrawable = getResources().getDrawable(resourceId);
                        icon.setImageDrawable(weatherIconDrawable);
                    } catch (Exception e) {
                    }


                    DailyAdapter adapter = new DailyAdapter(getActivity(), R.layout.daily_adapter, pojo.getDaily().getDaily_lst());
                    daily_list.setAdapter(adapter);
                }
            }
        }.execute();
    }

    /**
     * Inner class, so it uses the fragment's getResources, getActivity and preferences. Each row
     * shows one day's icon, time, maximum temperature and summary.
     */
    class DailyAdapter extends ArrayAdapter<DailyData> {
        Activity mContext;
        private List<DailyData> items;

        public DailyAdapter(Activity context, int textViewResourceID,
                            List<DailyData> items) {
            super(context, textViewResourceID, items);
            mContext = context;
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // Reuses convertView when the list offers one. Otherwise it inflates a new row without
            // a parent.
            if (v == null) {
                LayoutInflater inflater = (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(R.layout.daily_adapter, null);
            }
            ImageView icon = (ImageView) v.findViewById(R.id.icon);
            TextView tv_time = (TextView) v.findViewById(R.id.tv_time);
            TextView tv_temp = (TextView) v.findViewById(R.id.tv_temp);
            TextView tv_summary = (TextView) v.findViewById(R.id.tv_summary);
            try {
                String con = items.get(position).getIcon();
                int resourceId = getResources().getIdentifier("drawable/" + Main.getIcon(con), null, getActivity().getPackageName());
                Drawable weatherIconDrawable = getResources().getDrawable(resourceId);
                icon.setImageDrawable(weatherIconDrawable);
            } catch (Exception e) {
                Log.d("forecast", e.toString());
            }
            try {
                // The time is in epoch seconds and is multiplied by 1000 for Date. For example,
                // "86400" becomes 86,400,000 ms, one day after the epoch.
                Date date = new Date(Long.parseLong(items.get(position).getTime()) * 1000L);
                DateFormat format;

                // The date order comes from "date_con" and the clock style from "time_con". An
                // unknown date_con falls back to yyyy-MM-dd HH:mm.
                String date_con = Pref.getStringPref(getActivity().getApplicationContext(), "date_con", "YYYY-MM-DD");
                switch (date_con) {
                    case "YYYY-MM-DD":
                        String time_con1 = Pref.getStringPref(getActivity().getApplicationContext(), "time_con", "24 Hour Format");
                        switch (time_con1) {
                            case "12 Hour Format":
                                format = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
                                break;
                            case "24 Hour Format":
                                format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                break;
                            default:
                                format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        }

                        break;
                    case "DD-MM-YYYY":
                        String time_con = Pref.getStringPref(getActivity().getApplicationContext(), "time_con", "24 Hour Format");
                        switch (time_con) {
                            case "12 Hour Format":
                                format = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
                                break;
                            case "24 Hour Format":
                                format = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                                break;
                            default:
                                format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        }
                        break;
                    default:
                        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                }
                // Formatted in UTC rather than the device zone. In the example above, the result
                // shows 00:00 on every device.
                format.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
                String formatted = format.format(date);
                tv_time.setText(formatted);

            } catch (Exception e) {

            }


            // Calls the adapter's own SetTemperature, which hides the fragment's method of the
            // same name and has the same rules.
            tv_temp.setText(SetTemperature(items.get(position).getTemperatureMax()));
            tv_summary.setText(items.get(position).getSummary());
            return v;

        }


        /**
         * Formats epoch seconds through SetDateTime, then rebuilds the text from its
         * space-separated parts. A 12-hour result such as "…-01 07:05 PM" has three parts and is
         * rejoined with all of them. A 24-hour result has two, so reading part 2 throws and only
         * date and time are joined. A time that does not parse is returned as given.
         */
        public String GetDateTime(String time) {
            String timings = "";
            try {
                Date date = new Date(Long.parseLong(time) * 1000L);

                String date_time = SetDateTime(date);

                Log.d("forecast", date_time);
                String abc = Pref.getStringPref(getActivity().getApplicationContext(), "time_con", "24 Hour Format");
                Log.d("forecast", abc);
                timings = date_time.split(" ")[0];
                String date_string=date_time.split(" ")[1];
                try{
                    timings += " "+date_string + " " + date_time.split(" ")[2];
                }
                catch (Exception e){
                    timings += " " + date_string;
                }


            } catch (Exception e) {
                timings = time;
            }
            return timings;
        }

        /**
         * Chooses the pattern from "date_con" and "time_con" like getView. Here an unknown
         * date_con uses day-first order, and no time zone is set, so the device zone applies. If
         * reading the preferences fails, it returns Date.toString.
         */
        public String SetDateTime(Date date) {
            String date_time;
            DateFormat format;
            try {
                String date_con = Pref.getStringPref(getActivity().getApplicationContext(), "date_con", "YYYY-MM-DD");
                switch (date_con) {
                    case "DD-MM-YYYY":
                        String time_con = Pref.getStringPref(getActivity().getApplicationContext(), "time_con", "24 Hour Format");
                        switch (time_con) {
                            case "12 Hour Format":
                                format = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
                                break;
                            case "24 Hour Format":
                                format = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                                break;
                            default:
                                format = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                        }
                        date_time = format.format(date);
                        break;
                    case "YYYY-MM-DD":
                        String time_con1 = Pref.getStringPref(getActivity().getApplicationContext(), "time_con", "24 Hour Format");
                        switch (time_con1) {
                            case "12 Hour Format":
                                format = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
                                break;
                            case "24 Hour Format":
                                format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                break;
                            default:
                                format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        }
                        date_time = format.format(date);
                        break;
                    default:
                        String abc = Pref.getStringPref(getActivity().getApplicationContext(), "time_con", "24 Hour Format");
                        switch (abc) {
                            case "12 Hour Format":
                                format = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
                                break;
                            case "24 Hour Format":
                                format = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                                break;
                            default:
                                format = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                        }
                        date_time = format.format(date);
                }
            } catch (Exception e) {
                date_time = "" + date.toString();


            }
            return date_time;

        }

        /**
         * Gets the same results as the fragment's SetTemperature. Rows call this copy.
         */
        public String SetTemperature(String temp_val) {
            String s = null;
            try {
                String temp_con = Pref.getStringPref(getActivity().getApplicationContext(), "temp_con", "celcius");
                if (temp_con.equals("celcius")) {
                    Double temperatue = Double.parseDouble(temp_val);
                    temperatue = (temperatue - 32) * 5 / 9;
                    String temp_string = String.format("%.2f", temperatue);
                    s = temp_string + "° C";
                } else {
                    s = temp_val + "° F";
                }
            } catch (Exception e) {
                s = temp_val + "° F";
            }
            return s;
        }
    }
}
