/*
 * Lists stored location history as reverse-geocoded addresses with their recorded date-times, and
 * lets the user clear it. onCreate reads the entry count from "user_location_tracker_prefs", shows
 * a progress dialog and starts LocAddAsynckTask. That task parses each stored JSON Location,
 * geocodes it into locAddressList and adds its "dt_" string to locAddressDateTime. When the task
 * ends it closes the dialog and attaches LocHistoryListAdapter, which reads both lists by row
 * position. Tapping a row opens the map screen; clearHistory confirms, then erases the preferences
 * file and empties both lists.
 */
package com.telvora.pathfinder.andnavigation.System;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationHistoryList extends Activity {

    private  ListView mListView;
    /**
     * Row address texts by position; filled on the background thread and read by the adapter only
     * after onPostExecute attaches it.
     */
    private  List<String> locAddressList;
    /**
     * Parallel to locAddressList: row n shows entry n of each list.
     */
    private  List<String> locAddressDateTime;
    /**
     * Caches a row's two text views in the view's tag so recycled rows skip findViewById.
     */
    static class ViewHolder
    {
        TextView locAddress;
        TextView locDT;
    }
    private SharedPreferences mPrefs;
    /**
     * Highest stored index, read once in onCreate and set to 0 after a clear.
     */
    private int totallLocHistory;
    private LocHistoryListAdapter adapter;
    private Typeface mTypeface = null;

    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_history_list);

        // The asset font is applied only to the address text of each row.
        mTypeface = Typeface.createFromAsset(getAssets(), "font_simple.ttf");
        mListView=(ListView)findViewById(R.id.lv_loc_history);
        mPrefs=getApplicationContext().getSharedPreferences("user_location_tracker_prefs",MODE_PRIVATE); // Initialization

        totallLocHistory=mPrefs.getInt("toatl_loc_history", 0);
        locAddressList=new ArrayList<String>();
        locAddressDateTime=new ArrayList<String>();

        // Progress dialog kept up until the task finishes or no history is found.
        loading = ProgressDialog.show(this,"Please wait, It may take time","Loading Locations... ");

        new LocAddAsynckTask().execute();

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                FrontActivity.Request_Admob_Interstitials_Ads();
                // The row position is not passed on, so every row opens the same map screen.
                startActivity(new Intent(LocationHistoryList.this, LocationHistory.class));
            }
        });

        // With a count of 0 or less the progress dialog is closed at once and the empty-history
        // alert is shown; the task started above still runs.
        if(totallLocHistory<=0)
        {
            loading.dismiss();
            onLocationHistoryNill();
        }

    }
    /**
     * Explains that no history was found; its OK button starts FrontActivity.
     */
    private void onLocationHistoryNill(){
        AlertDialog. Builder alertdialog_Builder = new AlertDialog. Builder( LocationHistoryList. this );
        alertdialog_Builder.setTitle( "No Location History Found" );
        alertdialog_Builder.setIcon(R.drawable.loc_icon_red);
        alertdialog_Builder.setMessage( "Sorry we could not find any Location History now !" +
                " \n\nKeep your Mobile Data & Location (GPS) turned on all the time to track your positions." +
                " Locations will be tracked automatically at a specified Time Intervals whenever you visit various places !" );
        alertdialog_Builder.setCancelable( true );
        alertdialog_Builder.setNegativeButton( "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(LocationHistoryList.this,FrontActivity.class));
                    }
                });


        alertdialog_Builder.create();
        alertdialog_Builder.show();
    }

    /**
     * Reads and geocodes the entries off the main thread, then builds the adapter back on the main
     * thread.
     */
    class LocAddAsynckTask extends AsyncTask<Void, Void,Void>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            FrontActivity.Request_Admob_Interstitials_Ads();
        }

        @Override
        protected Void doInBackground(Void... params) {

            Gson gson=new Gson();
            // Indices run from 0 through the count inclusive; entry i is JSON under the key
            // String.valueOf(i), and its date-time is under "dt_"+i. E.g. a count of 2 reads keys
            // "0", "1" and "2".
            for (int i = 0; i <= totallLocHistory; i++)
            {
                try {
                    String json = mPrefs.getString(String.valueOf(i), "");
                    // A missing key gives "" and Gson returns null for it, so getLatitude throws,
                    // the catch swallows the exception and that index adds no row.
                    Location obj = gson.fromJson(json, Location.class);
                    Log.i("(&*^*","Address --"+obj);
                    // Geocoder lookups block, which is why this runs in doInBackground; each call
                    // adds exactly one address string, whether or not the lookup succeeds.
                    getAddressFromLocation(obj.getLatitude(),obj.getLongitude(),LocationHistoryList.this);
                    // The date-time is added only once the Location has parsed, so an index whose
                    // JSON is missing adds to neither list and the two stay in step.
                    locAddressDateTime.add(mPrefs.getString("dt_"+i,""));
                }
                catch (Exception ignored)
                {}
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);

            // Both lists are complete at this point, so the adapter sees their final sizes.
            loading.dismiss();
            // Pass context and data to the custom adapter
            adapter = new LocHistoryListAdapter(getApplicationContext());
            mListView.setAdapter(adapter);
        }

    }

    public void clearHistory(View v)
    {
        // Confirmation is offered only while the count read in onCreate, or left at 0 by a clear,
        // is positive.
        if(totallLocHistory>0)
        {
            dialogBeforeDelete();
        }
        else
        {
            Toast.makeText(this,"No Tracked Location`s found to delete yet ? ",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Synchronized on the activity. Each call appends exactly one string to locAddressList: the
     * joined address, or the fallback text when there is no result or anything is thrown.
     */
    private synchronized void getAddressFromLocation(double latitude, double longitude, Context context) {

        // Ensures that this code is pegged to
        // one thread at a time.

        String addressText = null;
        try {

            List<Address> addresses = null;
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());

            // Call the synchronous getFromLocation() method with the latitude and
            // longitude of the current location. Return at most 1 address.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);

            // Check if the returned address exists
            if (addresses != null && addresses.size() > 0) {

                // Get the first address
                Address address = addresses.get(0);

                // Address lines, locality, postal code and country are joined with newlines; e.g.
                // one address line, a locality and a country give three parts separated by
                // newlines.
                StringBuilder sb = new StringBuilder();

                // For each line in the address
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    // getMaxAddressLineIndex is -1 when there are no lines, and then this loop
                    // appends nothing.
                    sb.append(address.getAddressLine(i)).append("\n");
                }
                if (address.getLocality() != null) {
                    sb.append(address.getLocality()).append("\n");
                }
                if (address.getPostalCode() != null) {
                    sb.append(address.getPostalCode()).append("\n");
                }
                if (address.getCountryName() != null) {
                    sb.append(address.getCountryName());
                }

                addressText = sb.toString();
            }

            // Covers a null or empty result list.
            if (addressText == null)

            {
                addressText = "Unable to get address right now";

            }
            locAddressList.add(addressText);
            Log.i("getAddressFromLocation","getAddressFromLocation --"+addressText);
        }

        catch (IOException e1) {
            addressText = "Unable to get address right now";
            locAddressList.add(addressText);
            Log.i("getAddressFromLocation","getAddressFromLocation --"+addressText);

        } catch (Throwable e2) {

            // e.g. invalid lat long values
            addressText = "Unable to get address right now";
            // Any other throwable gets the same fallback, so each Location that reaches this
            // method still gets its own row.
            locAddressList.add(addressText);
            Log.i("getAddressFromLocation","getAddressFromLocation --"+addressText);
        }

    }

    private void dialogBeforeDelete() {

        LayoutInflater li = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View mView = li.inflate(R.layout.dlog_lout, null, false);
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        Button btnNo = (Button) mView.findViewById(R.id.btn_cancel);
        final Button btnYes = (Button) mView.findViewById(R.id.btn_delete);
        btnYes.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) { //this part clears all stored location history


                // clear removes every key in this preferences file: the count, each JSON entry and
                // each dt_ date-time.
                mPrefs.edit().clear().commit();
                locAddressDateTime.clear();
                locAddressList.clear();
                // With both lists cleared getCount returns 0, so the list shows empty after
                // notifyDataSetChanged.
                totallLocHistory=0;
                // With the count now 0, a later clearHistory shows the toast instead of this
                // dialog.
                adapter.notifyDataSetChanged();
                dialog.dismiss();




            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                dialog.dismiss();
            }

        });
        Window window = dialog.getWindow();

        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.8f;
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Only the two buttons close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(mView);
        dialog.show();
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    class LocHistoryListAdapter extends BaseAdapter {
        Context mContext;

        private LayoutInflater inflater = null;

        LocHistoryListAdapter(Context context) {
            this.mContext = context;
            this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            // One row for each point that was read. Points that could not be read are left out.
            return locAddressList.size();
        }

        /**
         * Returns the position itself, not the address string.
         */
        public Object getItem(int position) {
            return position;

        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;

            // A row view is inflated only when there is none to recycle, and its holder is stored
            // in the view's tag.
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.loc_histry_layout, null);

                viewHolder=new ViewHolder();

                viewHolder.locAddress =(TextView)convertView.findViewById(R.id.tv_addrs);
                viewHolder.locDT =(TextView)convertView.findViewById(R.id.tv_add_dt);
                viewHolder.locAddress.setTypeface(mTypeface);
                convertView.setTag(viewHolder);

            }
            else
            {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.locAddress.setText(locAddressList.get(position));
            // Reads the same position in the parallel date-time list.
            viewHolder.locDT.setText(locAddressDateTime.get(position));

            return convertView;
        }

    }
}
