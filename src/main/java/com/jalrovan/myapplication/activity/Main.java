/*
 * Runs the weather app's main screen, a navigation drawer beside a content frame. onCreate applies
 * the saved color theme before inflating the layout, loads a banner ad, asks for fine location
 * permission, and wires up the toolbar, the drawer and its header. Every drawer choice goes
 * through selectDrawerItem, which swaps a new fragment into flContent and tags it with the menu
 * id; makesplash uses that tag to find the overview and refresh it once permission is granted. The
 * static pojo and main_city fields are shared state that SetCity and selectDrawerItem read to fill
 * the header and titles. theme, setToolbarBackgroundColor and getItemTextColor each read the
 * "theme" preference, defaulting to Pref.COLORBLUE.
 */
package com.jalrovan.myapplication.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.jalrovan.myapplication.R;
import com.jalrovan.myapplication.fragments.AboutFragment;
import com.jalrovan.myapplication.fragments.DailyForeCastFragment;
import com.jalrovan.myapplication.fragments.HourlyForeCastFragment;
import com.jalrovan.myapplication.fragments.OverViewFragment;
import com.jalrovan.myapplication.fragments.SettingsFragment;
import com.jalrovan.myapplication.pojos.JsonData;
import com.jalrovan.myapplication.utility.Pref;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Main extends AppCompatActivity {

    /*** DRAWER LAYOUT ******/
    private ActionBarDrawerToggle drawerToggle;
    private DrawerLayout mDrawer;
    private NavigationView nvDrawer;
    Toolbar toolbar;

    LinearLayout rate_us_ll;
    public static String loc = "";
    /**
     * Latest forecast data, held statically so every instance sees the same value; SetCity reads
     * its currently block and leaves the temperature, summary and image untouched while it is
     * null.
     */
    public static JsonData pojo;

    /**
     * An empty string means no city is known yet, and selectDrawerItem then shows a generic title
     * instead of the city or page name.
     */
    public static String main_city = "";
    /**
     * These header views are bound in onCreate once the header is inflated, so SetCity must not
     * run before then.
     */
    public TextView header_text;

    public TextView temp_tv;
    public TextView summary_tv;
    ImageView image;

    /**
     * Holds the preference value that settingTheme applied at creation.
     */
    private int theme;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be assigned before theme(), because theme() passes this field to settingTheme.
        context = this;
        // The theme is applied before super.onCreate and setContentView, because a theme set after
        // the views are inflated does not restyle them.
        theme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        /****************** Admob Setup *************************/

        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Initializes the Mobile Ads SDK with the application id, then builds a default request
        // and loads a banner into the layout's AdView.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        /*********************************************************/


        /******* Runtime location permission ****/
        if (checkAndRequestPermissions()) {
            // Reached only when fine location is already granted. Otherwise the system request is
            // sent, and makesplash runs from onRequestPermissionsResult after the user answers.
            makesplash();
        }


        mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        toolbar = (Toolbar) findViewById(R.id.image_toolbar);
        nvDrawer = (NavigationView) findViewById(R.id.nvView);
        rate_us_ll = (LinearLayout) findViewById(R.id.rate_us_ll);

        // Set a Toolbar to replace the ActionBar.
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Weather ForeCast");
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
        // Must follow the toolbar lookup, because it calls setBackgroundResource on that field.
        setToolbarBackgroundColor();

        // Setup drawer view
        setupDrawerContent(nvDrawer);

        /********** Setup Navigation Header view ********************/
        View headerLayout = nvDrawer.inflateHeaderView(R.layout.home_nav_header);
        // These header views are found inside the inflated header, not the activity layout, so an
        // activity-level findViewById would not reach them.
        header_text = (TextView) headerLayout.findViewById(R.id.header_text);
        temp_tv = (TextView) headerLayout.findViewById(R.id.temp_tv);
        summary_tv = (TextView) headerLayout.findViewById(R.id.summary_tv);
        image = (ImageView) headerLayout.findViewById(R.id.image);
        header_text.setText("Weather ForeCast");
        // The header's add button opens AddLocation on top of this activity.
        headerLayout.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main.this, AddLocation.class));
            }
        });



        // ActionBarDrawerToggle ties together the the proper interactions
        // between the sliding drawer and the action bar app icon
        drawerToggle = setupDrawerToggle();

        // Tie DrawerLayout events to the ActionBarToggle
        mDrawer.addDrawerListener(drawerToggle);
        // A null tint list keeps the menu icons in their own colors instead of tinting them.
        nvDrawer.setItemIconTintList(null);

        // Depends on setupDrawerContent having run first. performIdentifierAction dispatches to
        // that listener, which loads and checks the Overview at startup.
        setFirstItemNavigationView();


        rate_us_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appPackageName = getPackageName();
                try {
                    // The market scheme opens the store app. If no activity can handle it, the
                    // catch retries with the store's web address.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            }
        });


    }


    /******** For Runtime Permissions *******/

    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    /**
     * Returns true only when fine location is already granted. Otherwise it starts the
     * asynchronous system request with REQUEST_ID_MULTIPLE_PERMISSIONS and returns false, and the
     * answer arrives in onRequestPermissionsResult. More permissions can be requested by adding
     * them to the list.
     */
    private boolean checkAndRequestPermissions() {
        int loc_permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (loc_permission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Handles the answer to the location request. When granted, it runs makesplash; when denied,
     * it explains and asks again, or points to settings if the system will no longer show the
     * prompt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        Log.d("msg", "Permission callback called-------");
        switch (requestCode) {
            case REQUEST_ID_MULTIPLE_PERMISSIONS: {

                // Seeding the map ensures the lookup below never unboxes null, even if the result
                // arrays leave out fine location.
                Map<String, Integer> perms = new HashMap<>();
                // Initialize the map with the location permission
                perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                // Fill with actual results from user
                if (grantResults.length > 0) {
                    // The result arrays are parallel, so grantResults[i] answers permissions[i].
                    // An empty grantResults, as when the prompt is cancelled, skips all handling.
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    // Check the location permission
                    if (perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        Log.d("msg", "All Permissions granted");
                        makesplash();
                    } else {
                        Log.d("msg", "Some permissions are not granted ask again ");
                        // permission is denied but may be asked again, so explain the usage and ask again

                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            // Only the OK button re-requests the permission. Cancel shares the
                            // listener, but BUTTON_NEGATIVE matches no case, so it just closes the
                            // dialog.
                            showDialogOK("SMS and Location Services Permission required for this app",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which) {
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    checkAndRequestPermissions();
                                                    break;
                                            }
                                        }
                                    });
                        }
                        //permission is denied (and never ask again is  checked)
                        //shouldShowRequestPermissionRationale will return false
                        else {
                            // Shown when the rationale check returns false after a denial.
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                }
            }
        }

    }

    /**
     * Both buttons share one listener, which tells them apart by its which argument.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    /**
     * Runs once location permission is known to be granted, either from onCreate or from the
     * permission callback. From the callback it reloads the Overview that is shown; from onCreate
     * there is none yet, and the Overview loads when the drawer opens it.
     */
    public void makesplash() {
        // Finds the fragment by the tag selectDrawerItem gives it, which is the overview menu id
        // as a string. The isResumed check skips a fragment that is not yet, or no longer, on
        // screen.
        OverViewFragment overview = (OverViewFragment) getSupportFragmentManager().findFragmentByTag("" + R.id.overview_menu);
        if (overview != null && overview.isResumed()) {
            overview.Refresh();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and resets the drawer items' background to a transparent drawable.
        nvDrawer.setItemBackground(ContextCompat.getDrawable(this, R.color.transparent));
    }


    private void setFirstItemNavigationView() {
        nvDrawer.setCheckedItem(R.id.overview_menu);
        // Flag 0 runs the item's normal selection path, so the Overview fragment is created
        // exactly as if the user had tapped it.
        nvDrawer.getMenu().performIdentifierAction(R.id.overview_menu, 0);

    }

    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        selectDrawerItem(menuItem);
                        return true;
                    }
                });
    }


    /**
     * Links the drawer to the toolbar's navigation button, using the open and close strings for
     * accessibility announcements.
     */
    private ActionBarDrawerToggle setupDrawerToggle() {
        return new ActionBarDrawerToggle(this, mDrawer, toolbar,
                R.string.drawer_open, R.string.drawer_close);
    }


    /**
     * Maps the chosen item to a fragment class and a tag id, sets the action bar title, then
     * replaces flContent with a new instance of that class. Unknown ids fall back to the Overview.
     * Reselecting the current item still builds a new fragment, so its state starts fresh.
     */
    public void selectDrawerItem(MenuItem menuItem) {
        // Create a new fragment and specify the fragment to show based on nav item clicked
        android.support.v4.app.Fragment fragment = null;
        Class fragmentClass;
        int id;
        switch (menuItem.getItemId()) {

            case R.id.overview_menu:
                fragmentClass = OverViewFragment.class;
                id = R.id.overview_menu;
                // With main_city "Paris", the overview, hourly and daily items show "Paris".
                // Settings and About show their own names only when a city is set.
                if (!main_city.equals("")) {
                    getSupportActionBar().setTitle(main_city);
                } else {
                    getSupportActionBar().setTitle("Weather Forecast");
                }
                break;
            case R.id.hourly_forecast_menu:
                fragmentClass = HourlyForeCastFragment.class;
                id = R.id.hourly_forecast_menu;

                if (!main_city.equals("")) {
                    getSupportActionBar().setTitle(main_city);
                } else {
                    getSupportActionBar().setTitle("Weather Forecast");
                }

                break;
            case R.id.daily_forecast_menu:
                fragmentClass = DailyForeCastFragment.class;
                id = R.id.daily_forecast_menu;
                if (!main_city.equals("")) {
                    getSupportActionBar().setTitle(main_city);
                } else {
                    getSupportActionBar().setTitle("Weather Forecast");
                }

                break;

            case R.id.setting_menu:
               fragmentClass = SettingsFragment.class;
                id = R.id.setting_menu;
                if (!main_city.equals("")) {
                    getSupportActionBar().setTitle("Settings");
                } else {
                    getSupportActionBar().setTitle("Weather Forecast");
                }

                break;

            case R.id.about_menu:
                fragmentClass = AboutFragment.class;
                id = R.id.about_menu;
                if (!main_city.equals("")) {
                    getSupportActionBar().setTitle("About");
                } else {
                    getSupportActionBar().setTitle("Weather Forecast");
                }

                break;

            default:
                fragmentClass = OverViewFragment.class;
                id = R.id.overview_menu;
        }

        try {
            // newInstance needs a public no-argument constructor. If it fails, the stack trace is
            // printed and fragment stays null.
            fragment = (android.support.v4.app.Fragment) fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Insert the fragment by replacing any existing fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The tag is the menu id as a string, which is how makesplash later looks up the overview.
        fragmentManager.beginTransaction().replace(R.id.flContent, fragment, "" + id).commit();

        // Highlight the selected item
        menuItem.setChecked(true);
        // TITLE SETTINGS
        setTitle(menuItem.getTitle());
        // Close the navigation drawer
        mDrawer.closeDrawers();
    }


    /**
     * The drawer toggle gets the first chance at the item. If it does not consume it, the home
     * button opens the drawer, and any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home/up action should open or close the drawer.
        if (!drawerToggle.onOptionsItemSelected(item)) {

            switch (item.getItemId()) {

                case android.R.id.home:
                    mDrawer.openDrawer(GravityCompat.START);
                    break;
                default:
                    return super.onOptionsItemSelected(item);
            }
            return true;
        }

        return true;
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // syncState runs after state restore, so the toggle icon matches whether the drawer is
        // open or closed.
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Passes the new configuration to the toggle so its indicator is rebuilt for the new
        // screen setup.
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggle
        drawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Writes the location name into the toolbar and drawer header. When pojo is set, it also fills
     * the temperature, summary and condition image from its current conditions.
     */
    public void SetCity(String location_name) {
        toolbar.setTitle(location_name);

        if (pojo != null) {
            temp_tv.setText(SetTemperature(pojo.getCurrently().getTemperature()));
            summary_tv.setText(pojo.getCurrently().getSummary());
            try {
                String condition = pojo.getCurrently().getIcon();
                // getIdentifier returns 0 when no drawable has that name, and getDrawable(0) then
                // throws. The empty catch swallows that, as well as the NullPointerException that
                // a null icon causes in getIcon's string switch, and the previous image stays.
                int imgid_sidebar = getResources().getIdentifier("drawable/" + getIcon(condition), null, getPackageName());
                Drawable drawable_sidebar = getResources().getDrawable(imgid_sidebar);
                image.setImageDrawable(drawable_sidebar);

            } catch (Exception e) {

            }
        }
        header_text.setText(location_name);

    }

    /**
     * Converts a Fahrenheit reading for display. With the "celcius" preference, "50" becomes (50 -
     * 32) * 5 / 9 = 10, formatted as "10.00° C"; otherwise the value is shown as is with "° F".
     */
    public String SetTemperature(String val) {

        String set_val = null;

        try {
            // The default value means conversion applies whenever no preference has been stored.
            String temp_con = Pref.getStringPref(getApplicationContext(), "temp_con", "celcius");
            if (temp_con.equals("celcius")) {

                Double converted_val = Double.parseDouble(val);
                converted_val = (converted_val - 32) * 5.0 / 9;
                // String.format uses the default locale, so the decimal separator can be a comma,
                // as in "10,00".
                String round_val = String.format("%.2f", converted_val);
                set_val = round_val + "\u00B0 C";
            } else {
                set_val = val + "\u00B0 F";
            }
        } catch (Exception e) {
            // If parsing fails, the raw string is shown as Fahrenheit, so "n/a" becomes "n/a° F".
            set_val = val + "\u00B0 F";
        }

        return (set_val);

    }

    /**
     * Turns a condition code into a drawable name, which SetCity resolves with getIdentifier. For
     * wind and fog, the result also depends on the device's current hour.
     */
    public static String getIcon(String icon_from_darksky) {
        String image_icon = "";
        Calendar cal = Calendar.getInstance();
        int cur_time_24Hr = cal.get(Calendar.HOUR_OF_DAY);

        switch (icon_from_darksky) {
            case "clear-day":
                image_icon = "clear_day";
                break;
            case "clear-night":
                image_icon = "clear_night";
                break;
            case "rain":
                image_icon = "rain";
                break;
            case "snow":
                image_icon = "snow";
                break;
            case "sleet":
                image_icon = "sleet";
                break;
            case "wind":
                // HOUR_OF_DAY runs from 0 to 23, so hours 8 through 18 inclusive pick the "1"
                // variant. For example, 18:59 gives wind1 and 19:00 gives wind2.
                if (cur_time_24Hr <= 18 && cur_time_24Hr >= 8)
                    image_icon = "wind1";
                else
                    image_icon = "wind2";
                break;
            case "fog":
                if (cur_time_24Hr <= 18 && cur_time_24Hr >= 8)
                    image_icon = "fog1";
                else
                    image_icon = "fog2";
                break;
            case "cloudy":
                image_icon = "cloudy";
                break;
            case "partly-cloudy-day":
                image_icon = "cloudy_day";
                break;
            case "partly-cloudy-night":
                image_icon = "cloudy_night";
                break;
            case "hail":
                image_icon = "hail";
                break;
            case "thunderstorm":
                image_icon = "thunderstorm";
                break;
            // Tornado reuses the thunderstorm image.
            case "tornado":
                image_icon = "thunderstorm";
                break;
            // Any unrecognized code maps to "dunno". A null code never gets here, because
            // switching on a null String throws.
            default:
                image_icon = "dunno";
                break;

        }
        return (image_icon);
    }

    /**
     * Reads the saved theme, defaulting to COLORBLUE, and applies it to context. It must run
     * before the layout is inflated.
     */
    public void theme() {
        theme = Pref.getIntegerPref(getApplicationContext(), "theme", Pref.COLORBLUE);
        Log.d("theme", "theme:-" + theme);
        settingTheme(context, theme);
    }

    /**
     * Each preference constant selects one app style; unknown values fall back to AppTheme. Taking
     * a Context parameter lets any context be themed.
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
     * Uses the same constant-to-color mapping as settingTheme, so the toolbar color matches the
     * active style. Unknown values fall back to blue.
     */
    public void setToolbarBackgroundColor() {

        int theme = Pref.getIntegerPref(getApplicationContext(), "theme", Pref.COLORBLUE);
        switch (theme) {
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
     * Returns a color resource id, not a packed color value, so it must be resolved before use as
     * a color. Blue is the starting value, so both COLORBLUE and unknown themes return it.
     */
    public int getItemTextColor() {
        int res = R.color.md_blue_500;
        int theme = Pref.getIntegerPref(getApplicationContext(), "theme", Pref.COLORBLUE);
        switch (theme) {
            case Pref.COLORBLUE:
                break;
            case Pref.COLORRED:
                res = R.color.md_red_500;
                break;
            case Pref.COLORGREEN:
                res = R.color.md_green_500;
                break;
            case Pref.COLORORANGE:
                res = R.color.md_orange_500;
                break;
            case Pref.COLORPINK:
                res = R.color.md_pink_500;
                break;
            case Pref.COLORINDIGO:
                res = R.color.md_indigo_500;
                break;
            case Pref.COLORBROWN:
                res = R.color.md_brown_500;
                break;
            case Pref.COLORBLUEGREY:
                res = R.color.md_blue_grey_500;
                break;
            case Pref.COLORFALCON:
                res = R.color.md_falcon_500;
                break;
            case Pref.COLORLIGHTBLUE:
                res = R.color.md_light_blue_500;
                break;

            default:
                break;
        }
        return res;
    }
}
