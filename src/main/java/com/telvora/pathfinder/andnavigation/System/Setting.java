/*
 * Settings screen offering three actions chosen by list position: the tracking interval, the map
 * type and wiping stored location history. Each action opens a Dialog built from an inflated
 * layout, centered on a dimmed backdrop. Each choice is written to SharedPreferences:
 * "gps_tracker_prefs" holds the interval in minutes, its row position, the map index and the
 * service-on flag, while "user_location_tracker_prefs" is what the delete action empties. Only the
 * interval change acts beyond the preferences, by rescheduling the repeating
 * LocationHistoryTrckerService alarm when the service flag is on.
 */
package com.telvora.pathfinder.andnavigation.System;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.telvora.pathfinder.andnavigation.System.service.LocationHistoryTrckerService;

public class Setting extends Activity {

    // Variable
    private ListView mListView = null;
    /**
     * The click switch in onCreate maps positions 0, 1 and 2 to these entries in this order, so
     * reordering the array needs the cases reordered too.
     */
    private final String[] menuItems = new String[]{"Location Tracking Time Interval", "Type of Map", "Remove Location History"};
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_list);

        // Initialize Setting menu list
        mListView = (ListView) findViewById(R.id.lv_custom);

        // list view for setting
        ArrayAdapter<String> MenuAdapter = new ArrayAdapter<String>(Setting.this, android.R.layout.simple_list_item_1,android.R.id.text1, menuItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Keeps the default row and only recolors its text1 view; the two picker adapters
                // below override getView the same way.
                View view = super.getView(position, convertView, parent);
                TextView item = (TextView) view.findViewById(android.R.id.text1);
                item.setTextColor(Color.parseColor("#cc1c1a"));
                return view;
            }
        };
        mListView.setAdapter(MenuAdapter);


        // Register Listener
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only positions 0 to 2 exist, so any other value falls through and does nothing.
                switch (position) {
                    case 0:
                        setTimeInterval(); // set time interval
                        break;
                    case 1:
                        setMapType(); // set map type
                        break;
                    case 2:
                        dialogBeforeDelete(); // remove location history
                        break;
                }
            }
        });

    }


    /**
     * Shows a single-choice list of six intervals with the last saved row checked. A tap stores
     * the minutes and the row, reschedules the tracker alarm if the service is on, and closes the
     * dialog.
     */
    private void setTimeInterval() {

        // number of times to set
        String saTimePicker[] = new String[]{"5 minutes", "10 minutes", "15 minutes", "20 minutes", "30 minutes", "1 hour"};

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, saTimePicker) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView item = (TextView) view.findViewById(android.R.id.text1);
                item.setTextColor(Color.parseColor("#cc1c1a"));
                return view;
            }
        };

        LayoutInflater mLayoutInflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = mLayoutInflate.inflate(R.layout.activity_custom_list, null, false);
        if (mView != null) {
            // list view
            ListView lv = (ListView) mView.findViewById(R.id.lv_custom);
            lv.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

            if (lv != null) {
                lv.setAdapter(adapter);
                // select_pos is a row index, not minutes; before the first choice it defaults to
                // 0, the 5-minute row.
                int iPosition = getSharedPreferences("gps_tracker_prefs",
                        MODE_PRIVATE).getInt("select_pos", 0); // get selected time
                lv.setItemChecked(iPosition, true);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowManager.LayoutParams windowParams = window.getAttributes();
                windowParams.dimAmount = 0.80f;
                // Assigning flags outright leaves only FLAG_DIM_BEHIND set, which with dimAmount
                // darkens what lies behind the dialog by 80%.
                windowParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                dialog.getWindow().setAttributes(windowParams);
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT)); // make a transparent background
                // A touch outside does not close the dialog; it closes on a row tap or on the back
                // key.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(mView);
                dialog.show();
            }

            // Item Click
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view,
                                        int position, long id) {

                    // Each row maps to a fixed minute count in select_time (0→5, 1→10, 2→15, 3→20,
                    // 4→30, 5→60), and these cases must stay aligned with the saTimePicker labels.
                    switch (position) {
                        case 0:
                            getSharedPreferences("gps_tracker_prefs",
                                    MODE_PRIVATE).edit()
                                    .putInt("select_time", 5).commit(); // 5 minute
                            break;
                        case 1:
                            getSharedPreferences("gps_tracker_prefs",
                                    MODE_PRIVATE).edit()
                                    .putInt("select_time", 10).commit(); // 10 minutes
                            break;
                        case 2:
                            // set update time gap
                            getSharedPreferences("gps_tracker_prefs",
                                    MODE_PRIVATE).edit()
                                    .putInt("select_time", 15).commit(); // 15 minutes
                            break;
                        case 3:
                            // set update time gap
                            getSharedPreferences("gps_tracker_prefs",
                                    MODE_PRIVATE).edit()
                                    .putInt("select_time", 20).commit(); // 20 minutes
                            break;
                        case 4:
                            // set update time gap
                            getSharedPreferences("gps_tracker_prefs",
                                    MODE_PRIVATE).edit()
                                    .putInt("select_time", 30).commit(); // 30 minutes
                            break;
                        case 5:
                            // set update time gap
                            getSharedPreferences("gps_tracker_prefs",
                                    MODE_PRIVATE).edit()
                                    .putInt("select_time", 60).commit(); // 1 hour
                            break;
                    }

                    //  Reschedule the update service if it is on
                    if (getSharedPreferences("gps_tracker_prefs",
                            MODE_PRIVATE).getBoolean("service_is_on", false)) {
                        // Read back after the switch has committed, so iTime is the value just
                        // chosen; the default of 5 applies only if the key was never written.
                        int iTime = getSharedPreferences(
                                "gps_tracker_prefs", MODE_PRIVATE).getInt(
                                "select_time", 5); // defaults to 5 mins
                        // cancel removes any alarm registered with an equal PendingIntent (request
                        // code 0, same service Intent), so the old schedule is dropped before the
                        // new one is set.
                        PendingIntent pintent = PendingIntent.getService(
                                Setting.this, 0, new Intent(Setting.this,
                                        LocationHistoryTrckerService.class), 0);
                        AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
                        alarm.cancel(pintent);
                        // The first trigger is set to now, and the period is 1000 * 60 * iTime ms;
                        // for 15 minutes that is 900,000 ms.
                        alarm.setRepeating(AlarmManager.RTC_WAKEUP,
                                System.currentTimeMillis(), 1000 * 60 * iTime,
                                pintent);

                    }
                    // The row is saved last, whether or not the service is on, so the next opening
                    // checks this row.
                    getSharedPreferences("gps_tracker_prefs",
                            MODE_PRIVATE).edit()
                            .putInt("select_pos", position).commit();
                    dialog.dismiss();

                }
            });
        }
    }

    // on set map type which we want to show
    private void setMapType() {


        // The tapped row index is stored as select_map, so the order of these names fixes the
        // meaning of the stored values 0 to 3.
        String MapTypes[] = new String[]{"Normal", "Hybrid",
                "Satellite", "Terrain"};

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, MapTypes) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v =super.getView(position, convertView, parent);
                TextView item=(TextView)v.findViewById(android.R.id.text1);
                item.setTextColor(Color.parseColor("#cc1c1a"));
                return v;
            }
        };



        LayoutInflater mLayoutInflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = mLayoutInflate.inflate(R.layout.activity_custom_list, null, false);
        if (mView != null) {
            // initializing component
            ListView lv = (ListView) mView.findViewById(R.id.lv_custom);
            lv.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            // Unlike the interval picker, this dialog uses the app's DialogAnimation style.
            final Dialog dialog = new Dialog(this, R.style.DialogAnimation);
            if (lv != null) {
                // setting list adapter
                lv.setAdapter(adapter);
                // Defaults to 0, the "Normal" row, until a map type has been chosen.
                int iMapType = getSharedPreferences("gps_tracker_prefs",
                        MODE_PRIVATE).getInt("select_map", 0); // get selected map type
                lv.setItemChecked(iMapType, true);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
                WindowManager.LayoutParams windowParams = window.getAttributes();
                windowParams.dimAmount = 0.80f;
                windowParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                dialog.getWindow().setAttributes(windowParams);
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(mView);
                dialog.show();
            }
            // Item Click Listener
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view,
                                        int position, long id) {
                    // Only the preference is written here; LocationHistory applies it to the map.
                    getSharedPreferences("gps_tracker_prefs",
                            MODE_PRIVATE).edit()
                            .putInt("select_map", position).commit();
                    dialog.dismiss();
                }
            });

        }
    }

    /**
     * Only delegates to the default handling, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Confirm dialog for deleting history. Both buttons first call FrontActivity's static request
     * method. No then just closes the dialog. Yes shows a progress dialog, closes the confirm
     * dialog at once, and clears the history preferences 1500 ms later.
     */
    private void dialogBeforeDelete() {
        LayoutInflater mLayoutInflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = mLayoutInflate.inflate(R.layout.dlog_lout, null,
                false);
        final Dialog dialog = new Dialog(this, R.style.DialogAnimation);
        Button btnNo = (Button) mView.findViewById(R.id.btn_cancel);
        Button btnYes = (Button) mView.findViewById(R.id.btn_delete);
        btnYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ad
                FrontActivity.Request_Admob_Interstitials_Ads();
                // This progress dialog is dismissed only by the delayed runnable below, after the
                // clear.
                final ProgressDialog loading = ProgressDialog.show(
                        Setting.this, "Please wait", "Deleting... ");
                // The Handler is created on the main thread during the click, so the runnable also
                // runs there; the 1500 ms wait comes before the clear, not after it.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Clear All Location History Point
                        getApplicationContext().getSharedPreferences(
                                "user_location_tracker_prefs", MODE_PRIVATE)
                                .edit().clear().commit();
                        loading.dismiss();
                    }
                }, 1500);

                // Runs before the delayed clear, so during the wait only the progress dialog stays
                // on screen.
                dialog.dismiss();

            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ad
                FrontActivity.Request_Admob_Interstitials_Ads();
                dialog.dismiss();

            }
        });
        // Same centered, 80%-dimmed, transparent-background window setup as the two picker
        // dialogs.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.80f;
        windowParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setAttributes(windowParams);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(mView);
        dialog.show();

    }

}
