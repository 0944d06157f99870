/*
 * Robolectric tests that start MainActivity and check how the font settings screen turns saved
 * preferences into its checked radio button, seek bar, size label and preview text. They also
 * check which preference keys each user action writes. Each test seeds the preferences, opens the
 * activity, optionally clicks or drags a control, then checks both the stored values and the views
 * through assertShown.
 */
package com.cyterel.holycrossprayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontSettingsFragmentTest {
    private final SharedPreferences prefs = PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication());

    private Activity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The size label, the seek bar position and the preview's text size must all agree, so a size
     * that shows in one place but not another fails here.
     */
    private void assertShown(Activity a, String font, int size, int progress) {
        TextView preview = a.findViewById(R.id.fb);
        assertEquals(progress, ((SeekBar) a.findViewById(R.id.seekBar)).getProgress());
        assertEquals("Font Size :: " + size, ((TextView) a.findViewById(R.id.fontsizedisplay)).getText().toString());
        assertEquals(size, preview.getTextSize(), 0.01);
        assertSame(PreferenceUtils.getTypeface(a, font), preview.getTypeface());
        // getTypeface returns the default typeface when a file is missing, so the assertSame above
        // would pass on a failed load; this line makes sure a real font file was loaded.
        assertNotSame(Typeface.DEFAULT, preview.getTypeface());
    }

    @Test
    public void openingWithNothingSavedSavesAndChecksTheFirstFont() {
        Activity a = open();
        // With nothing saved, opening writes only the first font; "english" and "fb" stay unset.
        assertEquals(Collections.singletonMap("font", "NUDIKVKE.TTF"), prefs.getAll());
        assertTrue(((RadioButton) a.findViewById(R.id.rb1)).isChecked());
        assertShown(a, "NUDIKVKE.TTF", 18, 0);
    }

    @Test
    public void openingRestoresTheSavedFontAndSize() {
        prefs.edit().putString("font", "br.ttf").putInt("fb", 24).apply();
        Activity a = open();
        assertTrue(((RadioButton) a.findViewById(R.id.rb2)).isChecked());
        // A saved size of 24 puts the seek bar at 18.
        assertShown(a, "br.ttf", 24, 18);
    }

    @Test
    public void choosingAFontSavesItWithItsEnglishFont() {
        Activity a = open();
        ((RadioButton) a.findViewById(R.id.rb2)).performClick();
        assertEquals("br.ttf", prefs.getString("font", null));
        // Choosing a font also stores its paired English font under "english".
        assertEquals("Roboto-Medium.ttf", prefs.getString("english", null));
        assertShown(a, "br.ttf", 18, 0);
    }

    @Test
    public void movingTheSeekBarSavesTheSize() {
        Activity a = open();
        ((SeekBar) a.findViewById(R.id.seekBar)).setProgress(20);
        assertEquals(24, prefs.getInt("fb", 0));
        // Dragging the seek bar to 20 shows and saves a size of 24.
        assertShown(a, "NUDIKVKE.TTF", 24, 20);
    }

    @Test
    public void resetPutsBackTheThirdFontAndSize22() {
        prefs.edit().putString("font", "br.ttf").putInt("fb", 27).apply();
        Activity a = open();
        a.findViewById(R.id.resetsetting).performClick();
        assertEquals("NUDIKVKK.TTF", prefs.getString("font", null));
        assertEquals(22, prefs.getInt("fb", 0));
        assertTrue(((RadioButton) a.findViewById(R.id.rb3)).isChecked());
        assertShown(a, "NUDIKVKK.TTF", 22, 12);
    }

    @Test
    public void anUnlistedSavedFontChecksNoButtonAndClearingTheCheckWritesNothing() {
        prefs.edit().putString("font", "other.ttf").apply();
        RadioGroup group = open().findViewById(R.id.radiogroup);
        // -1 is the RadioGroup value for no checked button.
        assertEquals(-1, group.getCheckedRadioButtonId());
        // Clearing the check reports -1 to the change listener, which must not overwrite or add
        // any preference.
        group.clearCheck();
        assertEquals(Collections.singletonMap("font", "other.ttf"), prefs.getAll());
    }
}
