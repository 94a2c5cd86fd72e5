/*
 * Binds the cartoon menu layout's seven views and no data variables, so its rebind cycle only sets
 * and clears a dirty flag. The public constructor has mapBindings fill an eight-slot array, with
 * the root in slot 0 and the registered IDs in slots 1 to 7. The private constructor passes those
 * slots to the base, re-tags the root and calls invalidateAll, whose requested rebind ends in
 * executeBindings clearing the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mianman.sheng.R;

public class CartoonMenuBinding extends CartoonMenuBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must be below the 8 passed to mapBindings, or the view would have
        // no place in the array.
        sViewsWithIds.put(R.id.ivPicToCartoon, 1);
        sViewsWithIds.put(R.id.ivBeautifySticker, 2);
        sViewsWithIds.put(R.id.ivPicFilter, 3);
        sViewsWithIds.put(R.id.ivCartoonBackground, 4);
        sViewsWithIds.put(R.id.ivPicCoding, 5);
        sViewsWithIds.put(R.id.ivPicText, 6);
        sViewsWithIds.put(R.id.rlEvent5, 7);
    }

    public CartoonMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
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

    private CartoonMenuBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slots are passed in the alphabetical order of their view IDs, not in slot order:
        // ivPicToCartoon, registered as slot 1, goes sixth.
        super(bindingComponent, root
                , 0
                , (ImageView) objects[2]
                , (ImageView) objects[4]
                , (ImageView) objects[5]
                , (ImageView) objects[3]
                , (ImageView) objects[6]
                , (ImageView) objects[1]
                , (RelativeLayout) objects[7]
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
