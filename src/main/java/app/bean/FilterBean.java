package app.bean;

import filter.GpuFilter;

/**
 * A filter entry: its title, its cover drawable and, for the camera, the filter it sets. The
 * type and selected arguments are not kept: the adapter keeps the selection, a tap's position
 * picks the filter.
 */
public class FilterBean {

    public String title;
    /**
     * This is a drawable resource id for the cover, despite the name.
     */
    public int url;
    private GpuFilter filter;

    public FilterBean(String title, GpuFilter filter, int url, boolean selected) {
        this.title = title;
        this.filter = filter;
        this.url = url;
    }

    /**
     * This form keeps no filter, so getFilter returns null for entries built with it.
     */
    public FilterBean(String title, int type, int url, boolean selected) {
        this.title = title;
        this.url = url;
    }

    public GpuFilter getFilter() {
        return filter;
    }
}
