/*
 * Holds a pen colour cell's container and dot as final fields, set once by ColorItemBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a pen colour cell: the cell and its colour dot.
 */
public abstract class ColorItemBaseBinding extends ViewDataBinding {

    public final FrameLayout colorContainer;
    public final ImageView colorImage;

    /**
     * flColor is stored as colorContainer and ivColor as colorImage.
     */
    public ColorItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flColor, ImageView ivColor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorContainer = flColor;
        this.colorImage = ivColor;
    }
}
