/*
 * Builds one tab of a grid menu of calculator entries. The tab index passed through newInstance
 * decides what fills the shared menuItems list: one or more hard-coded groups, all of them, or
 * only the entries flagged true in the "Favoriten" preferences. The list is then sorted by the
 * "Sortierung" option and shown in a GridView whose column count comes from the "Darstellung"
 * option and the screen size in dp. Tapping a tile records open counts in "Stats" and starts
 * BerechnungenActivity with the item's fields, while a long press offers a favorite toggle or a
 * web search. Typing in the activity's search field swaps the grid onto a second list of
 * case-insensitive matches, and the favorites tab rebuilds itself whenever the favorite flags
 * change.
 */
package com.belledex.easy4me.Main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.belledex.easy4me.Main.Activities.BerechnungenActivity;
import com.belledex.easy4me.Main.Menu.MenuAdapter;
import com.belledex.easy4me.Main.Menu.MenuItem;
import com.belledex.one.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The lifecycle sets the order of work: onCreate reads the tab index from the arguments, and
 * onCreateView then opens the preferences, fills and sorts the list, sizes the grid and attaches
 * the click, search and scroll handlers. Every method below that touches prefs, gridView or
 * rootView assumes onCreateView has already run.
 */
public class MenuFragment extends Fragment {

    /**
     * Tab index taken from the arguments in onCreate. populateItems reads it as 0 for all groups,
     * 1 for favorites and 2 to 6 for a single group. The long-press dialog also checks for 1 to
     * decide whether its first entry removes a favorite.
     */
    private int position;

    private EditText searchEditText;
    /**
     * Holds one boolean per item, keyed by the item id as a decimal string. A missing key counts
     * as "not a favorite", because every read here passes false as the default.
     */
    private SharedPreferences favoritePrefs;
    /**
     * Read-only here: "Darstellung" selects the tile sizing in onCreateView and
     * onConfigurationChanged, and "Sortierung" selects the sort direction in sortItems.
     */
    private SharedPreferences optionPrefs;
    /**
     * Counters written by recordViewStats. Keys are built from itemKeyPrefix or statsKeyPrefix
     * plus a one-digit suffix.
     */
    private SharedPreferences statsPrefs;
    /**
     * Non-null only after registerFavoritesListener has run. onDestroy uses that to decide whether
     * there is anything to unregister.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener favoritesListener;
    /**
     * Found in rootView by loadFavorites. It is shown when the favorites list comes out empty and
     * hidden again by the preference listener once favorites exist.
     */
    private TextView favoritesTextView;
    /**
     * Scratch value for recordViewStats: the per-item count read just before it is incremented and
     * written back.
     */
    long viewCount;
    /**
     * Scratch value for recordViewStats: the overall count stored under statsKeyPrefix + "5", read
     * just before it is incremented.
     */
    long totalViewCount;

    /**
     * Set to the tapped item's id followed by "/" on every tile tap, for example "42/" for id 42.
     * recordViewStats builds its per-item keys from it, so it must be assigned before that call.
     */
    String itemKeyPrefix;
    /**
     * Fixed prefix for the one counter shared by all items. With the "5" suffix it forms the key
     * "MainActivity/5".
     */
    String statsKeyPrefix = "MainActivity/";
    private GridView gridView;
    /**
     * Cached copy of the "Darstellung" option. Values 0, 2, 5 and 6 size tiles against 110 by 120
     * dp, values 1, 3 and 4 against 300 by 310 dp, and any other value leaves the layout's own
     * column count in place.
     */
    private int displayMode;
    /**
     * Column counts computed once in onCreateView. The *Width pair is used in portrait and the
     * *Height pair in landscape, and onConfigurationChanged reuses them without recomputing.
     */
    private int smallColumnsWidth;
    private int smallColumnsHeight;
    private int largeColumnsWidth;
    private int largeColumnsHeight;

    private View rootView;
    /**
     * Pixel size of the display, plus widthDp and heightDp, which onCreateView always fills as the
     * portrait-frame short and long sides in dp. A device therefore gets the same dp pair in
     * either orientation.
     */
    private int screenHeightPx, screenWidthPx, heightDp, widthDp;
    private int orientation;
    private float density;
    /**
     * First visible grid position seen on the previous scroll callback, starting at 0. The
     * direction of the next scroll is judged by comparing against it.
     */
    private int lastFirstVisibleItem;
    /**
     * Adapter built over menuItems. It is swapped out while a search is active and put back when
     * the search text is cleared.
     */
    private ArrayAdapter<MenuItem> menuAdapter;
    /**
     * Main list for this tab. The add*Items methods and loadFavorites append to it, sortItems
     * reorders it in place, and the click handlers index into it whenever the search field is
     * empty.
     */
    private List<MenuItem> menuItems = new ArrayList<MenuItem>();
    /**
     * Search results. afterTextChanged empties it through its adapter and refills it, and the
     * click handlers index into it while the search field holds text.
     */
    private List<MenuItem> filteredItems = new ArrayList<MenuItem>();

    /**
     * Refreshes displayMode from "Darstellung", defaulting to 0, and returns it. Callers that only
     * read the field afterwards depend on this having run first.
     */
    private int getDisplayMode() {
        displayMode = optionPrefs.getInt("Darstellung", 0);
        return displayMode;
    }

