/*
 * Checks that the font size, face and colour chosen on the settings screen style both the chapter
 * list and the chapter text, and that the reset switch restores the defaults. Each test writes
 * preferences through the settings fragment, then starts the app again and inspects the rows built
 * by that new start.
 */
package com.valderex.sunannasai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** Opens the settings screen from the drawer of a started app. */
    private static PreferenceFragmentCompat openSettings() throws Exception {
        NavigationDrawer activity = AppLauncher.start();
        activity.findViewById(R.id.settingTV).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        // Looks up the fragment in the container that SettingsActivity fills in onCreate.
        return (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    private static void assertStyle(TextView text, float sizeSp, int color, int font) {
        // getTextSize reports pixels, so the expected sp size is converted with the test display's
        // metrics; the 0.01 tolerance absorbs float rounding.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp,
                text.getResources().getDisplayMetrics());
        assertEquals(size, text.getTextSize(), 0.01f);
        assertEquals(color, text.getCurrentTextColor());
        // assertSame holds because ResourcesCompat hands back its cached Typeface for a font
        // resource already loaded.
        assertSame(ResourcesCompat.getFont(text.getContext(), font), text.getTypeface());
    }

    @Test
    public void chosenFontSizeAndColourStyleTheChaptersAndTheirText() throws Exception {
        PreferenceFragmentCompat settings = openSettings();
        ((EditTextPreference) settings.findPreference("font_size_english")).setText("30");
        ((ListPreference) settings.findPreference("font_face_english")).setValue("amiri");
        ((ListPreference) settings.findPreference("font_color_english")).setValue("blue");

        NavigationDrawer activity = AppLauncher.start();
        RecyclerView chapters = activity.findViewById(R.id.recyclerViewOfData);
        // In the chapter list, the value blue gives colour 0xFF1565C0, amiri gives R.font.amiri,
        // and "30" gives 30sp.
        assertStyle(chapters.getChildAt(0).findViewById(R.id.mainTV), 30, 0xFF1565C0, R.font.amiri);
        // Row 1 of the chapter text is the first piece after the title row, and it carries the
        // same style as the list.
        RecyclerView text = AppLauncher.openChapter(activity, 0).findViewById(R.id.recyclerViewOfDataDetail);
        assertStyle(text.getChildAt(1).findViewById(R.id.mainTV), 30, 0xFF1565C0, R.font.amiri);

        // An empty size falls back to 20sp.
        ((EditTextPreference) openSettings().findPreference("font_size_english")).setText("");
        // Face and colour keep their chosen values; only the size falls back.
        chapters = AppLauncher.start().findViewById(R.id.recyclerViewOfData);
        assertStyle(chapters.getChildAt(0).findViewById(R.id.mainTV), 20, 0xFF1565C0, R.font.amiri);
    }

    @Test
    public void resetWritesTheDefaultsOnTheNextStart() throws Exception {
        PreferenceFragmentCompat settings = openSettings();
        ((EditTextPreference) settings.findPreference("font_size_english")).setText("30");
        ((ListPreference) settings.findPreference("font_color_english")).setValue("red");
        ((SwitchPreferenceCompat) settings.findPreference("default_values")).setChecked(true);

        // The reset applies at start, so the preferences are read only after this new start.
        NavigationDrawer activity = AppLauncher.start();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // The defaults are readex, 20 and black. The switch itself is turned back off, so the
        // reset does not run again on later starts.
        assertEquals("readex", preferences.getString("font_face_english", null));
        assertEquals("20", preferences.getString("font_size_english", null));
        assertEquals("black", preferences.getString("font_color_english", null));
        assertFalse(preferences.getBoolean("default_values", true));
        RecyclerView chapters = activity.findViewById(R.id.recyclerViewOfData);
        // The reset colour black asserts as 0xFF000000, and the rows use the readex font at 20sp.
        assertStyle(chapters.getChildAt(0).findViewById(R.id.mainTV), 20, 0xFF000000, R.font.readex);
    }
}
