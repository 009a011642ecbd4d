package com.valderex.sunannasai;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

/**
 * Edits the text style preferences that NavigationDrawer and DataDetailActivity read: font, size,
 * colour and the flag that restores their defaults on the next start.
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * Both settings screens, SettingsActivityTest's and any other, read and write the app's
     * default shared preferences, which NavigationDrawer reads on its next start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // Only on a first start. After recreation the fragment manager has already restored the
        // fragment, and replacing it would discard its restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.settings, new SettingsFragment())
                    .commit();
        }
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // The rootKey is passed through so that a nested screen of the same resource can be
            // shown.
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
        }
    }
}
