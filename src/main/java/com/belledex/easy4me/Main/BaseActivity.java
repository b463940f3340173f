/*
 * Base activity that applies the saved language, fullscreen flag and theme before subclasses set
 * their content, and keeps theme colours in static fields for dialog styling. onCreate stores the
 * Resources statically and calls initialize, which opens the "options", default and "Shortcuts"
 * preferences. initialize then sets the locale, resolves the theme id, and derives primary,
 * surface and divider colours from it. The static applyDialogTheme reads those colours, so it
 * depends on an earlier onCreate having set appResources and currentTheme. Sharing and the
 * about/credits dialog are also provided here.
 */
package com.belledex.easy4me.Main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.b.a.a.a.c;
import com.belledex.one.R;

import java.util.Locale;

public class BaseActivity extends Activity implements c.b {
    /**
     * Static theme state is written by loadThemeFromPrefs and the update*Color methods, and read
     * by applyDialogTheme and by subclasses such as ToolbarActivity.
     */
    public static int currentTheme;
    public static int primaryColor;
    public static int surfaceColor;
    public static int dividerColor;
    public static Resources appResources;
    public SharedPreferences optionsPrefs;
    public SharedPreferences defaultPrefs;
    public SharedPreferences shortcutPrefs;
    public Activity activity;
    public c billing;
    private String logTag;
    private Boolean firstRun = true;

