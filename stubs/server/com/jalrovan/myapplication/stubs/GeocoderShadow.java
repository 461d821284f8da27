// Stand-in for tests: a Robolectric shadow of android.location.Geocoder that answers from the
// Places table, so the app's own Geocoder works offline (installed via robolectric.properties).
package com.jalrovan.myapplication.stubs;

import android.location.Address;
import android.location.Geocoder;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class GeocoderShadow {

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        return Places.byName(locationName, maxResults);
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> out = new ArrayList<>();
        if (maxResults > 0) out.add(Places.nearest(latitude, longitude).address());
        return out;
    }
}
