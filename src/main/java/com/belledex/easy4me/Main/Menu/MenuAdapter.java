/*
 * Builds the list rows of a menu, each styled by integer settings read from the "options" shared
 * preferences: layout, text colors, icon and tile shapes, outlines and an entry animation. getView
 * reads the settings again for every row and stores them, the row view, the position and the item
 * in fields. It then calls resolveColors, the shadow and background helpers and animate, which
 * read those fields rather than parameters. So the helpers are only meaningful after getView has
 * filled the fields, and the adapter builds one row at a time. lastPosition and reverseAnim carry
 * over between rows to follow the scroll direction.
 */
package com.belledex.easy4me.Main.Menu;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belledex.easy4me.Main.util.AnimationHelper;
import com.belledex.easy4me.Main.util.ColorUtils;
import com.belledex.one.R;

import java.util.List;

/*ListView Adapter mit verschiedenen Displayarten*/
public class MenuAdapter extends ArrayAdapter<MenuItem>{
    /**
     * Child views of the row currently being built, found again on every getView call.
     */
    TextView formulaView;
    TextView letterView;
    TextView descriptionView;
    /**
     * Looked up only for display styles 3 and 4, so for other styles it keeps the view from an
     * earlier row or stays null.
     */
    TextView lineView;
    TextView proView;

    /**
     * Kept so getView and animate can fetch the item for a position directly.
     */
    List<MenuItem> items;

    /**
     * Screen density, used to turn the 1 dp and 3 dp stroke widths into pixels.
     */
    float density;

    /**
     * Mutated background of the letter or line view, recolored for each row.
     */
    GradientDrawable background;

    int backgroundRes;
    int tileBackground;
    /**
     * Color resource ids set by resolveColors; strokeColorRes only differs from colorRes under
     * theme 5.
     */
    int colorRes;
    int strokeColorRes;
    /**
     * Comes from the current item and selects the row's colors.
     */
    int colorIndex;

    //Pref
    SharedPreferences prefs;
    int displayStyle;
    int iconStyle;
    int tilesStyle;
    int theme;
    /**
     * Position of the row being built; lastPosition is the one animated before it.
     */
    int position;
    int lastPosition;
    int animType;
    int fontColorPref;
    int alpha;
    /**
     * The recycled row view passed in, replaced by a freshly inflated one when null.
     */
    View convertView;
    float animDuration;
    MenuItem item;

    /**
     * True while the list is being scrolled backwards, which picks the reverse animation.
     */
    Boolean reverseAnim = false;

    public MenuAdapter(Activity context, int textViewResourceId, List<MenuItem> objects) {
        super(context, textViewResourceId, objects);
        items = objects;
    }

    /*ApplyShadows-Methode - Wendet den Shadow für Schwarz bei manchen Themes an*/
    private void applyShadows() {
        //Schatten
        if (theme == 3 || theme == 7) {
            // Only themes 3 and 7 get the black shadow; the letter view gets it only in display
            // styles 3 and above.
            formulaView.setShadowLayer(2, 2, 2, Color.BLACK);
            descriptionView.setShadowLayer(2, 2, 2, Color.BLACK);
            if (displayStyle >= 3) letterView.setShadowLayer(2, 2, 2, Color.BLACK);
        }
    }

