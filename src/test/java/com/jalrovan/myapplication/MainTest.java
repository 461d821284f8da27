/*
 * Drives Main through start-up, the permission answers, location, refresh, share and its menus,
 * then checks the views, the notification and Main's static fields. Each test starts from the
 * server and cleared statics that WeatherTestBase's @Before sets up. It calls grantWithFix when a
 * GPS fix in London is wanted, builds Main with start, and runs idle after any action that posts
 * work to the main looper. Main.pojo and Main.loc are read as the forecast and place the screen
 * was last filled from.
 */
package com.jalrovan.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.myapplication.activity.Main;
import com.jalrovan.myapplication.fragments.AboutFragment;
import com.jalrovan.myapplication.fragments.OverViewFragment;
import com.jalrovan.myapplication.utility.Pref;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainTest extends WeatherTestBase {
    /**
     * Checked against requestedPermissions[0] of the last request Main made.
     */
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;

    @Test
    public void startAppliesThemeOpensOverviewAndAsksForLocation() {
        // Stored before the activity is built, because the theme is read at creation; COLORRED is
        // expected to give AppTheme2 and a md_red_500 toolbar.
        Pref.setIntegerPref(app, Pref.THEME, Pref.COLORRED);
        Main main = start(Main.class);
        assertEquals(R.style.AppTheme2, main.getThemeResId());
        Toolbar toolbar = main.findViewById(R.id.image_toolbar);
        assertEquals(app.getColor(R.color.md_red_500), ((ColorDrawable) toolbar.getBackground()).getColor());
        NavigationView drawer = main.findViewById(R.id.nvView);
        // The drawer menu is expected to hold exactly five items.
        assertEquals(5, drawer.getMenu().size());
        assertEquals("Weather ForeCast", ((TextView) drawer.getHeaderView(0).findViewById(R.id.header_text)).getText().toString());
        assertNotNull(main.findViewById(R.id.adView));
        assertTrue(shown(main) instanceof OverViewFragment);
        // No permission was granted, so Main asks for it on creation and the shadow records that
        // request.
        assertEquals(FINE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void grantedPermissionLoadsOverview() {
        Main main = start(Main.class);
        // Without the permission no forecast has been loaded yet.
        assertNull(Main.pojo);
        grantWithFix();
        // Calls the callback directly with request code 1, as after a grant; grantWithFix comes
        // first so the location read it triggers finds the fix.
        main.onRequestPermissionsResult(1, new String[]{FINE}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertNotNull(Main.pojo);
        assertEquals("London", text(main, R.id.header_text));
    }

    @Test
    public void deniedPermissionAsksAgainOrPointsToSettings() {
        Main main = start(Main.class);
        // With the rationale flag set, a denial shows a rationale dialog whose positive button
        // asks again, so the last recorded request must be a new object.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(FINE, true);
        main.onRequestPermissionsResult(1, new String[]{FINE}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowActivity.PermissionsRequest first = shadowOf(main).getLastRequestedPermission();
        android.support.v7.app.AlertDialog rationale = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNotSame(first, shadowOf(main).getLastRequestedPermission());

        // With the flag cleared, the same denial only shows a toast pointing to settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(FINE, false);
        main.onRequestPermissionsResult(1, new String[]{FINE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void overviewOfCurrentLocation() {
        grantWithFix();
        Main main = start(Main.class);
        assertEquals("51.5074 -0.1278", text(main, R.id.tv_lat_long));
        // Main also stores the fix in the shared preferences file wf.txt under the key latitude.
        assertEquals("51.5074", main.getSharedPreferences("wf.txt", 0).getString("latitude", ""));
        assertTrue(text(main, R.id.temp).matches("-?\\d+\\.\\d\\d° C"));
        assertEquals(Main.pojo.getCurrently().getSummary(), text(main, R.id.condition));
        assertTrue(text(main, R.id.tv_date).matches("\\d{4}-\\d\\d-\\d\\d"));
        assertTrue(text(main, R.id.tv_time).matches("\\d\\d:\\d\\d"));
        assertNotNull(((ImageView) main.findViewById(R.id.temp_icon)).getDrawable());
        assertEquals("London", ((Toolbar) main.findViewById(R.id.image_toolbar)).getTitle().toString());
        assertEquals("London", text(main, R.id.header_text));
        // temp_tv repeats exactly the reading shown in temp.
        assertEquals(text(main, R.id.temp), text(main, R.id.temp_tv));

        // Notification id 0 carries the current reading in one sentence, and its content intent
        // opens Main.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("It's Currently " + text(main, R.id.temp) + " and " + text(main, R.id.condition) + " in London",
                shadowOf(notification).getContentText().toString());
        assertEquals(Main.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void overviewWithoutFixPromptsForLocationSettings() {
        // The permission is granted but no GPS provider is enabled and no last known location is
        // set, so Main shows the GPS prompt and loads nothing.
        shadowOf(app).grantPermissions(FINE);
        Main main = start(Main.class);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(prompt).getMessage().toString().contains("GPS is not enabled"));
        assertNull(Main.pojo);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The prompt's positive button opens the system location source settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void overviewOfSavedDefaultPlace() {
        grantWithFix();
        // A saved default place replaces the GPS fix as the place that is titled and forecast.
        Pref.setStringPref(app, Pref.DEF_LOC, "Paris");
        Main main = start(Main.class);
        assertEquals("Paris", ((Toolbar) main.findViewById(R.id.image_toolbar)).getTitle().toString());
        assertEquals("Paris", Main.loc);
        assertEquals(Main.pojo.getCurrently().getSummary(), text(main, R.id.condition));

        // A default that the geocoder can't find drops the forecast of the place before it.
        Pref.setStringPref(app, Pref.DEF_LOC, "Atlantis");
        shadowOf(main).clickMenuItem(R.id.refresh);
        assertNull(Main.pojo);
        Pref.setStringPref(app, Pref.DEF_LOC, "Paris");
        // Switching screens also rereads the default: Paris loads a forecast again, and Atlantis
        // clears it once more from the daily forecast screen.
        ForecastTest.open(main, R.id.daily_forecast_menu);
        assertNotNull(Main.pojo);
        Pref.setStringPref(app, Pref.DEF_LOC, "Atlantis");
        ForecastTest.open(main, R.id.daily_forecast_menu);
        assertNull(Main.pojo);
    }

    /** Opens a drawer item at once, before the looper runs the answers that the shown screen awaits. */
    private static void leaveFor(Main main, int item) {
        ((NavigationView) main.findViewById(R.id.nvView)).getMenu().performIdentifierAction(item, 0);
        // Without this, the later idle would run both the transaction and the awaited result, and
        // the screen would never be left while loading.
        main.getSupportFragmentManager().executePendingTransactions();
    }

    @Test
    public void screensLeftWhileLoadingDrawNothing() {
        grantWithFix();
        Main main = start(Main.class);
        for (int screen : new int[]{R.id.overview_menu, R.id.daily_forecast_menu}) {
            // Left while it looks the place up, then while the searched forecast loads.
            Main.pojo = null;
            leaveFor(main, screen);
            leaveFor(main, R.id.about_menu);
            // The awaited results arrive only now, after About has replaced the screen.
            idle();
            ForecastTest.open(main, screen);
            PlacesTest.search(main, "Tokyo").findViewById(R.id.btn).performClick();
            leaveFor(main, R.id.about_menu);
            idle();
            // The late result still sets Main.pojo even though its screen is gone.
            assertNotNull(Main.pojo);
        }
        // After both rounds, the late results have not replaced the About screen.
        assertTrue(shown(main) instanceof AboutFragment);
    }

    @Test
    public void overviewMenuSharesAndRefreshes() {
        grantWithFix();
        Main main = start(Main.class);
        // Share starts a chooser wrapping the text intent, whose text opens with the same sentence
        // as the notification.
        shadowOf(main).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(
                "It's Currently " + text(main, R.id.temp) + " and " + text(main, R.id.condition) + " in London"));

        // After switching the unit preference and refreshing, temp shows the forecast's
        // temperature value followed by ° F.
        Pref.setStringPref(app, Pref.TEMP_COND, Pref.TEMP_FAHRENHEIT_VALUE);
        shadowOf(main).clickMenuItem(R.id.refresh);
        idle();
        assertEquals(Main.pojo.getCurrently().getTemperature() + "° F", text(main, R.id.temp));
    }

    @Test
    public void rateUsOpensTheStorePage() {
        Main main = start(Main.class);
        main.findViewById(R.id.rate_us_ll).performClick();
        // The rate row opens the market page for the app's package id.
        assertEquals("market://details?id=com.jalrovan.myapplication", shadowOf(main).getNextStartedActivity().getDataString());
    }
}
