package app.bean;

import java.util.Objects;

/**
 * A pen colour entry. The no-argument instance has no colour: it is the entry that opens the
 * colour picker, recognised by equals.
 */
public class PenColorBean {

    public Integer color;
    public boolean selected;

    /**
     * This leaves color null and selected false. Any two such instances are equal, which is how
     * the picker entry is found in a list.
     */
    public PenColorBean() {
    }

    public PenColorBean(int color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PenColorBean)) return false;
        PenColorBean that = (PenColorBean) o;
        // Objects.equals copes with the picker entry's null colour. Selection is part of equality,
        // so the same colour selected and unselected are different entries.
        return selected == that.selected && Objects.equals(color, that.color);
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, selected);
    }
}