    /*Animate-Methode - Setzt die Animation bei jedem Item*/
    private void animate(int position, float duration, int type) {

        // Moving back up turns on the reverse animation, e.g. last 7, now 6 gives -1, so
        // reverseAnim becomes true.
        if(this.position - lastPosition < 0 && !reverseAnim){
            this.reverseAnim = true;
        }
        // Only a forward jump of more than one row turns it off again, e.g. 6 to 8; a single step
        // from 6 to 7 keeps the reverse state.
        if(this.position - lastPosition > 1 && reverseAnim){
            this.reverseAnim = false;
        }
        // Building the same position twice always uses the forward animation.
        if(lastPosition == this.position){
            this.reverseAnim = false;
        }

        //Set animation
        Animation animation;
        // Type 15 plays no animation, type 13 animates each child view on its own, and any other
        // type runs the AnimationHelper animation on the whole row.
        if(type != 15){
            if(type != 13) {
                animation = AnimationHelper.getAnimation(reverseAnim,getContext());
                convertView.startAnimation(animation);
            } else {
                Animation screwR = AnimationUtils.loadAnimation(getContext(),R.anim.screw_right_forwards_in);
                Animation pushL = AnimationUtils.loadAnimation(getContext(),R.anim.push_left_in);
                Animation pushR = AnimationUtils.loadAnimation(getContext(),R.anim.push_right_in);

                // Type 13 runs one and a half times as long as the stored factor, e.g. 1.0 becomes
                // 1.5 for every child animation.
                duration*=1.5F;

                screwR.scaleCurrentDuration(duration);
                pushL.scaleCurrentDuration(duration);
                pushR.scaleCurrentDuration(duration);

                letterView.startAnimation(screwR);
                formulaView.startAnimation(pushL);
                descriptionView.startAnimation(pushR);
                // lineView can be null when no simplistic row has been built yet.
                if(lineView!=null){
                    Animation pushF = AnimationUtils.loadAnimation(getContext(),R.anim.push_forwards_in);
                    pushF.scaleCurrentDuration(duration);
                    lineView.startAnimation(pushF);
                }

                Animation screwL = AnimationUtils.loadAnimation(getContext(),R.anim.screw_left_forwards_in);
                screwL.scaleCurrentDuration(duration);
                proView.startAnimation(screwL);
                // For items that are not pro, the label's text is made transparent as well as
                // hidden.
                if(!items.get(this.position).isPro()) proView.setTextColor(proView.getResources().getColor(R.color.transparent));
            }
        }
        // getView passes this.position here, so both values are the same.
        this.lastPosition = position;
    }

    /*Farben je nach Theme und Farbindex bestimmen*/
    private void resolveColors(){
        // Themes below 4 map colorIndex 0 to 5 to fixed colors with the stroke equal to the fill;
        // any other index keeps the colorRes from the previous row.
        if(theme < 4){
            switch(colorIndex) {
                case 0:
                    colorRes = R.color.icsred;
                    strokeColorRes = colorRes;
                    break;
                case 1:
                    colorRes = R.color.icsgreen;
                    strokeColorRes = colorRes;
                    break;
                case 2:
                    colorRes = R.color.icsblue;
                    strokeColorRes = colorRes;
                    break;
                case 3:
                    colorRes = R.color.icsorange;
                    strokeColorRes = colorRes;
                    break;
                case 4:
                    colorRes = R.color.icspurple;
                    strokeColorRes = colorRes;
                    break;
                case 5:
                    colorRes = R.color.bluegreen;
                    strokeColorRes = colorRes;
                    break;
                default:
                    strokeColorRes = colorRes;
                    break;
            }
        } else {
            // Themes 4 and up take saved colors, passing colorIndex + 1, so index 0 is requested
            // as 1.
            colorRes = ColorUtils.getSavedRes400(getContext(),prefs,colorIndex+1);
            strokeColorRes = ColorUtils.getSavedRes200(getContext(),prefs,colorIndex+1);
            //Eigene Randfarbe nur bei Theme 5
            if(theme != 5) strokeColorRes = colorRes;
        }
    }

    /*ApplyIcon-Background - Wendet für verschiedene Styles (zB. Cards) und das Buchstaben-TextView einen Hintergrund an*/
    private void applyIconBackground() {
        //Bei Einstellung 3 zufälliger Stil
        if (iconStyle == 3) iconStyle = (int) (Math.random() * 3);
        // Icon style 3 is replaced by a random 0, 1 or 2 and written to the field; getView reloads
        // it for each row, so each row can draw a different shape.
        switch (iconStyle) {
            case 0:
                backgroundRes = R.drawable.quadrat;
                break;
            case 1:
                // Display styles 0, 3 and 5 use their own rounded drawable for the icon.
                if(displayStyle == 0 || displayStyle == 3 || displayStyle == 5) backgroundRes = R.drawable.round_corners_icons;
                else backgroundRes = R.drawable.round_corners;
                break;
            default:
                backgroundRes = R.drawable.circle;
                break;
        }
        //Hintergrund anwenden
        letterView.setBackgroundResource(backgroundRes);
    }

