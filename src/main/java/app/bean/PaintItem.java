package app.bean;

/**
 * A catalog painting: the icon shown in the lists, the drawable painted from, and the sType it was
 * favourited under. Kept as JSON in preferences, so its fields stay plain.
 */
public class PaintItem {

    public int icon;
    /**
     * It is boxed, so a PaintItem read back from JSON without this field holds null. Unboxing that
     * null throws.
     */
    public Integer photo;
    /**
     * It stays 0 when the two-argument constructor is used.
     */
    public int type;

    public PaintItem(int icon, int photo) {
        this.icon = icon;
        this.photo = photo;
    }

    public PaintItem(int icon, int photo, int type) {
        this(icon, photo);
        this.type = type;
    }
}
