/*
 * Builds a calculator screen with up to nine inputs, a calculate button, an optional unit spinner
 * and a list of result rows, and offers actions on those rows. onCreateView reads the arguments
 * and preferences and then sets up the list, speech, views, colours, animator and the host's
 * more-menu. Callers then fill the title, hint and units fields and call showInputs or
 * setupUnitSpinner; the button or Enter runs the onCalculated hook, and readInputs collects the
 * typed values. Tapping a row speaks, searches or copies it, and speech walks on through the rows
 * by way of utterance callbacks that share selectedIndex, autoSpeak and speakingFirst. Usage
 * counts and time spent are written to the "Stats" preferences.
 */
package com.belledex.easy4me.Main.base;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.belledex.easy4me.Main.BaseActivity;
import com.belledex.easy4me.Main.MainActivity;
import com.belledex.easy4me.Main.result.ResultAdapter;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;
import com.plattysoft.leonids.ParticleSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


/**
 * Most state is held in public fields: callers set the title, hints and units before showInputs,
 * and they read value1 to value9 after readInputs. onCalculated and onInputsReset are empty hooks
 * that a subclass can override.
 */
public class CalculationFragment extends Fragment
{

    /**
     * A single speech engine is shared by every instance of this class. initTts shuts down the
     * previous engine before it creates a new one, and onDestroy shuts it down.
     */
    private static TextToSpeech tts;
    /**
     * These static views point at the result row that is highlighted during speech. findRowView
     * sets them and setHighlightColor recolours them.
     */
    public static TextView variableNameView;
    public static TextView resultLetterView;
    public View rootView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView footerView;
    /**
     * The last visible input, chosen by pickFocusedField. Only this field gets the Enter-key
     * listener, and readInputs uses its window token to hide the keyboard.
     */
    public EditText focusedField;
    public ObjectAnimator flipAnimator;
    public Button calculateButton;
    public ListView resultList;
    public Activity host;
    public InputMethodManager inputMethodManager;
    public SharedPreferences optionsPrefs;
    public SharedPreferences defaultPrefs;
    public Bundle arguments;
    public Spinner unitSpinner;
    public EditText input1, input2, input3, input4, input5, input6, input7, input8, input9;
    /**
     * These flags stay null until showInputs or hideInputs assigns them. pickFocusedField,
     * linkFocusOrder and readInputs unbox them, so one of those two methods must run first.
     */
    public Boolean hasInput2, hasInput3, hasInput4, hasInput5, hasInput6, hasInput7, hasInput8, hasInput9;
    public ArrayAdapter<ResultRow> resultAdapter;
    /**
     * statsKeyPrefix prefixes counters that cover the whole app, while idPrefix prefixes the
     * counters of one calculator.
     */
    public String selectedUnit, name, lastSpoken, statsKeyPrefix = "MainActivity/";
    public GradientDrawable highlightDrawable;
    /**
     * The row data handed to ResultAdapter in onCreateView. The click handlers and the speech
     * callbacks index into it by list position.
     */
    public List<ResultRow> items = new ArrayList<>();
    public int selectedPosition;
    public ResultRow currentItem;
    public View rowView;
    /**
     * calcId picks special cases in speakCurrent and formatValue. animatorMode 0 or 1 selects a
     * flip animation and 3 skips animation. decimalPlaces 0 turns off rounding.
     */
    public int calcId, animatorMode, color400, color500, decimalPlaces;
    public String title, subtitle, footer, idPrefix, value1, value2, value3, value4, value5, value6, value7, value8, value9, hint1, hint2, hint3, hint4, hint5, hint6, hint7, hint8, hint9;
    public String[] units;
    public SharedPreferences statsPrefs;
    public Boolean convertToInt;
    /**
     * Times are milliseconds from System.currentTimeMillis. The counts are read from statsPrefs
     * before each increment.
     */
    long totalTime, elapsedTime, pauseTime, resumeTime, calculationCount, totalCalculationCount;
    /**
     * lastFirstVisibleItem stores the previous scroll position so the scroll direction can be
     * found. selectedIndex is the list position of the row being acted on or spoken.
     */
    private int lastFirstVisibleItem, selectedIndex = 0;
    /**
     * While autoSpeak is true, each finished utterance goes on to the next row. speakingFirst
     * stays true until the first utterance starts; if onDone arrives before that, the index is not
     * advanced.
     */
    private Boolean autoSpeak = false, speakingFirst = false;
    /**
     * Used only on API levels below 21, where the utterance id has to be passed in a parameter
     * map.
     */
    private HashMap<String, String> utteranceParams;

