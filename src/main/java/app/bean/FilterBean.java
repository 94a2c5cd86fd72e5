package app.bean;

import filter.GpuFilter;

/**
 * A filter entry: its title and cover drawable, and either the camera filter it sets or the
 * filter type it stands for.
 */
public class FilterBean {

    public String title;
    public int url;
    public boolean selected;
    public int type;
    private GpuFilter filter;

    public FilterBean(String title, GpuFilter filter, int url, boolean selected) {
        this.title = title;
        this.filter = filter;
        this.url = url;
        this.selected = selected;
    }

    public FilterBean(String title, int type, int url, boolean selected) {
        this.title = title;
        this.type = type;
        this.url = url;
        this.selected = selected;
    }

    public GpuFilter getFilter() {
        return filter;
    }
}
