/*
 * Holds a filter cell's rounded picture, its RelativeLayout container and its text label as public
 * final fields, assigned once in the constructor from views passed after the standard binding
 * arguments.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * Base for a filter cell: picture, container and label.
 */
public abstract class ImageItemBaseBinding extends ViewDataBinding {

    public final RoundImageView picture;
    public final RelativeLayout container;
    public final TextView label;

    public ImageItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView ivFilterImage, RelativeLayout rlContainer, TextView tvFilterName) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter names differ from field names: ivFilterImage feeds picture, rlContainer feeds
        // container and tvFilterName feeds label.
        this.picture = ivFilterImage;
        this.container = rlContainer;
        this.label = tvFilterName;
    }
}
