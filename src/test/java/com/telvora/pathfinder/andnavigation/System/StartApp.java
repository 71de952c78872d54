/*
 * Launches the app's launcher activity under Robolectric and prints its title and the text of
 * every text view on its screen.
 */
package com.telvora.pathfinder.andnavigation.System;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start example, not a test: Robolectric launches the manifest's launcher activity
 * and this prints the texts its screen shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = TestInput.launchApp();
        System.out.println(screen.getTitle() + " (" + screen.getLocalClassName() + ")");
        // android.R.id.content is the parent of the layout the activity set.
        print(screen.findViewById(android.R.id.content));
    }

    /**
     * Depth-first, in child order: a TextView (buttons included) prints its text, a ViewGroup is
     * walked, and any other view is skipped.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("[" + ((TextView) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
