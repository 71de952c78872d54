/*
 * Starts the app the way the launcher does, checks that each front-screen button opens its screen,
 * and checks that launching turns tracking on and schedules the tracker alarm.
 */
package com.telvora.pathfinder.andnavigation.System;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.Button;

import com.telvora.pathfinder.andnavigation.System.service.LocationHistoryTrckerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FrontActivityTest {

    @Test
    public void launcherShowsAButtonToEachScreenAndSchedulesTracking() throws Exception {
        // Goes through the manifest, so this also checks that the front screen is the launcher
        // activity.
        Activity front = TestInput.launchApp();
        Application app = front.getApplication();

        String[] labels = {"Navigation", "Bookmarks", "Location history", "My address", "Settings"};
        Class<?>[] screens = {GoogleNavigation.class, Bookmark.class, LocationHistoryList.class,
                MainActivityWithAsyncTask.class, Setting.class};
        // Assumes every button shares btn_navigation's parent and that the parent holds nothing
        // else.
        ViewGroup buttons = (ViewGroup) front.findViewById(R.id.btn_navigation).getParent();
        assertEquals(labels.length, buttons.getChildCount());
        for (int i = 0; i < labels.length; i++) {
            Button button = (Button) buttons.getChildAt(i);
            assertEquals(labels[i], button.getText().toString());
            button.performClick();
            // getNextStartedActivity takes the started intent off the queue, so each click is
            // checked on its own.
            assertEquals(screens[i].getName(), shadowOf(front).getNextStartedActivity().getComponent().getClassName());
        }

        assertTrue(app.getSharedPreferences("gps_tracker_prefs", 0).getBoolean("service_is_on", false));
        ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // No "select_time" was stored, so this is the default: 300000 ms, five minutes.
        assertEquals(5 * 60 * 1000, alarm.interval);
        // The alarm's PendingIntent must start the tracker service.
        assertEquals(LocationHistoryTrckerService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
