/*
 * Binds an item layout's RoundImageView and selector ImageView into AbstractItemBinding with no
 * variables. mapBindings fills three slots with the FrameLayout root at slot 0, and the private
 * constructor passes slots 1 and 2 on, re-tags the root and invalidates. executeBindings clears
 * dirtyFlags when the requested rebind runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mianman.sheng.R;

import stark.common.basic.view.RoundImageView;

public class SelectPicItemBinding extends AbstractItemBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSelectPicImage, 1);
        sViewsWithIds.put(R.id.ivSelectPicSelector, 2);
    }

    public SelectPicItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing; no view here depends on a variable.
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

    private SelectPicItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 1 must be a RoundImageView and slot 2 an ImageView, matching the IDs registered
        // above.
        super(bindingComponent, root
                , 0
                , (RoundImageView) objects[1]
                , (ImageView) objects[2]
        );
        this.dirtyFlags = -1;
        ((FrameLayout) objects[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (field count 0), so no field change ever triggers a
        // rebind.
        return false;
    }
}
