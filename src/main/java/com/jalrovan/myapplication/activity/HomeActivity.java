/*
 * Main screen: sets up the toolbar, a banner ad and a navigation drawer whose selections swap a
 * HomeFragment into the content area. The header's button opens AddLocation, and picking a drawer
 * item records a "locN" key in loc before showing a new fragment. drawerToggle is created in
 * onCreate and is later used by onPostCreate, onConfigurationChanged and onOptionsItemSelected, so
 * those depend on onCreate having run. The static getIcon maps a weather condition string to an
 * icon name, choosing day or night variants for some conditions from the current hour.
 */
package com.jalrovan.myapplication.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.jalrovan.myapplication.R;
import com.jalrovan.myapplication.fragments.HomeFragment;

import java.util.Calendar;

public class HomeActivity extends AppCompatActivity {


    private DrawerLayout mDrawer;
    private ActionBarDrawerToggle drawerToggle;
    private NavigationView nvDrawer;
    Toolbar toolbar;
    /**
     * Key of the chosen drawer entry; it is "loc1" until selectDrawerItem overwrites it.
     */
    String loc = "loc1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        AdView mAdView = (AdView) findViewById(R.id.adView);

        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        toolbar = (Toolbar) findViewById(R.id.image_toolbar);
        nvDrawer = (NavigationView) findViewById(R.id.nvView);
        // The toolbar becomes the action bar here, so the getSupportActionBar call below returns
        // it.
        setSupportActionBar(toolbar);


        getSupportActionBar().setTitle("Weather ForeCast");
        setupDrawerContent(nvDrawer);
        // The header is inflated at runtime, so its views are found through headerLayout rather
        // than the activity.
        View headerLayout = nvDrawer.inflateHeaderView(R.layout.home_nav_header);
        TextView header_text = (TextView) headerLayout.findViewById(R.id.header_text);
        Button add_button = (Button) headerLayout.findViewById(R.id.add);

        header_text.setText("Weather ForeCast");

        add_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, AddLocation.class));
            }
        });
        // Created only after mDrawer and toolbar are assigned, since the constructor takes both;
        // as a drawer listener it animates the toolbar icon while the drawer slides.
        drawerToggle = setupDrawerToggle();

        mDrawer.addDrawerListener(drawerToggle);

        // A null tint list leaves menu icons in their own colours.
        nvDrawer.setItemIconTintList(null);
        setFirstItemNavigationView();


    }

    @Override
    protected void onResume(){
        super.onResume();

    }


    /**
     * performIdentifierAction runs the listener set in setupDrawerContent, so selectDrawerItem
     * runs at startup; overview_menu matches none of the menuN cases, so the default branch shows
     * a HomeFragment with loc set to "loc1".
     */
    private void setFirstItemNavigationView() {
        nvDrawer.setCheckedItem(R.id.overview_menu);
        nvDrawer.getMenu().performIdentifierAction(R.id.overview_menu, 0);
    }

    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        selectDrawerItem(menuItem);
                        // Returning true marks the selection as handled so the item is shown as
                        // chosen.
                        return true;
                    }
                });
    }

    private ActionBarDrawerToggle setupDrawerToggle() {
        return new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.drawer_open, R.string.drawer_close);
    }

    /**
     * Each menuN item sets loc to "locN" (menu3 gives "loc3"), and every branch shows a newly
     * built HomeFragment, which replaces whatever occupies flContent.
     */
    public void selectDrawerItem(MenuItem menuItem) {
        Fragment fragment = null;
        Class fragmentClass;
        switch(menuItem.getItemId()) {
            case R.id.menu1:
                loc = "loc1";
                fragmentClass = HomeFragment.class;
                break;
            case R.id.menu2:
                loc = "loc2";
                fragmentClass = HomeFragment.class;
                break;
            case R.id.menu3:
                loc = "loc3";
                fragmentClass = HomeFragment.class;
                break;
            case R.id.menu4:
                loc = "loc4";
                fragmentClass = HomeFragment.class;
                break;
            case R.id.menu5:
                loc = "loc5";
                fragmentClass = HomeFragment.class;
                break;
            case R.id.menu6:
                loc = "loc6";
                fragmentClass = HomeFragment.class;
                break;
            case R.id.menu7:
                loc = "loc7";
                fragmentClass = HomeFragment.class;
                break;
            case R.id.menu8:
                loc = "loc8";
                fragmentClass = HomeFragment.class;
                break;
            case R.id.menu9:
                loc = "loc9";
                fragmentClass = HomeFragment.class;
                break;
            case R.id.menu10:
                loc = "loc10";
                fragmentClass = HomeFragment.class;
                break;
            default:
                loc = "loc1";
                fragmentClass = HomeFragment.class;
        }

        try {
            // Reflection needs a public no-argument constructor on HomeFragment; a failure is only
            // printed.
            fragment = (Fragment) fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // commit schedules the replacement, which is applied later on the main thread rather than
        // immediately.
        fragmentManager.beginTransaction().replace(R.id.flContent, fragment).commit();

        menuItem.setChecked(true);
        setTitle(menuItem.getTitle());
        mDrawer.closeDrawers();
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item){
        // The toggle gets the first chance at the event, so the home case below runs only when the
        // toggle did not consume it.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        switch (item.getItemId()) {
            case android.R.id.home:
                mDrawer.openDrawer(GravityCompat.START);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the saved state is restored, so the toolbar icon matches the drawer's open or
        // closed state.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    public void SetCity(String city_name){
        // Replaces whatever title the toolbar shows, including the one selectDrawerItem sets.
        toolbar.setTitle(city_name);
    }

    /**
     * Unknown conditions give "dunno"; a null condition throws NullPointerException, as a switch
     * on a null String does.
     */
    public static String getIcon(String condition){

        String icon;

        Calendar c = Calendar.getInstance();

        // get the hour of the day (time) using HOUR_OF_DAY

        int Hr24 = c.get(Calendar.HOUR_OF_DAY);


        switch(condition){

            case "clear-day":
                icon = "clear_day";
                break;

            case "clear-night":
                icon = "clear_night";
                break;

            case "rain":
                icon = "rain";
                break;

            case "snow":
                icon = "snow";
                break;

            case "sleet":
                icon = "sleet";
                break;

            case "wind":
                // Night variant when the hour is 19 to 23 or 0 to 7: at 18:30 Hr24 is 18, giving
                // wind1, while at 19:00 it gives wind2. Fog below uses the same rule.
                if(Hr24>18 || Hr24<8) icon = "wind2";
                else icon = "wind1";
                break;

            case "fog":
                if(Hr24>18 || Hr24<8) icon = "fog2";
                else icon = "fog1";
                break;

            case "cloudy":
                icon = "cloudy";
                break;

            case "partly-cloudy-day":
                icon = "cloudy_day";
                break;

            case "partly-cloudy-night":
                icon = "cloudy_night";
                break;

            case "hail":
                icon = "hail";
                break;

            case "thunderstorm":
                icon = "thunderstorm";
                break;

            case "tornado":
                // Tornado shares the thunderstorm icon.
                icon = "thunderstorm";
                break;

            default:
                icon = "dunno";
                break;
        }

        return icon;
    }

}
