/*
 * Coordinates this binding with its title bar child through two dirty bits: bit 0x1 is set when
 * the child reports a change, and bit 0x2 is set by invalidateAll. Construction maps five slots,
 * with the include described in sIncludes at slot 1. The constructor then registers that child and
 * requests a rebind. Invalidation, pending checks, the lifecycle owner and execution are all
 * forwarded to the child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.mianman.sheng.R;

/**
 * Filter-screen binding that embeds the include_top layout as a child binding.
 */
public class StickerPicBinding extends AbstractStickerPicBinding{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the five binding slots; entry 0 lists the includes that sit directly under the
        // root view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // include_top is inflated as a child binding and stored at slot 1, which is why the id map
        // starts at 2.
        sIncludes.setIncludes(0, new String[] {"include_top"},
            new int[] {1}, new int[] {R.layout.include_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flPicSticker, 2);
        sViewsWithIds.put(R.id.ivPic, 3);
        sViewsWithIds.put(R.id.rvList, 4);
    }

    public StickerPicBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StickerPicBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing includeTop, the id that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (TitleBarBaseBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (stark.common.basic.view.container.StkRecycleView) bindings[4]
            );
        // Registers includeTop as a child of this binding; it runs after super has assigned the
        // field.
        setContainedBinding(this.includeTop);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation, leaving bit 0x1 for changes reported by
                // includeTop.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so both bindings rebind on the next pass.
        includeTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after releasing the lock; pending work in the title bar counts as pending work
        // here.
        if (includeTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar observes with the same lifecycle owner as this binding.
        includeTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the includeTop registration; any other id falls through to
                // false.
                return onChangeIncludeTop((TitleBarBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTop(TitleBarBaseBinding IncludeTop, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for all properties of the child. It ORs in 0x1, so after
            // invalidateAll (0x2) the flags read 0x3 until executeBindings clears them.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Lets the child execute its own pending bindings after this binding's flags are cleared,
        // so a rebind of this screen also refreshes the title bar.
        ViewDataBinding.executeBindingsOn(includeTop);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
