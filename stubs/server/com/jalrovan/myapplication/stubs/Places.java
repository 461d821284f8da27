// Stand-in for tests: a small fixed table of real cities that answers forward and reverse
// geocoding offline, for the Geocoder shadow and the stand-in maps server.
package com.jalrovan.myapplication.stubs;

import android.location.Address;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Places {
    /** One city of the table. */
    public record Place(String name, String country, String code, double lat, double lng) {
        public String label() { return name + ", " + country; }

        /** The place as an android Address, as a real geocoder would give it. */
        public Address address() {
            Address a = new Address(Locale.getDefault());
            a.setLatitude(lat);
            a.setLongitude(lng);
            a.setLocality(name);
            a.setFeatureName(name);
            a.setCountryName(country);
            a.setCountryCode(code);
            a.setAddressLine(0, label());
            return a;
        }
    }

    public static final List<Place> ALL = List.of(
            new Place("London", "United Kingdom", "GB", 51.5074, -0.1278),
            new Place("Paris", "France", "FR", 48.8566, 2.3522),
            new Place("New York", "United States", "US", 40.7128, -74.0060),
            new Place("Tokyo", "Japan", "JP", 35.6762, 139.6503),
            new Place("Sydney", "Australia", "AU", -33.8688, 151.2093),
            new Place("Mumbai", "India", "IN", 19.0760, 72.8777),
            new Place("Cairo", "Egypt", "EG", 30.0444, 31.2357),
            new Place("Rio de Janeiro", "Brazil", "BR", -22.9068, -43.1729),
            new Place("Moscow", "Russia", "RU", 55.7558, 37.6173),
            new Place("Reykjavik", "Iceland", "IS", 64.1466, -21.9426));

    private Places() {}

    /** Places whose "Name, Country" contains the trimmed query, case-insensitive; at most max, never null. */
    public static List<Address> byName(String query, int max) {
        List<Address> out = new ArrayList<>();
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        for (Place p : ALL)
            if (!q.isEmpty() && out.size() < max && p.label().toLowerCase(Locale.ROOT).contains(q))
                out.add(p.address());
        return out;
    }

    /** The table entry nearest to the point, by plain distance in degrees (longitude wraps). */
    public static Place nearest(double lat, double lng) {
        Place best = ALL.get(0);
        double bestD = Double.MAX_VALUE;
        for (Place p : ALL) {
            double dLng = Math.min(Math.abs(p.lng() - lng), 360 - Math.abs(p.lng() - lng));
            double d = (p.lat() - lat) * (p.lat() - lat) + dLng * dLng;
            if (d < bestD) { bestD = d; best = p; }
        }
        return best;
    }
}
