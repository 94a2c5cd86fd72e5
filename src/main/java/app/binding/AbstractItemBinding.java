/*
 * Base binding for list items, with three constructors for three item layouts. Each forwards the
 * standard arguments and keeps one view in imageView, which is typed Object so it can hold either
 * an ImageView or a RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class AbstractItemBinding extends ViewDataBinding {

    /**
     * The runtime type depends on which constructor ran, so callers must cast before use.
     */
    public final Object imageView;

    public AbstractItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, ImageView otherImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public AbstractItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    /**
     * Stores the plain imageView argument; roundImage is dropped.
     */
    public AbstractItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView roundImage, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
