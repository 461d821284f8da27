/*
 * Base for every test class here: it runs them under Robolectric and resets shared state before
 * each test. Its helpers grant the permission with a London GPS fix, build an activity and let its
 * posted work finish, read a TextView's text, and find the fragment in flContent. Main's static
 * fields carry data between screens and between tests, so they are cleared first.
 */
package com.jalrovan.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.jalrovan.myapplication.activity.Main;
import com.jalrovan.myapplication.stubs.WeatherServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Shared set-up: the stand-in server, AsyncTasks run in line, Main's cache cleared. */
@RunWith(RobolectricTestRunner.class)
public abstract class WeatherTestBase {
    protected static final double LONDON_LAT = 51.5074, LONDON_LNG = -0.1278;
    protected Application app;

    @Before
    public void setUpWeather() {
        WeatherServer.start();
        // Background work runs synchronously on the calling thread; callers still use idle to run
        // what is posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
        // Cleared every time, since a forecast or place left by an earlier test would otherwise
        // look already loaded.
        Main.pojo = null;
        Main.loc = "";
        Main.main_city = "";
    }

    /** The permission granted and a GPS fix in London. */
    protected void grantWithFix() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LONDON_LAT);
        fix.setLongitude(LONDON_LNG);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both the enabled provider and the last known location are needed; with the permission
        // alone, Main shows the GPS prompt instead.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        // setup runs the activity through create, start, post-create, resume and visible; the idle
        // after it runs what those steps posted.
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        // Runs the tasks now due on the paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static Fragment shown(AppCompatActivity activity) {
        // Null when no fragment sits in that container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }
}
