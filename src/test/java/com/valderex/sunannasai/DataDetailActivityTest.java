/*
 * Checks the chapter text screen reached by tapping the second chapter of book 1 on the started
 * app. It covers the four rows that screen lists, the two floating buttons that step the list one
 * row at a time, and each row's bookmark, share and copy buttons. FIRST is the HTML of the
 * screen's second row. Screen and clipboard checks compare against Html.fromHtml of it, while the
 * stored bookmark text keeps the HTML itself.
 */
package com.valderex.sunannasai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DataDetailActivityTest {

    private static final String FIRST = "<FONT COLOR=\"red\">[k1b2 #1]</FONT> Sample text 1 of chapter 2 of book 1,"
            + " a placeholder and not a hadith.<br>";

    private static RecyclerView list(DataDetailActivity detail) {
        return detail.findViewById(R.id.recyclerViewOfDataDetail);
    }

    private static DataDetailActivity openSecondChapter() throws Exception {
        // Row 1 of book 1's chapter list is chapter 2, whose pieces carry the k1b2 numbers seen in
        // FIRST.
        return AppLauncher.openChapter(AppLauncher.start(), 1);
    }

    @Test
    public void tappingAChapterShowsItsPiecesTitleRowFirst() throws Exception {
        RecyclerView list = list(openSecondChapter());

        assertEquals(4, list.getAdapter().getItemCount());
        // The <br> between the name and the heading renders as a newline; trim drops the
        // whitespace left by the trailing <br>.
        assertEquals("Sample chapter 2 of book 1\n: placeholder heading of k1b2",
                AppLauncher.rows(list, R.id.mainTV).get(0).trim());
        // The title row has no action icons, so looking one up there gives null, while each text
        // row has them.
        assertNull(list.getChildAt(0).findViewById(R.id.bookmarkIV));
        assertEquals(Html.fromHtml(FIRST).toString(), AppLauncher.rows(list, R.id.mainTV).get(1));
        assertNotNull(list.getChildAt(1).findViewById(R.id.copyIV));
    }

    private static void tap(DataDetailActivity detail, int button, int times) {
        for (int i = 0; i < times; i++) {
            detail.findViewById(button).performClick();
            // Lets the scroll started by each tap finish before the next tap or a position check.
            AppLauncher.frames(detail);
        }
    }

    @Test
    public void floatingButtonsStepOneRowAndStopAtTheEnds() throws Exception {
        DataDetailActivity detail = openSecondChapter();
        LinearLayoutManager layout = (LinearLayoutManager) list(detail).getLayoutManager();

        tap(detail, R.id.fab2, 2);
        // Two forward taps from the top leave row 2 as the last fully visible row.
        assertEquals(2, layout.findLastCompletelyVisibleItemPosition());
        // Past the last row the next button holds; three steps back reach row 1.
        tap(detail, R.id.fab2, 6);
        tap(detail, R.id.fab3, 3);
        assertEquals(1, layout.findFirstCompletelyVisibleItemPosition());
        // Before row 0 the previous button holds; two steps on reach row 2.
        tap(detail, R.id.fab3, 6);
        assertEquals(0, layout.findFirstCompletelyVisibleItemPosition());
        tap(detail, R.id.fab2, 2);
        assertEquals(2, layout.findLastCompletelyVisibleItemPosition());
    }

    @Test
    public void bookmarkSavesKeyAndTextOnce() throws Exception {
        DataDetailActivity detail = openSecondChapter();
        Context context = RuntimeEnvironment.getApplication();

        list(detail).getChildAt(1).findViewById(R.id.bookmarkIV).performClick();
        assertEquals("Bookmark Added", ShadowToast.getTextOfLatestToast());
        // The key is the rendered text cut to 20 characters: "[k1b2 #1]" fills 9, the space makes
        // 10, "Sample" 16 and " tex" 20.
        assertEquals(Collections.singleton("[k1b2 #1] Sample tex"), PreferenceHelper.getSavedStringSets(context));
        assertEquals(Collections.singleton(FIRST), PreferenceHelper.getSavedStringSetsActualValue(context));

        // A second tap on the same row finds its key stored already; the sizes below then show two
        // entries after one more row, not three.
        list(detail).getChildAt(1).findViewById(R.id.bookmarkIV).performClick();
        assertEquals("Already BookMarked", ShadowToast.getTextOfLatestToast());

        list(detail).getChildAt(2).findViewById(R.id.bookmarkIV).performClick();
        assertEquals("Bookmark Added", ShadowToast.getTextOfLatestToast());
        assertEquals(2, PreferenceHelper.getSavedStringSets(context).size());
        assertEquals(2, PreferenceHelper.getSavedStringSetsActualValue(context).size());
    }

    @Test
    public void bookmarkKeysAShortRowByAllOfItsText() throws Exception {
        DataDetailActivity detail = openSecondChapter();
        Context context = RuntimeEnvironment.getApplication();
        String shortRow = "<FONT COLOR=\"red\">[k1b2 #9]</FONT> Short.";
        // Puts in an adapter over FIRST and a short row, so that row 1 renders to fewer than 20
        // characters.
        DataDetailAdapter adapter = new DataDetailAdapter(context, Arrays.asList(FIRST, shortRow));
        adapter.textSizeEnglish("");
        adapter.textColorEng("");
        adapter.textTypefaceEng("");
        list(detail).setAdapter(adapter);
        AppLauncher.frames(detail);

        list(detail).getChildAt(1).findViewById(R.id.bookmarkIV).performClick();
        assertEquals("Bookmark Added", ShadowToast.getTextOfLatestToast());
        // "[k1b2 #9] Short." is 16 characters long, so the whole rendered text becomes the key.
        assertEquals(Collections.singleton("[k1b2 #9] Short."), PreferenceHelper.getSavedStringSets(context));
        list(detail).getChildAt(1).findViewById(R.id.bookmarkIV).performClick();
        assertEquals("Already BookMarked", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheRenderedText() throws Exception {
        DataDetailActivity detail = openSecondChapter();

        list(detail).getChildAt(1).findViewById(R.id.shareIV).performClick();

        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Besides the chooser and the send action, the shared intent is typed as plain text and
        // carries the rendered text, not the HTML.
        assertEquals("text/plain", send.getType());
        assertEquals(Html.fromHtml(FIRST).toString(), send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
    }

    @Test
    public void copyPutsThePlainTextOnTheClipboard() throws Exception {
        DataDetailActivity detail = openSecondChapter();

        list(detail).getChildAt(1).findViewById(R.id.copyIV).performClick();

        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the rendered text of row 1, not its HTML, and a toast confirms the
        // copy.
        assertEquals(Html.fromHtml(FIRST).toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
    }
}
