/*
 * Reads and writes the app's default shared preferences, and loads fonts from the assets folder
 * fonts/ into a cache kept for the life of the process.
 */
package com.cyterel.holycrossprayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's saved settings ("font", "english", "fb") and the fonts of its assets folder fonts/.
 */
public final class PreferenceUtils {
    /**
     * Keyed by the font file name. Fonts that failed to load are stored here too, mapped to the
     * default typeface.
     */
    private static final Map<String, Typeface> typefaces = new HashMap<>();

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void putString(String key, String value, Context context) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value, Context context) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * A font is loaded once and reused. A name with no font file gives the default typeface.
     */
    public static Typeface getTypeface(Context context, String fontName) {
        Typeface typeface = typefaces.get(fontName);
        if (typeface == null) {
            try {
                // The asset path is fonts/ plus the name, so "br.ttf" is read from fonts/br.ttf.
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            } catch (RuntimeException e) {
                typeface = Typeface.DEFAULT;
            }
            // Caching the fallback means a missing or broken file is tried only once, and every
            // later call returns the same default typeface.
            typefaces.put(fontName, typeface);
        }
        return typeface;
    }
}
