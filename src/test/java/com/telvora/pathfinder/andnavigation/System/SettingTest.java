/*
 * Checks the settings screen: a chosen interval is stored and the alarm rescheduled, a map type is
 * stored, and deleting history empties the tracker preferences after a delay.
 */
package com.telvora.pathfinder.andnavigation.System;

import android.app.AlarmManager;
import android.content.SharedPreferences;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Taps a menu row on the screen, then a choice in the list of the dialog that row opened.
     */
    private static void choose(Setting screen, int menuItem, int choice) {
        ((ListView) screen.findViewById(R.id.lv_custom)).performItemClick(null, menuItem, menuItem);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_custom)).performItemClick(null, choice, choice);
    }

    @Test
    public void choicesAreStoredTrackingIsRescheduledAndHistoryRemoved() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("gps_tracker_prefs", 0);
        // Tracking is on, so changing the interval reschedules the alarm.
        prefs.edit().putBoolean("service_is_on", true).commit();
        TestInput.track(48.5, 2.25);
        Setting screen = Robolectric.setupActivity(Setting.class);

        // Menu row 0, choice 2, stores 15 minutes and position 2; the alarm interval becomes 15 *
        // 60 * 1000 = 900000 ms.
        choose(screen, 0, 2);
        assertEquals(15, prefs.getInt("select_time", 0));
        assertEquals(2, prefs.getInt("select_pos", 0));
        assertEquals(900000, shadowOf(screen.getSystemService(AlarmManager.class)).getNextScheduledAlarm().interval);

        // Menu row 1, choice 3, stores map type choice 3.
        choose(screen, 1, 3);
        assertEquals(3, prefs.getInt("select_map", 0));

        ((ListView) screen.findViewById(R.id.lv_custom)).performItemClick(null, 2, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        SharedPreferences history = screen.getSharedPreferences("user_location_tracker_prefs", 0);
        // Right after Delete the history is still there; it is removed only once the looper has
        // run for 1.5 s.
        assertEquals(1, history.getInt("toatl_loc_history", 0));
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(history.getAll().isEmpty());
    }
}
