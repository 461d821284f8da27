/*
 * Checks HourlyActivity's formatting methods directly under each unit and date/time setting.
 * detail() starts that activity through Robolectric with one hourly point under the "data" extra,
 * the same extra the hourly list sends. set writes a string setting through Pref to the shared app
 * context. Each test starts from the default units (Celsius, mph, miles, millibars) and formats,
 * then changes settings one at a time.
 */
package com.jalrovan.myapplication;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.Gson;
import com.jalrovan.myapplication.activity.HourlyActivity;
import com.jalrovan.myapplication.pojos.HourlyData;
import com.jalrovan.myapplication.utility.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The unit and date/time rules, in the copy that the hourly detail screen uses. */
public class ConversionRulesTest extends WeatherTestBase {
    /**
     * The point is in the feed's imperial units, with the time in Unix seconds.
     */
    private static final String HOUR = "{\"time\":1700000000,\"summary\":\"Clear\",\"icon\":\"clear-day\","
            + "\"temperature\":68,\"humidity\":0.657,\"windSpeed\":10,\"visibility\":10,\"pressure\":1013}";

    private HourlyActivity detail() {
        Intent intent = new Intent(app, HourlyActivity.class).putExtra("data", new Gson().fromJson(HOUR, HourlyData.class));
        return Robolectric.buildActivity(HourlyActivity.class, intent).setup().get();
    }

    private void set(String key, String value) {
        Pref.setStringPref(app, key, value);
    }

    @Test
    public void unitConversionsForEverySetting() {
        HourlyActivity detail = detail();
        // Example: 68 °F becomes (68 − 32) × 5 / 9 = 20, shown with two decimals.
        assertEquals("20.00° C", detail.SetTemperature("68"));
        // 0.657 × 100 is 65.7, and it is shown as 65, so the fraction is truncated rather than
        // rounded.
        assertEquals("65%", detail.SetHumidity("0.657"));
        assertEquals("10 mph", detail.SetWindSpeed("10"));
        assertEquals("10 mi", detail.SetVisibility("10"));
        assertEquals("1013.0 MB", detail.SetPressure("1013"));

        set(Pref.TEMP_COND, Pref.TEMP_FAHRENHEIT_VALUE);
        assertEquals("68° F", detail.SetTemperature("68"));
        // Each pair is a wind setting and the expected text for 10 mph: 16.09 km/h, 4.47 m/s and
        // 8.69 kn.
        String[][] wind = {{Pref.WIND_KPH_VALUE, "16.09 km/h"}, {Pref.WIND_MS_VALUE, "4.47 m/s"}, {Pref.WIND_KTS_VALUE, "8.69 kn"}};
        for (String[] c : wind) {
            set(Pref.WIND_COND, c[0]);
            assertEquals(c[1], detail.SetWindSpeed("10"));
        }
        set(Pref.VISIBILITY_COND, Pref.VISIBILITY_KILO);
        assertEquals("16.09 km", detail.SetVisibility("10"));
        // The expected text for 1013 millibars under each pressure setting, each with two
        // decimals.
        String[][] pressure = {{Pref.PRESSURE_INCHESOFMERCURY, "29.91 inHg"}, {Pref.PRESSURE_KILOPASCAL, "101.30 kPa"},
                {Pref.PRESSURE_MMOFMERCURY, "759.81 mmHg"}, {Pref.PRESSURE_ATMOSPHERE, "1.00 atm"}};
        for (String[] c : pressure) {
            set(Pref.PRESSURE_COND, c[0]);
            assertEquals(c[1], detail.SetPressure("1013"));
        }
    }

    @Test
    public void valuesThatDontParseAreShownAsTheyCame() {
        HourlyActivity detail = detail();
        set(Pref.WIND_COND, Pref.WIND_KPH_VALUE);
        set(Pref.VISIBILITY_COND, Pref.VISIBILITY_KILO);
        set(Pref.PRESSURE_COND, Pref.PRESSURE_KILOPASCAL);
        // Whatever unit is set, a value that doesn't parse comes back as given with the default
        // unit's suffix.
        assertEquals("n/a° F", detail.SetTemperature("n/a"));
        assertEquals("n/a%", detail.SetHumidity("n/a"));
        assertEquals("n/a mph", detail.SetWindSpeed("n/a"));
        assertEquals("n/a mi", detail.SetVisibility("n/a"));
        assertEquals("n/a MB", detail.SetPressure("n/a"));
    }

    @Test
    public void dateAndTimePatternsForEachPair() {
        String[][] pairs = {{Pref.DATE_YMD, Pref.TIME_24HOUR_FORMAT, "2023-11-14 22:13"},
                {Pref.DATE_YMD, Pref.TIME_12HOUR_FORMAT, "2023-11-14 10:13 PM"},
                {Pref.DATE_DMY, Pref.TIME_24HOUR_FORMAT, "14-11-2023 22:13"},
                {Pref.DATE_DMY, Pref.TIME_12HOUR_FORMAT, "14-11-2023 10:13 PM"}};
        for (String[] c : pairs) {
            set(Pref.DATE_CONDITION, c[0]);
            set(Pref.TIME_CONDITION, c[1]);
            // A new detail() is started for each pair because the title is formatted when the
            // activity is created.
            assertEquals(c[2], detail().getSupportActionBar().getTitle().toString());
        }
    }
}
