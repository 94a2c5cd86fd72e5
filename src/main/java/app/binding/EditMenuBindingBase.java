/*
 * Base for edit-menu bindings such as PaintMenuBinding: it receives six views from the subclass
 * and passes the observed-field count on to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class EditMenuBindingBase extends ViewDataBinding {

    public final ImageView ivCopyCartoon;
    public final ImageView ivFreeDraw;
    public final ImageView ivPaint;
    public final RelativeLayout rlEvent5;

    public EditMenuBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView ivBg
            , ImageView ivCopyCartoon
            , ImageView ivFreeDraw
            , ImageView ivPaint
            , LinearLayout llView
            , RelativeLayout rlEvent5
    ) {
        // Of the six views received, only these four become fields, so ivBg and llView are not
        // reachable through this class.
        super(bindingComponent, root, localFieldCount);
        this.ivCopyCartoon = ivCopyCartoon;
        this.ivFreeDraw = ivFreeDraw;
        this.ivPaint = ivPaint;
        this.rlEvent5 = rlEvent5;
    }

}
