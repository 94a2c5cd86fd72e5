/*
 * Base binding for a single-image item that only forwards the standard arguments; the image view
 * and variant are both dropped.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageBinding extends ViewDataBinding {

    public AbstractImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImage, int variant) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
