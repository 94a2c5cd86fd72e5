/*
 * Base binding for a sticker item. Only rootLayout is kept, while the sticker ImageView and the
 * variant integer are dropped after the super call.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractStickerBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public AbstractStickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSticker, RelativeLayout rootLayout, int variant) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
