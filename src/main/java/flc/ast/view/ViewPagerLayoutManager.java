/*
 * A linear layout manager that attaches a PagerSnapHelper to its RecyclerView, so scrolling snaps
 * one item at a time. Each time scrolling comes to rest, it finds the snapped item and reports its
 * position to pageListener, with a flag for the last item.
 */
package flc.ast.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import listener.OnViewPagerListener;

/**
 * A linear layout manager that snaps one page at a time and reports the page it settles on.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    public OnViewPagerListener pageListener;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Attaches the snap helper here because the RecyclerView is only known once the manager is
        // attached.
        mSnapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Reports only when scrolling has stopped, not during a drag or a fling. With no listener
        // set, nothing is computed.
        if (state != RecyclerView.SCROLL_STATE_IDLE || pageListener == null) return;
        View snapView = mSnapHelper.findSnapView(this);
        if (snapView == null) return;
        int position = getPosition(snapView);
        // isBottom is true only at the last index. With 5 items, position 4 gives true and
        // position 3 gives false.
        pageListener.onPageSelected(position == getItemCount() - 1, position);
    }
}
