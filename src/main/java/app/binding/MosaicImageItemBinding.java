/*
 * Binds a mosaic image item whose RelativeLayout root holds one image view. The constructors map
 * two slots and hand the image view and a variant of 0 to AbstractImageBinding, which keeps
 * neither. They then set a tag string on the root, record the binding on it and request a first
 * rebind. After that, the dirty flag alone tracks pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.mianman.sheng.R;

public class MosaicImageItemBinding extends AbstractImageBinding{

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_image, 1);
    }

    public MosaicImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private MosaicImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor discards both trailing arguments, so this binding exposes no image
        // field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , 0
            );
        ((RelativeLayout) bindings[0]).setTag("layout/item_ie_mosaic_img_0");
        // The root was just given a tag string rather than null; setRootTag then records this
        // binding on that root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 overrides the all-ones initializer value, leaving exactly one pending bit.
                mDirtyFlags = 0x1L;
        }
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
        boolean variableSet = true;
        // No variables exist; every id is reported as set.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field ids are registered, and the method returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
