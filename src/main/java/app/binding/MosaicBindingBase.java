/*
 * Keeps the mosaic screen's views as public final fields, each filled once in the constructor
 * after the ViewDataBinding base is set up. These are a zoomable picture, a mosaic paint layer, a
 * mosaic list, eraser and size icons with their two seek bars, and the title bar, which is held as
 * a nested binding rather than a plain view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.MosaicPaintView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Base for the mosaic screen, including the nested title bar binding.
 */
public abstract class MosaicBindingBase extends ViewDataBinding {

    /**
     * Typed as the title bar base binding, so its back, confirm and title views are reached
     * through this field.
     */
    public final TitleBarBaseBinding titleBar;
    public final ImageViewTouch imageView;
    public final ImageView ivEraser;
    public final ImageView ivSize;
    public final MosaicPaintView mosaicView;
    public final StkRecycleView recyclerView;
    public final SeekBar eraserSeekBar;
    public final SeekBar sizeSeekBar;

    public MosaicBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TitleBarBaseBinding titleBar, ImageViewTouch imageViewTouch, ImageView ivEraser
        , ImageView ivSize, MosaicPaintView mosaicPaintView, StkRecycleView rvMosaic
        , SeekBar sbEraser, SeekBar sbSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.imageView = imageViewTouch;
        this.ivEraser = ivEraser;
        this.ivSize = ivSize;
        // imageViewTouch feeds imageView and mosaicPaintView feeds mosaicView.
        this.mosaicView = mosaicPaintView;
        this.recyclerView = rvMosaic;
        // rvMosaic feeds recyclerView, and sbEraser and sbSize feed eraserSeekBar and sizeSeekBar.
        this.eraserSeekBar = sbEraser;
        this.sizeSeekBar = sbSize;
    }
}
