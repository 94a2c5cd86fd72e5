package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a text colour cell: the cell and its colour dot.
 */
public abstract class ColorPickerBaseBinding extends ViewDataBinding {

    public final FrameLayout rootLayout;
    public final ImageView ivColor;

    /**
     * Stores the views the subclass passes in; flRoot is kept as rootLayout. The local field count
     * goes straight to ViewDataBinding.
     */
    public ColorPickerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flRoot, ImageView ivColor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = flRoot;
        this.ivColor = ivColor;
    }
}
