/*
 * Shows the preference screen and turns each preference click into a dialog that stores the user's
 * choice in the private "options" SharedPreferences. The click handler fills shared static fields
 * (key, title, labels, preselected row, restart flag), and the dialog fragments read those fields
 * when they build themselves. Most choices are stored as the chosen row index. The animation
 * duration is stored as a float, and category colours are stored under one numbered key per
 * category. Some dialogs chain on: a pick can open a restart prompt, and the colour dialog
 * re-opens itself once per category before offering a restart.
 */
package com.belledex.easy4me.Main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.belledex.easy4me.Main.colorpicker.ColorAdapter;
import com.belledex.easy4me.Main.colorpicker.ColorItem;
import com.belledex.easy4me.Main.util.ColorUtils;
import com.belledex.one.R;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends ToolbarActivity {

	/**
	 * These are set by the preference click handler just before a dialog is shown, and read by
	 * that dialog in onCreateDialog and its listeners. All dialogs share them, so only the most
	 * recently configured dialog sees correct values.
	 */
	static String settingKey, dialogTitle;
	static String[] optionLabels;
	/**
	 * True for settings that need a relaunch to take effect. OptionDialog checks it after a pick
	 * and clears it once the restart prompt is shown.
	 */
	static Boolean restartPending;
	/**
	 * Assigned in onCreate; the preference click handler shows every first dialog through it.
	 */
	public static FragmentManager fragmentManager;
	static DialogFragment currentDialog;

	static SharedPreferences prefs;
	static SharedPreferences.Editor prefsEditor;

	/**
	 * categoryIndex walks 0 to 7 through the colour dialogs and is appended to settingKey to form
	 * the stored key. durationIndex holds the last result of getDurationIndex. selectedOption is
	 * the row OptionDialog shows as checked.
	 */
	public static int categoryIndex;
	public static int durationIndex;
	public static int selectedOption;

	/**
	 * Maps the stored "AnimDauer" float back to its row in AnimationDurationDialog. With nothing
	 * stored the default 1.0f gives row 2. Exact float comparison matches because the same
	 * literals are written by that dialog. A stored value outside the seven leaves durationIndex
	 * at its previous value, which is 0 before any match.
	 */
	private static int getDurationIndex() {
		float duration = prefs.getFloat("AnimDauer", 1.0f);

		if (duration == 0.5f)
			durationIndex = 0;
		else if (duration == 0.75f)
			durationIndex = 1;
		else if (duration == 1.0f)
			durationIndex = 2;
		else if (duration == 1.5f)
			durationIndex = 3;
		else if (duration == 2.0f)
			durationIndex = 4;
		else if (duration == 3.0f)
			durationIndex = 5;
		else if (duration == 4.0f)
			durationIndex = 6;

		return durationIndex;
	}

	@Override
	@SuppressLint({ "NewApi", "WorldReadableFiles" })
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getFragmentManager().beginTransaction().replace(R.id.content_frame, new SettingsFragment()).commit();

		// The handlers and dialogs all use this static instance, so it must be set before any
		// preference click.
		prefs = getSharedPreferences("options", MODE_PRIVATE);

		// One shared editor serves every dialog; each pick calls commit(), so the value is written
		// synchronously before the dialog closes.
		prefsEditor = prefs.edit();

		// Static fields outlive an activity instance, so the flag is reset for each new screen.
		restartPending = false;
		fragmentManager = getFragmentManager();

		setToolbarTitle(getString(R.string.Einstellungen));
	}

	@SuppressLint("ValidFragment")
	public static class OptionDialog extends DialogFragment {
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(dialogTitle)
					.setSingleChoiceItems(optionLabels, selectedOption, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// For the "DPI" key nothing is written, but the dialog still closes
							// and can still offer a restart.
							if (!settingKey.equals("DPI")) {
								// The stored value is the row position. For example, picking the
								// fifth theme row writes 4 under "theme", which is also that
								// setting's default.
								prefsEditor.putInt(settingKey, which);
								prefsEditor.commit();
							}
							dismiss();
							// The prompt is opened through the activity's fragment manager after
							// this dialog is dismissed. The flag is then cleared so a later pick
							// only prompts if a click handler sets it again.
							if (restartPending == true) {
								RestartDialog restartDialog = new RestartDialog();
								restartDialog.show(getActivity().getFragmentManager(), "");
								restartPending = false;
							}
						}
					})
					.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});
			return builder.create();
		}

		@Override
		public void onStart() {
			super.onStart();
			BaseActivity.applyDialogTheme((AlertDialog) getDialog());
		}
	}

	@SuppressLint("ValidFragment")
	public static class CategoryDialog extends DialogFragment {
		DialogFragment nextDialog;

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(getString(R.string.Kategorie) + ": " + dialogTitle);

			GridView colorView = new GridView(getActivity());

			List<ColorItem> items = new ArrayList<ColorItem>();
			// Sixteen colours, indices 0 to 15, in list order, so a grid position equals the
			// colour index passed to getColor400. The 4-column grid makes this 4 rows.
			for (int i = 0; i < 16; i++)
				items.add(new ColorItem(ColorUtils.getColor400(getActivity(), i), categoryIndex));

			colorView.setNumColumns(4);
			ColorAdapter adapter = new ColorAdapter(getActivity(), 0, items);
			colorView.setAdapter(adapter);

			colorView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					// With settingKey "color", the first pick writes "color0" and the seventh
					// writes "color6". The value is the grid position, 0 to 15.
					prefsEditor.putInt(settingKey + Integer.toString(categoryIndex), position);
					prefsEditor.commit();

					categoryIndex++;
					// Seven categories use indices 0 to 6. Reaching 7 ends the walk with a restart
					// prompt instead of another colour grid.
					if (categoryIndex == 7) {
						nextDialog = new RestartDialog();
					} else {
						// The new dialog reads dialogTitle when it is created, so the title must
						// be set before it is shown. Category 0 uses the title set by the click
						// handler.
						switch (categoryIndex) {
							case 1:
								dialogTitle = getString(R.string.Favoriten);
								break;
							case 2:
								dialogTitle = getString(R.string.Alltag);
								break;
							case 3:
								dialogTitle = getString(R.string.Mathe);
								break;
							case 4:
								dialogTitle = getString(R.string.Konverter);
								break;
							case 5:
								dialogTitle = getString(R.string.Physik);
								break;
							case 6:
								dialogTitle = getString(R.string.Wirtschaft);
								break;
						}
						nextDialog = new CategoryDialog();
					}

					// This dialog is dismissed before the next one is shown, so only one colour
					// grid is visible at a time.
					dismiss();
					nextDialog.show(getActivity().getFragmentManager(), "");
				}
			});

			builder.setView(colorView);

			builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dismiss();
					// Cancelling on the first category stores nothing, so no prompt appears.
					// Cancelling later keeps the colours already committed and offers a restart to
					// apply them.
					if (categoryIndex != 0) {
						nextDialog = new RestartDialog();
						nextDialog.show(getActivity().getFragmentManager(), "");
					}
				}
			});

			return builder.create();
		}

		@Override
		public void onStart() {
			super.onStart();
			BaseActivity.applyDialogTheme((AlertDialog) getDialog());
		}
	}

	/**
	 * Each row maps to a fixed duration that getDurationIndex must mirror. No restart prompt
	 * follows a pick.
	 */
	@SuppressLint("ValidFragment")
	public static class AnimationDurationDialog extends DialogFragment {
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(R.string.AnimationsDauer)
					.setSingleChoiceItems(new String[]{"0.5", "0.75", "1.0", "1.5", "2.0", "3.0", "4.0"}, getDurationIndex(), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Row order must match the labels and the if-chain in
							// getDurationIndex. For example, row 3 stores 1.5f, which
							// getDurationIndex reads back as 3.
							switch (which) {
								case 0:
									prefsEditor.putFloat("AnimDauer", 0.5f);
									break;
								case 1:
									prefsEditor.putFloat("AnimDauer", 0.75f);
									break;
								case 2:
									prefsEditor.putFloat("AnimDauer", 1.0f);
									break;
								case 3:
									prefsEditor.putFloat("AnimDauer", 1.5f);
									break;
								case 4:
									prefsEditor.putFloat("AnimDauer", 2.0f);
									break;
								case 5:
									prefsEditor.putFloat("AnimDauer", 3.0f);
									break;
								case 6:
									prefsEditor.putFloat("AnimDauer", 4.0f);
									break;
							}
							prefsEditor.commit();
							dismiss();
						}
					})
					.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});
			return builder.create();
		}

		@Override
		public void onStart() {
			super.onStart();
			BaseActivity.applyDialogTheme((AlertDialog) getDialog());
		}
	}

	@SuppressLint("ValidFragment")
	public static class RestartDialog extends DialogFragment {
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setMessage(R.string.ThemeWirklichAnwenden)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent i = getActivity().getBaseContext().getPackageManager().getLaunchIntentForPackage(getActivity().getBaseContext().getPackageName());
							i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							startActivity(i);
						}
					})
					.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});
			return builder.create();
		}

		@Override
		public void onStart() {
			super.onStart();
			BaseActivity.applyDialogTheme((AlertDialog) getDialog());
		}
	}

	@SuppressLint("NewApi")
	public static class SettingsFragment extends PreferenceFragment {
		@Override
		public void onCreate(final Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			addPreferencesFromResource(R.xml.preferences);

			// Append the particle label to the pushPartikel title
			for (int i = 0; i < getPreferenceScreen().getPreferenceCount(); i++) {
				// Every top-level entry of the screen must be a PreferenceCategory, or this cast
				// throws ClassCastException.
				PreferenceCategory currentCategory = (PreferenceCategory) getPreferenceScreen().getPreference(i);
				for (int j = 0; j < currentCategory.getPreferenceCount(); j++) {
					Preference currentPreference = currentCategory.getPreference(j);

					// A String switch throws NullPointerException on a null key, so every
					// preference in the XML needs a key.
					switch (currentPreference.getKey()) {
						case "pushPartikel":
							currentPreference.setTitle(currentPreference.getTitle() + " (" + getString(R.string.Partikel) + ")");
							break;
					}

					currentPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
						@Override
						public boolean onPreferenceClick(Preference preference) {
							// A cancelled dialog leaves its flag set; each click starts without it.
							restartPending = false;
							// Each case configures the shared static fields and picks a dialog,
							// then falls out to the single show call below. Keys that reach the
							// default, including "komma" and "speakUnit", return false and open no
							// dialog.
							switch (preference.getKey()) {
								case "theme":
									settingKey = "theme";
									dialogTitle = getString(R.string.Theme);
									optionLabels = new String[]{"Holo (" + getString(R.string.Dunkel) + ")", "Holo (" + getString(R.string.Hell) + ")",
											"Holo (" + getString(R.string.Schwarz) + ")", "Holo (" + getString(R.string.Transparent) + ")", "Material (" + getString(R.string.Dunkel) + ")",
											"Material (" + getString(R.string.Hell) + ")", "Material (" + getString(R.string.Schwarz) + ")",
											"Material (" + getString(R.string.Transparent) + ")", "Material (" + getString(R.string.Grau) + ")"};
									// Default 4 is the fifth label in the list above.
									selectedOption = prefs.getInt(settingKey, 4); // Material (Dunkel)
									restartPending = true;
									currentDialog = new OptionDialog();
									break;
								case "unterstrich":
								case "sectioncolor":
								case "fullscreen":
								// These keys only prompt for a restart; the listener stores
								// nothing for them.
								case "toggles":
									currentDialog = new RestartDialog();
									break;
								case "colors":
									settingKey = "color";
									dialogTitle = getString(R.string.Alle);
									// Kept false because CategoryDialog opens its own
									// RestartDialog once its walk ends or is cancelled.
									restartPending = false;

									// Resetting here makes every colour walk start at the first
									// category and key "color0".
									categoryIndex = 0;
									currentDialog = new CategoryDialog();
									break;
								case "darstellung":
									settingKey = "Darstellung";
									dialogTitle = getString(R.string.Darstellung);
									optionLabels = new String[]{getString(R.string.Icons), getString(R.string.Pattern), getString(R.string.Tiles) + " (Windows Phone)",
											getString(R.string.Simplistic) + " (iOS 7/8)", getString(R.string.Simplistic) + " " + getString(R.string.Cards),
											getString(R.string.Simplistic) + " " + getString(R.string.Icons), getString(R.string.Simplistic) + " " + getString(R.string.Tiles)};
									selectedOption = prefs.getInt(settingKey, 0); // Icons
									restartPending = true;
									currentDialog = new OptionDialog();
									break;
								// restartPending is not set here and stays false from the reset
								// above, so a start category pick never prompts. The same holds
								// for "animation".
								case "startkategorie":
									settingKey = "StartFragment";
									dialogTitle = getString(R.string.StartKat);
									optionLabels = new String[]{getString(R.string.Alle), getString(R.string.Favoriten), getString(R.string.Alltag),
											getString(R.string.Mathe), getString(R.string.Konverter), getString(R.string.Physik), getString(R.string.Wirtschaft)};
									selectedOption = prefs.getInt(settingKey, 0); // Alle
									currentDialog = new OptionDialog();
									break;
								case "sprache":
									settingKey = "Sprache";
									dialogTitle = getString(R.string.Sprache);
									optionLabels = new String[]{getString(R.string.System), getString(R.string.Deutsch), getString(R.string.Englisch), getString(R.string.Spanisch),
											getString(R.string.Italienisch), getString(R.string.Polnisch), getString(R.string.Russisch), getString(R.string.Franzoesisch),
											getString(R.string.Indonesisch), getString(R.string.Portugiesisch), getString(R.string.Chinesisch), getString(R.string.Kroatisch),
											getString(R.string.Tuerkisch)};

									String[] languages = {"Deutsch", "English", "Español", "Italiano", "Polski", "Русский", "Français", "Bahasa Indonesia", "Português", "中文", "Hrvatski", "Türkçe"};

									// Label i gets languages[i - 1], so "System" at index 0 keeps
									// no suffix. For example, index 1 becomes the German label
									// plus " (Deutsch)". The labels array must stay exactly one
									// entry longer than languages.
									for (int i = 1; i < optionLabels.length; i++)
										optionLabels[i] += " (" + languages[i - 1] + ")";

									selectedOption = prefs.getInt(settingKey, 0); // System
									restartPending = true;
									currentDialog = new OptionDialog();
									break;
								case "sortierung":
									settingKey = "Sortierung";
									dialogTitle = getString(R.string.Sortierung);
									optionLabels = new String[]{getString(R.string.Name) + " (" + getString(R.string.aufsteigend) + ")", getString(R.string.Name) + " (" + getString(R.string.absteigend) + ")"};
									selectedOption = prefs.getInt(settingKey, 0); // Name aufsteigend
									restartPending = true;
									currentDialog = new OptionDialog();
									break;
								case "animation":
									settingKey = "Animation";
									dialogTitle = getString(R.string.ListViewAnimation);
									optionLabels = new String[]{getString(R.string.push_left_in), getString(R.string.push_right_in), getString(R.string.ScrollIn), getString(R.string.ScrollOut),
											getString(R.string.push_forwards_in), getString(R.string.fade_in), getString(R.string.wave), getString(R.string.InnenDrehen),
											getString(R.string.AussenDrehen), getString(R.string.ScrewForwardsIn), getString(R.string.ScrewForwardsInInvers),
											getString(R.string.ScrewLeftForwardsIn), getString(R.string.ScrewRightForwardsIn), getString(R.string.Zusammensetzen), getString(R.string.Zufall), getString(R.string.off)};
									selectedOption = prefs.getInt(settingKey, 0); // push_left_in
									currentDialog = new OptionDialog();
									break;
								case "animdauer":
									currentDialog = new AnimationDurationDialog();
									break;
								case "objectanimation":
									settingKey = "animator";
									dialogTitle = getString(R.string.ObjectAnimator);
									optionLabels = new String[]{getString(R.string.FlipUp), getString(R.string.FlipDown), getString(R.string.Zufall), getString(R.string.off) };

									selectedOption = prefs.getInt(settingKey, 0); // FlipUp
									restartPending = true;
									currentDialog = new OptionDialog();
									break;
								case "tiles":
									settingKey = "Tiles";
									dialogTitle = getString(R.string.Tiles);
									optionLabels = new String[]{getString(R.string.Quadrat), getString(R.string.rCorners), getString(R.string.Zufall)};
									selectedOption = prefs.getInt(settingKey, 1);	// RCorners
									restartPending = true;
									currentDialog = new OptionDialog();
									break;
								case "pushPartikel":
									settingKey = "pushPartikel";
									dialogTitle = getString(R.string.ObjectAnimator) + " (" + getString(R.string.Partikel) + ")";
									optionLabels = new String[]{getString(R.string.off), getString(R.string.Schnee)};
									selectedOption = prefs.getInt(settingKey, 0);	// Off
									restartPending = false;
									currentDialog = new OptionDialog();
									break;
								case "icons":
									settingKey = "Icons";
									dialogTitle = getString(R.string.Icons);
									optionLabels = new String[]{getString(R.string.Quadrat), getString(R.string.rCorners) + " (iPhone)", getString(R.string.Kreis) + " (Galaxy S5)", getString(R.string.Zufall)} ;
									selectedOption = prefs.getInt(settingKey, 2) ;	// Circle
									restartPending = true;
									currentDialog = new OptionDialog();
									break;
								case "schriftfarbe":
									settingKey = "Schriftfarbe";
									dialogTitle = getString(R.string.Schriftfarbe);
									optionLabels = new String[]{getString(R.string.Weiss), getString(R.string.Bunt)};
									selectedOption = prefs.getInt(settingKey, 1);	// Bunt
									restartPending = true;
									currentDialog = new OptionDialog();
									break;
								case "partikelDown":
									settingKey = "partikelDown";
									dialogTitle = getString(R.string.FallendePartikel);
									optionLabels = new String[]{getString(R.string.off), getString(R.string.Schnee)};
									selectedOption = prefs.getInt(settingKey, 0);	// Off
									restartPending = true;
									currentDialog = new OptionDialog();
									break;
								case "partikelAnzahl":
									settingKey = "partikelAnzahl";
									dialogTitle = getString(R.string.Anzahl) + " (" + getString(R.string.Partikel) + ")";
									// The stored index is the count minus one; the default 3 shows
									// "4".
									optionLabels = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"};
									selectedOption = prefs.getInt(settingKey, 3);	// 4
									restartPending = true;
									currentDialog = new OptionDialog();
									break;
								case "runden":
									settingKey = "Nachkommastellen";
									dialogTitle = getString(R.string.Nachkommastellen);
									// Because "off" is row 0, the stored index equals the number
									// of decimal places. For example, row 3 means 3 places.
									optionLabels = new String[]{getString(R.string.off), "1", "2", "3", "4", "5", "6", "7",
											"8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18"};
									selectedOption = prefs.getInt(settingKey, 0);
									restartPending = true;
									currentDialog = new OptionDialog();
									break;
								case "klickVerhalten":
									settingKey = "klickVerhalten";
									dialogTitle = getString(R.string.onClick);
									optionLabels = new String[]{getString(R.string.Vorlesen), getString(R.string.SucheOnline), getString(R.string.Kopieren)};
									selectedOption = prefs.getInt(settingKey, 0);	// Vorlesen
									restartPending = false;
									currentDialog = new OptionDialog();
									break;
								case "komma":
								case "speakUnit":
								default:
									return false;
							}

							// Every case that reaches this line has set currentDialog.
							currentDialog.show(fragmentManager, "");
							// Returning false leaves the click unconsumed even after a dialog was
							// opened.
							return false;
						}
					});
				}
			}
		}
	}
}
