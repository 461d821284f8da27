/*
 * Chooses at most one location, once, in the constructor, and holds it for the object's life; no
 * updates are requested. canGetLocation reports whether a fix was found. getLatitude and
 * getLongitude read that fix, so callers must check canGetLocation first. showSettingsAlert is the
 * fallback when there is no fix, and it sends the user to the system location settings.
 */
package com.jalrovan.myapplication.utility;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

/**
 * Takes the last fix that the system holds, from GPS first and then the network provider. Without
 * the location permission there is no fix, and canGetLocation() is false.
 */
public class GPSTracker {

    private final Context context;
    private Location location;

    public GPSTracker(Context context) {
        this.context = context;
        // Without the fine-location permission, no provider is asked and location stays null.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // The null check makes GPS win when it has a fix. The network provider is asked only
            // if GPS is off or held nothing.
            if (location == null && manager.isProviderEnabled(provider)) {
                // This returns the cached last fix, which may be null, and starts no new location
                // request.
                location = manager.getLastKnownLocation(provider);
            }
        }
    }

    public boolean canGetLocation() {
        return location != null;
    }

    /**
     * This needs a fix; with no fix, location is null and the call throws.
     */
    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    /**
     * Asks to turn location on; the positive button opens the location settings.
     */
    public void showSettingsAlert() {
        // The dialog needs a context that can host a window, such as the activity that
        // HomeFragment passes in.
        new AlertDialog.Builder(context)
                .setTitle("GPS settings")
                .setMessage("GPS is not enabled. Do you want to go to the settings menu?")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
