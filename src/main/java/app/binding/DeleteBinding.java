/*
 * Wraps the inflated delete confirm dialog. mapBindings fills four slots, and the private
 * constructor reorders them into the base class's cancel, confirm, hint order, then tags the root
 * and marks it dirty. The public dirtyFlags word, read and written under the binding's own lock,
 * is the only state: invalidateAll sets it to 0x1 and requests a rebind, hasPendingBindings tests
 * it against zero, and executeBindings resets it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mianman.sheng.R;

/**
 * Binding for the delete confirm dialog; it binds no data.
 */
public class DeleteBinding extends DeleteBindingBase {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts as all ones; the constructor's invalidateAll overwrites it with 0x1.
     */
    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHint, 1);
        sViewsWithIds.put(R.id.tvCancel, 2);
        sViewsWithIds.put(R.id.tvConfirm, 3);
    }

    public DeleteBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root layout at 0, then hint, cancel and confirm at 1 to 3, as keyed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DeleteBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot numbers differ from argument order: cancel comes from slot 2, confirm from slot 3
        // and hint from slot 1.
        super(bindingComponent, root
                , 0
                , (TextView) objects[2]
                , (TextView) objects[3]
                , (TextView) objects[1]
        );
        ((LinearLayout) objects[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change is ignored.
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
