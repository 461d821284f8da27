/*
 * Shows the details of one hourly forecast entry passed in the launching intent, converting each
 * raw reading into the units picked in shared preferences. onCreate applies the saved theme before
 * inflating the layout, binds the views, colors the toolbar, builds the title from the entry's
 * Unix time, then hands the entry to SetData and finally recolors the labels. SetData routes each
 * reading through a Set* converter, and each converter parses its string, switches on a stored
 * unit name, and falls back to the raw string with a default unit when parsing fails. Three theme
 * switches read the same integer "theme" preference and map each Pref color constant to a style or
 * color resource, with blue for unknown values.
 */
package com.jalrovan.myapplication.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.myapplication.R;
import com.jalrovan.myapplication.pojos.HourlyData;
import com.jalrovan.myapplication.utility.Pref;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class HourlyActivity extends AppCompatActivity {
    /**
     * Bound in onCreate and colored by setToolbarBackgroundColor, so that call must come after the
     * lookup.
     */
    Toolbar toolbar;
    /**
     * Self reference assigned first thing in onCreate; settheme passes it to settingTheme, so it
     * must be set before settheme runs.
     */
    HourlyActivity hourlyActivity;
    private TextView temp,condition;
    private ImageView temp_icon;
    /**
     * tv_time receives the formatted hour in SetData, while tv_time1 is only recolored by
     * setTextColor.
     */
    private TextView tv_time,tv_time1;
    /**
     * Plain names receive values in SetData; the names ending in 1, plus tv_current, are only
     * recolored by setTextColor to match the theme.
     */
    private TextView tv_date,tv_feels,tv_humidity,tv_wind_speed,tv_wind_bearing,tv_ozone,tv_dew,tv_visibility,
            tv_pressure,tv_current,tv_feels_like,tv_humidity1,tv_wind_speed1,tv_wind_bearing1, tv_visibility1,
            tv_pressure1,tv_ozone1,tv_dew1,tv_lat_long;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hourlyActivity = this;
        // The theme is applied before setContentView so the layout inflates with that style; views
        // already inflated do not pick up a theme set later.
        settheme();
        setContentView(R.layout.activity_hourly);
        // The layout's toolbar replaces the action bar, so the getSupportActionBar calls below
        // refer to it and depend on this call coming first.
        toolbar = findViewById(R.id.image_toolbar);
        setSupportActionBar(toolbar);

        // Every view is looked up once here, and SetData, setToolbarBackgroundColor and
        // setTextColor all read these fields, so those calls must come after this block.
        temp_icon = findViewById(R.id.temp_icon);
        temp = findViewById(R.id.temp);
        condition = findViewById(R.id.condition);
        tv_feels = findViewById(R.id.tv_feels);
        tv_humidity = findViewById(R.id.tv_humidity);
        tv_wind_speed = findViewById(R.id.tv_wind_speed);
        tv_wind_bearing = findViewById(R.id.tv_wind_bearing);
        tv_visibility = findViewById(R.id.tv_visibility);
        tv_pressure = findViewById(R.id.tv_pressure);
        tv_ozone = findViewById(R.id.tv_ozone);
        tv_time = findViewById(R.id.tv_time);
        tv_dew = findViewById(R.id.tv_dew);
        tv_lat_long = findViewById(R.id.tv_lat_long);
        tv_date = findViewById(R.id.tv_date);
        tv_current = findViewById(R.id.tv_current);
        tv_time1 = findViewById(R.id.tv_time1);
        tv_feels_like = findViewById(R.id.tv_feels_like);
        tv_humidity1 = findViewById(R.id.tv_humidity1);
        tv_wind_speed1 = findViewById(R.id.tv_wind_speed1);
        tv_wind_bearing1 = findViewById(R.id.tv_wind_bearing1);
        tv_visibility1 = findViewById(R.id.tv_visibility1);
        tv_pressure1 = findViewById(R.id.tv_pressure1);
        tv_ozone1 = findViewById(R.id.tv_ozone1);
        tv_dew1 = findViewById(R.id.tv_dew1);

        // Shows the up arrow; a tap on it reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The title text stays white for every theme, while the background set next follows the
        // theme preference.
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
        setToolbarBackgroundColor();

        // The launching intent must carry the HourlyData under the key "data"; its fields are read
        // below with no check that it is present.
        HourlyData data =(HourlyData) getIntent().getExtras().get("data");
        try {
            // The entry's time is Unix seconds; multiplying by 1000 gives the milliseconds Date
            // expects, so "3600" means 01:00 on 1970-01-01 UTC. A non-numeric value throws here
            // and drops to the catch.
            Date time = new Date(Long.parseLong(data.getTime()) * 1000L);
            // Default pattern, kept when either stored preference matches none of the cases below.
            DateFormat time_format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Date order and clock style come from two separate preferences; for example
            // "DD-MM-YYYY" with "12 Hour Format" turns 3600 into "01-01-1970 01:00 AM" in an
            // English locale.
            switch (Pref.getStringPref(getApplicationContext(), "date_con", "YYYY-MM-DD")) {
                case "YYYY-MM-DD":
                    switch (Pref.getStringPref(getApplicationContext(), "time_con", "24 Hour Format")) {
                        case "12 Hour Format":
                            time_format = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
                            break;
                        case "24 Hour Format":
                            time_format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            break;
                    }
                    break;
                case "DD-MM-YYYY":
                    switch (Pref.getStringPref(getApplicationContext(), "time_con", "24 Hour Format")) {
                        case "12 Hour Format":
                            time_format = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
                            break;
                        case "24 Hour Format":
                            time_format = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                            break;
                    }
                    break;
            }
            // Formatting in UTC means the shown clock time does not shift with the device's time
            // zone.
            time_format.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
            String formatted_time = time_format.format(time);
            getSupportActionBar().setTitle(formatted_time);
        }
        catch (Exception e){
            // If parsing or formatting fails, the raw time string becomes the title instead.
            getSupportActionBar().setTitle(""+data.getTime());
        }
        // Values are filled before setTextColor recolors the label views.
        SetData(data);
        setTextColor();
    }

    /**
     * Returns display text for a temperature, reading the input as Fahrenheit. With the "celcius"
     * preference it converts, so "68" gives (68 - 32) * 5 / 9 = 20.0 and "20.00° C"; any other
     * stored value returns the input unchanged with "° F".
     */
    public String SetTemperature(String temp) {
        String converted;
        try {
            if (Pref.getStringPref(getApplicationContext(), "temp_con", "celcius").equals("celcius")) {
                Double temp_val_double = Double.parseDouble(temp);
                temp_val_double = (temp_val_double - 32) * 5 / 9;
                // %.2f rounds to two decimals using the default locale, so the decimal separator
                // may be a comma on some devices; the other converters format the same way.
                String temp_string = String.format("%.2f", temp_val_double);
                converted = temp_string + "° C";
            } else {
                converted = temp + "° F";
            }
        } catch (Exception e) {
            // A null or non-numeric input lands here and is shown as given with "° F", whatever
            // the preference.
            converted = temp + "° F";
        }
        return converted;
    }

    /**
     * Treats the input as a fraction and returns a whole percentage, e.g. "0.5" gives 50.0 and
     * then "50%". Input that does not parse is shown unchanged with "%" appended.
     */
    public String SetHumidity(String humidity_val) {
        String converted;
        try {
            Double contValue = Double.parseDouble(humidity_val);
            Double doubleHumidity = contValue * 100;
            // intValue drops the fraction rather than rounding, so "0.999" gives 99.9 and shows as
            // "99%".
            int intHumidity = doubleHumidity.intValue();
            converted = intHumidity + "%";
        } catch (Exception e) {
            converted = humidity_val + "%";
        }
        return converted;
    }

    /**
     * Reads the input as miles per hour and converts it to the unit named by "wind_con". For "10":
     * km/h gives 16.0934, shown "16.09 km/h"; m/s gives 4.4704, shown "4.47 m/s"; knots gives
     * 8.68976, shown "8.69 kn".
     */
    public String SetWindSpeed(String wind_val) {
        String converted;
        try {
            // Parsing happens before the switch, so even with the mph preference a non-numeric
            // input goes to the catch.
            Double contValue = Double.parseDouble(wind_val);
            switch (Pref.getStringPref(getApplicationContext(), "wind_con", "Miles per hour(mph)")) {
                case "Miles per hour(mph)":
                    // The mph branch and the default keep the source string, so no rounding is
                    // applied.
                    converted = wind_val + " mph";
                    break;
                case "Kilometers per hour(km/h)":
                    contValue = contValue * 1.60934;
                    String converted1 = String.format("%.2f", contValue);
                    converted = converted1 + " km/h";
                    break;
                case "Meters per second(m/s)":
                    contValue = contValue * 0.44704;
                    String converted2 = String.format("%.2f", contValue);
                    converted = converted2 + " m/s";
                    break;
                case "Knots(kn)":
                    contValue = contValue * 0.868976;
                    String converted3 = String.format("%.2f", contValue);
                    converted = converted3 + " kn";
                    break;
                default:
                    converted = wind_val + " mph";
                    break;
            }
        } catch (Exception e) {
            // Parse failure always reports the raw string in mph, whatever unit was chosen.
            converted = wind_val + " mph";
        }
        return converted;
    }

    /**
     * Reads the input as miles. The default branch converts too, so only the exact "Miles (mi)"
     * value keeps miles; otherwise "10" becomes 16.0934 and "16.09 km".
     */
    public String SetVisibility(String vis) {
        String converted;
        try {
            Double contValue = Double.parseDouble(vis);
            switch (Pref.getStringPref(getApplicationContext(), "visibility_con", "Miles (mi)")) {
                case "Miles (mi)":
                    converted = vis + " mi";
                    break;
                case "Kilometers (km)":
                    contValue = contValue* 1.60934;
                    String converted1 = String.format("%.2f", contValue);
                    converted = converted1 + " km";
                    break;
                default:
                    contValue = contValue* 1.60934;
                    String converted2 = String.format("%.2f", contValue);
                    converted = converted2 + " km";
                    break;
            }
        } catch (Exception e) {
            // Parse failure shows the raw string in miles regardless of the preference.
            converted = vis + " mi";
        }
        return converted;
    }

    /**
     * Reads the input as millibars. For "1013": inHg gives 29.91389 and "29.91 inHg", mmHg gives
     * 759.812806 and "759.81 mmHg", atm gives about 0.99975 and "1.00 atm", kPa gives 101.3 and
     * "101.30 kPa".
     */
    public String SetPressure(String press) {
        String converted;
        try {
            Double contValue = Double.parseDouble(press);
            switch (Pref.getStringPref(getApplicationContext(), "pressure_con", "Milibars (mb)")) {
                case "Milibars (mb)":
                    // Prints the parsed Double rather than the input string, so "1013" becomes
                    // "1013.0 MB"; the default branch does the same.
                    converted = contValue + " MB";
                    break;
                case "Inches of mercury":
                    contValue = contValue * 0.02953;
                    String converted1 = String.format("%.2f", contValue);
                    converted = converted1 + " inHg";
                    break;
                case "Millimeters of mercury(mm)":
                    contValue = contValue * 0.750062;
                    String converted2 = String.format("%.2f", contValue);
                    converted = converted2 + " mmHg";
                    break;
                case "Atmosphere (atm)":
                    contValue = contValue *0.000986923;
                    String converted3 = String.format("%.2f", contValue);
                    converted = converted3 + " atm";
                    break;
                case "Kilopascal(kPa)":
                    contValue = contValue *0.1;
                    String converted4 = String.format("%.2f", contValue);
                    converted = converted4 + " kPa";
                    break;
                default:
                    converted = contValue + " MB";
                    break;
            }
        } catch (Exception e) {
            // Only input that does not parse keeps its original text here.
            converted = press + " MB";
        }
        return converted;
    }

    /**
     * Writes every field of one entry into the value views, running temperatures, humidity, wind
     * speed, visibility and pressure through the converters so each follows its stored unit. Wind
     * bearing gets a degree sign appended, and ozone and summary are shown exactly as stored.
     */
    public void SetData(HourlyData forecastedTemp){
        temp.setText(SetTemperature(forecastedTemp.getTemperature()));
        condition.setText(forecastedTemp.getSummary());
        try {
            String con = forecastedTemp.getIcon();
            // Main.getIcon maps the icon string to a drawable name, which is resolved by name at
            // runtime; getIdentifier returns 0 when no such drawable exists.
            int resID = getResources().getIdentifier("drawable/" + Main.getIcon(con), null, getPackageName());
            // With an id of 0 getDrawable throws, and the empty catch leaves the image view
            // showing whatever the layout gave it.
            Drawable weatherIconDrawable = getResources().getDrawable(resID);
            temp_icon.setImageDrawable(weatherIconDrawable);
        }catch (Exception e){
        }

        tv_feels.setText(SetTemperature(forecastedTemp.getApparentTemperature()));
        tv_humidity.setText(SetHumidity(forecastedTemp.getHumidity()));
        tv_wind_speed.setText(SetWindSpeed(forecastedTemp.getWindSpeed()));
        tv_wind_bearing.setText(forecastedTemp.getWindBearing()+"°");
        tv_visibility.setText(SetVisibility(forecastedTemp.getVisibility()));
        tv_pressure.setText(SetPressure(forecastedTemp.getPressure()));
        tv_ozone.setText(forecastedTemp.getOzone());
        // Dew point goes through the same Fahrenheit-based conversion as the main reading.
        tv_dew.setText(SetTemperature(forecastedTemp.getDewPoint()));

        try {
            // Same seconds-to-milliseconds conversion as the title, but date and hour go into two
            // views with separate patterns.
            Date time = new Date(Long.parseLong(forecastedTemp.getTime()) * 1000L);
            // Default date pattern, kept when "date_con" matches neither case.
            DateFormat date_format = new SimpleDateFormat("yyyy-MM-dd");
            switch (Pref.getStringPref(getApplicationContext(), "date_con", "YYYY-MM-DD")) {
                case "YYYY-MM-DD":
                    date_format = new SimpleDateFormat("yyyy-MM-dd");
                    break;
                case "DD-MM-YYYY":
                    date_format = new SimpleDateFormat("dd-MM-yyyy");
                    break;
            }
            // UTC again, so date, hour and title all describe the same instant.
            date_format.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
            String formatted_date = date_format.format(time);
            tv_date.setText(formatted_date);

            DateFormat time_format = new SimpleDateFormat("HH:mm");
            // For 3600 seconds this gives "01:00" in 24-hour form or "01:00 AM" in 12-hour form;
            // unmatched values keep the HH:mm default.
            switch (Pref.getStringPref(getApplicationContext(), "time_con", "24 Hour Format")) {
                case "24 Hour Format":
                    time_format = new SimpleDateFormat("HH:mm");
                    break;
                case "12 Hour Format":
                    time_format = new SimpleDateFormat("hh:mm a");
                    break;
            }
            time_format.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
            String formatted_time = time_format.format(time);
            tv_time.setText(formatted_time);
        }catch (Exception e){
            // On a non-numeric time the raw value fills the date view and the hour view is
            // cleared.
            tv_date.setText(forecastedTemp.getTime());
            tv_time.setText("");
        }
    }
    /**
     * Reads the stored theme id, defaulting to blue, and applies the matching style to this
     * activity; onCreate calls it before setContentView.
     */
    public void settheme(){
        int theme_id = Pref.getIntegerPref(getApplicationContext(),"theme",Pref.COLORBLUE);
        settingTheme(hourlyActivity,theme_id);
    }
    //finishing activity on toolbar back button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow enabled in onCreate; finishing closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                // Any other item goes to the superclass handling.
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Maps each of the ten Pref color constants to a style; any other id gets AppTheme, the same
     * as blue.
     */
    public void settingTheme(Context context,int pref_pos){
        switch (pref_pos){
            case Pref.COLORBLUE:
                context.setTheme(R.style.AppTheme);
                break;
            case Pref.COLORRED:
                context.setTheme(R.style.AppTheme2);
                break;
            case Pref.COLORGREEN:
                context.setTheme(R.style.AppTheme3);
                break;
            case Pref.COLORORANGE:
                context.setTheme(R.style.AppTheme4);
                break;
            case Pref.COLORPINK:
                context.setTheme(R.style.AppTheme5);
                break;
            case Pref.COLORINDIGO:
                context.setTheme(R.style.AppTheme6);
                break;
            case Pref.COLORBROWN:
                context.setTheme(R.style.AppTheme7);
                break;
            case Pref.COLORBLUEGREY:
                context.setTheme(R.style.AppTheme8);
                break;
            case Pref.COLORFALCON:
                context.setTheme(R.style.AppTheme9);
                break;
            case Pref.COLORLIGHTBLUE:
                context.setTheme(R.style.AppTheme10);
                break;
            default:
                context.setTheme(R.style.AppTheme);
                break;
        }

    }
    //setting toolbar background color
    public void setToolbarBackgroundColor(){
        // Same preference key and default as settheme, so the toolbar color matches the chosen
        // style.
        int theme_id = Pref.getIntegerPref(getApplicationContext(),"theme",Pref.COLORBLUE);
        // Adding a theme means adding a case here, in settingTheme and in setTextColor, or the new
        // id falls to blue in whichever switch lacks it.
        switch (theme_id){
            case Pref.COLORBLUE:
                toolbar.setBackgroundResource(R.color.md_blue_500);
                break;
            case Pref.COLORRED:
                toolbar.setBackgroundResource(R.color.md_red_500);
                break;
            case Pref.COLORGREEN:
                toolbar.setBackgroundResource(R.color.md_green_500);
                break;
            case Pref.COLORORANGE:
                toolbar.setBackgroundResource(R.color.md_orange_500);
                break;
            case Pref.COLORPINK:
                toolbar.setBackgroundResource(R.color.md_pink_500);
                break;
            case Pref.COLORINDIGO:
                toolbar.setBackgroundResource(R.color.md_indigo_500);
                break;
            case Pref.COLORBROWN:
                toolbar.setBackgroundResource(R.color.md_brown_500);
                break;
            case Pref.COLORBLUEGREY:
                toolbar.setBackgroundResource(R.color.md_blue_grey_500);
                break;
            case Pref.COLORFALCON:
                toolbar.setBackgroundResource(R.color.md_falcon_500);
                break;
            case Pref.COLORLIGHTBLUE:
                toolbar.setBackgroundResource(R.color.md_light_blue_500);
                break;
            default:
                toolbar.setBackgroundResource(R.color.md_blue_500);
                break;
        }
    }
    //seting  color for text views
    public void setTextColor(){
        // Reads the theme again and tints the ten label views with the same color resource the
        // toolbar uses; called last in onCreate, after the views are bound.
        int theme_id = Pref.getIntegerPref(getApplicationContext(),"theme",Pref.COLORBLUE);
        switch (theme_id){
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
            // Unknown theme ids fall back to blue, matching the other two switches.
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
