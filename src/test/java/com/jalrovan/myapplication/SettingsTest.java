/*
 * Checks the Settings screen through choose, which opens it from Main's drawer, taps a row and
 * picks one value in that row's dialog. It then checks the screens that read those preferences:
 * units and date and time formats on the overview and the hourly detail, the theme colour, and the
 * default location list built from places added in AddLocation. Row and value arguments are list
 * positions; below, row 6 is used for the colour and row 7 for the default location.
 */
package com.jalrovan.myapplication;

import static com.jalrovan.myapplication.ForecastTest.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrovan.myapplication.activity.AddLocation;
import com.jalrovan.myapplication.activity.HourlyActivity;
import com.jalrovan.myapplication.activity.Main;
import com.jalrovan.myapplication.pojos.JsonData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTest extends WeatherTestBase {

    /** Opens Settings, taps a row and picks a value from its dialog; returns the values offered. */
    static String[] choose(Main main, int row, int value) {
        open(main, R.id.setting_menu);
        ((ListView) shown(main).getView()).performItemClick(null, row, 0);
        ListView values = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        String[] offered = new String[values.getCount()];
        for (int i = 0; i < offered.length; i++) {
            // Collects the labels in the order the dialog lists them, so callers can check what is
            // offered.
            offered[i] = values.getAdapter().getItem(i).toString();
        }
        values.performItemClick(null, value, 0);
        // Lets the preference change and any reload it posts run before the caller looks at the
        // screens.
        idle();
        return offered;
    }

    static String title(Main main) {
        return ((Toolbar) main.findViewById(R.id.image_toolbar)).getTitle().toString();
    }

    @Test
    public void unitsAndFormatsChangeTheOverviewAndDetails() {
        grantWithFix();
        Main main = start(Main.class);
        // Rows 0, 1, 4 and 5 each take their second value. The checks below expect Fahrenheit,
        // km/h wind, a date laid out as two digits, two digits, four digits, and 12-hour time with
        // AM or PM.
        choose(main, 0, 1);
        choose(main, 1, 1);
        choose(main, 4, 1);
        choose(main, 5, 1);
        // The first row's own text now ends with the chosen unit.
        assertTrue(((TextView) ((ListView) shown(main).getView()).getAdapter().getView(0, null, null)).getText().toString().endsWith("fahrenheit"));
        open(main, R.id.overview_menu);
        assertEquals(Main.pojo.getCurrently().getTemperature() + "° F", text(main, R.id.temp));
        assertTrue(text(main, R.id.tv_wind_speed).endsWith(" km/h"));
        assertTrue(text(main, R.id.tv_date).matches("\\d\\d-\\d\\d-\\d{4}"));
        assertTrue(text(main, R.id.tv_time).matches("\\d\\d:\\d\\d [AP]M"));

        open(main, R.id.hourly_forecast_menu);
        // Opens the first hour's detail, whose reading and title follow the same unit and formats.
        HourlyActivity hour = ForecastTest.tap(main, 0, HourlyActivity.class);
        assertTrue(text(hour, R.id.temp).endsWith("° F"));
        assertTrue(hour.getSupportActionBar().getTitle().toString().matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d [AP]M"));
    }

    @Test
    public void themeColourRecreatesMain() {
        // The controller is kept so controller.get() can be read again after the choice, giving
        // the activity it holds at that point.
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        choose(controller.get(), 6, 2);
        Main main = controller.get();
        // Value 2 of the colour row gives AppTheme3 and a md_green_500 toolbar.
        assertEquals(R.style.AppTheme3, main.getThemeResId());
        Toolbar toolbar = main.findViewById(R.id.image_toolbar);
        assertEquals(main.getColor(R.color.md_green_500), ((ColorDrawable) toolbar.getBackground()).getColor());
    }

    @Test
    public void savedPlacesAreOfferedAsTheDefaultLocation() {
        grantWithFix();
        AddLocation places = start(AddLocation.class);
        for (String place : new String[]{"Paris", "Tokyo"}) {
            ((EditText) places.findViewById(R.id.add_et)).setText(place);
            places.findViewById(R.id.add_button).performClick();
        }
        Main main = start(Main.class);
        // The default-location dialog offers current location first, then the saved places in
        // order; value 1 picks Paris.
        assertArrayEquals(new String[]{"current location", "Paris", "Tokyo"}, choose(main, 7, 1));
        open(main, R.id.overview_menu);
        assertEquals("Paris", title(main));
        JsonData paris = Main.pojo;
        choose(main, 7, 2);
        open(main, R.id.overview_menu);
        assertEquals("Tokyo", title(main));
        assertNotSame(paris, Main.pojo);
        JsonData tokyo = Main.pojo;
        choose(main, 7, 1);
        // Back to Paris, the daily screen fetches again, so the forecast is no longer the Tokyo
        // one.
        open(main, R.id.daily_forecast_menu);
        assertNotSame(tokyo, Main.pojo);
        // Value 0, current location, returns to the GPS fix, which the title shows as London.
        choose(main, 7, 0);
        open(main, R.id.overview_menu);
        assertEquals("London", title(main));
    }

    @Test
    public void aboutShowsTheAppAndVersion() {
        Main main = start(Main.class);
        open(main, R.id.about_menu);
        // The About view's text starts with the app name and version.
        assertTrue(((TextView) shown(main).getView()).getText().toString().startsWith("Weather Forecast 1.0"));
    }
}
