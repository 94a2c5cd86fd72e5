/*
 * Binds the paint menu layout's six views into EditMenuBindingBase and binds no variables.
 * mapBindings fills seven slots from the ID table, and the private constructor hands them to the
 * base, re-tags the root and invalidates. executeBindings merely resets dirtyFlags once the
 * requested rebind runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mianman.sheng.R;

public class PaintMenuBinding extends EditMenuBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 1);
        sViewsWithIds.put(R.id.ivCopyCartoon, 2);
        sViewsWithIds.put(R.id.llView, 3);
        sViewsWithIds.put(R.id.ivPaint, 4);
        sViewsWithIds.put(R.id.ivFreeDraw, 5);
        sViewsWithIds.put(R.id.rlEvent5, 6);
    }

    public PaintMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Dirty flag 1 marks a rebind as pending; requestRebind then schedules
            // executeBindings, which sets it back to 0.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private PaintMenuBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Arguments follow the base signature (ivBg, ivCopyCartoon, ivFreeDraw, ivPaint, llView,
        // rlEvent5), so ivFreeDraw from slot 5 comes before ivPaint from slot 4.
        super(bindingComponent, root
                , 0
                , (ImageView) objects[1]
                , (ImageView) objects[2]
                , (ImageView) objects[5]
                , (ImageView) objects[4]
                , (LinearLayout) objects[3]
                , (RelativeLayout) objects[6]
        );
        this.dirtyFlags = -1;
        ((RelativeLayout) objects[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
