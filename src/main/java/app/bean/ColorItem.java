package app.bean;

/**
 * A text colour entry: a colour string for Color.parseColor and whether it is the chosen one.
 */
public class ColorItem {

    /**
     * Color.parseColor throws on a form it does not know, so store values like "#FF0000".
     */
    public String color;
    public boolean selected;

    public ColorItem(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }
}
