/*
 * Shows a readable address for the device's position. onCreate takes one latitude/longitude
 * reading from GpsTracker, binds the result views and starts GeocodeAsyncTask. The task hides the
 * address panel, shows the progress bar and reverse-geocodes the stored coordinates on a
 * background thread into at most one Address. Back on the UI thread it either writes the recorded
 * error text or fills the city, address line, country and coordinate views. The coordinate fields
 * and errorMessage carry the state from one step to the next.
 */
package com.telvora.pathfinder.andnavigation.System;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class MainActivityWithAsyncTask extends AppCompatActivity {


    /**
     * Log tag for the two geocoding failures caught in doInBackground.
     */
    private static final String TAG = "MAIN_ACTIVITY_ASYNC";

    double latitude;
    double longitude;
    ProgressBar progressBar;
    LinearLayout lladress;
    public static final int USE_ADDRESS_NAME = 1;
    public static final int USE_ADDRESS_LOCATION = 2;



    TextView City,AddressLine,Country,lat,lng;


    // The selected type for fetch type

    int fetchType = USE_ADDRESS_LOCATION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.locaddress);
        GpsTracker gpsTracker = new GpsTracker(this);
        // The coordinates are read only once here and the background lookup uses these stored
        // values, so a later position change shows only when onCreate runs again.
        latitude=gpsTracker.getLatitude();
        longitude=gpsTracker.getLongitude();

         progressBar = (ProgressBar) findViewById(R.id.progressBar);
         Country = (TextView) findViewById(R.id.text_country);
        AddressLine = (TextView) findViewById(R.id.text_address);
         City = (TextView) findViewById(R.id.text_city);
        lat=(TextView)findViewById(R.id.text_lat) ;
        lng=(TextView)findViewById(R.id.text_long);
        lladress=(LinearLayout)findViewById(R.id.lladres);



        // Must come after the view lookups above, because execute calls onPreExecute on this
        // thread right away and that uses lladress and progressBar.
        new GeocodeAsyncTask().execute();

    }


    class GeocodeAsyncTask extends AsyncTask<Void, Void, Address> {
        /**
         * Stays empty unless an exception is caught, so when the geocoder simply finds no address,
         * onPostExecute writes this empty text into the address line.
         */
        String errorMessage = "";

        @Override
        protected void onPreExecute() {
            lladress.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Address doInBackground(Void... none) {
            // The default locale decides the language of the returned names.
            Geocoder geocoder = new Geocoder(MainActivityWithAsyncTask.this, Locale.getDefault());
            List<Address> addresses = null;

            try {
                addresses = geocoder.getFromLocation(
                        latitude,
                        longitude,
                        // Get just a single address.
                        1);
            } catch (IOException ioException) {
                // Catch network or other I/O problems.
                errorMessage = "Service Not Available";
                Log.e(TAG, errorMessage, ioException);
            } catch (IllegalArgumentException illegalArgumentException) {
                // Catch invalid latitude or longitude values.
                errorMessage = "Invalid Latitude or Longitude Used";
                Log.e(TAG, errorMessage + ". " +
                        "Latitude = " + latitude + ", Longitude = " +
                        longitude, illegalArgumentException);
            }

            // Handle case where no address was found.
            if (addresses == null || addresses.size() <= 0) {
                // Null covers both the caught exceptions and an empty result list, so
                // onPostExecute can only tell them apart through errorMessage.
                return null;
            }
            return addresses.get(0);
        }

        @Override
        protected void onPostExecute(Address address) {
            // On this path only the address line gets new text; the city, country and coordinate
            // views keep whatever they showed before.
            if (address == null) {
                progressBar.setVisibility(View.INVISIBLE);
                lladress.setVisibility(View.VISIBLE);
                AddressLine.setText(errorMessage);
            } else {

                String country = null, addrs = null, cityname = null;
                // Each getter has its own try, so if one throws, only that field shows "Not Found"
                // and the others still display.
                try {
                    country = address.getCountryName();
                }catch(Exception e){e.printStackTrace(); country = ("Not Found");}
                try {
                    addrs = address.getAddressLine(0);
                }catch(Exception e){e.printStackTrace(); addrs = ("Not Found");}
                try {
                    cityname = address.getLocality();
                }
                catch(Exception e){e.printStackTrace(); cityname = ("Not Found");}

                progressBar.setVisibility(View.INVISIBLE);
                lladress.setVisibility(View.VISIBLE);
                lat.setText(String.valueOf(latitude));
                lng.setText(String.valueOf(longitude));

                AddressLine.setText(addrs);
                City.setText(cityname);
                Country.setText(country);

            }
        }
    }

}
