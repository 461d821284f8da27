/*
 * Tests two pieces without any screen. The first is Item.populate filling title, condition and
 * forecast days from a JSONObject, including what an empty object yields. The second is the icon
 * names that Main.getIcon and HomeActivity.getIcon return for a condition at noon and at midnight.
 * The icon test moves the default time zone so the current local hour is the chosen one, and
 * restores it in finally.
 */
package com.jalrovan.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalrovan.myapplication.activity.HomeActivity;
import com.jalrovan.myapplication.activity.Main;
import com.jalrovan.myapplication.data.Item;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Test;

public class ModelTest extends WeatherTestBase {

    @Test
    public void itemFillsConditionForecastAndTitle() throws Exception {
        Item item = new Item();
        item.populate(new JSONObject("{\"title\":\"Conditions for Paris\","
                + "\"condition\":{\"temp\":\"58\",\"text\":\"Cloudy\"},"
                + "\"forecast\":[{\"high\":\"60\",\"low\":\"48\",\"text\":\"Rain\"},{\"high\":\"55\",\"low\":\"44\",\"text\":\"Sunny\"}]}"));
        assertEquals("Conditions for Paris", item.getTitle());
        assertEquals("58", item.getCondition().getTemperature());
        assertEquals("Cloudy", item.getCondition().getDescription());
        assertEquals(2, item.getForeCast().getDays().size());
        assertEquals("44", item.getForeCast().getDays().get(1).getLow());

        // An empty object gives an empty title, a condition whose description is null and an empty
        // list of days.
        Item empty = new Item();
        empty.populate(new JSONObject("{}"));
        assertEquals("", empty.getTitle());
        assertNull(empty.getCondition().getDescription());
        assertTrue(empty.getForeCast().getDays().isEmpty());
    }

    @Test
    public void iconNamesByConditionAndHour() {
        TimeZone zone = TimeZone.getDefault();
        try {
            for (int hour : new int[]{12, 0}) {
                // A zone where it is now that hour, since the day and night variants follow the clock.
                int now = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
                // With hour 12 and UTC hour 5: (12-5+36)%24-12 = 7, so UTC+7 makes local time 12.
                // Adding 36 keeps the operand positive, and the -12 keeps the offset within
                // -12..+11 hours.
                TimeZone.setDefault(new SimpleTimeZone(((hour - now + 36) % 24 - 12) * 3600000, "test"));
                // Suffix 1 is expected at noon and 2 at midnight for the conditions whose icon
                // depends on the hour.
                String suffix = hour == 12 ? "1" : "2";
                // volcano is not a known condition and maps to dunno; partly-cloudy-night and
                // tornado map the same at both hours.
                String[][] cases = {{"partly-cloudy-night", "cloudy_night"}, {"volcano", "dunno"},
                        {"wind", "wind" + suffix}, {"fog", "fog" + suffix}, {"tornado", "thunderstorm"}};
                for (String[] c : cases) {
                    assertEquals(c[1], Main.getIcon(c[0]));
                    assertEquals(c[1], HomeActivity.getIcon(c[0]));
                }
            }
        } finally {
            // Restores the zone even when an assertion fails, so later tests see the real default.
            TimeZone.setDefault(zone);
        }
    }
}
