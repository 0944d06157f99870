/*
 * Shows a font settings screen: three radio buttons pick one of three bundled fonts and a seek bar
 * picks a text size, both previewed live on a sample text view and saved through PreferenceUtils
 * under the keys "font", "english" and "fb". onCreateView must run first to fill the view fields.
 * onActivityCreated then styles the buttons, restores the saved choices and only afterwards
 * attaches listeners, so restoring does not re-save. Seek bar progress maps to a size by integer
 * division by progressScale plus minFontSize.
 */
package com.cyterel.holycrossprayer;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class FontSettingsFragment extends Fragment {
    /**
     * Filled lazily by the matching getters below and reused for the fragment's lifetime.
     */
    Typeface nudikvkeTypeface;
    Typeface nudikvkkTypeface;
    Typeface brTypeface;

    SeekBar seekBar;
    TextView fontText;
    RadioGroup rg;
    RadioButton rb1, rb2, rb3;
    Button reset;

    TextView fontSizeDisplay;

    /**
     * Three seek bar steps per size point, so maxProgress 30 covers sizes 18 through 28.
     */
    int progressScale = 3;
    int maxProgress = 30;
    int minFontSize = 18;


    /**
     * An empty "font" value means nothing is saved yet, so the default is stored and rb1 checked.
     * A stored name matching none of the three leaves every button unchecked. This runs before the
     * group listener exists, so checking a button here does not call applyFontChoice.
     */
    private void selectSavedFontButton() {
        if (PreferenceUtils.getPreferences(getActivity()).getString("font", "").isEmpty()) {
            PreferenceUtils.putString("font", "NUDIKVKE.TTF", getActivity());
            rb1.setChecked(true);
        }
        else if(PreferenceUtils.getPreferences(getActivity()).getString("font","").equals("NUDIKVKE.TTF"))
            rb1.setChecked(true);
        else if(PreferenceUtils.getPreferences(getActivity()).getString("font","").equals("br.ttf"))
            rb2.setChecked(true);
        else if(PreferenceUtils.getPreferences(getActivity()).getString("font","").equals("NUDIKVKK.TTF"))
            rb3.setChecked(true);
    }

    /**
     * Saves the chosen font file name, applies it to the preview, and stores a paired Roboto
     * weight under "english". An id other than the three buttons returns before anything is
     * written.
     */
    private void applyFontChoice(int id) {
        String englishFontName;
        switch (id) {
            case R.id.rb1:
                PreferenceUtils.putString("font", "NUDIKVKE.TTF", getActivity());
                PreferenceUtils.getTypeface(getActivity(), PreferenceUtils.getPreferences(getActivity()).getString("font", "NUDIKVKE.TTF"));
                fontText.setTypeface(PreferenceUtils.getTypeface(getActivity(), PreferenceUtils.getPreferences(getActivity()).getString("font", "")), Typeface.NORMAL);
                englishFontName = "Roboto-Regular.ttf";
                break;
            case R.id.rb2:
                PreferenceUtils.putString("font", "br.ttf", getActivity());
                PreferenceUtils.getTypeface(getActivity(), PreferenceUtils.getPreferences(getActivity()).getString("font", "br.ttf"));
                fontText.setTypeface(PreferenceUtils.getTypeface(getActivity(), PreferenceUtils.getPreferences(getActivity()).getString("font", "")), Typeface.NORMAL);
                englishFontName = "Roboto-Medium.ttf";
                break;
            case R.id.rb3:
                PreferenceUtils.putString("font", "NUDIKVKK.TTF", getActivity());
                PreferenceUtils.getTypeface(getActivity(), PreferenceUtils.getPreferences(getActivity()).getString("font", "NUDIKVKK.TTF"));
                fontText.setTypeface(PreferenceUtils.getTypeface(getActivity(), PreferenceUtils.getPreferences(getActivity()).getString("font", "")), Typeface.NORMAL);
                englishFontName = "Roboto-Light.ttf";
                break;
            default:
                return;
        }
        PreferenceUtils.putString("english", englishFontName, getActivity());
        PreferenceUtils.getTypeface(getActivity(), PreferenceUtils.getPreferences(getActivity()).getString("english", englishFontName));
    }

    /**
     * Needs the fragment attached, since the asset manager comes from getActivity().
     */
    private Typeface getNudikvkeTypeface() {
        if (nudikvkeTypeface == null) {
            nudikvkeTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/NUDIKVKE.TTF");
        }
        return nudikvkeTypeface;
    }

    private Typeface getNudikvkkTypeface() {
        if (nudikvkkTypeface == null) {
            nudikvkkTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/NUDIKVKK.TTF");
        }
        return nudikvkkTypeface;
    }

    private Typeface getBrTypeface() {
        if (brTypeface == null) {
            brTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/br.ttf");
        }
        return brTypeface;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rb1.setTypeface(getNudikvkeTypeface());
        rb2.setTypeface(getBrTypeface());
        rb3.setTypeface(getNudikvkkTypeface());

        selectSavedFontButton();

        // Inverse of the listener's mapping: a saved size of 22 gives (22 - 18) * 3 = 12.
        int thumbValue = (PreferenceUtils.getPreferences(getActivity()).getInt("fb", minFontSize) - minFontSize) * progressScale;
        seekBar.setProgress(thumbValue);

        fontSizeDisplay.setText("Font Size :: " + PreferenceUtils.getPreferences(getActivity()).getInt("fb", minFontSize));
        fontText.setTextSize(PreferenceUtils.getPreferences(getActivity()).getInt("fb", minFontSize));
        fontText.setTypeface(PreferenceUtils.getTypeface(getActivity(), PreferenceUtils.getPreferences(getActivity()).getString("font", "NUDIKVKK.TTF")), Typeface.NORMAL);
        Log.d("Font size", "=my activity=" + thumbValue);

        // Seek bar thumb access is guarded by API level 16.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            seekBar.getThumb().setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        }

        // Registered only after selectSavedFontButton, so later checks, including the reset
        // button's, save through applyFontChoice.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                applyFontChoice(checkedId);
            }
        });

        // Saved sizes of at most 28 give progress no higher than 30, so the earlier setProgress
        // value stays within this max.
        seekBar.setMax(maxProgress);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.d("Font size progress", String.valueOf(progress));
                Log.d("progress lead", String.valueOf(progress));

                // Integer division makes progress 0 to 2 all give 18, 12 give 22 and 30 give 28.
                // Every change is saved at once, including changes set in code such as reset.
                int fontSize = (progress / progressScale) + minFontSize;
                PreferenceUtils.putInt("fb", fontSize, getActivity());
                fontText.setTextSize(fontSize);
                fontSizeDisplay.setText("Font Size :: " + fontSize);
                Log.d("Font size", String.valueOf(fontSize) + "progess bar" + PreferenceUtils.getPreferences(getActivity()).getInt("fb", 0) * progressScale);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // setProgress and setChecked fire their listeners only when the value actually changes, so
        // the explicit puts below still store 22 and NUDIKVKK.TTF when the controls already show
        // them.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 12 = (22 - minFontSize) * progressScale
                seekBar.setProgress(12);
                fontText.setTextSize(22f);
                rb3.setChecked(true);
                fontSizeDisplay.setText("Font Size :: 22");
                PreferenceUtils.putString("font", "NUDIKVKK.TTF", getActivity());
                PreferenceUtils.putInt("fb", 22, getActivity());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.radio, container, false);
        // These fields are read by onActivityCreated and both listeners, which is why lookup
        // happens here rather than later.
        rg = view.findViewById(R.id.radiogroup);
        rb1 = view.findViewById(R.id.rb1);
        rb2 = view.findViewById(R.id.rb2);
        rb3 = view.findViewById(R.id.rb3);
        seekBar = view.findViewById(R.id.seekBar);
        fontText = view.findViewById(R.id.fb);
        reset = view.findViewById(R.id.resetsetting);
        fontSizeDisplay = view.findViewById(R.id.fontsizedisplay);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Only calls through, so the view fields keep pointing at the old views until onCreateView
        // assigns new ones.
        super.onDestroyView();
    }

}
