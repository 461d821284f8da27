/*
 * Checks HomeActivity under the Robolectric set-up from WeatherTestBase. With the permission and a
 * London fix, it expects a HomeFragment, the ad view, the place as the toolbar title and a Celsius
 * reading, and picking the third drawer item must swap in a fresh HomeFragment. Without a fix, it
 * expects the GPS prompt.
 */
package com.jalrovan.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;

import com.jalrovan.myapplication.activity.HomeActivity;
import com.jalrovan.myapplication.fragments.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeTest extends WeatherTestBase {

    @Test
    public void homeShowsTheWeatherAtTheFix() {
        grantWithFix();
        HomeActivity home = start(HomeActivity.class);
        assertNotNull(home.findViewById(R.id.adView));
        assertTrue(shown(home) instanceof HomeFragment);
        assertEquals("London", ((Toolbar) home.findViewById(R.id.image_toolbar)).getTitle().toString());
        // The pattern accepts an optional minus sign and exactly two decimals, e.g. "-3.25° C" or
        // "12.00° C".
        assertTrue(text(home, R.id.temp).matches("-?\\d+\\.\\d\\d° C"));

        HomeFragment first = (HomeFragment) shown(home);
        ((NavigationView) home.findViewById(R.id.nvView)).getMenu().performIdentifierAction(R.id.menu3, 0);
        // Runs the transaction the drawer action posted to the main looper; until then the old
        // fragment is still the one shown.
        idle();
        assertTrue(shown(home) instanceof HomeFragment && shown(home) != first);
        assertTrue(text(home, R.id.temp).endsWith("° C"));
    }

    @Test
    public void homeWithoutFixPromptsForLocationSettings() {
        // No grantWithFix here, so neither the permission nor a last known location is set.
        start(HomeActivity.class);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("GPS is not enabled"));
    }
}
