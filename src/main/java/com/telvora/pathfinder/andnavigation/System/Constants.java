/*
 * Holds shared int codes and string keys; each string key is PACKAGE_NAME plus a dot and a suffix.
 */
package com.telvora.pathfinder.andnavigation.System;

/**
 * Defines app-wide constants
 */
public class Constants {

    /**
     * Prefix of every string key below, so changing it changes all of them together.
     */
    public static final String PACKAGE_NAME =
            "com.telvora.pathfinder.andnavigation.System";

    /**
     *  Constants to fetch options with intent service
     */
    public static final int USE_ADDRESS_NAME = 1;
    public static final int USE_ADDRESS_LOCATION = 2;

    /**
     * Intent extra keys for location data
     */
    public static final String LOCATION_LATITUDE_DATA_EXTRA =
            PACKAGE_NAME + ".LOCATION_LATITUDE_DATA_EXTRA";

    public static final String LOCATION_LONGITUDE_DATA_EXTRA =
            PACKAGE_NAME + ".LOCATION_LONGITUDE_DATA_EXTRA";

    public static final String LOCATION_NAME_DATA_EXTRA =
            PACKAGE_NAME + ".LOCATION_NAME_DATA_EXTRA";


    /**
     * Result codes and keys
     */
    public static final int SUCCESS_RESULT = 0;
    public static final int FAILURE_RESULT = 1;

    /**
     * E.g. this key is the prefix followed by ".RECEIVER"; the other keys follow the same pattern
     * with their own suffix.
     */
    public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";
    public static final String RESULT_DATA_KEY = PACKAGE_NAME +
            ".RESULT_DATA_KEY";

    public static final String RESULT_ADDRESS=PACKAGE_NAME +
            ".RESULT_ADDRESS";

    public static final String FETCH_TYPE_EXTRA = PACKAGE_NAME +
            ".FETCH_TYPE_EXTRA";

}
