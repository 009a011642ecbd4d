/*
 * Checks the main screen after a launcher start: the database copy, the right-to-left layout, the
 * drawer's book list, the chosen book's chapters, the toolbar search, the more-apps link and the
 * back-button dialog. Most tests go through AppLauncher.start, which waits for the background
 * database copy and then lets frames pass. The search-before-open test builds the activity only up
 * to onCreate, to catch the state before any book is shown.
 */
package com.valderex.sunannasai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerTest {

    private static List<String> chapters(NavigationDrawer activity) {
        // Chapter titles are read from each row's mainTV view, in row order.
        return AppLauncher.rows(activity.findViewById(R.id.recyclerViewOfData), R.id.mainTV);
    }

    /** Taps a button of the dialog on screen; its click is handled on the main looper. */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startCopiesTheDatabaseAndOpensBookOne() throws Exception {
        NavigationDrawer activity = AppLauncher.start();

        assertTrue(activity.getDatabasePath("nasai.db").exists());
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.getWindow().getDecorView().getLayoutDirection());
        // The drawer lists 52 books; the screen opens on the first one, with items[0] as its title
        // and its three chapters listed.
        assertEquals(52, ((ListView) activity.findViewById(R.id.navLV)).getAdapter().getCount());
        assertEquals(activity.items[0], activity.getTitle().toString());
        assertEquals(Arrays.asList("Sample chapter 1 of book 1", "Sample chapter 2 of book 1",
                "Sample chapter 3 of book 1"), chapters(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void tappingABookListsItsChaptersAndClosesTheDrawer() throws Exception {
        NavigationDrawer activity = AppLauncher.start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opening without animation puts the drawer open at once; the frames after the tap let its
        // closing slide finish.
        drawer.openDrawer(GravityCompat.START, false);

        // Position 11 is the twelfth entry, so the title becomes items[11] and the chapters listed
        // are those of book 12.
        shadowOf((ListView) activity.findViewById(R.id.navLV)).performItemClick(11);
        AppLauncher.frames(activity);

        assertEquals(activity.items[11], activity.getTitle().toString());
        assertEquals(Arrays.asList("Sample chapter 1 of book 12", "Sample chapter 2 of book 12",
                "Sample chapter 3 of book 12"), chapters(activity));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void searchNarrowsTheChaptersIgnoringCase() throws Exception {
        NavigationDrawer activity = AppLauncher.start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        RecyclerView list = activity.findViewById(R.id.recyclerViewOfData);

        // The spaces and upper case in "  CHAPTER 2 " still select "chapter 2", so the match trims
        // and ignores case. The count changes only once the filter's work ends, so the test waits
        // for it.
        search.setQuery("  CHAPTER 2 ", false);
        AppLauncher.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        AppLauncher.frames(activity);
        assertEquals(Collections.singletonList("Sample chapter 2 of book 1"), chapters(activity));

        // An empty query brings back all three chapters of the open book.
        search.setQuery("", false);
        AppLauncher.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        AppLauncher.frames(activity);
        assertEquals(3, chapters(activity).size());
    }

    @Test
    public void searchBeforeABookIsOpenAsksToPickOne() {
        // Only created: the first book opens once the screen is shown.
        NavigationDrawer activity = Robolectric.buildActivity(NavigationDrawer.class).create().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // With the activity only created, the options menu is built by hand so that the search
        // view exists.
        activity.onCreateOptionsMenu(toolbar.getMenu());
        // Closing the drawer first lets the final check show that the dialog's positive button
        // opened it again.
        activity.drawer.closeDrawer(GravityCompat.START, false);

        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("x", false);
        press(AlertDialog.BUTTON_POSITIVE);

        assertTrue(activity.drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void moreAppsOpensTheStoreOrElseTheWebSearch() throws Exception {
        NavigationDrawer activity = AppLauncher.start();
        // With checkActivities on, starting an intent that nothing resolves throws, so each
        // address can open only after a handler is added for it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Uri web = Uri.parse("http://play.google.com/store/search?q=pub:Sample Studio");
        Uri store = Uri.parse("market://search?q=pub:Sample Studio");
        // Only the web address has a handler at first, so the click falls back to it; once the
        // store address has one too, the store wins.
        addHandler(new Intent(Intent.ACTION_VIEW, web));

        activity.findViewById(R.id.moreApps).performClick();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());

        addHandler(new Intent(Intent.ACTION_VIEW, store));
        activity.findViewById(R.id.moreApps).performClick();
        assertEquals(store, shadowOf(activity).getNextStartedActivity().getData());
    }

    /**
     * Registers a made-up activity as the resolver of exactly this intent in Robolectric's package
     * manager.
     */
    private static void addHandler(Intent intent) {
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "store.app";
        handler.activityInfo.name = "store.app.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, handler);
    }

    @Test
    public void backClosesTheDrawerThenOffersExitShareAndRate() throws Exception {
        NavigationDrawer activity = AppLauncher.start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);

        // The first back press only closes the open drawer and shows no dialog.
        activity.onBackPressed();
        AppLauncher.frames(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        activity.onBackPressed();
        // The neutral button shares: a chooser wraps a send intent whose fixed text ends in this
        // package's store address, and the activity stays open.
        press(AlertDialog.BUTTON_NEUTRAL);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("سنن النسائي : market://details?id=com.valderex.sunannasai",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The negative button opens this package's store page and then finishes the activity.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Uri.parse("market://details?id=com.valderex.sunannasai"),
                shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitFromTheBackDialogFinishes() throws Exception {
        NavigationDrawer activity = AppLauncher.start();

        activity.onBackPressed();
        // The positive button of the back dialog finishes the activity with no other start.
        press(AlertDialog.BUTTON_POSITIVE);

        assertTrue(activity.isFinishing());
    }
}