    /**
     * Only Material themes are restyled, and only below API 21. Views are looked up by platform id
     * names through getIdentifier, so it must run after the dialog's views exist;
     * AboutDialogFragment calls it from onStart, after builder.show().
     */
    public static void applyDialogTheme(AlertDialog dialog) {

        float density = appResources.getDisplayMetrics().density;
        // Older platforms: the stock dialog's title, panels and buttons are restyled by hand
        if (android.os.Build.VERSION.SDK_INT < 21)
            if (currentTheme == R.style.MaterialDark || currentTheme == R.style.MaterialLight || currentTheme == R.style.MaterialBlack || currentTheme == R.style.MaterialTransparent) {
                dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null)).setBackgroundColor(dividerColor);
                TextView t = (TextView) dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/alertTitle", null, null));
                t.setTextColor(appResources.getColor(R.color.textprimarydark));
                t.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                // The title container gets the divider colour and zero margins, so the coloured
                // band reaches the dialog edges.
                int id = dialog.getContext().getResources().getIdentifier("android:id/title_template", null, null);
                dialog.findViewById(id).setBackgroundColor(dividerColor);
                LinearLayout layout = (LinearLayout) dialog.findViewById(id);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, 0, 0);
                layout.setLayoutParams(lp);
                id = dialog.getContext().getResources().getIdentifier("android:id/buttonPanel", null, null);
                layout = (LinearLayout) dialog.findViewById(id);
                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Converts 8dp to pixels with rounding. At density 2.0 this is 16 + 0.5 = 16.5,
                // which truncates to 16 px on the left and right.
                lp.setMargins((int) (density * 8 + 0.5f), 0, (int) (density * 8 + 0.5f), 0);
                layout.setLayoutParams(lp);
                id = dialog.getContext().getResources().getIdentifier("android:id/contentPanel", null, null);
                layout = (LinearLayout) dialog.findViewById(id);
                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                lp.setMargins((int) (density * 8 + 0.5f), 0, (int) (density * 8 + 0.5f), 0);
                layout.setLayoutParams(lp);
                // Positive, negative and neutral buttons are all bold and tinted with the theme's
                // primary colour.
                Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button neg = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button neutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                b.setTypeface(null, Typeface.BOLD);
                neg.setTypeface(null, Typeface.BOLD);
                neutral.setTypeface(null, Typeface.BOLD);
                b.setTextColor(primaryColor);
                neg.setTextColor(primaryColor);
                neutral.setTextColor(primaryColor);
                // The button and content panels get the surface colour, so they match light or
                // dark themes.
                dialog.findViewById(id = dialog.getContext().getResources().getIdentifier("android:id/buttonPanel", null, null))
                        .setBackgroundColor(surfaceColor);
                dialog.findViewById(id = dialog.getContext().getResources().getIdentifier("android:id/contentPanel", null, null))
                        .setBackgroundColor(surfaceColor);
            }
    }

    @SuppressLint("NewApi")
    private void initialize() {
        // Any exception from creating billing or calling e() is swallowed, so setup continues with
        // the preferences and theme. billing stays null if the constructor threw.
        try {
            billing = new c(this, getLicenseKey(), this);
            billing.e();
        } catch (Exception e) {

        }
        // optionsPrefs must be assigned before getLanguage and loadThemeFromPrefs, which both
        // read it.
        optionsPrefs = getSharedPreferences("options", MODE_PRIVATE);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        shortcutPrefs = getSharedPreferences("Shortcuts", MODE_PRIVATE);
        setLanguage(getLanguage());
        // The fullscreen flag comes from the default preferences and is set here, before any
        // subclass calls setContentView.
        if (defaultPrefs.getBoolean("fullscreen", false))
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        currentTheme = loadThemeFromPrefs();
        // The dialog colours follow the theme just loaded.
        updatePrimaryColor();
        updateSurfaceColor();
        updateDividerColor();
        // From API 21 on the "True" variant is applied; currentTheme keeps the chosen base theme
        int theme = currentTheme;
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            if (currentTheme == R.style.MaterialDark)
                theme = R.style.MaterialDarkTrue;
            else if (currentTheme == R.style.MaterialLight)
                theme = R.style.MaterialLightTrue;
            else if (currentTheme == R.style.MaterialBlack)
                theme = R.style.MaterialBlackTrue;
            else if (currentTheme == R.style.MaterialTransparent)
                theme = R.style.MaterialTransparentTrue;
            else if (currentTheme == R.style.MaterialGrey)
                theme = R.style.MaterialGreyTrue;
        }
        // setTheme runs inside onCreate before ToolbarActivity's setContentView, so the inflated
        // views take this theme.
        this.setTheme(theme);
        // Alpha 127 of 255 gives a roughly half-transparent black window background for both
        // transparent themes.
        if (currentTheme == R.style.HoloTransparent || currentTheme == R.style.MaterialTransparent)
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(127, 0, 0, 0)));
    }

    /**
     * Light themes (MaterialLight, HoloLight) get blue400 and all others blue300. appResources
     * must already be set.
     */
    public static int updatePrimaryColor() {
        primaryColor = currentTheme == R.style.MaterialLight || currentTheme == R.style.HoloLight ? appResources.getColor(R.color.blue400) : appResources.getColor(R.color.blue300);
        return primaryColor;
    }

    /**
     * Light themes get the textprimarydark colour as the dialog surface and all others get
     * bluegrey900.
     */
    public static int updateSurfaceColor() {
        surfaceColor = currentTheme == R.style.MaterialLight || currentTheme == R.style.HoloLight ? appResources.getColor(R.color.textprimarydark) : appResources.getColor(R.color.bluegrey900);
        return surfaceColor;
    }

    public static int updateDividerColor() {
        dividerColor = appResources.getColor(R.color.blue500);
        return dividerColor;
    }

    @Override
    public void a(int errorCode, Throwable error) {
    }

    /**
     * Changes the locale in this activity's resource configuration, so strings resolved afterwards
     * use it. The language code comes from getLanguage, for example "es".
     */
    public void setLanguage(String language) {
        Locale locale = new Locale(language);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    @Override
    public void a(String productId, com.b.a.a.a.h purchaseInfo) {
    }

    @Override
    public void a_() {
    }

    @Override
    public void b_() {
    }

    public String getLicenseKey() {
        String licenseKey = "99G8<BGI/C.LYNbS-PlN8:Kcb\\h^O0%>9F>qbl=JH^-iPJ;\\-^J!(N)bH^-BdD+J<Ql;a_G%XeATsZ&j0A/<>.^>]@^-g@>ThMNhOOm<enPkF_E7*OdcfL0Ie=h'\\BOB)(_EdI_+e[)eIi_f`\\eDc/@Gpjs+oXA^n+nHL(\\D_$o^Hprora0@X*/G?-/(B2SZg*];_I-.lH%P:A7DkE+Kka$@R%KNMh;lCIoZ9?h(mlEA^fq+M@g=P;%h;FJbn>P-gbhkAYHbf<>h[c/gqE)M1AjBkK<Jj*mQ'qMj._ha_H.9Q;O,ZE8XA*_&:H>GU)?8f>hO\\GJMQ=-Y[?B1P8NoKGFl<_\\b9>K7:C`==?@C80G8;H78>>K79(p3B_b`jeb>D8bB<DEJ";
        // The stored text is reversed, then every character is shifted by a changing offset
        licenseKey = new StringBuffer(licenseKey).reverse().toString();
        char[] lch = licenseKey.toCharArray();
        int shift = 0;
        int nextShift = 0;

        // Each character, already reversed, gets shift + 3 added. The first eight characters get
        // +3 through +10 (shift 0 to 7). Then shift restarts at 1, then 2, and so on.
        for (int i = 0; i < licenseKey.length(); i++) {
            lch[i] = (char) (lch[i] + shift + 3);
            // When shift reaches 7, the next run starts one higher than the last. After the run
            // that starts at 5, nextShift wraps to 0, so the following run starts at 6 and then
            // runs restart from 2.
            if (shift == 7) {
                int following;
                if (nextShift == 5)
                    following = 0;
                else
                    following = nextShift;
                following++;
                shift = nextShift;
                nextShift = following;
            }
            shift++;
        }

        // The shifted characters are turned back into a String, and that String is returned as the
        // license key.
        StringBuilder ls = new StringBuilder(licenseKey.length()).append(lch);
        licenseKey = new String(ls.toString());
        return licenseKey;
    }

    /**
     * The stored index maps to a style, and a missing "theme" entry defaults to 4, which is
     * MaterialDark. An index outside 0 to 8 matches no case and leaves currentTheme as it was.
     */
    public int loadThemeFromPrefs() {
        int themeID = optionsPrefs.getInt("theme", 4);
        switch (themeID) {
            case 0:
                currentTheme = R.style.AppTheme;
                break;
            case 1:
                currentTheme = R.style.HoloLight;
                break;
            case 2:
                currentTheme = R.style.HoloBlack;
                break;
            case 3:
                currentTheme = R.style.HoloTransparent;
                break;
            case 4:
                currentTheme = R.style.MaterialDark;
                break;
            case 5:
                currentTheme = R.style.MaterialLight;
                break;
            case 6:
                currentTheme = R.style.MaterialBlack;
                break;
            case 7:
                currentTheme = R.style.MaterialTransparent;
                break;
            case 8:
                currentTheme = R.style.MaterialGrey;
                break;
        }
        return currentTheme;
    }

    /**
     * Opens the system chooser for a plain-text ACTION_SEND, with the app name as the subject and
     * the share message plus a link as the text.
     */
    public void shareApp() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareSubject = getString(R.string.app_name);
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
        String share = getString(R.string.ShareMessage) + ", https://share.example/app";
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, share);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.Share)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to billing first. Only when billing.a returns false does the normal
        // Activity handling run.
        if (!billing.a(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appResources must be set before initialize, because the colour updaters called there
        // read it.
        appResources = getResources();
        activity = this;
        initialize();
        // firstRun is an instance field, so the log tag is built on the first onCreate of each
        // instance.
        if (firstRun) {
            logTag = getClass().getSimpleName() + "/";
            firstRun = false;
        }
    }

    @Override
    public void onDestroy() {
        // billing is null when its construction in initialize threw, so the check avoids calling
        // c() on null.
        if (billing != null)
            billing.c();
        super.onDestroy();
    }

    public String getLanguage() {

        // "Sprache" index 0 follows the device language, and 1 to 12 map to fixed codes. For
        // example, 3 gives "es" and 12 gives "tr".
        switch (optionsPrefs.getInt("Sprache", 0)) {
            case 0:
                return Locale.getDefault().getLanguage();
            case 1:
                return "de";
            case 2:
                return "en";
            case 3:
                return "es";
            case 4:
                return "it";
            case 5:
                return "pl";
            case 6:
                return "ru";
            case 7:
                return "fr";
            case 8:
                return "id";
            case 9:
                return "pt";
            case 10:
                return "zh";
            case 11:
                return "hr";
            case 12:
                return "tr";
        }
        // Any index outside 0 to 12 falls back to German.
        return "de";
    }

    /**
     * An "id" argument of 0 shows the about text with library licences and a Credits button. An
     * "id" of 1 shows the translator credits. Any other id shows only the title and an OK button.
     */
    public static class AboutDialogFragment extends DialogFragment {

        AlertDialog dialog;
        DialogFragment creditsDialog;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            final Bundle args = this.getArguments();
            final Bundle creditsArgs = new Bundle();
            builder.setTitle(R.string.Ueber);
            String link1 = getString(R.string.Lizenz) + ": " + "<a href=\"http://www.apache.org/licenses/LICENSE-2.0\">Apache 2.0</a>";
            String link2 = getString(R.string.Lizenz) + ": " + "<a href=\"https://opensource.org/licenses/MIT\">MIT</a>";
            switch (args.getInt("id")) {
                case 0:
                    String msg = getString(R.string.app_name) + " " + Character.toString((char) 169) + " Max Mustermann<br />" + link1 +
                            "<br /><br />" + getString(R.string.Libraries) + "<br /><br />" +
                            "<a href=\"https://developer.android.com/tools/support-library/features.html#v4\">Android Support Library v4</a><br />" +
                            "Copyright Google<br />" + link1 + "<br /><br />" + "<a href=\"https://github.com/anjlab/android-inapp-billing-v3\">Android In-App Billing v3 Library</a><br />" +
                            "Copyright 2014 AnjLab<br />" + link1 + "<br /><br />" + "<a href=\"https://github.com/ChrisRenke/DrawerArrowDrawable\">DrawerArrowDrawable</a><br />" +
                            "Copyright 2014 Tom Example<br />" + link1 + "<br /><br />" + "<a href=\"https://github.com/lecho/hellocharts-android\">HelloCharts Library</a><br />" +
                            "Copyright 2014 Anna Example<br />" + link1 + "<br /><br />" +
                            "<a href=\"https://github.com/Clans/FloatingActionButton\">FloatingActionButton</a><br />" +
                            "Copyright 2015 Ivan Example<br />" + link1 + "<br /><br />" +
                            "<a href=\"https://github.com/nispok/snackbar\">Snackbar</a><br />" +
                            "Copyright 2015 Ben Example<br />" + link2 + "<br /><br />" +
                            "<a href=\"https://github.com/plattysoft/Leonids\">Leonids</a><br />" +
                            "Copyright Platty Soft<br />" + link1;
                    // Html.fromHtml turns the line breaks, underlines and anchors into styled
                    // text.
                    builder.setMessage(Html.fromHtml(msg))
                            .setNegativeButton(getString(R.string.Credits), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Opens a second instance of this fragment with id 1, reusing
                                    // the creditsArgs bundle captured from the outer method.
                                    creditsDialog = new AboutDialogFragment();
                                    creditsArgs.putInt("id", 1);
                                    creditsDialog.setArguments(creditsArgs);
                                    creditsDialog.show(getFragmentManager(), "");
                                }
                            });
                    break;
                case 1:
                    // Replaces the about title set above, so the credits dialog is titled Credits.
                    builder.setTitle(R.string.Credits);
                    msg = getString(R.string.Uebersetzer) + "<br /><br />" +
                            "<U>" + getString(R.string.Spanisch) + "</U><br />Carlos Ejemplo<br />Luis Muestra<br /><br />" +
                            "<U>" + getString(R.string.Italienisch) + "</U><br />Marco Esempio<br />Luca Campione<br /><br />" +
                            "<U>" + getString(R.string.Polnisch) + "</U><br />Jan Przyklad<br />Piotr Wzor<br />Anna Probka<br /><br />" +
                            "<U>" + getString(R.string.Russisch) + "</U><br />Ivan Primerov (" + getString(R.string.Korrektor) + ")<br /><br />" +
                            "<U>" + getString(R.string.Franzoesisch) + "</U><br />Jean Exemple<br />Luc Modele<br />Paul Essai<br /><br />" +
                            "<U>" + getString(R.string.Indonesisch) + "</U><br />Budi Contoh<br /><br />" +
                            "<U>" + getString(R.string.Portugiesisch) + "</U><br />Joao Exemplo<br />Pedro Modelo<br />Rui Amostra<br />Hugo Teste<br /><br />" +
                            "<U>" + getString(R.string.Chinesisch) + "</U><br />Li Shili<br />Wang Yangli<br /><br />" +
                            "<U>" + getString(R.string.Kroatisch) + "</U><br />Ivo Primjer<br /><br />" +
                            "<U>" + getString(R.string.Tuerkisch) + "</U><br />Ali Ornek<br />Can Deneme<br />Emre Taslak<br />Deniz Model<br />Kaan Ornekoglu<br />Cem Sinama<br />Burak Test<br /><br />" +
                            "<U>" + getString(R.string.Englisch) + "</U><br />Max Mustermann<br /><br />" +
                            "<U>" + getString(R.string.Deutsch) + " (" + getString(R.string.original) + ")</U><br />Max Mustermann";
                    builder.setMessage(Html.fromHtml(msg));
                    break;
            }
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            // show() builds the views, so the message TextView can be found and given
            // LinkMovementMethod, which makes its links clickable.
            dialog = builder.show();
            ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
            return dialog;
        }

        @Override
        public void onStart() {
            super.onStart();
            // Styling is applied here, after onCreateDialog has shown the dialog and created the
            // views that applyDialogTheme looks up.
            BaseActivity.applyDialogTheme(dialog);
        }
    }
}
