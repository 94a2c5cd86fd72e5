/*
 * Binds the cartoon screen layout to AbstractCartoonBinding. The public constructor collects the
 * root and six id-tagged views into an array. The private constructor casts them by slot into the
 * base fields, then clears the root tag and schedules a first rebind. No variables or observed
 * fields exist, so setVariable, onFieldChange and executeBindings only manage the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.mianman.sheng.R;

public class CartoonBinding extends AbstractCartoonBinding{

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivCartoonImageBack, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.glImgView, 3);
        sViewsWithIds.put(R.id.gpuImgView, 4);
        sViewsWithIds.put(R.id.ivSelectStyle, 5);
        sViewsWithIds.put(R.id.ivCartoonImageSave, 6);
    }

    public CartoonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: root plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private CartoonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 2 is the container, 3 and 4 the GL and GPU
        // views, then 1 back, 6 save and 5 style. Swapping two ImageView slots would not fail; it
        // would wire the wrong buttons.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (com.stark.cartoonutil.lib.gl.GLImageView) bindings[3]
            , (jp.co.cyberagent.android.gpuimage.GPUImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last so the first pass is scheduled only after the base fields and the root tag are
        // in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues a rebind; the eventual executeBindings call just clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed fields are registered and the method returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