    /*ApplyTile-Background - Wendet für verschiedene Displayarten und Styles (zB. Cards) einen Hintergrund an*/
    private void applyTileBackground() {
        // Tiles style 2 picks 0 or 1 at random for this row.
        if (tilesStyle == 2) tilesStyle = (int) (Math.random() * 2);
        // Square is the default; case 1 falls through into case 0's break and only swaps the
        // drawable. Styles 2 and 6 put the tile on the letter view, every other style on lineView.
        tileBackground = R.drawable.quadrat;
        //Abgerundet oder eckig
        switch (tilesStyle) {
            case 1:
                tileBackground = R.drawable.round_corners;
            case 0:
                break;
        }

        //Hintergrund anwenden
        if (displayStyle == 2 || displayStyle == 6) letterView.setBackgroundResource(tileBackground);
        else lineView.setBackgroundResource(tileBackground);
    }

    /*Hauptmethode getView, welche für jedes TextView nochmal eigene Funktionen ausführt*/
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //Preferences holen
        prefs = getContext().getSharedPreferences("options", Context.MODE_PRIVATE);

        //Einstellungen holen
        iconStyle = prefs.getInt("Icons",2);
        // Defaults apply when a key is missing, e.g. display style 0 and theme 4; since the values
        // are read per row, a changed setting shows up in rows built afterwards.
        displayStyle = prefs.getInt("Darstellung", 0);
        animDuration = prefs.getFloat("AnimDauer",1.0F);
        theme = prefs.getInt("theme", 4);
        tilesStyle = prefs.getInt("Tiles", 1);
        fontColorPref = prefs.getInt("Schriftfarbe",1);
        alpha = prefs.getInt("Alpha",127);

        //Übergebene Parameter speichern
        this.convertView = convertView;
        // Stored in fields so the helper methods can reach the row view and position.
        this.position = position;


        //Density Variable setzen
        density = getContext().getResources().getDisplayMetrics().density;


        //Menüpunkt laden
        item = items.get(position);
        //Farbindex setzen
        colorIndex = item.getColorIndex();
        animType = prefs.getInt("Animation",0);

        // Colors depend only on the theme and item, so they are resolved before any view exists.
        resolveColors();

        // Only inflates when there is no recycled view; a recycled row keeps the layout chosen for
        // the style active when it was inflated.
        if (this.convertView == null) {
            //Mit Inflater die Vorlage für Anzeige laden
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            //Je nach Style anderes Layout laden
            int styleRes;
            // Styles 2 and 6 use tiles, 3 simplistic, 4 simplistic cards, 0 and 5 icons; the
            // default in the middle still covers only unlisted values, such as 1.
            switch (displayStyle) {
                case 2:
                case 6:
                    styleRes = R.layout.mainmenulistviewformelntiles;
                    break;
                default:
                    styleRes = R.layout.mainmenulistviewformeln;
                    break;
                case 3:
                    styleRes = R.layout.mainmenulistviewformelnsimplistic;
                    break;
                case 5:
                case 0:
                    styleRes = R.layout.mainmenulistviewformelnicons;
                    break;
                case 4:
                    styleRes = R.layout.mainmenulistviewformelnsimplisticcards;
                    break;
            }
            this.convertView = inflater.inflate(styleRes
                    , null);
        }

        //Herauslesen der TextViews
        formulaView = this.convertView.findViewById(R.id.ListViewFormel);
        // The title goes into both the formula and the letter view; the layout decides how each
        // shows it.
        formulaView.setText(item.getTitle());
        letterView = this.convertView.findViewById(R.id.ListViewBuchstabe);
        letterView.setText(item.getTitle());
        descriptionView = this.convertView.findViewById(R.id.ListViewBeschreibung);
        descriptionView.setText(item.getDescription());
        proView = this.convertView.findViewById(R.id.ListViewPro);

        //Ob ein Item pro oder nicht ist
        if(item.isPro()) {
            // INVISIBLE keeps the label's space in the layout.
            proView.setVisibility(View.VISIBLE);
        } else {
            proView.setVisibility(View.INVISIBLE);
        }


        //Änderung individuelle Schriftfarbe
        if(fontColorPref == 1){
            // With per-item font color on, the title takes the item's color except in tile style
            // 2.
            if(displayStyle!=2)formulaView.setTextColor(formulaView.getResources().getColor(colorRes));
        }

