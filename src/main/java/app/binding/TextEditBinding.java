/*
 * Wraps the inflated text-on-picture screen with its included title bar. mapBindings fills eight
 * slots and puts the include_top child binding at slot 1; the private constructor casts and
 * reorders the slots, registers the child, tags the root and marks both bindings dirty. One flag
 * word, guarded by this binding's lock, uses bit 0x2 for a full invalidation and bit 0x1 for a
 * reported child change. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner
 * each pass on to the child too.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.mianman.sheng.R;

/**
 * Text-on-picture binding that embeds the include_top layout as a child binding.
 */
public class TextEditBinding extends TextEditBaseBinding{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all, equal to the count given to mapBindings: the root, the included
        // title bar and six ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"include_top"},
            new int[] {1}, new int[] {R.layout.include_top});
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2, after the root and the include.
        sViewsWithIds.put(R.id.flPhoto, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.stickerView, 4);
        sViewsWithIds.put(R.id.etText, 5);
        sViewsWithIds.put(R.id.ivFontConfirm, 6);
        sViewsWithIds.put(R.id.rvColor, 7);
    }

    public TextEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TextEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the title bar, matching case 0 in
        // onFieldChange; arguments are not in slot order, so etText is slot 5 yet the first view
        // argument.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (TitleBarBaseBinding) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.stark.imgedit.view.TextStickerView) bindings[4]
            );
        // Runs before invalidateAll below reaches into includeTop; it links the child so that its
        // rebind requests are handled through this binding.
        setContainedBinding(this.includeTop);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so it rebinds along with this binding.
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
        // Pending work in the child counts even when this flag word is zero.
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
        // Gives the child the same lifecycle owner as this binding.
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
    /**
     * Field id 0 sets bit 0x1 and returns true, which makes ViewDataBinding request a rebind;
     * other ids return false and change nothing.
     */
    private boolean onChangeIncludeTop(TitleBarBaseBinding IncludeTop, int fieldId) {
        switch (fieldId) {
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
            // Both bits are cleared before the child runs, so a change reported during its pass is
            // kept.
            mDirtyFlags = 0;
        }
        // Runs the included title bar's bindings within this pass.
        ViewDataBinding.executeBindingsOn(includeTop);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
