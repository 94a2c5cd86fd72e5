/*
 * Forwards the standard arguments and stores four members set once here: the frame layout, the
 * child title bar binding, the picture view and the filter list. Subclasses supply them from their
 * mapped slots.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Base for the filter screen, including the nested title bar binding.
 */
public abstract class AbstractStickerPicBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    /**
     * A child binding rather than a view; StickerPicBinding registers it as contained and forwards
     * invalidation, pending checks and the lifecycle owner to it.
     */
    public final TitleBarBaseBinding includeTop;
    public final ImageView picImage;
    public final StkRecycleView filterList;

    public AbstractStickerPicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout, TitleBarBaseBinding includeTop, ImageView picImage, StkRecycleView filterList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.includeTop = includeTop;
        this.picImage = picImage;
        this.filterList = filterList;
    }
}
