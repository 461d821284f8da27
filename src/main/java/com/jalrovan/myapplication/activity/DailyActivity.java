/*
 * Shows one day's weather details passed in through the launching intent, converting each raw
 * value into the units and date/time layout stored in preferences. onCreate applies the saved
 * theme before inflating the layout, binds the views, sets the action bar title from the day's
 * timestamp, then hands the DailyData to SetData. SetData calls the SetTemperature, SetHumidity,
 * SetWindSpeed, SetVisibility and SetPressure formatters. Each formatter parses the incoming
 * string and, if parsing or conversion throws, shows the raw value with a default unit instead.
 * The integer "theme" preference drives three separate switches: the activity style, the toolbar
 * background and the label text colors.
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
import com.jalrovan.myapplication.pojos.DailyData;
import com.jalrovan.myapplication.utility.Pref;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DailyActivity extends AppCompatActivity {

    /**
     * Set to this activity at the start of onCreate, before settheme uses it as the target of
     * setTheme.
     */
    Context context;
    /**
     * Assigned in onCreate before setToolbarBackgroundColor runs, which relies on it being
     * non-null.
     */
    Toolbar toolbar;
    private TextView temp, condition;
    private ImageView temp_icon;
    /**
     * Value views that SetData fills with formatted readings.
     */
    private TextView tv_feels, tv_humidity, tv_wind_speed, tv_wind_bearing, tv_visibility, tv_pressure, tv_ozone, tv_cloud, tv_sunrise, tv_sunset, tv_moonphase;
    /**
     * Mostly label views that setTextColor tints with the theme color; tv_dew here is the dew
     * point value view that SetData fills.
     */
    private TextView tv_cloud_cover,tv_feels_like,tv_humidity1,tv_wind_speed1,tv_wind_bearing1,tv_visibility1,tv_pressure1,tv_ozone1,tv_dew1,tv_sunrise1,tv_sunset1,tv_moonphase1,tv_dew,tv_date,tv_lat_long;

    /**
     * Builds the screen in a fixed order: the theme must be applied before setContentView so the
     * inflated views pick up its style, and the toolbar must be found before its background is
     * set. If the intent carries no extras, no data is shown, but the labels are still tinted.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = DailyActivity.this;
        // Must stay before setContentView; a theme set after inflation does not restyle views
        // already created.
        settheme();
        setContentView(R.layout.activity_daily);
        toolbar = (Toolbar) findViewById(R.id.image_toolbar);
        setSupportActionBar(toolbar);
        // Depends on the toolbar field assigned just above.
        setToolbarBackgroundColor();
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
        temp_icon = (ImageView) findViewById(R.id.temp_icon);
        temp = (TextView) findViewById(R.id.temp);
        condition = (TextView) findViewById(R.id.condition);
        tv_feels = (TextView) findViewById(R.id.tv_feels);
        tv_humidity = (TextView) findViewById(R.id.tv_humidity);
        tv_wind_speed = (TextView) findViewById(R.id.tv_wind_speed);
        tv_wind_bearing = (TextView) findViewById(R.id.tv_wind_bearing);
        tv_visibility = (TextView) findViewById(R.id.tv_visibility);
        tv_pressure = (TextView) findViewById(R.id.tv_pressure);
        tv_ozone = (TextView) findViewById(R.id.tv_ozone);
        tv_cloud = (TextView) findViewById(R.id.tv_cloud);
        tv_sunrise = (TextView) findViewById(R.id.tv_sunrise);
        tv_sunset = (TextView) findViewById(R.id.tv_sunset);
        tv_moonphase = (TextView) findViewById(R.id.tv_moonphase);
        tv_cloud_cover = (TextView)findViewById(R.id.tv_cloud_cover);
        tv_feels_like = (TextView)findViewById(R.id.tv_feels_like);
        tv_humidity1 =(TextView) findViewById(R.id.tv_humidity1);
        tv_wind_speed1 = (TextView)findViewById(R.id.tv_wind_speed1);
        tv_wind_bearing1 =(TextView) findViewById(R.id.tv_wind_bearing1);
        tv_visibility1 =(TextView) findViewById(R.id.tv_visibility1);
        tv_pressure1 =(TextView) findViewById(R.id.tv_pressure1);
        tv_ozone1 =(TextView) findViewById(R.id.tv_ozone1);
        tv_dew1 =(TextView) findViewById(R.id.tv_dew1);
        tv_sunrise1 =(TextView) findViewById(R.id.tv_sunrise1);
        tv_sunset1 =(TextView) findViewById(R.id.tv_sunset1);
        tv_moonphase1 =(TextView) findViewById(R.id.tv_moonphase1);
        tv_dew = (TextView) findViewById(R.id.tv_dew);
        tv_lat_long = (TextView) findViewById(R.id.tv_lat_long);
        tv_date =(TextView) findViewById(R.id.tv_date);

        // Together with the next line this shows the up arrow, whose click onOptionsItemSelected
        // handles by finishing the activity.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The "data" extra is cast directly to DailyData, so the caller must put an object of
            // that type under this key.
            DailyData data = (DailyData) extras.get("data");
            try {
                // The time string holds seconds since the epoch; multiplying by 1000L turns it
                // into the milliseconds Date expects, done in long arithmetic so large values do
                // not overflow.
                Date date = new Date(Long.parseLong(data.getTime() )* 1000L);
                // Default pattern kept when the stored date_con or time_con value matches none of
                // the cases below.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // Picks the title pattern from two preferences: date order ("YYYY-MM-DD" or
                // "DD-MM-YYYY") and clock style ("24 Hour Format" or "12 Hour Format"). For
                // example DD-MM-YYYY with 12-hour gives "dd-MM-yyyy hh:mm a".
                switch (Pref.getStringPref(getApplicationContext(),"date_con","YYYY-MM-DD")){
                    case "YYYY-MM-DD":
                        switch (Pref.getStringPref(getApplicationContext(),"time_con","24 Hour Format")){
                            case "24 Hour Format":
                                format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                break;
                            case "12 Hour Format":
                                format = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
                                break;
                        }
                        break;
                    case "DD-MM-YYYY":
                        switch (Pref.getStringPref(getApplicationContext(),"time_con","24 Hour Format")){
                            case "24 Hour Format":
                                format = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                                break;
                            case "12 Hour Format":
                                format = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
                                break;
                        }
                        break;
                }
                // Formats in UTC rather than the device zone, so the title shows the UTC
                // wall-clock time of the timestamp.
                format.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
                String formatted = format.format(date);
                getSupportActionBar().setTitle(formatted);
            }catch (Exception e){
                // If the time string is not a number, the raw string becomes the title.
                getSupportActionBar().setTitle(""+ data.getTime());
            }
            // Fills the value views; called whether or not the title formatting succeeded.
            SetData(data);
        }


        // Runs after all views are bound, since it sets text colors on them.
        setTextColor();
    }

    /**
     * Treats the input as Fahrenheit. When the "temp_con" preference is "celcius" (the default),
     * it converts with (F - 32) * 5 / 9 and keeps two decimals, e.g. "68" gives 36 * 5 / 9 = 20.0,
     * shown as "20.00° C". Any other preference value returns the input unchanged with "° F". A
     * non-numeric input also falls back to the raw text with "° F".
     */
    public String SetTemperature(String temp_val){
        String s;
        try{
            if(Pref.getStringPref(getApplicationContext(),"temp_con","celcius").equals("celcius")){
                Double temperatue = Double.parseDouble(temp_val);
                temperatue = (temperatue-32)*5/9;
                // String.format uses the default locale, so the decimal separator follows the
                // device language.
                String temp_string = String.format("%.2f",temperatue);
                s=temp_string+"° C";
            }
            else
            {
                s=temp_val+"° F";
            }
        }catch (Exception e){
            s=temp_val+"° F";
        }

        return s;
    }

    /**
     * Formats a min/max pair the same way as the one-argument version and joins them with a slash,
     * e.g. "50" and "68" in Celsius mode give "10.00/20.00° C". If either value fails to parse,
     * both raw strings are shown with "° F".
     */
    public String SetTemperature(String temp_val1,String temp_val2){
        String s;
        try{
            if(Pref.getStringPref(getApplicationContext(),"temp_con","celcius").equals("celcius")){
                Double temperatue1 = Double.parseDouble(temp_val1);
                temperatue1 = (temperatue1-32)*5/9;
                Double temperatue2= Double.parseDouble(temp_val2);
                temperatue2 = (temperatue2-32)*5/9;
                String temp_string1 = String.format("%.2f",temperatue1);
                String temp_string2 = String.format("%.2f",temperatue2);
                s=temp_string1+"/"+temp_string2+"° C";
            }
            else
            {
                // Fahrenheit mode shows the two inputs exactly as received, without rounding.
                s=temp_val1+"/"+temp_val2+"° F";
            }
        }catch (Exception e){
            s=temp_val1+"/"+temp_val2+"° F";
        }

        return s;
    }

    /**
     * Expects humidity as a fraction and shows it as a whole percentage. intValue truncates toward
     * zero rather than rounding, e.g. "0.75" becomes 75.0, which is shown as "75%". Non-numeric
     * input is shown as received with "%" appended.
     */
    public String SetHumidity(String humidity){
        String s;
        try{
            Double val = Double.parseDouble(humidity);
            val = val*100;
            int val1 = val.intValue();
            s = val1+"%";
        }catch (Exception e){
            s = humidity+"%";
        }

        return s;

    }

    /**
     * Treats the input as miles per hour and converts it to the unit named by the "wind_con"
     * preference, keeping two decimals. For example "10" gives "16.09 km/h", "4.47 m/s" (10 ×
     * 0.44704) or "8.69 kn" (10 × 0.868976 = 8.68976). Unparseable input falls back to the raw
     * text with " mph".
     */
    public String SetWindSpeed(String val){
        String s;
        try{
            // Parsing happens before the switch, so even the mph case, which prints the raw
            // string, rejects non-numeric input and reaches the catch branch.
            Double wind = Double.parseDouble(val);
            switch (Pref.getStringPref(getApplicationContext(),"wind_con","Miles per hour(mph)"))
            {
                case "Miles per hour(mph)":
                    s = val + " mph";
                    break;
                case "Kilometers per hour(km/h)":
                    s = String.format("%.2f",wind*1.60934)+" km/h";
                    break;
                case "Meters per second(m/s)":
                    s = String.format("%.2f",wind*0.44704)+" m/s";
                    break;
                case "Knots(kn)":
                    s = String.format("%.2f",wind*0.868976)+" kn";
                    break;
                // Any preference value not listed above is treated as mph.
                default:
                    s = val+" mph";
                    break;
            }

        }catch (Exception e){
            s = val + " mph";
        }


        return s;
    }

    /**
     * Treats the input as miles. The "Kilometers (km)" choice, and any unrecognised preference
     * value, converts with 1.60934, e.g. "5" gives 8.0467, shown as "8.05 km". The miles case
     * keeps the raw text, and a parse failure also shows the raw text with " mi".
     */
    public String SetVisibility(String visibility){
        String s;
        try{
            Double val = Double.parseDouble(visibility);
            switch (Pref.getStringPref(getApplicationContext(),"visibility_con","Miles (mi)"))
            {
                case "Miles (mi)":
                    s = visibility + " mi";
                    break;
                case "Kilometers (km)":
                    s = String.format("%.2f",val*1.60934)+" km";
                    break;
                default:
                    s = String.format("%.2f",val*1.60934)+" km";
                    break;
            }

        }catch (Exception e){
            s = visibility + " mi";
        }

        return s;
    }
    /**
     * Treats the input as millibars and converts it by the "pressure_con" preference, keeping two
     * decimals. For example "1013" gives "29.91 inHg", "759.81 mmHg", "1.00 atm" (0.99975 rounded)
     * or "101.30 kPa". Unknown preference values fall back to millibars.
     */
    public String SetPressure(String pressure){
        String s;
        try{
            Double val = Double.parseDouble(pressure);
            switch (Pref.getStringPref(getApplicationContext(), "pressure_con", "Milibars (mb)"))
            {
                case "Milibars (mb)":
                    // Prints the parsed Double, not the original text, so "1013" appears as
                    // "1013.0 MB"; only the catch branch shows the raw string.
                    s = val+" MB";
                    break;
                case "Inches of mercury":
                    s = String.format("%.2f",val*0.02953)+" inHg";
                    break;
                case "Millimeters of mercury(mm)":
                    s = String.format("%.2f",val*0.750062)+" mmHg";
                    break;
                case "Atmosphere (atm)":
                    s = String.format("%.2f",val*0.000986923)+" atm";
                    break;
                case "Kilopascal(kPa)":
                    s = String.format("%.2f",val*0.1)+" kPa";
                    break;
                default:
                    s = val+" MB";
                    break;
            }

        }catch (Exception e){
            s = pressure + " MB";
        }

        return s;
    }

    /**
     * Writes every value view from the given day's data, routing each reading through its matching
     * unit formatter. Ozone, cloud cover and moon phase are shown as received. Sunrise and sunset
     * are each formatted in their own try block, so a bad value in one does not stop the other.
     */
    public void SetData(DailyData pojo) {
        temp.setText(SetTemperature(pojo.getTemperatureMin(),pojo.getTemperatureMax()));
        condition.setText(pojo.getSummary());
        // The icon string is mapped to a drawable name by Main.getIcon and resolved by name at run
        // time. If no drawable matches, getIdentifier returns 0 and getDrawable throws; the empty
        // catch then leaves the image view as it was.
        try {
            String con = pojo.getIcon();
            int resourceId = getResources().getIdentifier("drawable/" + Main.getIcon(con), null, getPackageName());
            Drawable weatherIconDrawable = getResources().getDrawable(resourceId);
            temp_icon.setImageDrawable(weatherIconDrawable);
        }catch (Exception e){

        }
        // Feels-like uses the same min/max pair formatting as the main temperature.
        tv_feels.setText(SetTemperature(pojo.getApparentTemperatureMin(),pojo.getApparentTemperatureMax()));

        tv_humidity.setText(SetHumidity(pojo.getHumidity()));

        tv_wind_speed.setText(SetWindSpeed(pojo.getWindSpeed()));
        tv_wind_bearing.setText(pojo.getWindBearing()+"°");
        tv_visibility.setText(SetVisibility(pojo.getVisibility()));
        tv_pressure.setText(SetPressure(pojo.getPressure()));
        tv_ozone.setText(pojo.getOzone());
        // Dew point is a single value, so it goes through the one-argument SetTemperature.
        tv_dew.setText(SetTemperature(pojo.getDewPoint()));
        tv_cloud.setText(pojo.getCloudCover());
        DateFormat time_format;

        // Sunrise is epoch seconds converted to milliseconds, then shown as time of day only. For
        // example 90061 seconds shows as "01:01" in 24-hour mode, or as "01:01" followed by the
        // locale's AM marker in 12-hour mode.
        try{
            Date date = new Date(Long.parseLong(pojo.getSunriseTime())* 1000L);
            time_format = new SimpleDateFormat("HH:mm");
            switch (Pref.getStringPref(getApplicationContext(),"time_con","24 Hour Format"))
            {
                case "24 Hour Format":
                    time_format = new SimpleDateFormat("HH:mm");
                    break;
                case "12 Hour Format":
                    time_format = new SimpleDateFormat("hh:mm a");
                    break;
                default:
                    time_format = new SimpleDateFormat("HH:mm");
                    break;
            }
            // Uses UTC like the action bar title, so both show times on the same clock.
            time_format.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
            String formatted_time = time_format.format(date);
            tv_sunrise.setText(formatted_time);
        }catch (Exception e)
        {
            // A non-numeric sunrise value is shown as received.
            tv_sunrise.setText(pojo.getSunriseTime());
        }
        // Same steps as the sunrise block, applied to the sunset time and view.
        try{
            Date date = new Date(Long.parseLong(pojo.getSunsetTime())* 1000L);
            time_format = new SimpleDateFormat("HH:mm");
            switch (Pref.getStringPref(getApplicationContext(),"time_con","24 Hour Format"))
            {
                case "24 Hour Format":
                    time_format = new SimpleDateFormat("HH:mm");
                    break;
                case "12 Hour Format":
                    time_format = new SimpleDateFormat("hh:mm a");
                    break;
                default:
                    time_format = new SimpleDateFormat("HH:mm");
                    break;
            }
            time_format.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
            String formatted_time = time_format.format(date);
            tv_sunset.setText(formatted_time);
        }catch (Exception e)
        {
            tv_sunset.setText(pojo.getSunsetTime());
        }
        tv_moonphase.setText(pojo.getMoonPhase());
    }

    /**
     * Formats a Date with the same date_con and time_con preferences used for the title. An
     * unknown date_con takes the DD-MM-YYYY layout, and an unknown time_con takes 24-hour. No time
     * zone is set on these formatters, so they use the device default zone. If formatting throws,
     * Date.toString is returned.
     */
    public String SetDateTime(Date date){
        String date_time;
        try{
            switch (Pref.getStringPref(getApplicationContext(),"date_con","YYYY-MM-DD")){
                case "YYYY-MM-DD":
                    switch (Pref.getStringPref(getApplicationContext(), "time_con", "24 Hour Format")) {
                        case "24 Hour Format": {
                            DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            date_time = format1.format(date);
                            break;
                        }
                        case "12 Hour Format": {
                            DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
                            date_time = format1.format(date);
                            break;
                        }
                        default:{
                            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            date_time = format.format(date);
                            break;
                        }
                    }
                    break;
                case "DD-MM-YYYY":
                    switch (Pref.getStringPref(getApplicationContext(), "time_con", "24 Hour Format")) {
                        case "24 Hour Format":{
                            DateFormat format1 = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                            date_time = format1.format(date);
                            break;
                        }
                        case "12 Hour Format":{
                            DateFormat format1 = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
                            date_time = format1.format(date);
                            break;
                        }
                        default:{
                            DateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                            date_time = format.format(date);
                            break;
                        }
                    }
                    break;
                // Same three branches as the DD-MM-YYYY case.
                default:{
                    switch (Pref.getStringPref(getApplicationContext(), "time_con", "24 Hour Format")) {
                        case "24 Hour Format":{
                            DateFormat format1 = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                            date_time = format1.format(date);
                            break;
                        }
                        case "12 Hour Format":{
                            DateFormat format1 = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
                            date_time = format1.format(date);
                            break;
                        }
                        default:{
                            DateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                            date_time = format.format(date);
                            break;
                        }
                    }
                    break;
                }
            }
        }catch (Exception e){
            date_time = ""+ date.toString();
        }

        return date_time;
    }


    /**
     * The home id is the up arrow enabled in onCreate; it closes this screen and returns to the
     * caller. All other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Reads the stored "theme" integer (default COLORBLUE) and applies the matching style. It must
     * run before setContentView to take effect on the layout.
     */
    public void settheme() {
        int theme;
        theme= Pref.getIntegerPref(getApplicationContext(),"theme",Pref.COLORBLUE);
        settingTheme(context, theme);
    }

    /**
     * Maps each Pref color constant to one of the AppTheme styles; any unknown value uses the base
     * AppTheme.
     */
    public void settingTheme(Context context, int theme) {
        switch (theme) {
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
    /**
     * Colors the toolbar with the 500 shade that matches the stored theme, falling back to blue.
     * It must run after the toolbar field is assigned.
     */
    public void setToolbarBackgroundColor()
    {
        int theme;
        theme= Pref.getIntegerPref(getApplicationContext(),"theme",Pref.COLORBLUE);
        switch (theme)
        {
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
    /**
     * Tints the label views with the theme's 500 color, so the labels match the toolbar. Each case
     * sets the same thirteen views, only in a different order; an unknown theme value uses blue. A
     * view added to the layout needs a line in every case, or it keeps its default color under
     * some themes.
     */
    public void setTextColor()
    {
        int theme;
        theme= Pref.getIntegerPref(getApplicationContext(),"theme",Pref.COLORBLUE);
        switch (theme)
        {
            case Pref.COLORBLUE:
                tv_cloud_cover.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_sunrise1.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_sunset1.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_moonphase1.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_date.setTextColor(getResources().getColor(R.color.md_blue_500));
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
                tv_cloud_cover.setTextColor(getResources().getColor(R.color.md_red_500));
                tv_sunrise1.setTextColor(getResources().getColor(R.color.md_red_500));
                tv_sunset1.setTextColor(getResources().getColor(R.color.md_red_500));
                tv_moonphase1.setTextColor(getResources().getColor(R.color.md_red_500));
                tv_feels_like.setTextColor(getResources().getColor(R.color.md_red_500));
                tv_humidity1.setTextColor(getResources().getColor(R.color.md_red_500));
                tv_wind_speed1.setTextColor(getResources().getColor(R.color.md_red_500));
                tv_wind_bearing1.setTextColor(getResources().getColor(R.color.md_red_500));
                tv_visibility1.setTextColor(getResources().getColor(R.color.md_red_500));
                tv_pressure1.setTextColor(getResources().getColor(R.color.md_red_500));
                tv_ozone1.setTextColor(getResources().getColor(R.color.md_red_500));
                tv_dew1.setTextColor(getResources().getColor(R.color.md_red_500));
                tv_date.setTextColor(getResources().getColor(R.color.md_red_500));
                break;
            case Pref.COLORGREEN:
                tv_cloud_cover.setTextColor(getResources().getColor(R.color.md_green_500));
                tv_date.setTextColor(getResources().getColor(R.color.md_green_500));
                tv_sunrise1.setTextColor(getResources().getColor(R.color.md_green_500));
                tv_sunset1.setTextColor(getResources().getColor(R.color.md_green_500));
                tv_moonphase1.setTextColor(getResources().getColor(R.color.md_green_500));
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
                tv_cloud_cover.setTextColor(getResources().getColor(R.color.md_orange_500));
                tv_date.setTextColor(getResources().getColor(R.color.md_orange_500));
                tv_sunrise1.setTextColor(getResources().getColor(R.color.md_orange_500));
                tv_sunset1.setTextColor(getResources().getColor(R.color.md_orange_500));
                tv_moonphase1.setTextColor(getResources().getColor(R.color.md_orange_500));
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
                tv_cloud_cover.setTextColor(getResources().getColor(R.color.md_pink_500));
                tv_date.setTextColor(getResources().getColor(R.color.md_pink_500));
                tv_sunrise1.setTextColor(getResources().getColor(R.color.md_pink_500));
                tv_sunset1.setTextColor(getResources().getColor(R.color.md_pink_500));
                tv_moonphase1.setTextColor(getResources().getColor(R.color.md_pink_500));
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
                tv_cloud_cover.setTextColor(getResources().getColor(R.color.md_indigo_500));
                tv_date.setTextColor(getResources().getColor(R.color.md_indigo_500));
                tv_sunrise1.setTextColor(getResources().getColor(R.color.md_indigo_500));
                tv_sunset1.setTextColor(getResources().getColor(R.color.md_indigo_500));
                tv_moonphase1.setTextColor(getResources().getColor(R.color.md_indigo_500));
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
                tv_cloud_cover.setTextColor(getResources().getColor(R.color.md_brown_500));
                tv_date.setTextColor(getResources().getColor(R.color.md_brown_500));
                tv_sunrise1.setTextColor(getResources().getColor(R.color.md_brown_500));
                tv_sunset1.setTextColor(getResources().getColor(R.color.md_brown_500));
                tv_moonphase1.setTextColor(getResources().getColor(R.color.md_brown_500));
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
                tv_cloud_cover.setTextColor(getResources().getColor(R.color.md_blue_grey_500));
                tv_date.setTextColor(getResources().getColor(R.color.md_blue_grey_500));
                tv_sunrise1.setTextColor(getResources().getColor(R.color.md_blue_grey_500));
                tv_sunset1.setTextColor(getResources().getColor(R.color.md_blue_grey_500));
                tv_moonphase1.setTextColor(getResources().getColor(R.color.md_blue_grey_500));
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
                tv_cloud_cover.setTextColor(getResources().getColor(R.color.md_falcon_500));
                tv_date.setTextColor(getResources().getColor(R.color.md_falcon_500));
                tv_sunrise1.setTextColor(getResources().getColor(R.color.md_falcon_500));
                tv_sunset1.setTextColor(getResources().getColor(R.color.md_falcon_500));
                tv_moonphase1.setTextColor(getResources().getColor(R.color.md_falcon_500));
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
                tv_cloud_cover.setTextColor(getResources().getColor(R.color.md_light_blue_500));
                tv_date.setTextColor(getResources().getColor(R.color.md_light_blue_500));
                tv_sunrise1.setTextColor(getResources().getColor(R.color.md_light_blue_500));
                tv_sunset1.setTextColor(getResources().getColor(R.color.md_light_blue_500));
                tv_moonphase1.setTextColor(getResources().getColor(R.color.md_light_blue_500));
                tv_feels_like.setTextColor(getResources().getColor(R.color.md_light_blue_500));
                tv_humidity1.setTextColor(getResources().getColor(R.color.md_light_blue_500));
                tv_wind_speed1.setTextColor(getResources().getColor(R.color.md_light_blue_500));
                tv_wind_bearing1.setTextColor(getResources().getColor(R.color.md_light_blue_500));
                tv_visibility1.setTextColor(getResources().getColor(R.color.md_light_blue_500));
                tv_pressure1.setTextColor(getResources().getColor(R.color.md_light_blue_500));
                tv_ozone1.setTextColor(getResources().getColor(R.color.md_light_blue_500));
                tv_dew1.setTextColor(getResources().getColor(R.color.md_light_blue_500));
                break;
            // Same views and color as the COLORBLUE case, used for any unrecognised theme value.
            default:
                tv_cloud_cover.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_date.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_sunrise1.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_sunset1.setTextColor(getResources().getColor(R.color.md_blue_500));
                tv_moonphase1.setTextColor(getResources().getColor(R.color.md_blue_500));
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
