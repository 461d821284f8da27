/*
 * A minimal drawer activity with Main's navigation but without the theme, ads, permissions or
 * forecast header. onCreate wires up the toolbar, drawer and toggle, then selects the first item
 * so the Overview loads. Each drawer choice goes through selectDrawerItem, which swaps a new
 * fragment into flContent and tags it with the menu id.
 */
package com.jalrovan.myapplication.activity;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.jalrovan.myapplication.R;
import com.jalrovan.myapplication.fragments.AboutFragment;
import com.jalrovan.myapplication.fragments.DailyForeCastFragment;
import com.jalrovan.myapplication.fragments.HourlyForeCastFragment;
import com.jalrovan.myapplication.fragments.OverViewFragment;
import com.jalrovan.myapplication.fragments.SettingsFragment;

public class Testing extends AppCompatActivity {

    /*** DRAWER LAYOUT ******/
    private ActionBarDrawerToggle drawerToggle;
    private DrawerLayout mDrawer;
    private NavigationView nvDrawer;
    Toolbar toolbar;




    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testing);


        mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        toolbar = (Toolbar) findViewById(R.id.image_toolbar);
        nvDrawer = (NavigationView) findViewById(R.id.nvView);

        // Set a Toolbar to replace the ActionBar.
        setSupportActionBar(toolbar);
        // Only valid after setSupportActionBar, which installs the toolbar as the action bar.
        getSupportActionBar().setTitle("Navigation");
        // Setup drawer view
        setupDrawerContent(nvDrawer);
        /********** Setup Navigation Header view ********************/
        View headerLayout = nvDrawer.inflateHeaderView(R.layout.home_nav_header);
        // The header text is a local variable here, so nothing updates it after creation.
        TextView header_text = (TextView)headerLayout.findViewById(R.id.header_text);
        header_text.setText("Weather ForeCast");



        // ActionBarDrawerToggle ties together the the proper interactions
        // between the sliding drawer and the action bar app icon
        drawerToggle = setupDrawerToggle();

        // Tie DrawerLayout events to the ActionBarToggle
        mDrawer.addDrawerListener(drawerToggle);
        // A null tint list keeps the menu icons in their own colors instead of tinting them.
        nvDrawer.setItemIconTintList(null);

        // Must follow setupDrawerContent, because the identifier action below dispatches to the
        // listener that method installs.
        setFirstItemNavigationView();
    }

    private void setFirstItemNavigationView() {
        nvDrawer.setCheckedItem(R.id.overview_menu);
        // Flag 0 runs the item's normal selection path, so the Overview is created as if the user
        // had tapped it.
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
     * Maps the chosen item to a fragment class and a tag id, then replaces flContent with a new
     * instance. Unknown ids fall back to the Overview. The title comes only from the menu item's
     * own title.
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


                break;
            case R.id.hourly_forecast_menu:
                fragmentClass = HourlyForeCastFragment.class;
                id = R.id.hourly_forecast_menu;


                break;
            case R.id.daily_forecast_menu:
                fragmentClass = DailyForeCastFragment.class;
                id = R.id.daily_forecast_menu;

                break;

            case R.id.setting_menu:
                fragmentClass = SettingsFragment.class;
                id = R.id.setting_menu;
                break;

            case R.id.about_menu:
                fragmentClass = AboutFragment.class;
                id = R.id.about_menu;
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
        // The tag is the menu id as a string, so the current fragment can be found with
        // findFragmentByTag.
        fragmentManager.beginTransaction().replace(R.id.flContent, fragment, "" + id).commit();

        // Highlight the selected item
        menuItem.setChecked(true);
        // TITLE SETTINGS
        setTitle(menuItem.getTitle());
        // Close the navigation drawer
        mDrawer.closeDrawers();
    }

}
