/*
 * Wires the home layout's twenty-one slots into the AbstractHomeBinding constructor, then tracks
 * only whether a rebind is pending. The public constructor runs mapBindings over the tree. The
 * private one casts each slot to the type the base constructor expects, clears the root tag and
 * requests a first rebind. Because nothing is observed, setVariable and onFieldChange do no work,
 * and executeBindings just resets the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mianman.sheng.R;

/**
 * Binding for the copy-a-cartoon screen layout; all twenty non-root views are looked up by id and
 * none carry bound expressions.
 */
public class HomeBinding extends AbstractHomeBinding{

    /**
     * Slots run from 1 to 20. Each category row (person, pet, trick, fruit, cartoon) takes three
     * consecutive slots for its layout, label and icon, and the classify list is slot 20.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.rvList, 3);
        sViewsWithIds.put(R.id.llNav, 4);
        sViewsWithIds.put(R.id.llPerson, 5);
        sViewsWithIds.put(R.id.tvPerson, 6);
        sViewsWithIds.put(R.id.ivPerson, 7);
        sViewsWithIds.put(R.id.llPet, 8);
        sViewsWithIds.put(R.id.tvPet, 9);
        sViewsWithIds.put(R.id.ivPet, 10);
        sViewsWithIds.put(R.id.llTrick, 11);
        sViewsWithIds.put(R.id.tvTrick, 12);
        sViewsWithIds.put(R.id.ivTrick, 13);
        sViewsWithIds.put(R.id.llFruit, 14);
        sViewsWithIds.put(R.id.tvFruit, 15);
        sViewsWithIds.put(R.id.ivFruit, 16);
        sViewsWithIds.put(R.id.llCartoon, 17);
        sViewsWithIds.put(R.id.tvCartoon, 18);
        sViewsWithIds.put(R.id.ivCartoon, 19);
        sViewsWithIds.put(R.id.rvClassifyList, 20);
    }

    public HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 is the root plus the twenty mapped ids, so it must exceed the largest slot number.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by type, not by slot: six ImageViews, six LinearLayouts, two
        // RecyclerViews, then six TextViews. For example, slot 19 (ivCartoon) is the second
        // argument and slot 1 (ivBack) the first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (TextView) bindings[18]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called after the base fields and root tag are set, so the first scheduled pass sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Claims any variable id as set without keeping it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, resetting the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
