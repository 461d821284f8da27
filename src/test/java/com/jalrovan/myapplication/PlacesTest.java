/*
 * Covers searching for places and keeping saved ones. It exercises the search dialog opened from
 * Main's menu, its autocomplete suggestions, and how a found or unknown place changes Main.pojo,
 * Main.loc and the shown screen. It also checks the AddLocation list kept between launches and the
 * header add button in Main and HomeActivity. MainTest reuses search to search from whatever
 * screen is shown.
 */
package com.jalrovan.myapplication;

import static com.jalrovan.myapplication.ForecastTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.jalrovan.myapplication.activity.AddLocation;
import com.jalrovan.myapplication.activity.HomeActivity;
import com.jalrovan.myapplication.activity.Main;
import com.jalrovan.myapplication.pojos.JsonData;
import com.jalrovan.myapplication.services.SuggestionAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PlacesTest extends WeatherTestBase {

    /** Opens the search dialog from the shown screen's menu and types a place. */
    static Dialog search(Main main, String place) {
        // Clicks the menu item on whatever screen Main shows and leaves the dialog open with the
        // text set; callers press R.id.btn themselves.
        shadowOf(main).clickMenuItem(R.id.search);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AutoCompleteTextView) dialog.findViewById(R.id.edtCity)).setText(place);
        return dialog;
    }

    @Test
    public void searchFromTheOverview() throws InterruptedException {
        grantWithFix();
        Main main = start(Main.class);
        JsonData london = Main.pojo;
        Dialog dialog = search(main, "par");
        SuggestionAdapter suggestions = (SuggestionAdapter) ((AutoCompleteTextView) dialog.findViewById(R.id.edtCity)).getAdapter();
        // The filter works off the main thread and posts its results. The loop polls up to 100
        // times, sleeping 20 ms and idling the looper each round, about two seconds at most, until
        // suggestions arrive.
        suggestions.getFilter().filter("par");
        for (int i = 0; i < 100 && suggestions.getCount() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("Paris, France", suggestions.getItem(0));

        ((AutoCompleteTextView) dialog.findViewById(R.id.edtCity)).setText("Atlantis");
        // A place the geocoder can't find keeps the dialog open and leaves the very same forecast
        // object in Main.pojo.
        dialog.findViewById(R.id.btn).performClick();
        assertTrue(dialog.isShowing());
        assertSame(london, Main.pojo);

        ((AutoCompleteTextView) dialog.findViewById(R.id.edtCity)).setText("Paris, France");
        // A found place closes the dialog, loads a new forecast and becomes both the toolbar title
        // and Main.loc.
        dialog.findViewById(R.id.btn).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNotSame(london, Main.pojo);
        assertEquals(Main.pojo.getCurrently().getSummary(), text(main, R.id.condition));
        assertEquals("Paris, France", ((Toolbar) main.findViewById(R.id.image_toolbar)).getTitle().toString());
        assertEquals("Paris, France", Main.loc);
    }

    @Test
    public void searchFromTheDailyForecast() {
        grantWithFix();
        Main main = start(Main.class);
        open(main, R.id.daily_forecast_menu);
        JsonData london = Main.pojo;
        search(main, "Tokyo").findViewById(R.id.btn).performClick();
        idle();
        assertNotSame(london, Main.pojo);
        ListAdapter days = ((ListView) main.findViewById(R.id.daily_list)).getAdapter();
        // The daily list's first row is the same day object held by the new forecast.
        assertSame(Main.pojo.getDaily().getDaily_lst().get(0), days.getItem(0));
        assertEquals("Tokyo", Main.loc);
        shadowOf(main).clickMenuItem(R.id.share);
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared daily text names the searched place, followed by a newline.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(" in Tokyo\n"));
    }

    @Test
    public void addedPlacesAreListedAndKept() {
        AddLocation places = start(AddLocation.class);
        for (String place : new String[]{"Paris", "Tokyo"}) {
            ((EditText) places.findViewById(R.id.add_et)).setText(place);
            places.findViewById(R.id.add_button).performClick();
        }
        assertEquals(2, ((ListView) places.findViewById(R.id.list_locations)).getAdapter().getCount());
        // A second AddLocation launch reads back the saved list in the order the places were
        // added.
        ListAdapter again = ((ListView) start(AddLocation.class).findViewById(R.id.list_locations)).getAdapter();
        assertEquals("Paris", again.getItem(0));
        assertEquals("Tokyo", again.getItem(1));
    }

    @Test
    public void headerAddButtonOpensPlaces() {
        // The same header button is checked in both activities that hold the drawer.
        for (Class<? extends Activity> type : new Class[]{Main.class, HomeActivity.class}) {
            Activity activity = start(type);
            activity.findViewById(R.id.add).performClick();
            assertEquals(AddLocation.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
