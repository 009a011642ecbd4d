package com.valderex.sunannasai;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the README's start command runs it to start the app under Robolectric and print
 * what its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        NavigationDrawer activity = AppLauncher.start();
        ListView drawerRows = activity.findViewById(R.id.navLV);
        RecyclerView chapters = activity.findViewById(R.id.recyclerViewOfData);
        System.out.println("Title: " + activity.getTitle());
        // Throws NullPointerException if the drawer list has no adapter set.
        System.out.println("Drawer rows: " + drawerRows.getAdapter().getCount());
        // Counted from 1, so the first printed line is "Chapter row 1".
        int number = 1;
        for (String row : AppLauncher.rows(chapters, R.id.mainTV)) {
            System.out.println("Chapter row " + number++ + ": " + row);
        }
    }
}
