/*
 * Builds the binding for the cartoon background layout. mapBindings walks the root into a 7-slot
 * array: slot 0 is the root, slot 1 the included title bar's binding, and slots 2 to 6 the views
 * with ids. No variables are bound. In the dirty mask, 0x1 marks a change reported for the include
 * and 0x2 a full invalidation. Invalidation, the pending check and execution each pass through to
 * includeTop as well.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.mianman.sheng.R;

/**
 * Cartoon background binding that embeds the include_top layout as a child binding.
 */
public class BackgroundEditBinding extends BackgroundEditBaseBinding{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(0, ...) says the include sits inside the view at slot 0 and that its binding
        // goes to slot 1. The 7 must match the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"include_top"},
            new int[] {1}, new int[] {R.layout.include_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flPicSticker, 2);
        sViewsWithIds.put(R.id.ivBg, 3);
        sViewsWithIds.put(R.id.ivPhoto, 4);
        sViewsWithIds.put(R.id.sbProgress, 5);
        sViewsWithIds.put(R.id.rvBgList, 6);
    }

    public BackgroundEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BackgroundEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, the one onFieldChange handles for
        // includeTop.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (TitleBarBaseBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.SeekBar) bindings[5]
            );
        // Makes this binding the containing binding of includeTop, so a rebind the title bar
        // requests is routed through this binding. It must come after super, which is where
        // includeTop is set.
        setContainedBinding(this.includeTop);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it, which drops a pending 0x1; the full
                // pass does everything 0x1 would.
                mDirtyFlags = 0x2L;
        }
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
        includeTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTop((TitleBarBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTop(TitleBarBaseBinding IncludeTop, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and reports the change; other field ids are ignored and
            // return false.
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
        ViewDataBinding.executeBindingsOn(includeTop);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