    /**
     * The framework needs a public no-argument constructor so it can re-create the fragment.
     */
    public CalculationFragment() {
    }

    /**
     * The string of a resource id; the calculators use these names for the Fragment's getString(int).
     */
    public String label(int id) { return getString(id); }

    /**
     * Behaves exactly like label; getLabel and localizedString below do the same.
     */
    public String text(int id) { return getString(id); }

    public String getLabel(int id) { return getString(id); }

    public String localizedString(int id) { return getString(id); }

    /**
     * Must run after resultList, optionsPrefs and defaultPrefs are assigned, which onCreateView
     * does before calling it. It also resets lastSpoken, so the first tap always starts speech.
     */
    private void bindListeners() {
        lastSpoken = "";
        // When true, formatValue drops a trailing ".0" so that, for example, "5.0" is shown as
        // "5".
        convertToInt = defaultPrefs.getBoolean("toInt", true);
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                selectedIndex = position;
                currentItem = items.get(selectedIndex);
                // The stored preference picks the tap action: 0 (the default) reads the row aloud,
                // 1 searches its label, 2 copies it. Any other value does nothing.
                switch (optionsPrefs.getInt("klickVerhalten", 0)) {
                    case 0:
                        // Setting both flags makes speech continue from the tapped row down to the
                        // end of the list.
                        autoSpeak = true;
                        speakingFirst = true;
                        speakCurrent();
                        break;
                    case 1:
                        searchOnline(currentItem.getLabel());
                        break;
                    case 2:
                        copyItem();
                        break;
                }
            }

        });
        // A long press offers the same three actions in a dialog, whatever the tap preference is.
        resultList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                selectedIndex = position;

                currentItem = items.get(position);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(currentItem.getLabel())
                        .setItems(new String[]{getString(R.string.Vorlesen), getString(R.string.SucheOnline), getString(R.string.Kopieren)}, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        autoSpeak = true;
                                        speakingFirst = true;
                                        speakCurrent();
                                        break;
                                    case 1:
                                        searchOnline(currentItem.getLabel());
                                        break;
                                    case 2:
                                        copyItem();
                                        break;
                                }
                                builder.create().dismiss();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                // The dialog is themed before it is shown. Returning true consumes the long press,
                // so the tap listener does not fire as well.
                AlertDialog dialog = builder.create();
                BaseActivity.applyDialogTheme(dialog);
                dialog.show();
                return true;
            }
        });

        resultList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            // Only a change in the first visible row counts. Scrolling inside the same row leaves
            // the menu as it is.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Scrolling down closes the menu and scrolling up opens it.
                if (firstVisibleItem > lastFirstVisibleItem) {
                    MainActivity.closeMenu();
                } else if (firstVisibleItem < lastFirstVisibleItem) {
                    MainActivity.openMenu();
                }
                // Remembered so the next callback can compare against it.
                lastFirstVisibleItem = firstVisibleItem;
            }
        });
    }

    /**
     * Hook run after the button animation on every button click and every Enter in focusedField.
     */
    public void onCalculated()
    {

    }

    /**
     * Builds the spoken text from currentItem: the formatted value, a decimal comma for a German
     * locale, the label in front, and the unit if wanted. Calling it again while the same text is
     * still playing stops speech instead.
     */
    private void speakCurrent() {
        String spokenText = formatValue();
        // Only a locale string that is exactly "de" matches; "de_DE" does not. For example, "3.5"
        // is spoken as "3,5". Calculators 53 and 78 are left alone, just as formatValue leaves
        // them unchanged.
        if (calcId != 53 && calcId != 78 && getResources().getConfiguration().locale.toString().equals("de"))
            spokenText = spokenText.replace(".", ",");
        // For these four calculators, rows after index 3 are spoken as the value alone. Every
        // other row gets its label first, so label "x" with value "2" gives "x; 2".
        if ((calcId == 59 || calcId == 162 || calcId == 170 || calcId == 171) && selectedIndex > 3) ;
        else
            spokenText = currentItem.getLabel() + "; " + spokenText;
        // With the "speakUnit" preference on, the unit is appended unless it is empty or ends in
        // "m)".
        if (defaultPrefs.getBoolean("speakUnit", false)) {
            if (!currentItem.getUnit().equals("") && !currentItem.getUnit().endsWith("m)"))
                spokenText += " " + currentItem.getUnit();
        }
        // A repeated request for text that is still playing stops the engine and ends the chain.
        // Clearing lastSpoken means a third request speaks the text again.
        if (tts.isSpeaking() && lastSpoken.equals(spokenText)) {
            autoSpeak = false;
            tts.stop();
            spokenText = "";
        } else {
            // Both branches pass the utterance id "speaker"; the engine needs an id to report
            // progress to the listener set in initTts. QUEUE_FLUSH drops anything still queued.
            if (Build.VERSION.SDK_INT >= 21) {
                tts.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null, "speaker");
            } else {
                utteranceParams = new HashMap<>();
                utteranceParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "speaker");
                tts.speak(spokenText, TextToSpeech.QUEUE_FLUSH, utteranceParams);
            }
        }
        lastSpoken = spokenText;
    }

    private void initTts() {
        // Any exception while setting up speech is ignored, which leaves tts as it was. The
        // engine of a previous view is shut down before it is replaced.
        try {
            if (tts != null)
                tts.shutdown();
            tts = new TextToSpeech(host.getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        // The language is set only after the engine reports a successful start,
                        // and it follows the current configuration locale.
                        tts.setLanguage(getResources().getConfiguration().locale);
                    }
                }
            });
            // Utterance callbacks do not arrive on the UI thread, so every view change is posted
            // through runOnUiThread.
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    speakingFirst = false;
                    host.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Scrolls one row past the row being spoken so that the next row is
                            // already in view.
                            if (selectedIndex < items.size())
                                resultList.smoothScrollToPosition(selectedIndex + 1);
                            else
                                resultList.smoothScrollToPosition(selectedIndex);
                            // The row is highlighted only if its view exists, which means it is
                            // currently laid out. Rows that have scrolled away are not found by
                            // tag.
                            findRowView(selectedIndex);
                            if (rootView.findViewWithTag(buildTag(selectedIndex)) != null)
                            {
                                setHighlightColor(R.color.pink400);
                            }
                        }
                    });
                }

                @Override
                public void onError(String utteranceId) {
                }

                @Override
                public void onDone(String utteranceId) {
                    host.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Restores the screen colour after each utterance. "c500" holds the
                            // same resource id as color500.
                            setHighlightColor(arguments.getInt("c500"));
                        }
                    });
                    // Speech continues while there is a next row. With three rows and a start at
                    // 0, onDone moves to 1 and then to 2; after row 2, 3 < 3 is false and
                    // autoSpeak is cleared.
                    if (autoSpeak && selectedIndex + 1 < items.size()) {
                        if (!speakingFirst)
                            ++selectedIndex;
                        currentItem = items.get(selectedIndex);
                        speakCurrent();
                    } else {
                        autoSpeak = false;
                    }
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * The order matters: arguments and preferences come first, the adapter needs color500 and
     * calcId, bindListeners needs resultList, and the colour, underline and animator steps need
     * the views found below.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.berechnungen, container, false);

        // Metadaten zur Berechnung
        arguments = getArguments();
        host = getActivity();
        optionsPrefs = host.getSharedPreferences("options", Activity.MODE_PRIVATE);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(host.getApplicationContext());
        statsPrefs = host.getSharedPreferences("Stats", Activity.MODE_PRIVATE);
        resultList = (ListView) rootView.findViewById(R.id.ErgebnisListView);
        // Bundle.getInt returns 0 for a missing key, so a missing "id" gives calcId 0 and idPrefix
        // "0/".
        calcId = arguments.getInt("id");
        name = arguments.getString("name");

        // idPrefix ist fuer den Zugriff auf die Rechner-spezifischen Eintragungen in statsPrefs wichtig (eine Sammlung aller Statistiken)
        idPrefix = Integer.toString(calcId) + "/";
        // 0, the default, means formatValue does no rounding.
        decimalPlaces = optionsPrefs.getInt("Nachkommastellen", 0);

        // Farben
        color400 = arguments.getInt("c400");
        // Both colours are resource ids; every use resolves them with getResources().getColor.
        color500 = arguments.getInt("c500");

        // Adapter fuer Ergebnisliste
        resultAdapter = new ResultAdapter(host, color500, calcId, items);
        resultList.setAdapter(resultAdapter);

        // Texttospeech initialisieren
        initTts();

        // Runs after initTts and after the adapter is attached, since its listeners use both the
        // list and the speech state.
        bindListeners();

        // Texteingaben
        inputMethodManager = (InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE);
        titleView = (TextView) rootView.findViewById(R.id.T1);
        subtitleView = (TextView) rootView.findViewById(R.id.T2);
        footerView = (TextView) rootView.findViewById(R.id.T3);
        // The inputs come in three groups, E1, E2 and E3, each followed by a "b" and a "c"
        // variant. linkFocusOrder walks them in that order.
        input1 = (EditText) rootView.findViewById(R.id.E1);
        input2 = (EditText) rootView.findViewById(R.id.E1b);
        input3 = (EditText) rootView.findViewById(R.id.E1c);
        input4 = (EditText) rootView.findViewById(R.id.E2);
        input5 = (EditText) rootView.findViewById(R.id.E2b);
        input6 = (EditText) rootView.findViewById(R.id.E2c);
        input7 = (EditText) rootView.findViewById(R.id.E3);
        input8 = (EditText) rootView.findViewById(R.id.E3b);
        input9 = (EditText) rootView.findViewById(R.id.E3c);

        // Button
        calculateButton = (Button) rootView.findViewById(R.id.B1);
        unitSpinner = (Spinner) rootView.findViewById(R.id.S1);

        // These calls need the input views, calculateButton and color400 assigned above.
        // setupMoreMenu also needs host.
        applyUnderlines();
        loadAnimator();
        applyColors();
        setupMoreMenu();

        return rootView;
    }

    /**
     * Builds one "label: value" line per row, for at most the first 1000 rows; two rows give "a:
     * 1\nb: 2\n". copy true puts the text on the clipboard and shows it in a toast; false shares
     * it. An empty list does nothing.
     */
    public void shareOrCopy(Boolean copy) {
        if (items.size() > 0) {
            String result = "";
            if (items.size() > 1000) {
                for (int i = 0; i < 1000; i++) {
                    result += items.get(i).getLabel()+": ";
                    result += items.get(i).getValue()+ System.getProperty("line.separator");
                }
            }
            else
            {
                for (int i = 0; i < items.size(); i++) {
                    result += items.get(i).getLabel()+": ";
                    result += items.get(i).getValue()+ System.getProperty("line.separator");
                }
            }

            if (copy) {
                ClipboardManager clipboard = (ClipboardManager)
                        host.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text label", result);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(host, result, Toast.LENGTH_SHORT).show();
            }
            else {
                // The shared text is the results followed by a fixed share message, and the
                // calculator name becomes the subject.
                String finalMsg = result + getString(R.string.ShareMessage) +", https://calculator.example";
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, name);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, finalMsg);
                // The chooser lets the user pick the target app each time.
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.Teilen)));
            }
        }
    }

    /**
     * The more button belongs to the host activity's layout, not to rootView, so host must be set
     * first. The menu offers share all, read all from the first row, search the calculator name,
     * and copy all.
     */
    public void setupMoreMenu()
    {
        final ImageView moreButton = (ImageView) host.findViewById(R.id.more);
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getString(R.string.Ergebnisse))
                        .setItems(new String[]{getString(R.string.Teilen),getString(R.string.Vorlesen), getString(R.string.SucheOnline), getString(R.string.Kopieren)}, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        shareOrCopy(false);
                                        break;
                                    case 1:
                                        autoSpeak = true;
                                        speakingFirst = true;
                                        // Reading always starts at row 0. With no rows, the
                                        // handler returns before anything is spoken.
                                        if (items != null && !items.isEmpty()) {
                                            currentItem = items.get(0);
                                            selectedIndex = 0;
                                            speakCurrent();
                                            break;
                                        }
                                        return;
                                    case 2:
                                        // Searches the calculator's name, not a single row.
                                        searchOnline(name);
                                        break;
                                    case 3:
                                        shareOrCopy(true);
                                        break;
                                }
                                builder.create().dismiss();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog dialog = builder.create();
                BaseActivity.applyDialogTheme(dialog);
                dialog.show();
            }
        });
    }

    /**
     * On API 21 and up, with the "unterstrich" preference on, each input's background is tinted
     * with color400. In every other case the backgrounds are made transparent.
     */
    public void applyUnderlines() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && defaultPrefs.getBoolean("unterstrich", false)) {
            int value = getResources().getColor(color400);
            input1.getBackground().setColorFilter(value, PorterDuff.Mode.SRC_ATOP);
            input2.getBackground().setColorFilter(value, PorterDuff.Mode.SRC_ATOP);
            input3.getBackground().setColorFilter(value, PorterDuff.Mode.SRC_ATOP);
            input4.getBackground().setColorFilter(value, PorterDuff.Mode.SRC_ATOP);
            input5.getBackground().setColorFilter(value, PorterDuff.Mode.SRC_ATOP);
            input6.getBackground().setColorFilter(value, PorterDuff.Mode.SRC_ATOP);
            input7.getBackground().setColorFilter(value, PorterDuff.Mode.SRC_ATOP);
            input8.getBackground().setColorFilter(value, PorterDuff.Mode.SRC_ATOP);
            input9.getBackground().setColorFilter(value, PorterDuff.Mode.SRC_ATOP);
        } else {
            input1.setBackgroundColor(Color.TRANSPARENT);
            input2.setBackgroundColor(Color.TRANSPARENT);
            input3.setBackgroundColor(Color.TRANSPARENT);
            input4.setBackgroundColor(Color.TRANSPARENT);
            input5.setBackgroundColor(Color.TRANSPARENT);
            input6.setBackgroundColor(Color.TRANSPARENT);
            input7.setBackgroundColor(Color.TRANSPARENT);
            input8.setBackgroundColor(Color.TRANSPARENT);
            input9.setBackgroundColor(Color.TRANSPARENT);
        }
    }



    /**
     * Adds one to the count for this calculator under idPrefix + "4" (calcId 12 gives "12/4") and
     * one to the app-wide count under "MainActivity/6". commit writes each change synchronously.
     * readInputs calls this, so every readInputs counts as one calculation.
     */
    public void incrementStats() {
        calculationCount = statsPrefs.getLong(idPrefix +"4", 0);
        statsPrefs.edit().putLong(idPrefix +"4", calculationCount + 1).commit();

        totalCalculationCount = statsPrefs.getLong(statsKeyPrefix +"6", 0);
        statsPrefs.edit().putLong(statsKeyPrefix +"6", totalCalculationCount + 1).commit();
    }

    /**
     * Writes the pause time under idPrefix + "1" and adds the session length to idPrefix + "2";
     * resumed at 1000 and paused at 61000 adds 60000 ms. Both marks are then reset to 0.
     */
    public void saveTime()
    {
        statsPrefs.edit().putLong(idPrefix +"1", pauseTime).commit();
        elapsedTime = pauseTime - resumeTime;
        resumeTime = 0;
        pauseTime = 0;
        totalTime = statsPrefs.getLong(idPrefix +"2", 0);
        statsPrefs.edit().putLong(idPrefix +"2", totalTime + elapsedTime).commit();
    }

    /**
     * Copies the current row as "label: value unit", with the value formatted, and shows the same
     * text in a toast.
     */
    public void copyItem()
    {
        ClipboardManager clipboard = (ClipboardManager)
                host.getSystemService(Context.CLIPBOARD_SERVICE);
        String space = "";
        if (currentItem.getUnit() != "")
            space = " ";
        String clip = currentItem.getLabel() +": "+formatValue()+ space + currentItem.getUnit();
        ClipData cd = ClipData.newPlainText("text label", clip);
        clipboard.setPrimaryClip(cd);
        Toast.makeText(host, clip,Toast.LENGTH_SHORT).show();
    }

    /**
     * Calculators 53 and 78 get the raw value. For others, if decimalPlaces > 0 and the value has
     * a dot, it is rounded: "3.14159" with 2 places gives 314.159, rounded to 314, and so "3.14".
     * A value that cannot be parsed is left unchanged.
     */
    public String formatValue() {
        String value = currentItem.getValue();
        if (calcId != 53 && calcId != 78) {
            if (decimalPlaces == 0) {
            } else if (value.contains(".")) {

                try {
                    // Math.round returns a long here; dividing it by the same power of ten puts
                    // the decimal point back.
                    double rounded = Math.round(Double.parseDouble(value) * Math.pow(10.0, decimalPlaces));
                    rounded = rounded / (Math.pow(10.0, decimalPlaces));
                    value = Double.toString(rounded);
                } catch (Exception ex) {
                }
            }
            // With convertToInt on, "5.0" becomes "5". Calculator 224 always keeps its ".0".
            if (value.endsWith(".0") && convertToInt && calcId != 224) {
                value = value.replace(".0", "");
            }
        }
        return value;
    }


    /**
     * Background uses c500 and the button uses c400, the same pair stored in color500 and
     * color400.
     */
    public void applyColors() {
        // A TextView used as a coloured backdrop for the whole screen.
        TextView background = (TextView) rootView.findViewById(R.id.TBackground);
        background.setBackgroundColor(getResources().getColor(arguments.getInt("c500")));
        calculateButton.setBackgroundColor(getResources().getColor(arguments.getInt("c400")));
    }

    /**
     * The "animator" preference: 0 loads flip_up, 1 loads flip_down, 2 picks one of these at
     * random, and 3 means no animation.
     */
    public void loadAnimator() {
        animatorMode = optionsPrefs.getInt("animator", 0);
        //Animationstyp auswaehlen
        if (animatorMode == 2) {
            // Math.random() * 2 lies in [0, 2), so the cast gives 0 or 1.
            animatorMode = (int) (Math.random() * 2);
        }


        switch (animatorMode) {
            case 0:
                flipAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(getActivity(), R.animator.flip_up);
                break;
            case 1:
                flipAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(getActivity(), R.animator.flip_down);
                break;
        }
        // The target is set once, so every later start animates calculateButton.
        if (animatorMode != 3)
            flipAnimator.setTarget(calculateButton);
    }

    /**
     * Shows the title and input1 every time, and shows each other text or input only if its field
     * is non-null. It never hides anything; hideInputs does that.
     */
    public void showInputs() {
        titleView.setText(title);
        if (subtitle != null) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitle);
        }
        if (footer != null) {
            footerView.setVisibility(View.VISIBLE);
            footerView.setText(footer);
        }
        input1.setHint(hint1);
        if (hint2 != null) {
            input2.setVisibility(View.VISIBLE);
            input2.setHint(hint2);
            hasInput2 = true;
        } else {
            hasInput2 = false;
        }


        if (hint3 != null) {
            input3.setVisibility(View.VISIBLE);
            input3.setHint(hint3);
            hasInput3 = true;
        } else {
            hasInput3 = false;
        }
        if (hint4 != null) {
            input4.setVisibility(View.VISIBLE);
            input4.setHint(hint4);
            hasInput4 = true;
        } else {
            hasInput4 = false;
        }
        if (hint5 != null) {
            input5.setVisibility(View.VISIBLE);
            input5.setHint(hint5);
            hasInput5 = true;
        } else {
            hasInput5 = false;
        }
        if (hint6 != null) {
            input6.setVisibility(View.VISIBLE);
            input6.setHint(hint6);
            hasInput6 = true;
        } else {
            hasInput6 = false;
        }
        if (hint7 != null) {
            input7.setVisibility(View.VISIBLE);
            input7.setHint(hint7);
            hasInput7 = true;
        } else {
            hasInput7 = false;
        }
        if (hint8 != null) {
            input8.setVisibility(View.VISIBLE);
            input8.setHint(hint8);
            hasInput8 = true;
        } else {
            hasInput8 = false;
        }
        if (hint9 != null) {
            input9.setVisibility(View.VISIBLE);
            input9.setHint(hint9);
            hasInput9 = true;
        } else {
            hasInput9 = false;
        }

        // The order is needed: the first two read the flags set above, and setButtonListeners
        // attaches the Enter listener to the focusedField picked here.
        pickFocusedField();
        linkFocusOrder();
        setButtonListeners();

    }

    /**
     * Shows the inputs first, then fills the spinner and shows it only when units is non-null.
     */
    public void setupUnitSpinner() {
        showInputs();
        if (units != null) {
            ArrayAdapter<String> unitAdapter = new ArrayAdapter<String>(host, android.R.layout.simple_spinner_item, units);
            unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            unitSpinner.setAdapter(unitAdapter);
            unitSpinner.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Any exception from starting the flip animation is ignored. A nonzero "pushPartikel"
     * preference also sends a one-time burst of 60 snow particles from the button (at most 100
     * alive, each living 1500 ms, fading over the last 300 ms).
     */
    public void animateButton() {
        try {
            if (animatorMode != 3)
                flipAnimator.start();
        } catch (Exception ex) {
        }
        if (optionsPrefs.getInt("pushPartikel", 0) != 0) {
            new ParticleSystem(getActivity(), 100, R.drawable.snow, 1500L)
                    .setRotationSpeedRange(80.0F, 120.0F)
                    .setSpeedRange(0.06F, 0.12F)
                    .setScaleRange(0.15F, 0.45F)
                    .setFadeOut(300L, new AccelerateInterpolator())
                    .oneShot(calculateButton, 60);
        }
    }

    /**
     * On each selection the unit and position are stored, all inputs are reset, the onInputsReset
     * hook runs, and the inputs are shown again. Spinner also reports its first selection after
     * layout, so this runs once without the user doing anything.
     */
    public void setUnitListener() {
        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedUnit = unitSpinner.getSelectedItem().toString();
                selectedPosition = unitSpinner.getSelectedItemPosition();
                hideInputs();
                onInputsReset();
                showInputs();

            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * Empty hook run between hideInputs and showInputs when the unit changes. An override can set
     * new title and hint fields here.
     */
    public void onInputsReset() {
    }

    /**
     * Picks the highest-numbered visible input. With hints 1 to 4 set, input4 gets Enter, and
     * input1 is the fallback.
     */
    public void pickFocusedField() {
        if (hasInput9) {
            focusedField = input9;
        } else if (hasInput8) {
            focusedField = input8;
        } else if (hasInput7) {
            focusedField = input7;
        } else if (hasInput6) {
            focusedField = input6;
        } else if (hasInput5) {
            focusedField = input5;
        } else if (hasInput4) {
            focusedField = input4;
        } else if (hasInput3) {
            focusedField = input3;
        } else if (hasInput2) {
            focusedField = input2;
        } else {
            focusedField = input1;
        }
    }

    /**
     * Links next-focus-down along the visible inputs and stops at the first step with no visible
     * successor. For inputs 1, 2 and 4: input1 goes to E1b, input2 goes to E2, hidden input3 goes
     * to E2, and input4 has neither 5 nor 7, so the method returns.
     */
    public void linkFocusOrder() {
        if (hasInput2)
            input1.setNextFocusDownId(R.id.E1b);
        else if (hasInput4)
            input1.setNextFocusDownId(R.id.E2);
        else
            return;

        if (hasInput3)
            input2.setNextFocusDownId(R.id.E1c);
        else if (hasInput4)
            input2.setNextFocusDownId(R.id.E2);
        else
            return;

        if (hasInput4)
            input3.setNextFocusDownId(R.id.E2);
        else
            return;

        if (hasInput5)
            input4.setNextFocusDownId(R.id.E2b);
        else if (hasInput7)
            input4.setNextFocusDownId(R.id.E3);
        else
            return;

        if (hasInput6)
            input5.setNextFocusDownId(R.id.E2c);
        else if (hasInput7)
            input5.setNextFocusDownId(R.id.E3);
        else
            return;

        if (hasInput7)
            input6.setNextFocusDownId(R.id.E3);
        else
            return;

        if (hasInput8)
            input7.setNextFocusDownId(R.id.E3b);
        else
            return;

        if (hasInput9)
            input8.setNextFocusDownId(R.id.E3c);
        else
            return;

    }

    /**
     * The button and the Enter key do the same thing: animate, then call onCalculated.
     */
    public void setButtonListeners() {
        // Listener fuer Berechnug
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateButton();
                onCalculated();
            }
        });

        // Listener fuer Return drucken
        focusedField.setOnKeyListener(new View.OnKeyListener() {
            // Only key-down of Enter is handled, so one press triggers once; returning true
            // consumes it.
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    animateButton();
                    onCalculated();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Needs focusedField, so showInputs must have run. Each value is the field's text, or "0" when
     * the field is empty or hidden; an empty input2 gives value2 "0". The values stay strings and
     * are not parsed here.
     */
    public void readInputs() {
        incrementStats();

        // Zahlen aus den Feldern holen
        if (units != null)
            selectedUnit = unitSpinner.getSelectedItem().toString();
        // Earlier results are cleared before the new calculation fills the list.
        resultAdapter.clear();
        inputMethodManager.hideSoftInputFromWindow(focusedField.getWindowToken(), 0);

        value1 = input1.getText().toString().length() != 0 ? input1.getText().toString() : "0";
        value2 = hasInput2 ? (input2.getText().toString().length() != 0 ? input2.getText().toString() : "0"): "0";
        value3 = hasInput3 ? (input3.getText().toString().length() != 0 ? input3.getText().toString() : "0"): "0";
        value4 = hasInput4 ? (input4.getText().toString().length() != 0 ? input4.getText().toString() : "0"): "0";
        value5 = hasInput5 ? (input5.getText().toString().length() != 0 ? input5.getText().toString() : "0"): "0";
        value6 = hasInput6 ? (input6.getText().toString().length() != 0 ? input6.getText().toString() : "0"): "0";
        value7 = hasInput7 ? (input7.getText().toString().length() != 0 ? input7.getText().toString() : "0"): "0";
        value8 = hasInput8 ? (input8.getText().toString().length() != 0 ? input8.getText().toString() : "0"): "0";
        value9 = hasInput9 ? (input9.getText().toString().length() != 0 ? input9.getText().toString() : "0"): "0";
    }

    /**
     * Returns the screen to input1 alone: it hides the other inputs, subtitle and footer, clears
     * the hints and flags, and empties the results. focusedField is cleared, so showInputs must
     * run again before readInputs.
     */
    public void hideInputs() {
        subtitleView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
        input2.setVisibility(View.GONE);
        input3.setVisibility(View.GONE);
        input4.setVisibility(View.GONE);
        input5.setVisibility(View.GONE);
        input6.setVisibility(View.GONE);
        input7.setVisibility(View.GONE);
        input8.setVisibility(View.GONE);
        input9.setVisibility(View.GONE);

        subtitle = null;
        footer = null;
        hint1 = null;
        hint2 = null;
        hint3 = null;
        hint4 = null;
        hint5 = null;
        hint6 = null;
        hint7 = null;
        hint8 = null;
        hint9 = null;
        hasInput2 = false;
        hasInput3 = false;
        hasInput4 = false;
        hasInput5 = false;
        hasInput6 = false;
        hasInput7 = false;
        hasInput8 = false;
        hasInput9 = false;

        focusedField = null;
        resultAdapter.clear();
    }

    /**
     * Opens a web search for the text, with Uri.encode escaping spaces and symbols. Any failure,
     * such as no app to handle the intent, is ignored.
     */
    public void searchOnline(String selectedValue) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.google.com/search?q="+Uri.encode(selectedValue))));
        } catch (Exception ex) {
        }
    }

    /**
     * colorRes is a colour resource ID. The letter view's background must be a GradientDrawable for
     * the cast to succeed.
     */
    public void setHighlightColor(int colorRes)
    {
        variableNameView.setTextColor(getResources().getColor(colorRes));
        // mutate gives this row its own drawable state, so the colour change does not spread to
        // other rows that share the same background.
        highlightDrawable = (GradientDrawable)resultLetterView.getBackground().mutate();
        highlightDrawable.setColor(getResources().getColor(colorRes));
    }

    /**
     * If no view carries the tag, for example because the row is scrolled off, the static views
     * keep pointing at the previous row.
     */
    public void findRowView(int index)
    {
        if (rootView.findViewWithTag(buildTag(index)) != null)
        {
            rowView = rootView.findViewWithTag(buildTag(index));
            variableNameView = (TextView) rowView.findViewById(R.id.Variabelname);
            resultLetterView = (TextView) rowView.findViewById(R.id.ErgebnisBuchstabe);
        }
    }

    public String buildTag(int index)
    {
        // findRowView looks a row up by this string; label "Area" at index 2 gives "Area2".
        return resultAdapter.getItem(index).getLabel()+Integer.toString(index);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the start of a visible session; onPause pairs with it in saveTime.
        resumeTime = System.currentTimeMillis();

    }

    @Override
    public void onPause() {
        super.onPause();
        pauseTime = System.currentTimeMillis();
        // pauseTime is set first because saveTime uses it to work out the session length.
        saveTime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shuts down the static engine shared by all instances.
        tts.shutdown();
    }
}
