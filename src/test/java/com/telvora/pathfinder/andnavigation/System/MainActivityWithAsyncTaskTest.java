/*
 * Checks that the address screen shows the geocoded address and the coordinates of the GPS fix,
 * and shows "Service Not Available" when the Geocoder throws.
 */
package com.telvora.pathfinder.andnavigation.System;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestInput.GeocoderAnswers.class)
public class MainActivityWithAsyncTaskTest {

    @Before
    public void runTasksInline() {
        // AsyncTasks run inline, so the texts are set by the time setupActivity returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void geocoderAnswersAgain() {
        // failure is static, so it is cleared after each test to keep it from reaching other
        // tests.
        TestInput.GeocoderAnswers.failure = null;
    }

    private static String text(MainActivityWithAsyncTask screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheGeocodedAddressOfTheGpsPosition() {
        // The fix must be in place before the screen is created, because the lookup happens during
        // setup.
        TestInput.gpsFix(48.5, 2.25);
        MainActivityWithAsyncTask screen = Robolectric.setupActivity(MainActivityWithAsyncTask.class);
        assertEquals("Road 48.5", text(screen, R.id.text_address));
        assertEquals("Town", text(screen, R.id.text_city));
        assertEquals("Land", text(screen, R.id.text_country));
        // The coordinates are shown as Double text: 48.5 and 2.25.
        assertEquals("48.5", text(screen, R.id.text_lat));
        assertEquals("2.25", text(screen, R.id.text_long));
    }

    @Test
    public void geocoderFailureShowsServiceNotAvailable() {
        TestInput.gpsFix(48.5, 2.25);
        // Any IOException from the Geocoder takes the failure path.
        TestInput.GeocoderAnswers.failure = new IOException("offline");
        MainActivityWithAsyncTask screen = Robolectric.setupActivity(MainActivityWithAsyncTask.class);
        assertEquals("Service Not Available", text(screen, R.id.text_address));
    }
}
