/*
 * Checks the navigation screen: bookmarks offered as suggestions in both fields, which intent Go
 * sends for each mix of source and destination, and Skip's delayed navigation.
 */
package com.telvora.pathfinder.andnavigation.System;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoogleNavigationTest {

    @Test
    public void goSendsTheRouteToTheMapsApp() {
        // Bookmarks are stored before the activity is created, because that is when the
        // suggestions are built.
        RuntimeEnvironment.getApplication().getSharedPreferences("gps_tracker_prefs", 0).edit()
                .putStringSet("set", new HashSet<String>(Arrays.asList("Paris", "Berlin"))).commit();
        GoogleNavigation screen = Robolectric.setupActivity(GoogleNavigation.class);
        AutoCompleteTextView source = (AutoCompleteTextView) screen.findViewById(R.id.et_srcc);
        AutoCompleteTextView destination = (AutoCompleteTextView) screen.findViewById(R.id.autoComplete);
        ListAdapter suggestions = destination.getAdapter();
        // Compared as sets, since a stored string set keeps no order.
        assertEquals(new HashSet<String>(Arrays.asList("Paris", "Berlin")),
                new HashSet<Object>(Arrays.asList(suggestions.getItem(0), suggestions.getItem(1))));
        // Source and destination share one adapter.
        assertEquals(suggestions, source.getAdapter());

        // With "Current Location" chosen, only the destination is used and navigation starts
        // straight away.
        TestInput.click(screen, "Current Location");
        destination.setText("Berlin");
        screen.findViewById(R.id.btn).performClick();
        assertEquals("google.navigation:q=Berlin", shadowOf(screen).getNextStartedActivity().getDataString());

        // With a typed source the route goes to the Maps app as a maps URL with saddr and daddr.
        source.setText("Paris");
        screen.findViewById(R.id.btn).performClick();
        Intent route = shadowOf(screen).getNextStartedActivity();
        assertEquals("http://maps.google.com/maps?saddr=Paris&daddr=Berlin", route.getDataString());
        // The intent names the Maps package, so no app chooser comes up.
        assertEquals("com.google.android.apps.maps", route.getPackage());

        // A one-letter source is refused: nothing is started and a toast asks for both places.
        source.setText("P");
        screen.findViewById(R.id.btn).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Enter Source & Destination to Find Shortest Route ??", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void skipOpensNavigationAfterHalfASecond() {
        // Nothing starts at the click itself; only after 500 ms of main-looper time is navigation
        // started, with an empty query, while rl_for_skip stays shown.
        GoogleNavigation screen = Robolectric.setupActivity(GoogleNavigation.class);
        TestInput.click(screen, "Skip");
        assertNull(shadowOf(screen).getNextStartedActivity());
        // idleFor moves the paused looper's clock, which lets the delayed post run.
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("google.navigation:q=", shadowOf(screen).getNextStartedActivity().getDataString());
        assertTrue(screen.findViewById(R.id.rl_for_skip).isShown());
    }
}
