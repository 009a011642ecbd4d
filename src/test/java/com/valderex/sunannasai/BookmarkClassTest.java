/*
 * Drives the bookmarks screen through the real start path. Each test seeds both saved bookmark
 * sets through PreferenceHelper, opens the screen by tapping the drawer's bookmark entry, and
 * checks the listed rows, the delete button or the share button. The sets come in pairs: one holds
 * short plain-text keys and the other holds the full HTML texts. The delete tests check that both
 * sets shrink together.
 */
package com.valderex.sunannasai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Html;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class BookmarkClassTest {

    private static final String FIRST = "<FONT COLOR=\"red\">[k1b2 #1]</FONT> Sample text 1 of chapter 2.<br>";
    private static final String SECOND = "<FONT COLOR=\"red\">[k3b1 #2]</FONT> Sample text 2 of chapter 1.<br>";

    /**
     * Seeds the two stored sets in the shape the detail screen's bookmark button gives them. Each
     * key is the text rendered to plain form and cut to at most 20 characters, so FIRST gives
     * "[k1b2 #1] Sample tex". The second set keeps the raw HTML.
     */
    private static void bookmark(String... texts) {
        Context context = RuntimeEnvironment.getApplication();
        HashSet<String> keys = new HashSet<>();
        for (String text : texts) {
            String plain = Html.fromHtml(text).toString();
            // Math.min keeps a rendered text shorter than 20 characters whole, where a plain
            // substring(0, 20) would throw.
            keys.add(plain.substring(0, Math.min(20, plain.length())));
        }
        PreferenceHelper.saveStringSet(context, keys);
        PreferenceHelper.saveStringSetActualValue(context, new HashSet<>(Arrays.asList(texts)));
    }

    /** Opens the bookmarks screen from the drawer. */
    private static RecyclerView openBookmarks() throws Exception {
        NavigationDrawer activity = AppLauncher.start();
        activity.findViewById(R.id.bookmarkTV).performClick();
        // The drawer entry only records an intent under Robolectric, so the bookmarks activity is
        // built from that recorded intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        BookmarkClass bookmarks = Robolectric.buildActivity(BookmarkClass.class, started).setup().get();
        AppLauncher.frames(bookmarks);
        return bookmarks.findViewById(R.id.recyclerView);
    }

    @Test
    public void listsSavedBookmarksRenderedOrNoneWhenEmpty() throws Exception {
        // Nothing has been seeded yet, so the list has no rows; the test then seeds one bookmark
        // and reopens the screen to see it rendered.
        assertEquals(0, openBookmarks().getAdapter().getItemCount());

        bookmark(FIRST);
        assertEquals(Collections.singletonList(Html.fromHtml(FIRST).toString()),
                AppLauncher.rows(openBookmarks(), R.id.book_mainTV));
    }

    @Test
    public void deleteRemovesTheRowAndBothSavedEntries() throws Exception {
        bookmark(FIRST, SECOND);
        RecyclerView list = openBookmarks();
        String deleted = AppLauncher.rows(list, R.id.book_mainTV).get(0);
        // Both sets are HashSets, so the shown order need not follow the order given to bookmark;
        // the kept entry is whichever text is not in the first row.
        String kept = deleted.equals(Html.fromHtml(FIRST).toString()) ? SECOND : FIRST;

        list.getChildAt(0).findViewById(R.id.deleteIV).performClick();

        Context context = RuntimeEnvironment.getApplication();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(Collections.singleton(kept), PreferenceHelper.getSavedStringSetsActualValue(context));
        // The remaining key is the first 20 characters of the kept text's rendered form, as
        // bookmark built it.
        assertEquals(Collections.singleton(Html.fromHtml(kept).toString().substring(0, 20)),
                PreferenceHelper.getSavedStringSets(context));
    }

    @Test
    public void deleteRemovesAShortBookmark() throws Exception {
        // This renders to 16 characters, so its key is the whole rendered text; the test checks
        // that deleting it still empties the key set.
        String shortText = "<FONT COLOR=\"red\">[k1b2 #9]</FONT> Short.";
        bookmark(shortText);
        RecyclerView list = openBookmarks();

        list.getChildAt(0).findViewById(R.id.deleteIV).performClick();

        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(Collections.emptySet(), PreferenceHelper.getSavedStringSets(context));
    }

    @Test
    public void shareSendsTheRenderedBookmark() throws Exception {
        bookmark(FIRST);
        RecyclerView list = openBookmarks();

        list.getChildAt(0).findViewById(R.id.shareIV_bookmark).performClick();

        // Sharing goes through a chooser, so the send intent is read from the chooser's
        // EXTRA_INTENT extra.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Html.fromHtml(FIRST).toString(), send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
    }
}
