/*
 * Converts entered text to leetspeak by upper-casing it and swapping eight letters for digits. It
 * also speaks one of two fixed phrases through a text-to-speech engine when the input matches
 * exactly. onViewCreated creates the engine before adding the rows. onCalculated reads the input,
 * speaks on a match, then adds the input and output rows.
 */
package com.belledex.easy4me.calc;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

import java.util.HashMap;
import java.util.Locale;

public class SpeechLeetConverter extends CalculationFragment {

    private String input;
    private String leetOutput;
	private HashMap<String, String> utteranceParams;
	/**
	 * Static, so every instance shares one engine and each initTts shuts it down and replaces it.
	 */
	private static TextToSpeech textToSpeech;


    private void addResultRows() {
            items.add(new ResultRow("a", getString(R.string.Eingabe), "", input, ""));
            items.add(new ResultRow("b", getString(R.string.Ausgabe), "", leetOutput, ""));
    }


    /**
     * The previous engine is shut down before a new one is assigned, so repeated views do not keep
     * several engines running; the German locale is set only after onInit reports SUCCESS.
     */
    private void initTts(){
		if (textToSpeech != null)
			textToSpeech.shutdown();
		textToSpeech = new TextToSpeech(getContext().getApplicationContext(),
			new TextToSpeech.OnInitListener() {
				@Override
				public void onInit(int status) {
					if (status == TextToSpeech.SUCCESS) {
						textToSpeech.setLanguage(Locale.GERMAN);
					}
				}
		});
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
		initTts();

        addResultRows();
        title = "a";
        hint1 = getString(R.string.Eingabe);
        input1.setInputType(InputType.TYPE_CLASS_TEXT);
		
        setupUnitSpinner();
    }


    @SuppressLint({"DefaultLocale", "NewApi"})
    @Override
    public void onCalculated() {
        readInputs();

		input = value1;

		// hidden phrases that are read aloud
		if (input.equals("Dir Clara!") || input.equals("Dir Clara zum 19.!")) {

			String utterance;

			if (input.equals("Dir Clara!"))
				utterance = "Ich hab dich lieb, Clara!";
			else 
				utterance = "Liebe Clara. Inzwischen ist über ein Jahr vergangen und es vergeht nicht ein Tag, an dem ich nicht an dich denke. Ich vermisse dich! Alles Liebe zum Neunzehnten!";					

			// API 21 and later take a Bundle of parameters plus an utterance id, while older
			// versions take the id in the HashMap instead; QUEUE_FLUSH drops anything still
			// queued.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				String utteranceId = "appuser";				
				textToSpeech.speak(utterance, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
			} else {
				utteranceParams = new HashMap<String, String>();
				utteranceParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "appuser");
				textToSpeech.speak(utterance, TextToSpeech.QUEUE_FLUSH, utteranceParams);
			}	
		}

		// Upper-casing first lets lowercase letters map too, and since each replacement only
		// inserts digits, their order does not matter: "Test" becomes "TEST" and then "7357".
		// toUpperCase uses the default locale.
		leetOutput = input.toUpperCase().replace("E", "3").replace("S", "5").replace("T", "7").replace("I", "1").replace("A", "4").replace("O", "0").replace("G", "6").replace("B", "8");

        addResultRows();
    }


}
