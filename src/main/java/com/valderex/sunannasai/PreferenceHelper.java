/*
 * Keeps two string sets in the default shared preferences, each under its own key, with static
 * methods to save, read and remove each one. Saving replaces the whole stored set, reads return
 * null when nothing is stored under the key, and removal deletes just that one key.
 */
package com.valderex.sunannasai;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

public class PreferenceHelper {
    private final SharedPreferences mPrefs;
    /**
     * The two key names; they are kept apart so that saving or removing one set never touches the
     * other.
     */
    public static String PREF_Key = "Key";
    public static String PREF_KeyActualValue = "Key2";

    public PreferenceHelper(Context context) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Writes asynchronously through apply, replacing any set already stored under PREF_Key.
     */
    public static void saveStringSet(Context context, Set<String> lastElementsSet) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putStringSet(PREF_Key, lastElementsSet);
        editor.apply();
    }


    public static Set<String> getSavedStringSets(Context context) {

        // Returns null, not an empty set, when nothing has been saved or the key has been removed.
        return PreferenceManager.getDefaultSharedPreferences(context).getStringSet(PREF_Key, null);
    }


    /* ===================Actual Keys================ */
    public static void saveStringSetActualValue(Context context, Set<String> lastElementsSet) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putStringSet(PREF_KeyActualValue, lastElementsSet);
        editor.apply();
    }


    public static Set<String> getSavedStringSetsActualValue(Context context) {

        return PreferenceManager.getDefaultSharedPreferences(context).getStringSet(PREF_KeyActualValue, null);
    }


    /* ===================Remove Actual Keys================ */
    public static void removeActualKey(Context context) {
        // Deletes only the PREF_KeyActualValue entry; the set under PREF_Key stays.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.remove(PREF_KeyActualValue);
        editor.apply();
    }


    public static void removeKey(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.remove(PREF_Key);
        editor.apply();
    }

}
