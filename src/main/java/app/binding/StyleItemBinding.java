/*
 * Binds a style item's single cover ImageView into AbstractImageBinding and binds no variables.
 * mapBindings fills a two-slot array, with the root RelativeLayout in slot 0 and ivStyleCover in
 * slot 1. The private constructor forwards the cover, clears the root's tag, stores itself on the
 * root and calls invalidateAll; executeBindings then only zeroes dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mianman.sheng.R;

public class StyleItemBinding extends AbstractImageBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Stays nonzero from creation until the first executeBindings, so hasPendingBindings is true
     * for a freshly built item.
     */
    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivStyleCover, 1);
    }

    public StyleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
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
        // Schedules executeBindings instead of running it now; callers that need the views settled
        // at once can use executePendingBindings.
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

    private StyleItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The trailing 2 is ignored by the base constructor.
        super(bindingComponent, root
                , 0
                , (ImageView) objects[1]
                ,2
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
