/*
 * Binds the mosaic editing screen: an included title bar plus a zoomable image, a mosaic paint
 * view, two icons, two seek bars and a StkRecycleView. mapBindings fills nine slots and puts the
 * included layout's binding in slot 1; the private constructor registers that binding as contained
 * and as observed field 0. Title-bar changes add flag 1 to mDirtyFlags through onFieldChange, and
 * invalidateAll sets flag 2. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each also forward to the title bar, so both bindings move together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mianman.sheng.R;
import com.stark.imgedit.view.MosaicPaintView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;

public class MosaicBinding extends MosaicBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Declares one include under the root in slot 0: the include_top layout, whose binding
        // mapBindings stores in slot 1.
        sIncludes.setIncludes(0, new String[]{"include_top"}, new int[]{1}, new int[]{R.layout.include_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewTouch, 2);
        sViewsWithIds.put(R.id.mosaicPaintView, 3);
        sViewsWithIds.put(R.id.ivEraser, 4);
        sViewsWithIds.put(R.id.ivSize, 5);
        sViewsWithIds.put(R.id.sbEraser, 6);
        sViewsWithIds.put(R.id.sbSize, 7);
        sViewsWithIds.put(R.id.rv_mosaic, 8);
    }

    public MosaicBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the title bar, the single observed field, matching the count of
                // 1 given to the base constructor.
                return onChangeTitleBar((TitleBarBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 2 marks a full invalidation and stays distinct from flag 1, which
            // onChangeTitleBar sets; after both, the value is 3 until executeBindings zeroes it.
            mDirtyFlags = 2;
        }
        titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, so a caller waiting on this binding
        // also waits for the child.
        if (titleBar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    private MosaicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TitleBarBaseBinding) bindings[1]
                //2
                , (ImageViewTouch) bindings[2]
                //4
                , (ImageView) bindings[4]
                //5
                , (ImageView) bindings[5]
                //3
                , (MosaicPaintView) bindings[3]
                //8
                , (StkRecycleView) bindings[8]
                //6
                , (SeekBar) bindings[6]
                //7
                , (SeekBar) bindings[7]
        );
        mDirtyFlags = -1;
        // Makes this binding the title bar's container, so the child's rebind requests go through
        // this binding.
        setContainedBinding(titleBar);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeTitleBar(TitleBarBaseBinding titleBar, int fieldId) {
        // Field id 0 is the whole-object change signal; any other field id from the title bar is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

}
