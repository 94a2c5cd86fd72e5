package listener;

/**
 * Told by ViewPagerLayoutManager which page the list has settled on.
 */
public interface OnViewPagerListener {

    /**
     * position is the adapter position of the settled page; isBottom is true only for the last
     * one.
     */
    void onPageSelected(boolean isBottom, int position);
}
