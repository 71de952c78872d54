/*
 * Checks the location history list against points written by the real tracker service: row text
 * and times, a point that cannot be read, clearing, and the alert shown when there is no history.
 * The Geocoder is replaced so each address follows from the latitude.
 */
package com.telvora.pathfinder.andnavigation.System;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * GeocoderAnswers gives "Road <latitude>", "Town" and "Land" for every lookup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestInput.GeocoderAnswers.class)
public class LocationHistoryListTest {

    @Before
    public void runTasksInline() {
        // AsyncTasks run on the calling thread, so geocoded rows exist before the assertions run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void trackedPointsAreListedWithAddressAndTimeThenCleared() {
        // Each call is one full start of the tracker service, so the count becomes 2.
        TestInput.track(48.5, 2.25);
        TestInput.track(52.5, 13.25);
        SharedPreferences history = RuntimeEnvironment.getApplication()
                .getSharedPreferences("user_location_tracker_prefs", 0);
        assertEquals(2, history.getInt("toatl_loc_history", 0));

        LocationHistoryList screen = Robolectric.setupActivity(LocationHistoryList.class);
        ListView list = (ListView) screen.findViewById(R.id.lv_loc_history);
        ListAdapter rows = list.getAdapter();
        assertEquals(2, rows.getCount());
        String[] roads = {"Road 48.5", "Road 52.5"};
        for (int i = 0; i < 2; i++) {
            View row = rows.getView(i, null, list);
            // The row shows address line, locality and country, one per line; for example 48.5
            // gives "Road 48.5\nTown\nLand".
            assertEquals(roads[i] + "\nTown\nLand", ((TextView) row.findViewById(R.id.tv_addrs)).getText().toString());
            // Each row's time is read from "dt_" plus the point's index.
            assertEquals(history.getString("dt_" + i, null), ((TextView) row.findViewById(R.id.tv_add_dt)).getText().toString());
        }
        // Makes sure the stored time is not empty, so the equality above really tests something.
        assertFalse(history.getString("dt_1", "").isEmpty());

        // Tapping a row opens the map screen.
        list.performItemClick(null, 1, 1);
        assertEquals(LocationHistory.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Confirming Clear empties the list and removes every key, the count included.
        TestInput.click(screen, "Clear");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(history.getAll().isEmpty());
    }

    @Test
    public void aPointThatCannotBeReadLeavesTheOtherRowsWithTheirOwnTimes() {
        for (double latitude : new double[]{48.5, 50.25, 52.5}) {
            TestInput.track(latitude, 10);
        }
        // Removes the middle point's JSON (key "1") but keeps its time, and gives point 2 a time
        // that can be recognised.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_location_tracker_prefs", 0).edit()
                .remove("1").putString("dt_2", "last time").commit();

        LocationHistoryList screen = Robolectric.setupActivity(LocationHistoryList.class);
        ListView list = (ListView) screen.findViewById(R.id.lv_loc_history);
        // The unreadable point is skipped, leaving 2 rows from 3 stored points.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Road 52.5\nTown\nLand", ((TextView) row.findViewById(R.id.tv_addrs)).getText().toString());
        // Row 1 shows point 2's time, so times follow the point's index and not the row's
        // position.
        assertEquals("last time", ((TextView) row.findViewById(R.id.tv_add_dt)).getText().toString());
    }

    @Test
    public void noHistoryShowsTheAlertWhoseOkOpensTheFrontScreen() {
        // With no stored history, creating the screen shows the alert at once.
        LocationHistoryList screen = Robolectric.setupActivity(LocationHistoryList.class);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No Location History Found",
                ((TextView) alert.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog's click is handed on through the main looper, which must run before the
        // activity is started.
        shadowOf(screen.getMainLooper()).idle();
        assertEquals(FrontActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
