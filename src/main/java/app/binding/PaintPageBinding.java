/*
 * Binds the painting screen's seventeen views into PaintBinding and binds no variables: a
 * DrawingView, two VerticalSeekBars, two StkRecycleViews, layout containers and several
 * ImageViews. mapBindings fills an eighteen-slot array with the LinearLayout root at slot 0. The
 * private constructor forwards slots 1 to 17, clears the root tag, stores itself on the root and
 * calls invalidateAll. With nothing bound, the rebind cycle only sets and clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mianman.sheng.R;
import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.VerticalSeekBar;
import stark.common.basic.view.container.StkRecycleView;

public class PaintPageBinding extends PaintBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivClear, 2);
        sViewsWithIds.put(R.id.ivMore, 3);
        sViewsWithIds.put(R.id.rlBackground, 4);
        sViewsWithIds.put(R.id.llPaint, 5);
        sViewsWithIds.put(R.id.ivPaintImage, 6);
        sViewsWithIds.put(R.id.drawingView, 7);
        sViewsWithIds.put(R.id.sbPenSize, 8);
        sViewsWithIds.put(R.id.sbEraserSize, 9);
        sViewsWithIds.put(R.id.flColors, 10);
        sViewsWithIds.put(R.id.rvColorList, 11);
        sViewsWithIds.put(R.id.rvShapeList, 12);
        sViewsWithIds.put(R.id.ivUndo, 13);
        sViewsWithIds.put(R.id.ivRedo, 14);
        sViewsWithIds.put(R.id.ivPen, 15);
        sViewsWithIds.put(R.id.ivEraser, 16);
        sViewsWithIds.put(R.id.ivShape, 17);
    }

    public PaintPageBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 18 covers the root plus slots 1 to 17; an ID registered with a higher slot
        // would not fit in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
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

    private PaintPageBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Arguments run in the alphabetical order of the view IDs, from drawingView through
        // sbPenSize, so slot numbers jump around: ivEraser from slot 16 comes fifth, right after
        // ivClear from slot 2.
        super(bindingComponent, root
                , 0
                , (DrawingView) objects[7]
                , (LinearLayout) objects[10]
                , (ImageView) objects[1]
                , (ImageView) objects[2]
                , (ImageView) objects[16]
                , (ImageView) objects[3]
                , (ImageView) objects[6]
                , (ImageView) objects[15]
                , (ImageView) objects[14]
                , (ImageView) objects[17]
                , (ImageView) objects[13]
                , (FrameLayout) objects[5]
                , (RelativeLayout) objects[4]
                , (StkRecycleView) objects[11]
                , (StkRecycleView) objects[12]
                , (VerticalSeekBar) objects[9]
                , (VerticalSeekBar) objects[8]
        );
        // Resets to all bits set after the base constructor; the invalidateAll call just below
        // narrows it to 1.
        this.dirtyFlags = -1;
        ((LinearLayout) objects[0]).setTag(null);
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
