/*
 * Lets the user pick a start and a destination, with stored bookmarks offered as suggestions, and
 * hands the route to Google navigation or Maps. onCreate loads the bookmark set from
 * "gps_tracker_prefs" into one adapter shared by both text fields and wires the route button.
 * myCurrentLocation fills the start field with the exact text the button handler checks for, and
 * skipMyAcitvity opens navigation with no destination.
 */
package com.telvora.pathfinder.andnavigation.System;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.HashSet;
import java.util.Set;

public class GoogleNavigation extends Activity {

    private AutoCompleteTextView mAutoCompleteTextView,etSource;
    private String addressLst[];
    private Button btn;

    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.source_dest_lout);

        etSource=(AutoCompleteTextView) findViewById(R.id.et_srcc);
        mAutoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.autoComplete);

        SharedPreferences mPreferences = getSharedPreferences("gps_tracker_prefs", MODE_PRIVATE);

        Set<String> setBookmarklst = mPreferences.getStringSet("set", new HashSet<String>());
        // A snapshot taken once; bookmarks added later appear only after this activity is created
        // again.
        addressLst = setBookmarklst.toArray(new String[setBookmarklst.size()]);

        // One adapter serves both fields, so each offers the same suggestions.
        adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, addressLst);
        etSource.setAdapter(adapter);
        // Suggestions appear after the first typed character.
        etSource.setThreshold(1);

        FrontActivity.Request_Admob_Interstitials_Ads();
        mAutoCompleteTextView.setAdapter(adapter);
        mAutoCompleteTextView.setThreshold(1);

        btn=(Button)findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String addrs=mAutoCompleteTextView.getText().toString().trim();
                String src=etSource.getText().toString().trim();
                // Each field needs at least two characters after trimming, so a one-letter
                // destination such as "A" brings up the toast.
                if (addrs.length()>1 && src.length()>1) {

                    // Matches the text myCurrentLocation writes, in any letter case; navigation
                    // then gets only the destination and starts from the device position.
                    if(src.equalsIgnoreCase("Current Location")) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + Uri.encode(addrs))));
                    }
                    else
                    {
                        // Both ends are encoded into saddr and daddr, and setPackage limits the
                        // intent to the Maps app.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=" + Uri.encode(src) + "&daddr=" + Uri.encode(addrs)));
                        intent.setPackage("com.google.android.apps.maps");
                        startActivity(intent);
                    }
                }
                else
                {
                    Toast.makeText(GoogleNavigation.this,"Enter Source & Destination to Find Shortest Route ??",Toast.LENGTH_LONG).show();
                }
            }
        });

    }
    public void myCurrentLocation(View v)
    {
        etSource.setText("");
        etSource.setText("Current Location");
        Toast.makeText(this,"Enter Your Destination Now !",Toast.LENGTH_LONG).show();
    }

    public void skipMyAcitvity(View v) //this method will skip Source to Destination Activity and directly goto Google Maps Application
    {
        final RelativeLayout rlForSkip=(RelativeLayout)findViewById(R.id.rl_for_skip);
        // The layout is hidden for 500 ms, then navigation opens with an empty query and the
        // layout is shown again.
        rlForSkip.setVisibility(View.INVISIBLE);

        new Handler().postDelayed(new Runnable(){

            @Override
            public void run(){
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=")));
                rlForSkip.setVisibility(View.VISIBLE);
            }
        }, 500);


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
