/*
 * Drives the bookmark screen through Robolectric: empty-input toasts, adding two places, opening
 * one in navigation, and the clear dialog's cancel and delete buttons.
 */
package com.telvora.pathfinder.andnavigation.System;

import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

    @Test
    public void bookmarksAreAddedOpenedAndClearedAfterAsking() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("gps_tracker_prefs", 0);
        Bookmark screen = Robolectric.setupActivity(Bookmark.class);
        EditText text = (EditText) screen.findViewById(R.id.et_bookmark);
        ListView list = (ListView) screen.findViewById(R.id.lv_bookmark);

        // Clear with nothing stored gives a toast, not the dialog.
        TestInput.click(screen, "Clear");
        assertEquals("No Bookmark City or Place found to Delete ?? ", ShadowToast.getTextOfLatestToast());
        // An empty text box is refused with a toast and nothing is stored.
        TestInput.click(screen, "Add Bookmark");
        assertEquals("Enter City, Place or Location in the Text Box to add as Bookmark ! Text Box is Empty ?? ",
                ShadowToast.getTextOfLatestToast());
        for (String place : new String[]{"Paris", "Berlin"}) {
            text.setText(place);
            TestInput.click(screen, "Add Bookmark");
        }
        // Bookmarks are stored as a string set under "set" in "gps_tracker_prefs".
        assertEquals(new HashSet<String>(Arrays.asList("Paris", "Berlin")), prefs.getStringSet("set", null));
        assertEquals(2, list.getAdapter().getCount());
        // Rows follow the order the places were added, so Berlin, added second, is row 1.
        assertEquals("Berlin", list.getAdapter().getItem(1));

        // No row view is needed: position 1 and id 1 pick the Berlin row.
        list.performItemClick(null, 1, 1);
        // A tapped row starts navigation with the row's text as the query.
        assertEquals("google.navigation:q=Berlin", shadowOf(screen).getNextStartedActivity().getDataString());

        TestInput.click(screen, "Clear");
        // Cancel leaves both the list and the stored set as they were.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertEquals(2, list.getAdapter().getCount());
        TestInput.click(screen, "Clear");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        assertEquals(0, list.getAdapter().getCount());
        // Delete removes the key itself, not just its contents.
        assertFalse(prefs.contains("set"));
    }
}
