/*
 * Runs the forecast screens end to end under Robolectric. Each test grants location with a fix and
 * starts Main. open switches screens through the navigation drawer. tap clicks a list row, checks
 * which activity the click asked for, and starts it from the captured Intent. Main.pojo is the
 * shared forecast that the list screens read, so tests clear or check it to pick the cached or the
 * fetching path. CUT_FORECASTS makes every forecast request fail partway through the body.
 */
package com.jalrovan.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrovan.myapplication.activity.DailyActivity;
import com.jalrovan.myapplication.activity.HourlyActivity;
import com.jalrovan.myapplication.activity.Main;
import com.jalrovan.myapplication.pojos.DailyData;
import com.jalrovan.myapplication.pojos.HourlyData;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.net.CacheRequest;
import java.net.CacheResponse;
import java.net.ResponseCache;
import java.net.URI;
import java.net.URLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ForecastTest extends WeatherTestBase {

    static void open(Main main, int item) {
        ((NavigationView) main.findViewById(R.id.nvView)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /** Taps a row of the shown list and starts the detail screen that it asks for. */
    static <T extends Activity> T tap(Main main, int row, Class<T> type) {
        ((ListView) main.findViewById(R.id.daily_list)).performItemClick(null, row, 0);
        // The started Intent is taken from Main's shadow and used to build the detail, so the
        // detail gets exactly the extras the list put in.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), detail.getComponent().getClassName());
        return Robolectric.buildActivity(type, detail).setup().get();
    }

    @Test
    public void hourlyListOpensTheTappedHour() {
        grantWithFix();
        Main main = start(Main.class);
        open(main, R.id.hourly_forecast_menu);
        ListView list = main.findViewById(R.id.daily_list);
        // 48 is the number of hourly points in the forecast served to the test.
        assertEquals(48, list.getAdapter().getCount());
        assertEquals(Main.pojo.getHourly().getSummary(), text(main, R.id.tv_summary));
        View row = list.getAdapter().getView(1, null, list);
        HourlyData hour = Main.pojo.getHourly().getHourly_lst().get(1);
        // Default settings give a year-first date and 24-hour time, and the hourly points fall on
        // the hour, hence ":00".
        assertTrue(((TextView) row.findViewById(R.id.tv_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:00"));
        assertEquals(main.SetTemperature(hour.getTemperature()), ((TextView) row.findViewById(R.id.tv_temp)).getText().toString());

        HourlyActivity detail = tap(main, 1, HourlyActivity.class);
        // The detail's title must equal the row's time text, so both screens format the same time
        // the same way.
        assertEquals(((TextView) row.findViewById(R.id.tv_time)).getText().toString(), detail.getSupportActionBar().getTitle().toString());
        assertEquals(main.SetTemperature(hour.getTemperature()), text(detail, R.id.temp));
        assertEquals(hour.getSummary(), text(detail, R.id.condition));
        // Pressing Up (home) must finish the detail screen.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void dailyListFromTheCacheOpensTheTappedDayAndShares() {
        grantWithFix();
        Main main = start(Main.class);
        open(main, R.id.daily_forecast_menu);
        assertEquals(8, ((ListView) main.findViewById(R.id.daily_list)).getAdapter().getCount());

        DailyActivity detail = tap(main, 2, DailyActivity.class);
        DailyData day = Main.pojo.getDaily().getDaily_lst().get(2);
        assertEquals(detail.SetTemperature(day.getTemperatureMin(), day.getTemperatureMax()), text(detail, R.id.temp));
        // Under the default Celsius setting, the temperature reads as min/max with two decimals
        // each and a single "° C".
        assertTrue(text(detail, R.id.temp).matches("-?\\d+\\.\\d\\d/-?\\d+\\.\\d\\d° C"));
        assertTrue(text(detail, R.id.tv_sunrise).matches("\\d\\d:\\d\\d"));
        assertEquals(day.getSummary(), text(detail, R.id.condition));
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());

        shadowOf(main).clickMenuItem(R.id.share);
        // The share item starts a chooser, and the text to share sits in the Intent stored under
        // EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("It's Currently "));
    }

    @Test
    public void dailyListFetchesItselfWithoutACache() {
        grantWithFix();
        Main main = start(Main.class);
        // Clearing the cached forecast makes the daily screen fetch one itself. The check that
        // follows shows it stores the result back in Main.pojo.
        Main.pojo = null;
        open(main, R.id.daily_forecast_menu);
        assertNotNull(Main.pojo);
        assertEquals(8, ((ListView) main.findViewById(R.id.daily_list)).getAdapter().getCount());
        assertNotNull(((ImageView) main.findViewById(R.id.icon)).getDrawable());
        DailyActivity detail = tap(main, 0, DailyActivity.class);
        assertEquals(Main.pojo.getDaily().getDaily_lst().get(0).getSummary(), text(detail, R.id.condition));
    }

    /** A forecast whose connection drops after its first line, read as the app's HTTP client reads it. */
    static final ResponseCache CUT_FORECASTS = new ResponseCache() {
        @Override
        public CacheResponse get(URI uri, String method, Map<String, List<String>> headers) {
            // Only forecast requests are cut off; any other request gets no cached response and
            // proceeds as usual.
            if (!uri.getPath().startsWith("/forecast/")) {
                return null;
            }
            return new CacheResponse() {
                @Override
                public Map<String, List<String>> getHeaders() {
                    // The null key holds the status line, as HttpURLConnection reads header maps,
                    // so the connection reports 200 and hands over the body.
                    return Collections.singletonMap(null, Collections.singletonList("HTTP/1.1 200 OK"));
                }

                @Override
                public InputStream getBody() {
                    // The body yields its first line and then throws on the next read, so Gson
                    // fails midway and the app's catch returns null.
                    return new SequenceInputStream(new ByteArrayInputStream("{\"currently\":{\n".getBytes()), new InputStream() {
                        @Override
                        public int read() throws IOException {
                            throw new IOException("connection reset");
                        }
                    });
                }
            };
        }

        @Override
        public CacheRequest put(URI uri, URLConnection connection) {
            return null;
        }
    };

    @Test
    public void aForecastCutOffMidwayIsNoForecast() {
        grantWithFix();
        // The cache is installed before Main starts, since the home forecast is requested at
        // start. It is reset in finally because the default ResponseCache is shared by the whole
        // process.
        ResponseCache.setDefault(CUT_FORECASTS);
        try {
            Main main = start(Main.class);
            assertNull(Main.pojo);
            // The temperature stays empty because a null forecast makes the screen skip filling
            // it.
            assertEquals("", text(main, R.id.temp));
            open(main, R.id.daily_forecast_menu);
            assertNull(Main.pojo);
            // The daily screen's own fetch also fails, so Main.pojo stays null and the list gets
            // no adapter.
            assertNull(((ListView) main.findViewById(R.id.daily_list)).getAdapter());
        } finally {
            ResponseCache.setDefault(null);
        }
    }
}
