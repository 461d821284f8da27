/*
 * A main method runs the JUnit class it sits in, so its single test can show one activity at a
 * 360x640 dp xhdpi size with native graphics. The test sets a granted permission and a GPS fix
 * taken from start.lat and start.lng. It then advances the main looper and real time in turns,
 * prints each TextView that has text with its resource entry name, and draws the root view into a
 * PNG. The process exits with 0 only when the run succeeded, after printing each failure's trace.
 */
package com.jalrovan.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.myapplication.stubs.WeatherServer;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not a test): runs one activity of the app under Robolectric with the stand-ins, a
 * granted location permission and a GPS fix, prints what the screen shows and writes
 * target/screen.png. System properties: start.activity (Main, HomeActivity, AddLocation),
 * start.lat, start.lng.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Any failure gives exit code 1, including an exception while writing the PNG.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        WeatherServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // Defaults are the London coordinates the tests use; a non-numeric property throws
        // NumberFormatException and fails the run.
        fix.setLatitude(Double.parseDouble(System.getProperty("start.lat", "51.5074")));
        fix.setLongitude(Double.parseDouble(System.getProperty("start.lng", "-0.1278")));
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        String name = System.getProperty("start.activity", "Main");
        // The name is resolved under the activity package, e.g. HomeActivity gives
        // com.jalrovan.myapplication.activity.HomeActivity; asSubclass throws ClassCastException
        // for a class that isn't an Activity.
        Class<? extends Activity> type = Class.forName("com.jalrovan.myapplication.activity." + name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // The app's AsyncTasks run on background threads; their results come back on the main
        // looper, and the screen is laid out again on the next frames.
        for (int i = 0; i < 40; i++) {
            // Forty rounds of 100 ms looper time plus a 100 ms sleep, about four seconds, give the
            // worker threads time and run what they posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }

        View root = activity.getWindow().getDecorView().getRootView();
        System.out.println("== " + name + " shows:");
        print(root);
        // The bitmap takes the root's laid-out width and height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist; otherwise FileOutputStream throws and the run
        // fails.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/screen.png");
    }

    private static void print(View view) {
        // Only views with non-empty text are printed; ViewGroups are then walked depth first, in
        // child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = "-";
            try {
                // For a view whose id has no entry the lookup throws, and the line is printed with
                // - in place of the name.
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                // a view without a resource id
            }
            System.out.println(id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
