/*
 * On any broadcast it receives, re-arms a repeating wake-up alarm that starts the location history
 * service, using the on/off flag and interval stored in the "gps_tracker_prefs" preferences.
 * Nothing is scheduled unless tracking is switched on.
 */
package com.telvora.pathfinder.andnavigation.System.broadcasts;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telvora.pathfinder.andnavigation.System.service.LocationHistoryTrckerService;

public class HistBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {



        // A missing flag reads as false, so the receiver returns without scheduling anything.
        if (context.getSharedPreferences("gps_tracker_prefs", Context.MODE_PRIVATE).getBoolean("service_is_on", false)) {

            // Tracking interval in minutes
            int time = context.getSharedPreferences("gps_tracker_prefs", Context.MODE_PRIVATE).getInt("select_time", 5);


            // This intent matches any earlier one for the same service and request code, so the
            // cancel below replaces the old alarm instead of adding a duplicate.
            PendingIntent pintent = PendingIntent.getService(context, 0, new Intent(context, LocationHistoryTrckerService.class), 0);
            AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // Reschedule the history tracker service starting now
            alarm.cancel(pintent);
            // Minutes to milliseconds: the default 5 gives 300000 ms. First run fires
            // immediately.
            alarm.setRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis(),
                    1000 * 60 * time, pintent);

        }
    }
}