    /**
     * Appends one fixed group of entries to menuItems. The fourth constructor argument is 2 for
     * every entry here, and the last argument is a per-entry boolean. Nothing is cleared first, so
     * a second call without emptying the list would add every entry again. The third argument is
     * the number used as the favorite key, the stats prefix and the "id" extra, so two entries
     * sharing it would also share a favorite flag and counters.
     */
    private void addGeometryItems() {
        menuItems.add(new MenuItem(getString(R.string.Kreis), getString(R.string.Kreis1), 5, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Kugel), getString(R.string.Kugel1), 6, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Zylinder), getString(R.string.Zylinder1), 7, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Pyramide), getString(R.string.Pyramide1), 8, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Kegel), getString(R.string.Kegel1), 9, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Ellipse), getString(R.string.Ellipse1), 10, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Wuerfel), getString(R.string.Wuerfel1), 11, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Quader), getString(R.string.Quader1), 12, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Kreisring), getString(R.string.Kreisring1), 13, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Rechteck), getString(R.string.Rechteck1), 14, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Quadrat), getString(R.string.Quadrat1), 15, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Kreisausschnitt), getString(R.string.Kreisausschnitt1), 16, 2, false));
        menuItems.add(new MenuItem(getString(R.string.pqFormel), getString(R.string.pqFormel1), 17, 2, false));
        // The title joins two resource strings in the form "A (B)". Search matching runs on this
        // combined text, so a query can hit either part.
        menuItems.add(new MenuItem(getString(R.string.Winkelsumme) + " (" + getString(R.string.Dreieck) + ")", getString(R.string.Winkelsummedreieck1), 20, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Winkelsumme) + " (" + getString(R.string.Viereck) + ")", getString(R.string.Winkelsummeviereck1), 21, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Winkelsumme) + " (" + getString(R.string.Fuenfeck) + ")", getString(R.string.Winkelsummefuenfeck1), 22, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Oktogon), getString(R.string.Oktogon1), 23, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Hexagon), getString(R.string.Hexagon1), 24, 2, false));
        menuItems.add(new MenuItem(getString(R.string.kgVggT), getString(R.string.kgVggT1), 25, 2, true));
        menuItems.add(new MenuItem(getString(R.string.Rechtwinkligesdreieck), getString(R.string.RechtwinkligesDreieck1), 26, 2, false));
        menuItems.add(new MenuItem(getString(R.string.KStrecke) + " (3D)", getString(R.string.KStrecke3D1), 28, 2, true));
        menuItems.add(new MenuItem(getString(R.string.KStrecke) + " (2D)", getString(R.string.KStrecke2D1), 29, 2, false));
        menuItems.add(new MenuItem(getString(R.string.KDreieck) + " (3D)", getString(R.string.KDreieck3D1), 30, 2, true));
        menuItems.add(new MenuItem(getString(R.string.KDreieck) + " (2D)", getString(R.string.KDreieck2D1), 31, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Hohlzylinder), getString(R.string.Hohlzylinder1), 33, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Kegelstumpf), getString(R.string.Kegelstumpf1), 34, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Trapez), getString(R.string.Trapez1), 37, 2, false));
        menuItems.add(new MenuItem(getString(R.string.RegelmaessigerTetraeder), getString(R.string.RegelmaessigerTetraeder1), 38, 2, false));
        menuItems.add(new MenuItem(getString(R.string.SechseckigePrsima), getString(R.string.SechseckigePrisma1), 39, 2, false));
        menuItems.add(new MenuItem(getString(R.string.DreieckigePrsima), getString(R.string.DreieckigePrisma1), 40, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Drachenviereck) + " (" + getString(R.string.Deltoid) + ")", getString(R.string.Drachenviereck1), 41, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Parallelogramm), getString(R.string.Parallelogramm1), 42, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Summenformel), getString(R.string.Summenformel1), 54, 2, true));
        menuItems.add(new MenuItem(getString(R.string.Produktformel), getString(R.string.Produktformel1), 55, 2, true));
        menuItems.add(new MenuItem(getString(R.string.Fakultaet), getString(R.string.Fakultaet1), 56, 2, true));
        menuItems.add(new MenuItem(getString(R.string.Logarithmus), getString(R.string.Logarithmus1), 57, 2, true));
        menuItems.add(new MenuItem(getString(R.string.Primzahlen), getString(R.string.Primzahlen1), 59, 2, true));
        menuItems.add(new MenuItem(getString(R.string.AbleitungenStammfunktion), getString(R.string.Ableitungen1), 65, 2, false));
        menuItems.add(new MenuItem(getString(R.string.RegelmaessigerOktaeder), getString(R.string.RegelmaessigerOktaeder1), 122, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Fuenfeck), getString(R.string.Fuenfeck1), 123, 2, false));
        menuItems.add(new MenuItem(getString(R.string.PentagonDodekaeder), getString(R.string.PentagonDodekaeder1), 124, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Ikosaeder), getString(R.string.Ikosaeder1), 125, 2, false));
        menuItems.add(new MenuItem(getString(R.string.GrDodekaeder), getString(R.string.GrDodekaeder1), 126, 2, false));
        menuItems.add(new MenuItem(getString(R.string.BellscheZahl), getString(R.string.BellscheZahl1), 139, 2, true));
        menuItems.add(new MenuItem(getString(R.string.Kuboktaeder), getString(R.string.Kuboktaeder1), 140, 2, false));
        menuItems.add(new MenuItem(getString(R.string.GleichseitigesDreieck), getString(R.string.GleichseitigesDreieck1), 141, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Binominialkoeffizient), getString(R.string.Binominialkoeffizient1), 142, 2, true));
        menuItems.add(new MenuItem(getString(R.string.DivisionmitRest), getString(R.string.DivisionmitRest1), 143, 2, true));
        menuItems.add(new MenuItem(getString(R.string.Dreieck), getString(R.string.Dreieck1), 144, 2, false));
        menuItems.add(new MenuItem(getString(R.string.GleichschenkligesDreieck), getString(R.string.GleichschenkligesDreieck1), 145, 2, false));
        menuItems.add(new MenuItem(getString(R.string.RauteRhombus), getString(R.string.RauteRhombus1), 146, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Sterntetraeder), getString(R.string.Sterntetraeder1), 147, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Rhombendodekaeder), getString(R.string.Rhombendodekaeder1), 148, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Rhombenkuboktaeder), getString(R.string.Rhombenkuboktaeder1), 149, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Deltoidalikositetraeder), getString(R.string.Deltoidalikositetraeder1), 150, 2, false));
        menuItems.add(new MenuItem(getString(R.string.TeilereinerZahl), getString(R.string.TeilereinerZahl1), 151, 2, true));
        menuItems.add(new MenuItem(getString(R.string.VielfacheeinerZahl), getString(R.string.VielfacheeinerZahl1), 152, 2, true));
        menuItems.add(new MenuItem(getString(R.string.GFunktionGrad1), getString(R.string.GFunktionGrad11), 153, 2, true));
        menuItems.add(new MenuItem(getString(R.string.GFunktionGrad2), getString(R.string.GFunktionGrad21), 154, 2, true));
        menuItems.add(new MenuItem(getString(R.string.Kardinalitaet1), getString(R.string.Kardinalitaet2), 157, 2, true));
        menuItems.add(new MenuItem(getString(R.string.WinkelzwischenVektoren), getString(R.string.WinkelzwischenVektoren1), 158, 2, true));
        menuItems.add(new MenuItem(getString(R.string.Vektorprodukt), getString(R.string.Vektorprodukt1), 159, 2, true));
        menuItems.add(new MenuItem(getString(R.string.Skalarprodukt), getString(R.string.Skalarprodukt1), 160, 2, true));
        menuItems.add(new MenuItem(getString(R.string.Spatprodukt), getString(R.string.Spatprodukt1), 161, 2, true));
        menuItems.add(new MenuItem(getString(R.string.PrimzahlZwillinge), getString(R.string.PrimzahlZwillinge1), 162, 2, true));
        menuItems.add(new MenuItem(getString(R.string.Hexaederstumpf), getString(R.string.Hexaederstumpf1), 163, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Oktaederstumpf), getString(R.string.Oktaederstumpf1), 164, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Kuboktaederstumpf), getString(R.string.Kuboktaederstumpf1), 165, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Dodekaederstumpf), getString(R.string.Dodekaederstumpf1), 166, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Ikosaederstumpf), getString(R.string.Ikosaederstumpf1), 167, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Ikosidodekaederstumpf), getString(R.string.Ikosidodekaederstumpf1), 168, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Tetraederstumpf), getString(R.string.Tetraederstumpf1), 169, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Primzahlvierlinge), getString(R.string.Primzahlvierlinge1), 170, 2, true));
        menuItems.add(new MenuItem(getString(R.string.Primzahlcousins), getString(R.string.Primzahlcousins1), 171, 2, true));
        menuItems.add(new MenuItem(getString(R.string.FermatZahl), getString(R.string.FermatZahl1), 172, 2, true));
        menuItems.add(new MenuItem(getString(R.string.Palindrom), getString(R.string.Palindrom1), 173, 2, true));
        menuItems.add(new MenuItem(getString(R.string.LychrelZahlen), getString(R.string.LychrelZahlen1), 174, 2, true));
        menuItems.add(new MenuItem(getString(R.string.FibonacciZahlen), getString(R.string.FibonacciZahlen1), 175, 2, true));
        menuItems.add(new MenuItem(getString(R.string.CullenZahl), getString(R.string.CullenZahl1), 176, 2, true));
        menuItems.add(new MenuItem(getString(R.string.Hoehensatz), getString(R.string.Hoehensatz1), 182, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Nebenwinkel), getString(R.string.Nebenwinkel1), 183, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Trigonometrie), getString(R.string.Trigonometrie1), 200, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Vieleck), getString(R.string.Vieleck1), 203, 2, true));
        menuItems.add(new MenuItem(getString(R.string.Kugelsektor), getString(R.string.Kugelsektor1), 204, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Kugelsegment), getString(R.string.Kugelsegment1), 205, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Kugelkeil), getString(R.string.Kugelkeil1), 206, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Ellipsoid), getString(R.string.Ellipsoid1), 207, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Halbkugel), getString(R.string.Halbkugel1), 208, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Rhomboeder), getString(R.string.Rhomboeder1), 210, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Stadion), getString(R.string.Stadion1), 211, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Kapsel), getString(R.string.Kapsel1), 212, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Kugeldreieck), getString(R.string.Kugeldreieck1), 213, 2, false));
        menuItems.add(new MenuItem(getString(R.string.GeraderKeil), getString(R.string.GeraderKeil1), 214, 2, false));
        menuItems.add(new MenuItem(getString(R.string.SatzdesHeron), getString(R.string.SatzdesHeron1), 215, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Astroide), getString(R.string.Astroide1), 216, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Quersumme), getString(R.string.Quersumme1), 230, 2, false));
        menuItems.add(new MenuItem(getString(R.string.Querprodukt), getString(R.string.Querprodukt1), 231, 2, false));
        menuItems.add(new MenuItem(getString(R.string.KomplexeKonjugation), getString(R.string.KomplexeKonjugation1), 234, 2, false));
        menuItems.add(new MenuItem(getString(R.string.AbgeschraegtesHexaeder), getString(R.string.AbgeschraegtesHexaeder1), 236, 2, false));
        menuItems.add(new MenuItem(getString(R.string.AbgeschraegtesDodekaeder), getString(R.string.AbgeschraegtesDodekaeder1), 237, 2, false));
        menuItems.add(new MenuItem(getString(R.string.CatalanZahl), getString(R.string.CatalanZahl1), 242, 2, true));
        menuItems.add(new MenuItem(getString(R.string.Teilersumme), getString(R.string.Teilersumme1), 243, 2, true));
    }

    /**
     * Appends the group whose fourth constructor argument is 1, in the same fixed form as the
     * other add methods. It appends without clearing, and loadFavorites and populateItems decide
     * when it runs.
     */
    private void addBasicItems() {
        menuItems.add(new MenuItem(getString(R.string.BMI), getString(R.string.BMI1), 0, 1, false));
        menuItems.add(new MenuItem(getString(R.string.DPI), getString(R.string.DPI1), 1, 1, false));
        menuItems.add(new MenuItem(getString(R.string.Beschleunigung), getString(R.string.Beschleunigung1), 2, 1, false));
        menuItems.add(new MenuItem(getString(R.string.Dreisatz), getString(R.string.Dreisatz1), 3, 1, false));
        menuItems.add(new MenuItem(getString(R.string.Pythagoras), getString(R.string.Pythagoras1), 4, 1, false));
        menuItems.add(new MenuItem(getString(R.string.Prozentsatz), getString(R.string.Prozentsatz1), 18, 1, false));
        menuItems.add(new MenuItem(getString(R.string.Zinssatz), getString(R.string.Zinssatz1), 19, 1, true));
        menuItems.add(new MenuItem(getString(R.string.Grundrechenarten), getString(R.string.Grundrechenarten1), 27, 1, false));
        menuItems.add(new MenuItem(getString(R.string.Treffpunkt), getString(R.string.Treffpunkt1), 35, 1, false));
        menuItems.add(new MenuItem(getString(R.string.Preisvergleich), getString(R.string.Preisvergleich1), 36, 1, false));
        menuItems.add(new MenuItem(getString(R.string.Geheimschrift), getString(R.string.Geheimschrift1), 53, 1, false));
        menuItems.add(new MenuItem(getString(R.string.Spritrechner), getString(R.string.Spritrechner1), 58, 1, true));
        menuItems.add(new MenuItem(getString(R.string.VDurchschnitt), getString(R.string.VDurchschnitt1), 69, 1, false));
        menuItems.add(new MenuItem(getString(R.string.Stromverbrauch2), getString(R.string.Stromverbrauch1), 72, 1, false));
        menuItems.add(new MenuItem(getString(R.string.Morse), getString(R.string.Morse1), 78, 1, true));
        menuItems.add(new MenuItem(getString(R.string.FaH), getString(R.string.FaH1), 79, 1, true));
        menuItems.add(new MenuItem(getString(R.string.Proportionen), getString(R.string.Proportionen1), 80, 1, false));
        menuItems.add(new MenuItem(getString(R.string.ProportionenFlaeche), getString(R.string.Proportionen2), 81, 1, true));
        menuItems.add(new MenuItem(getString(R.string.ProportionenVolumen), getString(R.string.Proportionen3), 82, 1, true));
        menuItems.add(new MenuItem(getString(R.string.Tarife), getString(R.string.Tarife1), 92, 1, true));
        menuItems.add(new MenuItem(getString(R.string.Wurf), getString(R.string.Wurf1), 100, 1, true));
        menuItems.add(new MenuItem(getString(R.string.Wirkungsgrad), getString(R.string.Wirkungsgrad1), 101, 1, false));
        menuItems.add(new MenuItem(getString(R.string.Akku), getString(R.string.Akku1), 102, 1, false));
        // The same Speicherbedarf title appears with different suffixes here and further down, and
        // only the bracketed part tells the tiles apart in search results.
        menuItems.add(new MenuItem(getString(R.string.Speicherbedarf) + " (" + getString(R.string.Bild) + ")", getString(R.string.SpeicherbedarfBild1), 111, 1, false));
        menuItems.add(new MenuItem(getString(R.string.Speicherbedarf) + " (" + getString(R.string.Video) + ")", getString(R.string.SpeicherbedarfVideo1), 112, 1, false));
        menuItems.add(new MenuItem(getString(R.string.Licht), getString(R.string.Licht1), 156, 1, false));
        menuItems.add(new MenuItem(getString(R.string.Zahlengenerator), getString(R.string.Zahlengenerator1), 201, 1, false));
        menuItems.add(new MenuItem(getString(R.string.Hashwerte), getString(R.string.Hashwerte1), 202, 1, false));
        menuItems.add(new MenuItem(getString(R.string.Unicode), getString(R.string.Unicode1), 209, 1, false));
        menuItems.add(new MenuItem(getString(R.string.GoldenerSchnitt), getString(R.string.GoldenerSchnitt1), 217, 1, false));
        menuItems.add(new MenuItem(getString(R.string.UeEi), getString(R.string.UeEi1), 218, 1, false));
        menuItems.add(new MenuItem(getString(R.string.GeoKoordinaten), getString(R.string.GeoKoordinaten1), 219, 1, false));
        menuItems.add(new MenuItem(getString(R.string.Trittfrequenz), getString(R.string.Trittfrequenz1), 221, 1, false));
        menuItems.add(new MenuItem(getString(R.string.Psychrometer), getString(R.string.Psychrometer1), 222, 1, false));
        menuItems.add(new MenuItem(getString(R.string.Netzwerke), getString(R.string.Netzwerke1), 224, 1, false));
        menuItems.add(new MenuItem(getString(R.string.RAM), getString(R.string.RAM1), 228, 1, false));
        menuItems.add(new MenuItem(getString(R.string.PasswortGenerator), getString(R.string.PasswortGenerator1), 229, 1, false));
        menuItems.add(new MenuItem(getString(R.string.Speicherbedarf) + " (" + getString(R.string.Audio) + ")", getString(R.string.SpeicherbedarfAudio1), 235, 1, false));
        menuItems.add(new MenuItem(getString(R.string.Trinkgeld), getString(R.string.Trinkgeld1), 240, 1, false));
    }

    /**
     * Appends the group whose fourth argument is 3. Most descriptions are assembled from the
     * Konverter1 string, a unit name resource and a literal unit symbol, so search also matches on
     * symbols such as "(m/s)".
     */
    private void addConverterItems() {
        menuItems.add(new MenuItem(getString(R.string.Speicher), getString(R.string.Konverter1) + " " + getString(R.string.Byte) + " (B).", 32, 3, true));
        menuItems.add(new MenuItem(getString(R.string.Laengenmass), getString(R.string.Konverter1) + " " + getString(R.string.Meter) + " (m).", 43, 3, false));
        menuItems.add(new MenuItem(getString(R.string.Temperatur), getString(R.string.Konverter1) + " " + getString(R.string.Kelvin) + " (K).", 44, 3, false));
        menuItems.add(new MenuItem(getString(R.string.Raummass), getString(R.string.Konverter1) + " " + getString(R.string.Kubikmeter) + " (m³).", 45, 3, false));
        menuItems.add(new MenuItem(getString(R.string.Flaechenmass), getString(R.string.Konverter1) + " " + getString(R.string.Quadratmeter) + " (m²).", 46, 3, false));
        menuItems.add(new MenuItem(getString(R.string.Zeit), getString(R.string.Konverter1) + " " + getString(R.string.Sekunden) + " (s).", 47, 3, false));
        menuItems.add(new MenuItem(getString(R.string.Geschwindigkeit), getString(R.string.Konverter1) + " " + getString(R.string.mps) + " (m/s).", 48, 3, false));
        menuItems.add(new MenuItem(getString(R.string.Frequenz), getString(R.string.Konverter1) + " " + getString(R.string.Hertz) + " (Hz).", 49, 3, false));
        menuItems.add(new MenuItem(getString(R.string.Leistung), getString(R.string.Konverter1) + " " + getString(R.string.Watt) + " (W).", 50, 3, false));
        menuItems.add(new MenuItem(getString(R.string.Kraft), getString(R.string.Konverter1) + " " + getString(R.string.Newton) + " (N).", 51, 3, false));
        menuItems.add(new MenuItem(getString(R.string.Beschleunigung) + " (" + getString(R.string.Konverter) + ")", getString(R.string.Konverter1) + " " + getString(R.string.mps2) + " (m/s²).", 52, 3, false));
        menuItems.add(new MenuItem(getString(R.string.TemperaturDifferenz), getString(R.string.TemperaturDifferenz1), 60, 3, true));
        menuItems.add(new MenuItem(getString(R.string.Winkelmass), getString(R.string.Winkelmass1), 61, 3, false));
        menuItems.add(new MenuItem(getString(R.string.Energie), getString(R.string.Konverter1) + " " + getString(R.string.Joule) + " (J).", 62, 3, false));
        menuItems.add(new MenuItem(getString(R.string.Radioaktivitaet), getString(R.string.Konverter1) + " " + getString(R.string.Becquerel) + " (Bq).", 83, 3, false));
        menuItems.add(new MenuItem(getString(R.string.Masse), getString(R.string.Konverter1) + " " + getString(R.string.kg) + " (kg).", 85, 3, false));
        menuItems.add(new MenuItem(getString(R.string.Druck) + " (" + getString(R.string.Konverter) + ")", getString(R.string.Konverter1) + " " + getString(R.string.Pa) + " (Pa).", 155, 3, false));
        menuItems.add(new MenuItem(getString(R.string.Datenuebertragungsrate), getString(R.string.Konverter1) + " " + getString(R.string.Byte) + "/s (B/s).", 220, 3, false));
        // This description lists four resource strings separated by commas and ends with a period
        // instead of using a single description resource.
        menuItems.add(new MenuItem(getString(R.string.Zahlensysteme), getString(R.string.Binaer) + ", " + getString(R.string.Octal) + ", " + getString(R.string.Dezimal) + ", " + getString(R.string.Hexadezimal) + ".", 223, 3, false));
        menuItems.add(new MenuItem(getString(R.string.Currencies), getString(R.string.Currencies1) + " " + getString(R.string.Internet1), 232, 3, false));
        menuItems.add(new MenuItem(getString(R.string.Beleuchtungsstaerke) + " (" + getString(R.string.Konverter) + ")", getString(R.string.Konverter1) + " " + getString(R.string.Lux) + " (lx)", 241, 3, false));
    }

    /**
     * Appends the group whose fourth constructor argument is 4. Like the other add methods it only
     * appends, so the caller controls clearing and order.
     */
    private void addPhysicsItems() {
        menuItems.add(new MenuItem(getString(R.string.KinEnergie), getString(R.string.KinEnergie1), 63, 4, true));
        menuItems.add(new MenuItem(getString(R.string.RotationsEnergie), getString(R.string.Rotationsenergie1), 64, 4, false));
        menuItems.add(new MenuItem(getString(R.string.EPot), getString(R.string.EPot1), 66, 4, true));
        menuItems.add(new MenuItem(getString(R.string.Impuls), getString(R.string.Impuls1), 67, 4, false));
        menuItems.add(new MenuItem(getString(R.string.MischTemp), getString(R.string.MischTemp1), 68, 4, false));
        menuItems.add(new MenuItem(getString(R.string.WaermeE), getString(R.string.WaermeE1), 70, 4, false));
        menuItems.add(new MenuItem(getString(R.string.ELeiter), getString(R.string.ELeiter1), 71, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Dichte), getString(R.string.Dichte1), 73, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Ladung), getString(R.string.Ladung1), 74, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Druck), getString(R.string.Druck1), 75, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Drehmoment), getString(R.string.Drehmoment1), 76, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Drehimpuls), getString(R.string.Drehimpuls1), 77, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Widerstand), getString(R.string.Widerstand1), 84, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Feder), getString(R.string.Feder1), 86, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Traegheitsmoment), getString(R.string.Traegheitsmoment1), 87, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Gravitationskraft), getString(R.string.Gravitationskraft1), 88, 4, false));
        menuItems.add(new MenuItem(getString(R.string.eKapazitaet), getString(R.string.eKapazitaet1), 89, 4, false));
        menuItems.add(new MenuItem(getString(R.string.eFeldstaerke), getString(R.string.eFeldstaerke1), 90, 4, false));
        menuItems.add(new MenuItem(getString(R.string.mFeldstaerke), getString(R.string.mFeldstaerke1), 91, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Rollreibung), getString(R.string.Rollreibung1), 93, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Gleitreibung), getString(R.string.Gleitreibung1), 94, 4, false));
        menuItems.add(new MenuItem(getString(R.string.RollreibungLager), getString(R.string.RollreibungLager1), 95, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Gewichtskraft), getString(R.string.Gewichtskraft1), 96, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Wichte), getString(R.string.Wichte1), 97, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Schweredruck), getString(R.string.Schweredruck1), 98, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Auftrieb), getString(R.string.Auftrieb1), 99, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Kreisbewegung), getString(R.string.Kreisbewegung1), 103, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Stromdichte), getString(R.string.Stromdichte1), 104, 4, false));
        // Title built as "A (B)" from two resources, like the other bracketed titles, so a search
        // on either word finds it.
        menuItems.add(new MenuItem(getString(R.string.Induktivitaet) + " (" + getString(R.string.Spule) + ")", getString(R.string.InduktivitaetSpule1), 177, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Laengenausdehnung), getString(R.string.Laengenausdehnung1), 178, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Volumenausdehnung), getString(R.string.Volumenausdehnung1), 179, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Kraftstoss), getString(R.string.Kraftstoss1), 184, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Spannenergie), getString(R.string.Spannenergie1), 185, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Leitwert), getString(R.string.Leitwert1), 186, 4, false));
        menuItems.add(new MenuItem(getString(R.string.CoulombschesGesetz), getString(R.string.CoulombschesGesetz1), 187, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Hyperfokaldistanz), getString(R.string.Hyperfokaldistanz1), 188, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Neutraldichte), getString(R.string.Neutraldichte1), 189, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Hebelgesetz), getString(R.string.Hebelgesetz1), 190, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Brennweite), getString(R.string.Brennweite1), 191, 4, false));
        menuItems.add(new MenuItem(getString(R.string.VergroesserungLupe), getString(R.string.VergroesserungLupe1), 192, 4, false));
        menuItems.add(new MenuItem(getString(R.string.OeffnungsverhaeltnisLinse), getString(R.string.OeffnungsverhaeltnisLinse1), 193, 4, false));
        menuItems.add(new MenuItem(getString(R.string.BrechwertLinse), getString(R.string.BrechwertLinse1), 194, 4, false));
        menuItems.add(new MenuItem(getString(R.string.NumerischeApertur), getString(R.string.NumerischeApertur1), 195, 4, false));
        menuItems.add(new MenuItem(getString(R.string.VergroesserungFernrohr), getString(R.string.VergroesserungFernrohr1), 196, 4, false));
        menuItems.add(new MenuItem(getString(R.string.VergroesserungMikroskop), getString(R.string.VergroesserungMikroskop1), 197, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Lichtstrom), getString(R.string.Lichtstrom1), 198, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Beleuchtungsstaerke), getString(R.string.Beleuchtungsstaerke1), 199, 4, false));
        menuItems.add(new MenuItem(getString(R.string.GravitationsBeschleunigung), getString(R.string.GravitationsBeschleunigung1), 233, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Winkelgeschwindigkeit), getString(R.string.Winkelgeschwindigkeit1), 238, 4, false));
        menuItems.add(new MenuItem(getString(R.string.Bahngeschwindigkeit), getString(R.string.Bahngeschwindigkeit1), 239, 4, false));
    }

    /**
     * Appends the group whose fourth constructor argument is 5. populateItems adds it both for tab
     * 6 alone and for tab 0 at the end of the full list.
     */
    private void addFinanceItems() {
        menuItems.add(new MenuItem(getString(R.string.OBestellmenge), getString(R.string.OBestellmenge1), 105, 5, true));
        menuItems.add(new MenuItem(getString(R.string.LineareAbschreibung), getString(R.string.LineareAbschreibung1), 106, 5, true));
        menuItems.add(new MenuItem(getString(R.string.GeometrischdegressiveAbschreibung), getString(R.string.GeometrischdegressiveAbschreibung1), 107, 5, true));
        menuItems.add(new MenuItem(getString(R.string.ArithmetischDA), getString(R.string.ArithmetischDA1), 108, 5, true));
        menuItems.add(new MenuItem(getString(R.string.ArithmetischPA), getString(R.string.ArithmetischPA1), 109, 5, true));
        menuItems.add(new MenuItem(getString(R.string.GeometrischProgressiveAbschreibung), getString(R.string.GeometrischProgressiveAbschreibung1), 110, 5, true));
        menuItems.add(new MenuItem(getString(R.string.Beschaeftigungsgrad), getString(R.string.Beschaeftigungsgrad1), 113, 5, false));
        menuItems.add(new MenuItem(getString(R.string.Betriebsrentabilitaet), getString(R.string.Betriebsrentabilitaet1), 114, 5, false));
        menuItems.add(new MenuItem(getString(R.string.Lagerkostensatz), getString(R.string.Lagerkostensatz1), 115, 5, false));
        menuItems.add(new MenuItem(getString(R.string.Liquiditaet3), getString(R.string.Liquiditaet31), 116, 5, false));
        menuItems.add(new MenuItem(getString(R.string.Marktwachstum), getString(R.string.Marktwachstum1), 117, 5, false));
        menuItems.add(new MenuItem(getString(R.string.Maschinenproduktivitaet), getString(R.string.Maschinenproduktivitaet1), 118, 5, false));
        menuItems.add(new MenuItem(getString(R.string.Preiselastizitaet), getString(R.string.Preiselastizitaet1), 119, 5, false));
        menuItems.add(new MenuItem(getString(R.string.Produktivitaet), getString(R.string.Produktivitaet1), 120, 5, false));
        menuItems.add(new MenuItem(getString(R.string.Preisnachlassquote), getString(R.string.Preisnachlassquote1), 121, 5, false));
        menuItems.add(new MenuItem(getString(R.string.CashPoint), getString(R.string.CashPoint1), 127, 5, false));
        menuItems.add(new MenuItem(getString(R.string.RelativerStueckdeckungsbeitrag), getString(R.string.RelativerStueckdeckungsbeitrag1), 128, 5, false));
        menuItems.add(new MenuItem(getString(R.string.Gesamtabweichung), getString(R.string.Gesamtabweichung1), 129, 5, false));
        menuItems.add(new MenuItem(getString(R.string.Preisabweichung), getString(R.string.Preisabweichung1), 130, 5, false));
        menuItems.add(new MenuItem(getString(R.string.Normalkosten), getString(R.string.Normalkosten1), 131, 5, false));
        menuItems.add(new MenuItem(getString(R.string.Sicherheitsbestand), getString(R.string.Sicherheitsbestand1), 132, 5, false));
        menuItems.add(new MenuItem(getString(R.string.Zielgewinn), getString(R.string.Zielgewinn1), 133, 5, false));
        menuItems.add(new MenuItem(getString(R.string.Bilanzkurs), getString(R.string.Bilanzkurs1), 134, 5, false));
        menuItems.add(new MenuItem(getString(R.string.Auftragsgroesse), getString(R.string.Auftragsgroesse1), 135, 5, false));
        menuItems.add(new MenuItem(getString(R.string.Auftragsentwicklung), getString(R.string.Auftragsentwicklung1), 136, 5, false));
        menuItems.add(new MenuItem(getString(R.string.Angebotserfolg), getString(R.string.Angebotserfolg1), 137, 5, false));
        menuItems.add(new MenuItem(getString(R.string.Fluktuationsrate), getString(R.string.Fluktuationsrate1), 138, 5, false));
        menuItems.add(new MenuItem(getString(R.string.GordonFormel), getString(R.string.GordonFormel1), 180, 5, true));
        menuItems.add(new MenuItem(getString(R.string.Rendite), getString(R.string.Rendite1), 181, 5, false));
        menuItems.add(new MenuItem(getString(R.string.Anlagenintensitaet), getString(R.string.Anlagenintensitaet1), 225, 5, false));
        menuItems.add(new MenuItem(getString(R.string.Vorratsintensitaet), getString(R.string.Vorratsintensitaet1), 226, 5, false));
        menuItems.add(new MenuItem(getString(R.string.Flaechenproduktivitaet), getString(R.string.Flaechenproduktivitaet1), 227, 5, false));
    }

    /**
     * Installs the tap and long-press handlers on gridView. It runs once from onCreateView and
     * again after every search text change. Each call replaces the previous listeners, since an
     * AdapterView keeps only one of each kind.
     */
    private void setupItemListeners() {
        final AdapterView.OnItemClickListener menuItemlistener = new AdapterView.OnItemClickListener() {
            @SuppressLint("NewApi")
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The grid shows menuAdapter while the search field is empty and the filtered
                // adapter otherwise. Choosing the list by the same test keeps the tapped position
                // pointing at the tile the user actually saw.
                final MenuItem current = (searchEditText.getText().length() == 0 ? menuItems : filteredItems).get(position);
                Bundle b = new Bundle();
                // The item travels to the next activity under these extra names: "id", "name",
                // "beschreibung", "farbe" and "Pro". The receiver has to use the same keys to get
                // the values back.
                b.putInt("id", current.getId());
                b.putString("name", current.getTitle());
                b.putString("beschreibung", current.getDescription());
                b.putInt("farbe", current.getColorIndex());
                b.putBoolean("Pro", current.isPro());
                // Must come before recordViewStats, which builds every per-item key from this
                // prefix. Without it the counts would land on the previously tapped item, or on
                // the key "null3" after the first tap.
                itemKeyPrefix = Integer.toString(current.getId()) + "/";
                // StatistikItemAufrufe ++
                recordViewStats();
                // Started only after the counters are committed, so the stats are already stored
                // when the new screen opens.
                startActivity(new Intent(getActivity(), BerechnungenActivity.class).putExtras(b));


            }
        };
        gridView.setOnItemClickListener(menuItemlistener);

        // The long press opens a two-entry dialog. Entry 0 sets or clears this item's favorite
        // flag, and entry 1 opens a web search for the title.
        final AdapterView.OnItemLongClickListener favoritenLongListener = new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View v, final int position, long id) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // Uses the same list choice as the tap handler, so the dialog names the tile that
                // was actually pressed.
                final MenuItem item = (searchEditText.getText().length() == 0 ? menuItems : filteredItems).get(position);
                String favoriteAction;
                // The first dialog entry reads "remove" on the favorites tab (the field position,
                // not this tile index) or when the item is already a favorite, and "add" otherwise.
                if (MenuFragment.this.position == 1 || favoritePrefs.getBoolean(Integer.toString(item.getId()), false)) {
                    favoriteAction = getString(R.string.FavoritenRemove);
                } else {
                    favoriteAction = getString(R.string.FavoritenAdd);
                }
                // The array order fixes the meaning of which in onClick. Index 0 is the favorite
                // action and index 1 is the online search, so reordering this array means updating
                // the switch below.
                builder.setTitle(item.getTitle()).setItems(
                        new String[] { favoriteAction, getString(R.string.SucheOnline) },
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        // Re-evaluates the same test used for the label, so the
                                        // action always matches what the dialog said. commit()
                                        // writes synchronously, and the change fires any
                                        // registered preference listener, including the one on an
                                        // open favorites tab.
                                        if (MenuFragment.this.position == 1 || favoritePrefs.getBoolean(Integer.toString(item.getId()), false))
                                            favoritePrefs.edit().putBoolean(Integer.toString(item.getId()), false).commit();
                                        else
                                            favoritePrefs.edit().putBoolean(Integer.toString(item.getId()), true).commit();
                                        break;
                                    case 1:
                                        try {
                                            // The title is appended as given to the search URL.
                                            // Any exception from starting the activity, such as no
                                            // app being able to handle the intent, is caught and
                                            // ignored.
                                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.google.com/search?q=" + item.getTitle())));
                                        } catch (Exception e) {
                                        }
                                }
                                builder.create().dismiss();
                            }
                        }).setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            // The cancel button needs no action of its own, because pressing a
                            // dialog button closes the dialog.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                // BaseActivity.applyDialogTheme is applied to the built dialog before show(), so
                // the styling is in place when it first appears.
                final AlertDialog alert = builder.create();
                BaseActivity.applyDialogTheme(alert);
                alert.show();
                // Returning true marks the long press as handled, so the tap listener does not
                // also fire and open the item.
                return true;
            }
        };
        gridView.setOnItemLongClickListener(favoritenLongListener);

    }

    /**
     * Stores the tab index under "position"; onCreate reads it back under the same key before the
     * view is built.
     */
    public static MenuFragment newInstance(int position) {
        MenuFragment f = new MenuFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        f.setArguments(b);
        return f;
    }

    /**
     * Builds the whole tab, and the order of steps matters. The preferences must exist before
     * populateItems reads favorites, rootView must exist before loadFavorites looks up
     * FavoritenText, and displayMode must be refreshed before the column switch. The grid must be
     * assigned before the listener setup methods use it.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        // Inflated first, because loadFavorites, called through populateItems, finds FavoritenText
        // inside this view.
        rootView = inflater.inflate(R.layout.mainfragment, container, false);
        optionPrefs = getActivity().getSharedPreferences("options", Context.MODE_PRIVATE);
        favoritePrefs = getActivity().getSharedPreferences("Favoriten", Context.MODE_PRIVATE);
        statsPrefs = getActivity().getSharedPreferences("Stats", Context.MODE_PRIVATE);
        // The adapter is built over menuItems, the same list that the add methods, loadFavorites
        // and sortItems change in place.
        menuAdapter = new MenuAdapter(getActivity(), R.layout.mainmenulistviewformeln, menuItems);
        getDisplayMode();
        // Clearing through the adapter empties the list it was built over. This matters when
        // onCreateView runs again on the same fragment instance, whose menuItems would otherwise
        // still hold the previous entries and receive a second copy.
        menuAdapter.clear();
        populateItems();
        // Sorted before the adapter is attached, so the first drawing already shows the chosen
        // order.
        sortItems();
        gridView = (GridView) rootView.findViewById(R.id.GridViewMenu);
        gridView.setFadingEdgeLength(0);
        gridView.setAdapter(menuAdapter);
        // In landscape the pixel sides are swapped when converted, so widthDp and heightDp always
        // describe the portrait frame. For example, 1080 by 1920 px at density 3.0 gives widthDp
        // 360 and heightDp 640 in both orientations. An orientation value other than portrait or
        // landscape leaves both at 0.
        orientation = getResources().getConfiguration().orientation;
        density = getResources().getDisplayMetrics().density;
        screenHeightPx = getResources().getDisplayMetrics().heightPixels;
        screenWidthPx = getResources().getDisplayMetrics().widthPixels;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            heightDp = (int) (screenHeightPx / density);
            widthDp = (int) (screenWidthPx / density);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            widthDp = (int) (screenHeightPx / density);
            heightDp = (int) (screenWidthPx / density);
        }
        // With the 360 by 640 dp example, modes 0, 2, 5 and 6 give 360/110 = 3 columns in portrait
        // and 640/120 = 5 in landscape. Modes 1, 3 and 4 give 360/300 = 1 and 640/310 = 2. Integer
        // division truncates, so any remainder of dp is simply left unused.
        switch (displayMode) {
            case 0:
            case 2:
            case 5:
            case 6:
                // Both counts are stored even though only one is applied now, because
                // onConfigurationChanged later picks the other one when the device rotates.
                smallColumnsWidth = widthDp / 110;
                smallColumnsHeight = heightDp / 120;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    gridView.setNumColumns(smallColumnsWidth);
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    gridView.setNumColumns(smallColumnsHeight);
                }
                break;
            case 1:
            case 3:
            case 4:
                // Same scheme with larger divisors. Only this mode group's pair gets filled, and
                // the other pair keeps whatever value it already held.
                largeColumnsWidth = widthDp / 300;
                largeColumnsHeight = heightDp / 310;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    gridView.setNumColumns(largeColumnsWidth);
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    gridView.setNumColumns(largeColumnsHeight);
                }
                break;
        }
        // Attached before setupSearch even though the handlers read searchEditText. They only run
        // on a later tap, after setupSearch has assigned the field.
        setupItemListeners();

        // The search field is looked up in the activity's layout, not in rootView, so it is shared
        // by whatever fragments the activity hosts.
        setupSearch();

        setupScrollListener();
        return rootView;
    }

    /**
     * Watches the first visible position, which moves as the grid scrolls. Scrolling down the list
     * calls MainActivity.closeMenu, scrolling back up calls MainActivity.openMenu, and a callback
     * with an unchanged position calls neither.
     */
    public void setupScrollListener() {
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(final AbsListView view,
                                 final int firstVisibleItem, final int visibleItemCount,
                                 final int totalItemCount) {
                // For example, a move from position 0 to 3 closes the menu, and a later move from
                // 3 to 1 opens it. The comparison is with the value stored on the previous
                // callback, not with the start of the gesture.
                if (firstVisibleItem > lastFirstVisibleItem) {
                    MainActivity.closeMenu();
                } else if (firstVisibleItem < lastFirstVisibleItem) {
                    MainActivity.openMenu();
                }
                // Stored on every callback, so each comparison is against the immediately
                // preceding one.
                lastFirstVisibleItem = firstVisibleItem;
            }
        });
    }

    /**
     * Fills menuItems for the current tab. Tab 0 gets all five groups and tab 6 only the finance
     * group. Tab 1 gets the favorites plus a change listener, and tabs 2 to 5 get one group each.
     * Any other index adds nothing and leaves an empty grid.
     */
    public void populateItems() {
        switch (position) {
            case 0:
                addGeometryItems();
                addBasicItems();
                addConverterItems();
                addPhysicsItems();
                // falls through: the overview also lists the finance items
            case 6:
                addFinanceItems();
                break;
            // Only this tab registers the preference listener, so only the favorites grid rebuilds
            // itself when a flag changes.
            case 1:
                loadFavorites();
                registerFavoritesListener();
                break;
            case 2:
                addBasicItems();
                break;
            case 3:
                addGeometryItems();
                break;
            case 4:
                addConverterItems();
                break;
            case 5:
                addPhysicsItems();
                break;
        }
    }

    /**
     * Loads every group, then keeps only the entries whose id is flagged true in "Favoriten". It
     * appends without clearing, so callers must empty menuItems first, which onCreateView and the
     * preference listener both do.
     */
    public void loadFavorites() {
        addGeometryItems();
        addBasicItems();
        addConverterItems();
        addPhysicsItems();
        addFinanceItems();
        int size = menuItems.size();
        // Walks indices from size-1 down to 0, so a removal never shifts an entry that is still to
        // be checked. Example: with three items where only index 1 is a favorite, index 2 is
        // removed, index 1 is kept and index 0 is removed, leaving one item.
        for (int i = 1; i <= size; i++) {
            if (!favoritePrefs.getBoolean(
                    Integer.toString(menuItems.get(size - i).getId()), false)) {
                menuItems.remove(size - i);
            }
        }
        // Only ever made visible here when nothing is left. Hiding it again when favorites appear
        // is left to the preference listener.
        favoritesTextView = (TextView) rootView.findViewById(R.id.FavoritenText);
        if (menuItems.size() == 0) {
            favoritesTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the favorites list on any change to the "Favoriten" file, whichever key changed.
     * That includes toggles made from the long-press dialog on another tab while this fragment is
     * alive.
     */
    public void registerFavoritesListener() {
        // Kept in a field: SharedPreferences holds its listeners only weakly.
        favoritesListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                // Empties menuItems through its adapter before loadFavorites appends again.
                // Without this step every change would append the whole favorites set another
                // time.
                menuAdapter.clear();
                loadFavorites();
                menuAdapter.notifyDataSetChanged();
                sortItems();
                // Unlike loadFavorites, this handles both directions and hides the empty-list text
                // once at least one favorite exists.
                if (menuItems.size() == 0) {
                    favoritesTextView.setVisibility(View.VISIBLE);
                } else {
                    favoritesTextView.setVisibility(View.GONE);
                }
            }
        };
        favoritePrefs.registerOnSharedPreferenceChangeListener(favoritesListener);
    }

    /**
     * "Sortierung" 0, which is also the default when unset, sorts menuItems by MenuItem's natural
     * ordering. Any other value sorts by the reverse of that ordering. Only menuItems is
     * reordered, in place.
     */
    public void sortItems() {
        if (optionPrefs.getInt("Sortierung", 0) == 0) {
            Collections.sort(menuItems);
        } else {
            Collections.sort(menuItems, Collections.reverseOrder());
        }
    }

    /**
     * Connects the activity's search field to the grid. Non-empty text shows matches from
     * menuItems through a fresh adapter over filteredItems, and empty text restores menuAdapter.
     * The handlers are then reinstalled, so taps always index the list the grid is showing.
     */
    public void setupSearch() {
        searchEditText = (EditText) getActivity().findViewById(R.id.searchEditText);
        searchEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable e) {
                // A new adapter over filteredItems is built on every text change, even when the
                // text is empty and it ends up unused.
                ArrayAdapter<MenuItem> adapter = new MenuAdapter(getActivity(),
                        R.layout.mainmenulistviewformeln, filteredItems);
                if (e.length() != 0) {
                    gridView.setAdapter(adapter);
                    // Clearing the adapter empties filteredItems, so each change rebuilds the
                    // results from scratch instead of adding to the previous query's matches.
                    adapter.clear();
                    for (int i = 0; i < menuItems.size(); i++) {
                        // Matching is a case-insensitive substring test on title or description,
                        // using lowercase with the default locale. For example, the query "Kug" is
                        // lowercased to "kug" and matches any title or description containing
                        // "kug" in any capitalisation. Matches keep their order in menuItems.
                        if (menuItems.get(i).getTitle().toString().toLowerCase()
                                .contains(e.toString().toLowerCase())
                                || menuItems.get(i).getDescription().toString().toLowerCase()
                                .contains(e.toString().toLowerCase())
                                ) {
                            filteredItems.add(menuItems.get(i));
                        }
                    }
                    sortItems();
                } else {
                    // Deleting the whole query puts back the adapter over menuItems, with the list
                    // in the order it had before the search started.
                    gridView.setAdapter(menuAdapter);
                }
                // Runs after every change. Both branches end with the handlers in place, and each
                // tap re-checks the text length to choose its list.
                setupItemListeners();
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {}

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {}
        });
    }

    /**
     * Updates three stats entries for the item in itemKeyPrefix. "<id>/0" receives the current
     * time in milliseconds, but only while it is still 0 or missing. "<id>/3" grows by one, and
     * the shared "MainActivity/5" grows by one. Example: the first tap on id 42 writes a timestamp
     * to "42/0", moves "42/3" from 0 to 1 and raises "MainActivity/5" from n to n+1.
     */
    public void recordViewStats() {
        viewCount = statsPrefs
                .getLong(itemKeyPrefix + "3", 0);
        // Because of this check, later taps leave the stored time unchanged, so it keeps the first
        // recorded open.
        if (statsPrefs.getLong(
                itemKeyPrefix + "0", 0) == 0) {
            statsPrefs
                    .edit()
                    .putLong(
                            itemKeyPrefix + "0",
                            System.currentTimeMillis()).commit();
        }
        // Each commit() writes synchronously before the next read, so the totals are already
        // stored when startActivity runs.
        statsPrefs
                .edit()
                .putLong(itemKeyPrefix + "3",
                        viewCount + 1).commit();
        totalViewCount = statsPrefs.getLong(statsKeyPrefix + "5", 0);
        statsPrefs.edit()
                .putLong(statsKeyPrefix + "5",
                        totalViewCount + 1).commit();
    }

    /**
     * Restores the tab index before onCreateView needs it. The fragment needs an arguments Bundle,
     * as newInstance supplies. If the "position" key is missing, getInt returns 0, which
     * populateItems treats as the all-groups tab.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("position");
    }

    /**
     * In the shown code only the favorites tab registers a listener, so the null check below skips
     * the other tabs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A closed screen's fragment stops following "Favoriten".
        if (favoritesListener != null) {
            favoritePrefs.unregisterOnSharedPreferenceChangeListener(favoritesListener);
        }
    }

    /**
     * Applies the column count stored for the new orientation without recomputing any sizes. This
     * is possible because widthDp and heightDp were taken in the portrait frame, so the portrait
     * count comes from the *Width field and the landscape count from the *Height field. It only
     * has an effect when the fragment receives the change instead of being recreated.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            // The portrait branch re-reads "Darstellung" through getDisplayMode, which also
            // refreshes the cached displayMode field.
            switch (getDisplayMode()) {
                case 1:
                case 3:
                case 4:
                    gridView.setNumColumns(largeColumnsWidth);
                    break;
                case 0:
                case 2:
                case 5:
                case 6:
                    gridView.setNumColumns(smallColumnsWidth);
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The landscape branch switches on the cached field rather than re-reading the
            // preference, so it uses the mode from onCreateView or from the last portrait change.
            switch (displayMode) {
                case 1:
                case 3:
                case 4:
                    gridView.setNumColumns(largeColumnsHeight);
                    break;
                case 0:
                case 2:
                case 5:
                case 6:
                    gridView.setNumColumns(smallColumnsHeight);
            }
        }
    }
}
