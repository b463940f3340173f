/*
 * Holds one menu entry's title, description, id, color index and pro flag, all fixed at
 * construction. Entries sort by title ignoring case; compareTo casts its argument, so comparing
 * with anything other than a MenuItem throws ClassCastException.
 */
package com.belledex.easy4me.Main.Menu;

/*Menüpunktklasse*/
public class MenuItem implements Comparable{

    //title-string speichert den Title des MenuItems
    private String title;
    //description-String speichert die Beschreibung des MenuItem
    private String description;
    //id speichert die ID des MenuItems
    private int id;

    /**
     * MenuAdapter turns this into the row's colors.
     */
    private int colorIndex;

    /**
     * Set from a primitive boolean, so it is never null when isPro unboxes it.
     */
    private Boolean pro;

    public MenuItem(String title,String description, int id, int colorIndex, boolean pro) {
        super();
        this.title = title;
        this.description = description;
        this.id = id;
        this.colorIndex = colorIndex;
        this.pro = pro;
    }

    public int compareTitle(MenuItem o) {
        return title.compareToIgnoreCase(o.getTitle());
    }

    public String getTitle(){
        return this.title;
    }

    public String getDescription(){
        return this.description;
    }

    public int getId(){
        return this.id;
    }

    @Override
    public int compareTo(Object o) {
        return compareTitle((MenuItem) o);
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public boolean isPro() {
        return pro;
    }
}
