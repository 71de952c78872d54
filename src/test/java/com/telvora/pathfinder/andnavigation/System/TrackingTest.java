/*
 * Checks the tracker's two edge cases: a start with no fix stores nothing, and a boot broadcast
 * schedules the alarm only when tracking is on, at the chosen interval.
 */
package com.telvora.pathfinder.andnavigation.System;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import com.telvora.pathfinder.andnavigation.System.broadcasts.HistBroadcast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void withNoFixTheTrackerStoresNothing() {
        // Not even the count is written when there is no fix.
        TestInput.track(null, 0);
        assertTrue(app.getSharedPreferences("user_location_tracker_prefs", 0).getAll().isEmpty());
    }

    @Test
    public void bootReschedulesTrackingAtTheChosenIntervalOnlyWhenItIsOn() {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // An interval is chosen, but "service_is_on" is not set yet, so the boot below must
        // schedule nothing.
        app.getSharedPreferences("gps_tracker_prefs", 0).edit().putInt("select_time", 20).commit();
        // setPackage keeps the broadcast within this app's receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        // The broadcast is delivered through the main looper, which must run before the check.
        shadowOf(app.getMainLooper()).idle();
        assertNull(alarms.peekNextScheduledAlarm());

        app.getSharedPreferences("gps_tracker_prefs", 0).edit().putBoolean("service_is_on", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(app.getMainLooper()).idle();
        // The chosen 20 minutes becomes 20 * 60 * 1000 = 1200000 ms.
        assertEquals(20 * 60 * 1000, alarms.getNextScheduledAlarm().interval);
    }
}
