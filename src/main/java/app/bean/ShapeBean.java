package app.bean;

/**
 * A shape entry: its icon drawable and its name.
 */
public class ShapeBean {

    public int sourceId;
    public String name;

    /**
     * Nothing is checked: sourceId is taken as given and name may be null.
     */
    public ShapeBean(int sourceId, String name) {
        this.sourceId = sourceId;
        this.name = name;
    }

}
