/*
 * Keeps a list of place names the user types, stored as the string set under "set" in
 * "gps_tracker_prefs", and opens navigation to a tapped name. onCreate reads the stored set into
 * listItems, which backs the adapter. bookmarkLocation writes the stored set plus the new text
 * back to preferences and appends the text to listItems. clearBookmark asks for confirmation in a
 * dialog, and its delete button removes the key and empties the list. Each of these steps updates
 * both the stored set and the in-memory list, so the screen matches what is saved.
 */
package com.telvora.pathfinder.andnavigation.System;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class Bookmark extends Activity{

    private SharedPreferences mPreferences;
    private EditText etBookmark;
    private ListView lvBookmark;
    private ArrayAdapter<String> adapter;
    /**
     * Backing list of the adapter; edits to it show on screen only after notifyDataSetChanged.
     */
    private ArrayList<String> listItems;
    /**
     * Last set read from preferences; bookmarkLocation reads it again before each add so the
     * duplicate check sees what is stored.
     */
    private Set<String> setBookmarklst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);

        mPreferences=getSharedPreferences("gps_tracker_prefs",MODE_PRIVATE); // Initialization

        // An absent key yields the empty default set, so a first launch shows an empty list.
        setBookmarklst=mPreferences.getStringSet("set",new HashSet<String>());
        // Copied into a list because ArrayAdapter needs indexed items; the starting order is
        // whatever order the set iterates in.
        listItems=new ArrayList<String>(setBookmarklst);

        etBookmark=(EditText)findViewById(R.id.et_bookmark);
        lvBookmark=(ListView)findViewById(R.id.lv_bookmark);

        adapter= new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,android.R.id.text1,listItems) {
            public View getView(int p, View convertView, ViewGroup parent) {
                View view = super.getView(p, convertView, parent);
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                // Each row's text is recolored after the default view is built, recycled rows
                // included.
                tv.setTextColor(Color.parseColor("#ff0090"));
                return view;
            }
        };
        lvBookmark.setAdapter(adapter);

        lvBookmark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int p, long id) {
                // The row text itself becomes the navigation query, e.g. "Central Park" is sent as
                // q=Central%20Park.
                String addrs=adapter.getItem(p);
                // The bookmark text is encoded into the navigation URI's query.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q="+Uri.encode(addrs))));
            }
        });
    }

    public void bookmarkLocation(View v)
    {
        String bmText=etBookmark.getText().toString();
        // Only an empty field is rejected; text made of spaces passes this check and is saved.
        if(bmText.length()>0) {
            setBookmarklst = mPreferences.getStringSet("set", new HashSet<String>());
            // A new HashSet is filled and written instead of adding to the returned set, since
            // Android requires the set from getStringSet not to be modified.
            Set<String> in=new HashSet<String>(setBookmarklst);
            in.add(bmText);
            // commit writes synchronously, before the list below is updated.
            mPreferences.edit().putStringSet("set", in).commit();
            etBookmark.setText("");
            // A name the set already held is not listed again.
            if (!setBookmarklst.contains(bmText)) {
                listItems.add(bmText);
            }
            adapter.notifyDataSetChanged();
            Toast.makeText(this, "Your location '"+bmText+"' is Bookmarked.", Toast.LENGTH_LONG).show();
        }
        else
        {
            Toast.makeText(this, "Enter City, Place or Location in the Text Box to add as Bookmark ! Text Box is Empty ?? ", Toast.LENGTH_LONG).show();
        }

    }

    public void clearBookmark(View v)
    {
        // The dialog is offered only when the on-screen list has entries.
        if(listItems.size()>0)
        {
            dialogBeforeDelete();
        }
        else
        {
            Toast.makeText(this, "No Bookmark City or Place found to Delete ?? ", Toast.LENGTH_LONG).show();
        }
    }
    private void dialogBeforeDelete() {

        LayoutInflater li = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View mView = li.inflate(R.layout.dlog_lout, null, false);
        // Uses a fullscreen translucent theme, then sizes the window to its content and dims what
        // is behind it.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        Button btnNo = (Button) mView.findViewById(R.id.btn_cancel);
        Button btnYes = (Button) mView.findViewById(R.id.btn_delete);
        btnYes.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) { //this part removes all saved bookmarks

                FrontActivity.Request_Admob_Interstitials_Ads();

                // Removing the key makes the next getStringSet return its empty default.
                mPreferences.edit().remove("set").commit();
                listItems.clear();
                adapter.notifyDataSetChanged();


                dialog.dismiss();

            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                FrontActivity.Request_Admob_Interstitials_Ads();
                dialog.dismiss();
            }

        });
        Window window = dialog.getWindow();

        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.8f;
        // Assigning flags replaces any the window had, leaving only dim-behind at 80% dimming.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Only the two buttons close the dialog; a touch outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(mView);
        dialog.show();
    }

    /**
     * An interstitial request is made before the default back handling finishes the activity.
     */
    public void onBackPressed() {
        FrontActivity.Request_Admob_Interstitials_Ads();
        super.onBackPressed();
    }
}
