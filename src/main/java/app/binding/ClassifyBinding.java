/*
 * Wires the list screen's back button, title, recycler and empty-state image into
 * ClassifyBindingBase through the standard data-binding cycle. mapBindings fills a five-slot array
 * from the ID table, and the private constructor passes the slots on and calls invalidateAll. The
 * resulting rebind only resets dirtyFlags, because no variable or observable is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mianman.sheng.R;

/**
 * Binding for the collection and my-paintings list screen; it binds no data, so execution only
 * clears flags.
 */
public class ClassifyBinding extends ClassifyBindingBase {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with every bit set, so the binding reads as pending from construction;
     * invalidateAll narrows it to 1 and executeBindings to 0.
     */
    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.rvClassifyList, 3);
        sViewsWithIds.put(R.id.ivNotData, 4);
    }

    public ClassifyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private ClassifyBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 3 holds the RecyclerView and slot 2 the title text, so the casts must keep matching
        // the IDs registered above or construction throws a ClassCastException.
        super(bindingComponent, root
                , 0
                , (ImageView) objects[1]
                , (ImageView) objects[4]
                , (RecyclerView) objects[3]
                , (TextView) objects[2]
        );
        this.dirtyFlags = -1;
        ((RelativeLayout) objects[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
