/*
 * Binds a filter list item, a round thumbnail and a name label under a RelativeLayout root, onto
 * ImageItemBaseBinding. The constructors map three slots and pass them to the base class. They
 * then clear the root's layout tag through the inherited container field and request a first
 * rebind. Afterward only the dirty flag changes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mianman.sheng.R;

public class FilterItemBinding extends ImageItemBaseBinding{

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivFilterImage, 1);
        sViewsWithIds.put(R.id.tvFilterName, 2);
    }

    public FilterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: root plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FilterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the thumbnail, slot 0 the root RelativeLayout and slot 2 the name label, in
        // the order the base constructor takes them.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.RoundImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tag on the view held in container, and setRootTag then records this
        // binding on the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x1 rather than ORing it, so any prior flag value collapses to one
                // pending bit.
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
        // Every variable id is accepted; nothing is stored.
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
            // Clearing under the same lock that hasPendingBindings reads with keeps the two
            // consistent.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
