/*
 * Shows the current weather for the device position or a named place, drawn with the user's unit,
 * date and theme preferences. Each resume runs Refresh, which reuses the forecast cached in the
 * static Main.pojo while Main.loc matches the "def_loc" preference, and otherwise fetches anew. A
 * GPS fix is named through a reverse-geocoding request in parseJson, a named place is located by
 * GetUrlFromLocation, and a searched one by the search dialog; each path ends in callServiceApi.
 * That call downloads the forecast, stores the parsed JsonData in Main.pojo, draws it through
 * SetData and the Set* formatters, and posts a notification.
 */
package com.jalrovan.myapplication.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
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
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.jalrovan.myapplication.R;
import com.jalrovan.myapplication.activity.Main;
import com.jalrovan.myapplication.pojos.JsonData;
import com.jalrovan.myapplication.services.SuggestionAdapter;
import com.jalrovan.myapplication.utility.GPSTracker;
import com.jalrovan.myapplication.utility.Pref;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OverViewFragment extends Fragment implements View.OnClickListener {

    /**
     * Value views filled by SetData. They are looked up in init, so they stay null until
     * onViewCreated has run.
     */
    private TextView temp, condition, tv_feels, tv_humidity, tv_wind_speed, tv_wind_bearing, tv_visibility, tv_pressure, tv_ozone, tv_time,
            tv_date, tv_dew;
    /**
     * A new tracker is created on each getLocation call, and only that method reads it.
     */
    GPSTracker gps;
    private TextView tv_lat_long;
    /**
     * city is the place name used in the share text, the notification and main_activity.SetCity.
     * Refresh, GetUrlFromLocation, parseJson and the search dialog set it. It keeps its earlier
     * value when a reverse-geocode finds no locality. country is only written to preferences.
     */
    String city = "", country = "";
    private ImageView temp_icon;
    /**
     * Host activity, set in onAttach and used for SetCity after each draw.
     */
    Main main_activity;
    /**
     * Rows that get this fragment as their click listener in onViewCreated.
     */
    private LinearLayout feels_like_ll, dew_point_ll, ozone_ll, pressure_ll, visibility_ll, wind_bearing_ll, wind_speed_ll, humidity_ll;
    /**
     * Label views whose text colour setTextColor picks from the theme preference. They carry no
     * weather data.
     */
    private TextView tv_current;
    private TextView tv_time1;
    private TextView tv_feels_like;
    private TextView tv_humidity1;
    private TextView tv_wind_speed1;
    private TextView tv_wind_bearing1;
    private TextView tv_visibility1;
    private TextView tv_pressure1;
    private TextView tv_ozone1;
    private TextView tv_dew1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is any activity other than Main, so this
        // fragment can only live inside Main.
        this.main_activity = (Main) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called, and the
        // share, refresh and search items would not appear.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.frag_over_view, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init has to run first. setTextColor and the listener calls below use the views it looks
        // up and would throw NullPointerException before it.
        init(view);
        setTextColor();
        feels_like_ll.setOnClickListener(this);
        dew_point_ll.setOnClickListener(this);
        ozone_ll.setOnClickListener(this);
        pressure_ll.setOnClickListener(this);
        visibility_ll.setOnClickListener(this);
        wind_bearing_ll.setOnClickListener(this);
        wind_speed_ll.setOnClickListener(this);
        humidity_ll.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume. Returning from a settings screen therefore redraws the cached
        // forecast with the new units, since each Set* helper reads its preference at draw time.
        Refresh();
    }

    /**
     * Chooses between redrawing Main.pojo and fetching anew. The cache counts only while Main.loc
     * equals the default place from "def_loc", or is empty while the default is the current
     * location. Any mismatch sets Main.loc to the default and fetches. Example: the default is
     * "current location" and Main.loc is "Paris" after a search. The second branch then resets
     * Main.loc and starts a GPS lookup even though a forecast is cached.
     */
    public void Refresh() {
        String def_location = Pref.getStringPref(getActivity().getApplicationContext(), "def_loc", "current location");
        if (def_location.equals("current location")) {
            // An empty Main.loc counts as the current location, so a first run with no stored
            // place takes this branch.
            if (Main.loc.equals(def_location) || Main.loc.equals("")) {
                Main.loc = def_location;
                if (Main.pojo == null) {
                    // No forecast exists yet, so a fix has to be taken and named before the
                    // forecast request.
                    getLocation();
                } else {
                    SetData(Main.pojo);
                }
            } else {
                Main.loc = def_location;
                // The cached forecast belongs to another place and is ignored here. callServiceApi
                // will overwrite Main.pojo.
                getLocation();
            }
        } else {
            // The default is a named place. Cached data is reused only while Main.loc names that
            // same place.
            if (Main.loc.equals(def_location)) {
                // city and Main.main_city are set before any fetch. The redraw from SetData and
                // the later notification then name the default place.
                city = def_location;
                Main.main_city = def_location;
                if (Main.pojo == null) {
                    GetUrlFromLocation(def_location);
                } else {
                    SetData(Main.pojo);
                }
            } else {
                // Same as above, but the cache belongs to another place, so the forecast is always
                // fetched again.
                city = def_location;
                Main.main_city = def_location;
                Main.loc = def_location;
                GetUrlFromLocation(def_location);
            }
        }
    }


    /**
     * Turns a place name into coordinates with the platform Geocoder and starts the forecast
     * request for them. The lookup runs on the calling thread and asks for up to five matches, of
     * which only the first is used. A null result shows a toast and finishes the host activity. An
     * empty list makes get(0) throw, and the catch then clears the cache.
     */
    public void GetUrlFromLocation(String loc) {
        Geocoder coder = new Geocoder(getActivity().getApplicationContext());
        List<Address> address;

        try {
            // May throw an IOException
            address = coder.getFromLocationName(loc, 5);
            if (address == null) {
                Toast.makeText(getActivity().getApplicationContext(), "Something went Wrong", Toast.LENGTH_SHORT).show();
                getActivity().finish();
            } else {
                Address location = address.get(0);
                // Coordinates are appended as decimal degrees, latitude first and separated by a
                // comma, e.g. ".../48.8566,2.3522".
                String api_url = "https://api.darksky.net/forecast/YOUR_DARKSKY_API_KEY/" +
                        location.getLatitude() + "," + location.getLongitude();
                // Set only on success, so the notification and share text name the place whose
                // forecast follows.
                city = loc;
                callServiceApi(api_url);
            }
        } catch (Exception ex) {
            // Main.loc already names this place, so the cached forecast of another one goes.
            Main.pojo = null;
            ex.printStackTrace();
        }
    }


    /**
     * Binds every view field from the inflated layout. The casts assume each id names that widget
     * type in frag_over_view. It is called only from onViewCreated, and every method that touches
     * a view relies on it having run.
     */
    private void init(final View view) {
        temp_icon = (ImageView) view.findViewById(R.id.temp_icon);
        temp = (TextView) view.findViewById(R.id.temp);
        condition = (TextView) view.findViewById(R.id.condition);
        tv_feels = (TextView) view.findViewById(R.id.tv_feels);
        tv_humidity = (TextView) view.findViewById(R.id.tv_humidity);
        tv_wind_speed = (TextView) view.findViewById(R.id.tv_wind_speed);
        tv_wind_bearing = (TextView) view.findViewById(R.id.tv_wind_bearing);
        tv_visibility = (TextView) view.findViewById(R.id.tv_visibility);
        tv_pressure = (TextView) view.findViewById(R.id.tv_pressure);
        tv_ozone = (TextView) view.findViewById(R.id.tv_ozone);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_dew = (TextView) view.findViewById(R.id.tv_dew);
        tv_lat_long = (TextView) view.findViewById(R.id.tv_lat_long);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        feels_like_ll = (LinearLayout) view.findViewById(R.id.feels_like_ll);
        dew_point_ll = (LinearLayout) view.findViewById(R.id.dew_point_ll);
        ozone_ll = (LinearLayout) view.findViewById(R.id.ozone_ll);
        pressure_ll = (LinearLayout) view.findViewById(R.id.pressure_ll);
        visibility_ll = (LinearLayout) view.findViewById(R.id.visibility_ll);
        wind_bearing_ll = (LinearLayout) view.findViewById(R.id.wind_bearing_ll);
        wind_speed_ll = (LinearLayout) view.findViewById(R.id.wind_speed_ll);
        humidity_ll = (LinearLayout) view.findViewById(R.id.humidity_ll);
        tv_current = (TextView) view.findViewById(R.id.tv_current);
        tv_time1 = (TextView) view.findViewById(R.id.tv_time1);
        tv_feels_like = (TextView) view.findViewById(R.id.tv_feels_like);
        tv_humidity1 = (TextView) view.findViewById(R.id.tv_humidity1);
        tv_wind_speed1 = (TextView) view.findViewById(R.id.tv_wind_speed1);
        tv_wind_bearing1 = (TextView) view.findViewById(R.id.tv_wind_bearing1);
        tv_visibility1 = (TextView) view.findViewById(R.id.tv_visibility1);
        tv_pressure1 = (TextView) view.findViewById(R.id.tv_pressure1);
        tv_ozone1 = (TextView) view.findViewById(R.id.tv_ozone1);
        tv_dew1 = (TextView) view.findViewById(R.id.tv_dew1);

    }


    @Override
    public void onClick(View view) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the share, refresh and search items that onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_over_view_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Returns true for the three items handled here and false for any other id, so the host
     * activity or other fragments can still handle that item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isMenuClicked = true;
        switch (item.getItemId()) {
            case R.id.share:
                // Share does nothing until a forecast is cached. The text goes through
                // SetTemperature, so it follows the temperature preference, and it names the place
                // held in city.
                if (Main.pojo != null) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "It's Currently " + SetTemperature(Main.pojo.getCurrently().getTemperature()) + " and " + Main.pojo.getCurrently().getSummary() + " in " + city + "\n\nTo Get Weather Updates: https://play.google.com/store/apps/details?id=com.jalrovan.myapplication&hl=en");
                    startActivity(Intent.createChooser(sharingIntent, "Share Using"));
                }
                break;

            case R.id.refresh:
                // This may only redraw the cache. Refresh fetches only when Main.pojo is null or
                // Main.loc differs from the default place.
                Refresh();
                break;

            case R.id.search:
                showDialog();
                break;

            default:
                isMenuClicked = false;
                break;
        }
        return isMenuClicked;
    }


    /**
     * Gets a fix, records it and hands it to the reverse-geocoding step. The coordinates go into
     * the "wf.txt" preferences as strings, and commit writes them synchronously before parseJson
     * starts. When no fix can be had, the tracker shows its settings alert and nothing is fetched,
     * so the screen keeps what it showed before.
     */
    public void getLocation() {
        gps = new GPSTracker(getActivity());
        if (gps.canGetLocation()) {
            double latitude = gps.getLatitude();
            double longitude = gps.getLongitude();
            Log.d("sun", latitude + "\n" + longitude);
            SharedPreferences sp = getActivity().getSharedPreferences("wf.txt", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("latitude", String.valueOf(latitude));
            editor.putString("longitude", String.valueOf(longitude));
            editor.commit();
            // Shown as latitude and longitude separated by one space, e.g. "51.5 -0.12".
            tv_lat_long.setText(latitude + " " + longitude);
            parseJson(latitude, longitude);
        } else {
            gps.showSettingsAlert();
        }

    }

    /**
     * Looks up the city and country of a fix, then requests the forecast for the same coordinates.
     * The HTTP request runs off the UI thread in doInBackground. Parsing, the preference writes
     * and the call to callServiceApi happen on the UI thread in onPostExecute. Network failures
     * are swallowed, so responseOutput may be empty or partial, and the parse step then decides
     * whether a forecast is requested.
     */
    public void parseJson(final double latitude, final double longitude) {

        new AsyncTask<Void, Void, Void>() {
            URL url;
            HttpURLConnection urlConnection = null;
            StringBuilder responseOutput = new StringBuilder();

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    url = new URL("https://maps.google.com/maps/api/geocode/json?latlng=" + latitude + "," + longitude + "&sensor=false");
                    urlConnection = (HttpURLConnection) url.openConnection();
                    BufferedReader br = new BufferedReader(new InputStreamReader((urlConnection.getInputStream())));
                    String output;
                    // Lines are joined without separators. This is harmless for JSON, because
                    // newlines there are only whitespace.
                    while ((output = br.readLine()) != null) {
                        responseOutput.append(output);
                    }
                    br.close();
                    Log.d("msg", "location response:-" + responseOutput.toString());
                } catch (Exception e) {

                } finally {
                    // Runs on success and failure alike, so the connection is closed either way.
                    if (urlConnection != null) {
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
                try {
                    // An empty or cut-off body throws JSONException here, and so does
                    // getJSONObject(0) on an empty results array. Both are caught below, and no
                    // forecast request is made for this fix.
                    JSONObject jsonObject = new JSONObject(responseOutput.toString());
                    // Only the first result is read. Its address_components list holds the name
                    // parts.
                    jsonObject = jsonObject.optJSONArray("results").getJSONObject(0);
                    JSONArray jsonArray1 = jsonObject.optJSONArray("address_components");
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        JSONObject jsonObject2 = jsonArray1.optJSONObject(i);
                        // optString on an array field returns the array's JSON text. The test
                        // therefore matches that exact text and order: types
                        // ["locality","political"] matches, while ["political","locality"] does
                        // not.
                        String s = jsonObject2.optString("types");
                        if (s.contains("[\"locality\",\"political\"]")) {
                            // When several components match, the last one wins. With no match,
                            // city keeps its earlier value.
                            city = jsonObject2.optString("long_name");
                            Main.main_city = city;
                            Log.d("sun", city);
                        }
                        if (s.contains("[\"country\",\"political\"]")) {
                            country = jsonObject2.optString("long_name");
                            Log.d("sun", country);
                        }
                    }
                    // Stored next to the coordinates that getLocation wrote to the same "wf.txt"
                    // file.
                    SharedPreferences sp = getActivity().getSharedPreferences("wf.txt", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("city", city);
                    editor.putString("country", country);
                    editor.commit();
                    // Uses the fix itself, not the geocoded result's coordinates, so the forecast
                    // is for the device position.
                    String api_url = "https://api.darksky.net/forecast/YOUR_DARKSKY_API_KEY/" + latitude + "," + longitude;
                    callServiceApi(api_url);
                } catch (JSONException e) {
                    Log.d("sun", e.toString());
                }
            }
        }.execute();


    }


    /**
     * Downloads a forecast URL and shows the result. The progress dialog is built when the task
     * object is created, so getActivity must be non-null when this is called. The dialog is shown
     * in onPreExecute, before the download starts, and dismissed in onPostExecute whatever the
     * outcome. After drawing, a notification with the current temperature and summary is posted.
     */
    public void callServiceApi(final String url_string) {
        new AsyncTask<Void, Void, Void>() {
            StringBuilder sb = new StringBuilder();
            ProgressDialog mProgressDialog = new ProgressDialog(getActivity());

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                mProgressDialog.setMessage("Please Wait...");
                mProgressDialog.setIndeterminate(false);
                mProgressDialog.setMax(100);
                // Cancelable lets the user close the spinner with the back button. The download
                // keeps running, and onPostExecute still draws.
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
                    // The whole response body is joined line by line without separators; a failure
                    // leaves sb empty, since a body cut off midway is no forecast.
                    InputStream in = urlConnection.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(in));
                    while (true) {
                        String line = br.readLine();
                        if (line == null)
                            break;
                        sb.append(line);
                    }
                } catch (Exception e) {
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
                // Dismissed before parsing, so the spinner goes away even when nothing gets drawn.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                Gson gson = new Gson();
                // Main.pojo is replaced before drawing, so Refresh and the share action use this
                // result from now on. A failed download gives null, which leaves nothing to draw,
                // and so does a fragment that has left its activity.
                JsonData pojo = gson.fromJson(sb.toString(), JsonData.class);
                Main.pojo = pojo;
                if (pojo == null || !isAdded()) {
                    return;
                }
                SetData(pojo);
                try {
                    // Both branches pass city to the host, so the place name is set even when the
                    // notification part throws.
                    main_activity.SetCity(city);
                    String con = pojo.getCurrently().getIcon();
                    // getIdentifier returns 0 when Main.getIcon names no drawable. In that case,
                    // or on any other exception in this block, the catch below posts the same text
                    // with the launcher icon instead.
                    int s = getResources().getIdentifier("drawable/" + Main.getIcon(con), null, getActivity().getPackageName());
                    String temp = Main.pojo.getCurrently().getTemperature();
                    NotificationCompat.Builder mBuilder =
                            new NotificationCompat.Builder(getActivity())
                                    .setSmallIcon(s)
                                    .setContentTitle("Weather")
                                    .setContentText("It's Currently " + SetTemperature(temp) + " and " + Main.pojo.getCurrently().getSummary() + " in " + city)
                                    .setAutoCancel(true);
                    // Tapping the notification opens the main activity
                    Intent intent = new Intent(getActivity(), Main.class);
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                    // refreshes it on each post.
                    PendingIntent pi = PendingIntent.getActivity(getActivity(), 0,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    mBuilder.setContentIntent(pi);
                    NotificationManager mNotificationManager =
                            (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                    // Id 0 is used in both branches, so each new forecast replaces the previous
                    // notification instead of adding another.
                    mNotificationManager.notify(0, mBuilder.build());
                } catch (Exception e) {
                    main_activity.SetCity(city);

                    // Same notification as above, with the app's launcher icon in place of the
                    // weather icon.
                    NotificationCompat.Builder mBuilder =
                            new NotificationCompat.Builder(getActivity())
                                    .setSmallIcon(R.drawable.ic_launcher)
                                    .setContentTitle("Weather")
                                    .setContentText("It's Currently " + SetTemperature(Main.pojo.getCurrently().getTemperature()) + " and " + Main.pojo.getCurrently().getSummary() + " in " +
                                            city)
                                    .setAutoCancel(true);
                    // Tapping the notification opens the main activity
                    Intent intent = new Intent(getActivity(), Main.class);
                    // FLAG_ONE_SHOT here, unlike the branch above, lets this PendingIntent launch
                    // the activity a single time.
                    PendingIntent pi = PendingIntent.getActivity(getActivity(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
                    mBuilder.setContentIntent(pi);
                    NotificationManager mNotificationManager =
                            (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager.notify(0, mBuilder.build());
                }
            }
        }.execute();
    }

    /**
     * Draws a forecast into the value views. Every number passes through a Set* helper, so units
     * follow the preferences at the moment of drawing. It expects pojo and its currently block to
     * be non-null, and init to have run. Wind bearing and ozone are shown as they arrive, the
     * bearing with a degree sign.
     */
    public void SetData(JsonData pojo) {
        temp.setText(SetTemperature(pojo.getCurrently().getTemperature()));
        condition.setText(pojo.getCurrently().getSummary());
        try {
            String con = pojo.getCurrently().getIcon();
            // If the icon cannot be resolved or loaded, the previous image stays and the rest of
            // the redraw still runs.
            int s = getResources().getIdentifier("drawable/" + Main.getIcon(con), null, getActivity().getPackageName());
            Drawable weatherIconDrawable = getResources().getDrawable(s);
            temp_icon.setImageDrawable(weatherIconDrawable);
        } catch (Exception e) {

        }
        tv_feels.setText(SetTemperature(pojo.getCurrently().getApparentTemperature()));
        tv_humidity.setText(SetHumidity(pojo.getCurrently().getHumidity()));
        tv_wind_speed.setText(SetWindSpeed(pojo.getCurrently().getWindSpeed()));
        tv_wind_bearing.setText(pojo.getCurrently().getWindBearing() + "°");
        tv_visibility.setText(SetVisibility(pojo.getCurrently().getVisibility()));
        tv_pressure.setText(SetPressure(pojo.getCurrently().getPressure()));
        tv_ozone.setText(pojo.getCurrently().getOzone());
        tv_dew.setText(SetTemperature(pojo.getCurrently().getDewPoint()));
        // Uses the static Main.main_city, not the field city. A redraw of the cache therefore
        // names the place that Refresh, parseJson or the search last stored.
        main_activity.SetCity(Main.main_city);
        try {
            // The time field holds seconds since the epoch, and Date wants milliseconds, hence the
            // factor 1000: "1500000000" becomes 1500000000000 ms. A non-numeric value throws, and
            // the outer catch shows the raw string.
            Date date1 = new Date(Long.parseLong(pojo.getCurrently().getTime()) * 1000);
            String date_time = SetDateTime(date1);
            Log.d("overview", date_time);
            Log.d("overview", Pref.getStringPref(getActivity().getApplicationContext(), "time_con", "24 Hour Format"));
            // SetDateTime yields "date time", or "date time marker" in 12-hour format. For
            // example, "14-07-2017 02:40 AM" gives date "14-07-2017" and time "02:40".
            String date = date_time.split(" ")[0];
            String time = date_time.split(" ")[1];
            tv_date.setText(date);
            try {
                // In 24-hour format there is no third part, so index 2 throws and the catch shows
                // the time alone.
                tv_time.setText(time + " " + date_time.split(" ")[2]);
            } catch (Exception e) {
                tv_time.setText(time);
            }
        } catch (Exception e) {
            tv_time.setText(pojo.getCurrently().getTime());
        }
    }

    /**
     * Formats a date with a pattern chosen by the "date_con" and "time_con" preferences. Each
     * pattern puts the date first and the time after a space, which SetData relies on when
     * splitting. An unknown date setting uses the day-first patterns and an unknown time setting
     * the 24-hour ones, so there are four distinct outputs. SimpleDateFormat applies the default
     * locale and time zone. Any exception returns Date.toString instead.
     */
    public String SetDateTime(Date date1) {
        String date = "";
        try {
            switch (Pref.getStringPref(getActivity().getApplicationContext(), "date_con", "YYYY-MM-DD")) {
                case "DD-MM-YYYY":
                    switch (Pref.getStringPref(getActivity().getApplicationContext(), "time_con", "24 Hour Format")) {
                        case "12 Hour Format":
                            // hh is the hour from 1 to 12 and a is the AM/PM marker, e.g.
                            // "14-07-2017 02:40 PM". HH in the 24-hour patterns gives "14:40"
                            // instead.
                            DateFormat dateFormat1 = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
                            date = dateFormat1.format(date1);
                            break;
                        case "24 Hour Format":
                            DateFormat dateFormat2 = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                            date = dateFormat2.format(date1);
                            break;
                        default:
                            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                            date = dateFormat.format(date1);
                            break;
                    }
                    break;
                case "YYYY-MM-DD":
                    switch (Pref.getStringPref(getActivity().getApplicationContext(), "time_con", "24 Hour Format")) {
                        case "12 Hour Format":
                            DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
                            date = dateFormat1.format(date1);
                            break;
                        case "24 Hour Format":
                            DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            date = dateFormat2.format(date1);
                            break;
                        default:
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            date = dateFormat.format(date1);
                            break;
                    }
                    break;
                // Uses the same patterns as "DD-MM-YYYY".
                default:
                    String s = Pref.getStringPref(getActivity().getApplicationContext(), "time_con", "24 Hour Format");
                    switch (s) {
                        case "12 Hour Format":
                            DateFormat dateFormat1 = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
                            date = dateFormat1.format(date1);
                            break;
                        case "24 Hour Format":
                            DateFormat dateFormat2 = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                            date = dateFormat2.format(date1);
                            break;
                        default:
                            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                            date = dateFormat.format(date1);
                            break;
                    }
                    break;
            }
        } catch (Exception e) {
            date = "" + date1.toString();
        }
        return date;
    }


    /**
     * Treats the input as Fahrenheit. With "temp_con" at its default "celcius", it converts (F -
     * 32) * 5 / 9 and rounds to two places: "77" gives 25 and "25.00° C". Any other setting
     * returns the input unchanged with "° F", and so does a value that does not parse.
     * String.format uses the default locale, so the decimal separator may be a comma.
     */
    public String SetTemperature(String temp_val) {
        String s = "";
        Double temperatue;
        try {
            if (Pref.getStringPref(getActivity().getApplicationContext(), "temp_con", "celcius").equals("celcius")) {
                temperatue = Double.parseDouble(temp_val);
                temperatue = ((temperatue - 32) * 5) / 9;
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

    /**
     * Reads humidity as a fraction and shows whole percent, truncating: "0.567" gives 56.7,
     * intValue gives 56, and the result is "56%". Input that does not parse is shown as is with a
     * percent sign.
     */
    public String SetHumidity(String humidity) {
        Double humidity_val = 0.0;
        String s = "";
        try {
            humidity_val = Double.parseDouble(humidity);
            humidity_val = humidity_val * 100;
            int humidity_percent = humidity_val.intValue();
            s = humidity_percent + "%";
        } catch (Exception e) {
            s = humidity + "%";
        }
        return s;
    }

    /**
     * Treats the input as miles per hour. The mph choice and any unknown setting return the
     * original string, not a rounded number. The other choices scale and round to two places: 10
     * mph gives "16.09 km/h", "4.47 m/s" or "8.69 kn". Parsing happens before the switch, so a
     * non-numeric value falls back to the mph form.
     */
    public String SetWindSpeed(String val) {
        String s = "";
        try {
            Double wind = Double.parseDouble(val);
            String wind_string = Pref.getStringPref(getActivity().getApplicationContext(), "wind_con", "Miles per hour(mph)");
            switch (wind_string) {
                case "Miles per hour(mph)":
                    s = val + " mph";
                    break;
                case "Kilometers per hour(km/h)":
                    double conv_wind = wind * 1.60934;
                    String conv_wind_str = String.format("%.2f", conv_wind);
                    s = conv_wind_str + " km/h";
                    break;
                case "Meters per second(m/s)":
                    double conv_wind1 = wind * 0.44704;
                    String conv_wind_str1 = String.format("%.2f", conv_wind1);
                    s = conv_wind_str1 + " m/s";
                    break;
                case "Knots(kn)":
                    double conv_wind2 = wind * 0.868976;
                    String conv_wind_str2 = String.format("%.2f", conv_wind2);
                    s = conv_wind_str2 + " kn";
                    break;
                default:
                    s = val + " mph";
                    break;
            }
        } catch (Exception e) {
            s = val + " mph";
        }
        return s;
    }

    /**
     * Treats the input as miles. Only "Miles (mi)" keeps it as given. "Kilometers (km)" and any
     * other setting multiply by 1.60934 and round, so "6.2" gives "9.98 km". Input that does not
     * parse is shown with " mi".
     */
    public String SetVisibility(String visibility) {
        String s = "";
        try {
            Double val = Double.parseDouble(visibility);
            String val_string = Pref.getStringPref(getActivity().getApplicationContext(), "visibility_con", "Miles (mi)");
            switch (val_string) {
                case "Miles (mi)":
                    s = visibility + " mi";
                    break;
                case "Kilometers (km)":
                    double conv_val = val * 1.60934;
                    String conv_val_str = String.format("%.2f", conv_val);
                    s = conv_val_str + " km";
                    break;
                default:
                    double conv_val1 = val * 1.60934;
                    String conv_val_str1 = String.format("%.2f", conv_val1);
                    s = conv_val_str1 + " km";
                    break;
            }
        } catch (Exception e) {
            s = visibility + " mi";
        }
        return s;
    }

    /**
     * Treats the input as millibars. The millibar choice and unknown settings print the parsed
     * Double, so "1013" becomes "1013.0 MB". Other units scale and round to two places: 1013.25
     * gives "760.00 mmHg", "29.92 inHg" or "1.00 atm", and 1000 gives "100.00 kPa". A value that
     * fails to parse is echoed with " MB".
     */
    public String SetPressure(String pressure) {
        String s = "";
        try {
            Double val = Double.parseDouble(pressure);
            String val_string = Pref.getStringPref(getActivity().getApplicationContext(), "pressure_con", "Milibars (mb)");
            switch (val_string) {
                case "Milibars (mb)":
                    s = val + " MB";
                    break;
                case "Millimeters of mercury(mm)":
                    double conv_val1 = val * 0.750062;
                    String conv_val_str1 = String.format("%.2f", conv_val1);
                    s = conv_val_str1 + " mmHg";
                    break;
                case "Inches of mercury":
                    double conv_val2 = val * 0.02953;
                    String conv_val_str2 = String.format("%.2f", conv_val2);
                    s = conv_val_str2 + " inHg";
                    break;
                case "Atmosphere (atm)":
                    double conv_val3 = val * 0.000986923;
                    String conv_val_str3 = String.format("%.2f", conv_val3);
                    s = conv_val_str3 + " atm";
                    break;
                case "Kilopascal(kPa)":
                    double conv_val4 = val * 0.1;
                    String conv_val_str4 = String.format("%.2f", conv_val4);
                    s = conv_val_str4 + " kPa";
                    break;
                default:
                    s = val + " MB";
                    break;
            }
        } catch (Exception e) {
            s = pressure + " MB";
        }
        return s;
    }


    /**
     * Opens a search dialog whose text field suggests places through SuggestionAdapter. The button
     * geocodes the typed text; when a position is found, it fetches that forecast and closes the
     * dialog, and with no match the dialog stays open. The "def_loc" preference is not changed.
     * The next Refresh, for example on resume, therefore sees Main.loc differ from the default and
     * fetches the default again.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_search);
        dialog.setTitle("Search Location");
        dialog.show();
        final AutoCompleteTextView acTextView;

        acTextView = (AutoCompleteTextView) dialog.findViewById(R.id.edtCity);
        // The adapter receives the text present when the dialog opens, before the user types
        // anything.
        acTextView.setAdapter(new SuggestionAdapter(getActivity(), acTextView.getText().toString()));
        Button btn = (Button) dialog.findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Echoes the typed text before the lookup, so the user sees it even when no place
                // is found.
                Toast.makeText(getActivity(), acTextView.getText().toString(), Toast.LENGTH_SHORT).show();
                LatLng obj = getLocationFromAddress(getActivity().getApplicationContext(), acTextView.getText().toString());
                if (obj == null) {
                    return;
                }
                Log.d("overview", obj.latitude + "," + obj.longitude);
                // The forecast that follows belongs to the searched place, under its name.
                city = acTextView.getText().toString();
                Main.main_city = city;
                Main.loc = city;
                String api_url = "https://api.darksky.net/forecast/YOUR_DARKSKY_API_KEY/" + obj.latitude + "," + obj.longitude;
                callServiceApi(api_url);
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns the first of up to five Geocoder matches as a LatLng, or null when there is none. A
     * null list returns at once. An empty list or an I/O failure throws into the catch and leaves
     * p1 null. The lookup runs on the calling thread.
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
     * Colours the ten label views with the colour resource that matches the value stored under
     * "theme", which defaults to COLORBLUE. Any value without a case gets the same blue as
     * COLORBLUE. This is called only from onViewCreated, so a theme change shows once the view is
     * created again.
     */
    public void setTextColor() {
        int theme = Pref.getIntegerPref(getActivity().getApplicationContext(),"theme",Pref.COLORBLUE);
        switch (theme) {
            case Pref.COLORBLUE:
                tv_current.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_time1.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_feels_like.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_humidity1.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_wind_speed1.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_wind_bearing1.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_visibility1.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_pressure1.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_ozone1.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_dew1.setTextColor(getResources().getColor(R.color.md_blue_500));
                break;
            case Pref.COLORRED:
                tv_current.setTextColor(getResources().getColor(R.color.md_red_500));
                tv_time1.setTextColor(getResources().getColor(R.color.md_red_500));
                tv_feels_like.setTextColor(getResources().getColor(R.color.md_red_500));
                tv_humidity1.setTextColor(getResources().getColor(R.color.md_red_500));
                tv_wind_speed1.setTextColor(getResources().getColor(R.color.md_red_500));
                tv_wind_bearing1.setTextColor(getResources().getColor(R.color.md_red_500));
                tv_visibility1.setTextColor(getResources().getColor(R.color.md_red_500));
                tv_pressure1.setTextColor(getResources().getColor(R.color.md_red_500));
                tv_ozone1.setTextColor(getResources().getColor(R.color.md_red_500));
                tv_dew1.setTextColor(getResources().getColor(R.color.md_red_500));
                break;
            case Pref.COLORGREEN:
                tv_current.setTextColor(getResources().getColor(R.color.md_green_500));
                tv_time1.setTextColor(getResources().getColor(R.color.md_green_500));
                tv_feels_like.setTextColor(getResources().getColor(R.color.md_green_500));
                tv_humidity1.setTextColor(getResources().getColor(R.color.md_green_500));
                tv_wind_speed1.setTextColor(getResources().getColor(R.color.md_green_500));
                tv_wind_bearing1.setTextColor(getResources().getColor(R.color.md_green_500));
                tv_visibility1.setTextColor(getResources().getColor(R.color.md_green_500));
                tv_pressure1.setTextColor(getResources().getColor(R.color.md_green_500));
                tv_ozone1.setTextColor(getResources().getColor(R.color.md_green_500));
                tv_dew1.setTextColor(getResources().getColor(R.color.md_green_500));
                break;
            case Pref.COLORORANGE:
                tv_current.setTextColor(getResources().getColor(R.color.md_orange_500));
                tv_time1.setTextColor(getResources().getColor(R.color.md_orange_500));
                tv_feels_like.setTextColor(getResources().getColor(R.color.md_orange_500));
                tv_humidity1.setTextColor(getResources().getColor(R.color.md_orange_500));
                tv_wind_speed1.setTextColor(getResources().getColor(R.color.md_orange_500));
                tv_wind_bearing1.setTextColor(getResources().getColor(R.color.md_orange_500));
                tv_visibility1.setTextColor(getResources().getColor(R.color.md_orange_500));
                tv_pressure1.setTextColor(getResources().getColor(R.color.md_orange_500));
                tv_ozone1.setTextColor(getResources().getColor(R.color.md_orange_500));
                tv_dew1.setTextColor(getResources().getColor(R.color.md_orange_500));
                break;
            case Pref.COLORPINK:
                tv_current.setTextColor(getResources().getColor(R.color.md_pink_500));
                tv_time1.setTextColor(getResources().getColor(R.color.md_pink_500));
                tv_feels_like.setTextColor(getResources().getColor(R.color.md_pink_500));
                tv_humidity1.setTextColor(getResources().getColor(R.color.md_pink_500));
                tv_wind_speed1.setTextColor(getResources().getColor(R.color.md_pink_500));
                tv_wind_bearing1.setTextColor(getResources().getColor(R.color.md_pink_500));
                tv_visibility1.setTextColor(getResources().getColor(R.color.md_pink_500));
                tv_pressure1.setTextColor(getResources().getColor(R.color.md_pink_500));
                tv_ozone1.setTextColor(getResources().getColor(R.color.md_pink_500));
                tv_dew1.setTextColor(getResources().getColor(R.color.md_pink_500));
                break;
            case Pref.COLORINDIGO:
                tv_current.setTextColor(getResources().getColor(R.color.md_indigo_500));
                tv_time1.setTextColor(getResources().getColor(R.color.md_indigo_500));
                tv_feels_like.setTextColor(getResources().getColor(R.color.md_indigo_500));
                tv_humidity1.setTextColor(getResources().getColor(R.color.md_indigo_500));
                tv_wind_speed1.setTextColor(getResources().getColor(R.color.md_indigo_500));
                tv_wind_bearing1.setTextColor(getResources().getColor(R.color.md_indigo_500));
                tv_visibility1.setTextColor(getResources().getColor(R.color.md_indigo_500));
                tv_pressure1.setTextColor(getResources().getColor(R.color.md_indigo_500));
                tv_ozone1.setTextColor(getResources().getColor(R.color.md_indigo_500));
                tv_dew1.setTextColor(getResources().getColor(R.color.md_indigo_500));
                break;
            case Pref.COLORBROWN:
                tv_current.setTextColor(getResources().getColor(R.color.md_brown_500));
                tv_time1.setTextColor(getResources().getColor(R.color.md_brown_500));
                tv_feels_like.setTextColor(getResources().getColor(R.color.md_brown_500));
                tv_humidity1.setTextColor(getResources().getColor(R.color.md_brown_500));
                tv_wind_speed1.setTextColor(getResources().getColor(R.color.md_brown_500));
                tv_wind_bearing1.setTextColor(getResources().getColor(R.color.md_brown_500));
                tv_visibility1.setTextColor(getResources().getColor(R.color.md_brown_500));
                tv_pressure1.setTextColor(getResources().getColor(R.color.md_brown_500));
                tv_ozone1.setTextColor(getResources().getColor(R.color.md_brown_500));
                tv_dew1.setTextColor(getResources().getColor(R.color.md_brown_500));
                break;
            case Pref.COLORBLUEGREY:
                tv_current.setTextColor(getResources().getColor(R.color.md_blue_grey_500));
                tv_time1.setTextColor(getResources().getColor(R.color.md_blue_grey_500));
                tv_feels_like.setTextColor(getResources().getColor(R.color.md_blue_grey_500));
                tv_humidity1.setTextColor(getResources().getColor(R.color.md_blue_grey_500));
                tv_wind_speed1.setTextColor(getResources().getColor(R.color.md_blue_grey_500));
                tv_wind_bearing1.setTextColor(getResources().getColor(R.color.md_blue_grey_500));
                tv_visibility1.setTextColor(getResources().getColor(R.color.md_blue_grey_500));
                tv_pressure1.setTextColor(getResources().getColor(R.color.md_blue_grey_500));
                tv_ozone1.setTextColor(getResources().getColor(R.color.md_blue_grey_500));
                tv_dew1.setTextColor(getResources().getColor(R.color.md_blue_grey_500));
                break;
            case Pref.COLORFALCON:
                tv_current.setTextColor(getResources().getColor(R.color.md_falcon_500));
                tv_time1.setTextColor(getResources().getColor(R.color.md_falcon_500));
                tv_feels_like.setTextColor(getResources().getColor(R.color.md_falcon_500));
                tv_humidity1.setTextColor(getResources().getColor(R.color.md_falcon_500));
                tv_wind_speed1.setTextColor(getResources().getColor(R.color.md_falcon_500));
                tv_wind_bearing1.setTextColor(getResources().getColor(R.color.md_falcon_500));
                tv_visibility1.setTextColor(getResources().getColor(R.color.md_falcon_500));
                tv_pressure1.setTextColor(getResources().getColor(R.color.md_falcon_500));
                tv_ozone1.setTextColor(getResources().getColor(R.color.md_falcon_500));
                tv_dew1.setTextColor(getResources().getColor(R.color.md_falcon_500));
                break;
            case Pref.COLORLIGHTBLUE:
                tv_current.setTextColor(getResources().getColor(R.color.md_light_blue_500));
                tv_time1.setTextColor(getResources().getColor(R.color.md_light_blue_500));
                tv_feels_like.setTextColor(getResources().getColor(R.color.md_light_blue_500));
                tv_humidity1.setTextColor(getResources().getColor(R.color.md_light_blue_500));
                tv_wind_speed1.setTextColor(getResources().getColor(R.color.md_light_blue_500));
                tv_wind_bearing1.setTextColor(getResources().getColor(R.color.md_light_blue_500));
                tv_visibility1.setTextColor(getResources().getColor(R.color.md_light_blue_500));
                tv_pressure1.setTextColor(getResources().getColor(R.color.md_light_blue_500));
                tv_ozone1.setTextColor(getResources().getColor(R.color.md_light_blue_500));
                tv_dew1.setTextColor(getResources().getColor(R.color.md_light_blue_500));
                break;
            default:
                tv_current.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_time1.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_feels_like.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_humidity1.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_wind_speed1.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_wind_bearing1.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_visibility1.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_pressure1.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_ozone1.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_dew1.setTextColor(getResources().getColor(R.color.md_blue_500));
                break;

        }
    }
}
