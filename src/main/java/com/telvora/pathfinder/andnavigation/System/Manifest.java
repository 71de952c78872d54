/*
 * Declares the custom MAPS_RECEIVE permission name as a string constant.
 */
package com.telvora.pathfinder.andnavigation.System;

public final class Manifest {

    public static final class permission {
        public static final String MAPS_RECEIVE = "com.telvora.pathfinder.andnavigation.System.permission.MAPS_RECEIVE";
    }
}
