/*
 * Binds a list page's back button, recycler and empty-state image into ListBindingBase and carries
 * no data variables. mapBindings fills four slots from the ID table. The private constructor
 * passes them on, clears the root's tag, stores itself as the root tag and calls invalidateAll,
 * after which executeBindings only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mianman.sheng.R;

import stark.common.basic.view.container.StkRecycleView;

public class ListPageBinding extends ListBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.rvList, 2);
        // ivNotData takes slot 3 though it is the second base argument, so objects[3] is passed
        // before objects[2] below.
        sViewsWithIds.put(R.id.ivNotData, 3);
    }

    public ListPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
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
            // Setting 1 marks a rebind as pending before requestRebind schedules it, so
            // hasPendingBindings is already true when the request is made.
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

    private ListPageBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root
                , 0
                , (ImageView) objects[1]
                , (ImageView) objects[3]
                , (StkRecycleView) objects[2]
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
