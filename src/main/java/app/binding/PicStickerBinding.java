/*
 * Wraps the inflated sticker screen together with its included title bar. mapBindings fills
 * fourteen slots and puts the include_top child binding at slot 1; the private constructor casts
 * and reorders the slots, registers the child, tags the root and marks everything dirty. Two bits
 * of one flag word, guarded by this binding's lock, track work: 0x2 comes from invalidateAll and
 * 0x1 from a reported title bar change. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each also act on the child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.mianman.sheng.R;

/**
 * Sticker binding that embeds the include_top layout as a child binding.
 */
public class PicStickerBinding extends PicStickerBaseBinding{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots, matching the mapBindings count; the include entry below belongs to the
        // root at slot 0 and places the include_top binding at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"include_top"},
            new int[] {1}, new int[] {R.layout.include_top});
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2 because slots 0 and 1 hold the root and the included title bar.
        sViewsWithIds.put(R.id.ivPicSticker, 2);
        sViewsWithIds.put(R.id.stickerView, 3);
        sViewsWithIds.put(R.id.rvPicSticker, 4);
        sViewsWithIds.put(R.id.llEmotion, 5);
        sViewsWithIds.put(R.id.tvEmotion, 6);
        sViewsWithIds.put(R.id.ivEmotion, 7);
        sViewsWithIds.put(R.id.llText, 8);
        sViewsWithIds.put(R.id.tvText, 9);
        sViewsWithIds.put(R.id.ivText, 10);
        sViewsWithIds.put(R.id.llOther, 11);
        sViewsWithIds.put(R.id.tvOther, 12);
        sViewsWithIds.put(R.id.ivOther, 13);
    }

    public PicStickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PicStickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the title bar, matching case 0 in
        // onFieldChange; view arguments are not in slot order, so ivEmotion comes from slot 7 and
        // ivOther from slot 13.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.stark.imgedit.view.StickerView) bindings[3]
            , (TitleBarBaseBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // Runs before invalidateAll below; it links the child to this binding, so the child's
        // rebind requests are handled through this parent.
        setContainedBinding(this.titleBar);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; bit 0x1 is left for a title bar change.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so both are rebound on the next pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when this flag word is zero.
        if (titleBar.hasPendingBindings()) {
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
        // Passes the same owner on so the child observes with the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true, which makes ViewDataBinding request a rebind; any
     * other id is ignored and returns false.
     */
    private boolean onChangeTitleBar(TitleBarBaseBinding TitleBar, int fieldId) {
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
            // Clears both bits before the child runs, so a change the child reports during its
            // pass sets a fresh bit.
            mDirtyFlags = 0;
        }
        // Runs the title bar's bindings as part of this pass.
        ViewDataBinding.executeBindingsOn(titleBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