        //Änderung Hell/Dunkel
        if(theme == 1 || theme == 5) {
            //Standardfarben für Theme 1 und 5
            if(displayStyle<=2) {
                // Themes 1 and 5 in styles up to 2 use the primary dark color for label and
                // letter; tiles use it for all text, other styles a secondary light color for the
                // description and, unless per-item color is on, the title.
                proView.setTextColor(proView.getResources().getColor(R.color.textprimarydark));
                letterView.setTextColor(letterView.getResources().getColor(R.color.textprimarydark));
                if(displayStyle==2) {
                    descriptionView.setTextColor(descriptionView.getResources().getColor(R.color.textprimarydark));
                    formulaView.setTextColor(formulaView.getResources().getColor(R.color.textprimarydark));
                } else {
                    descriptionView.setTextColor(descriptionView.getResources().getColor(R.color.textsecondarylight));
                    if(fontColorPref != 1) formulaView.setTextColor(formulaView.getResources().getColor(R.color.textsecondarylight));
                }
            } else {
                // Themes 1 and 5 in styles 3 and up use the secondary light color throughout,
                // leaving the title in its item color when per-item color is on.
                if(fontColorPref != 1)formulaView.setTextColor(formulaView.getResources().getColor(R.color.textsecondarylight));
                descriptionView.setTextColor(descriptionView.getResources().getColor(R.color.textsecondarylight));
                proView.setTextColor(proView.getResources().getColor(R.color.textsecondarylight));
                letterView.setTextColor(letterView.getResources().getColor(R.color.textsecondarylight));
            }
        } else {
            // Any other theme uses the primary dark color; the title keeps its item color only
            // when per-item color is on and the style is not tiles.
            proView.setTextColor(proView.getResources().getColor(R.color.textprimarydark));
            letterView.setTextColor(letterView.getResources().getColor(R.color.textprimarydark));
            descriptionView.setTextColor(descriptionView.getResources().getColor(R.color.textprimarydark));
            if(fontColorPref != 1 || displayStyle==2) formulaView.setTextColor(formulaView.getResources().getColor(R.color.textprimarydark));
        }

        //Schatten und Hintergründe je nach Darstellung
        if(displayStyle < 2){
            //Schatten
            applyShadows();
            //Hintergrund
            applyIconBackground();
        }
        // Tiles get only the tile background, without shadows or an icon shape.
        if(displayStyle == 2){
            applyTileBackground();
        }

        //Änderungen Simplistic
        if(displayStyle >= 3){
            // Only the simplistic layouts of styles 3 and 4 have a line view; styles 5 and 6 keep
            // the previous one.
            if(displayStyle < 5) lineView = this.convertView.findViewById(R.id.ListViewLinie);

            applyShadows();

            //Hintergrund
            applyIconBackground();
            // Simplistic styles draw the icon as an outline: a transparent fill and a 1 dp stroke
            // in the item color, e.g. density 2.0 gives (int)(2.0 + 0.5) = 2 px. mutate() keeps
            // the change from reaching other views that share the drawable.
            background = (GradientDrawable) letterView.getBackground().mutate();
            background.setColor(letterView.getResources().getColor(R.color.transparent));
            background.setStroke((int)(density*1.0f+0.5f),letterView.getResources().getColor(colorRes));

            //BGColor für Style 3 und 4
            if(displayStyle == 4){
                // Since style 4 is neither 2 nor 6, the tile shape lands on lineView, which is
                // then outlined the same way.
                applyTileBackground();
                background = (GradientDrawable) lineView.getBackground().mutate();
                background.setColor(lineView.getResources().getColor(R.color.transparent));
                background.setStroke((int)(density*1.0f+0.5f),lineView.getResources().getColor(colorRes));
            }
            else if(displayStyle == 3) {
                // Style 3 fills the line with the item color instead.
                lineView.setBackgroundColor(getContext().getResources().getColor(colorRes));
            }

            // Style 6 swaps the letter's icon shape for the tile shape and outlines that.
            if(displayStyle == 6){
                applyTileBackground();
                background = (GradientDrawable) letterView.getBackground().mutate();
                background.setColor(letterView.getResources().getColor(R.color.transparent));
                background.setStroke((int)(density*1.0f+0.5f),letterView.getResources().getColor(colorRes));
            }
        }

        if(displayStyle < 3){
            // Styles 0 to 2 fill the letter background with the item color and give it a 3 dp
            // stroke, e.g. density 3.0 gives 9 px.
            background = (GradientDrawable) letterView.getBackground().mutate();
            background.setStroke((int)(density*3.0f+0.5f),letterView.getResources().getColor(strokeColorRes));
            background.setColor(letterView.getResources().getColor(colorRes));
        }

        //Animation setzen
        animate(position, prefs.getFloat("AnimDauer", 1.0F),prefs.getInt("Animation",0));

        return this.convertView;
    }
}
