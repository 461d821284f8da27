package com.jalrovan.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;

import com.jalrovan.myapplication.activity.Main;
import com.jalrovan.myapplication.fragments.OverViewFragment;

import org.junit.Test;

public class MainTest extends WeatherTestBase {

    @Test
    public void overviewOfCurrentLocation() {
        grantWithFix();
        Main main = start(Main.class);
        assertTrue(shown(main) instanceof OverViewFragment);
        assertNotNull(Main.pojo);
        assertEquals("London", ((Toolbar) main.findViewById(R.id.image_toolbar)).getTitle());
        System.out.println(text(main, R.id.temp) + " " + text(main, R.id.condition) + " " + text(main, R.id.tv_date) + " " + text(main, R.id.tv_time));
    }
}
