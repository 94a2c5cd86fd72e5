/*
 * Keeps the painting screen's views as public final fields, each assigned once in the constructor.
 * These are the drawing surface, a photo frame, a colour panel, a row of tool icons, colour and
 * shape lists, and vertical seek bars for pen and eraser size. Subclasses pass seventeen views
 * after the three standard binding arguments, and several parameters feed fields with a different
 * name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.VerticalSeekBar;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Base for the painting screen; the outer background layout is accepted but not kept.
 */
public abstract class PaintBinding extends ViewDataBinding {

    public final DrawingView drawingView;
    /**
     * Filled from the flColors parameter, a LinearLayout.
     */
    public final LinearLayout llPanel;
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final ImageView ivEraser;
    public final ImageView ivMore;
    /**
     * Filled from the ivPaintImage parameter.
     */
    public final ImageView ivPhoto;
    public final ImageView ivPen;
    public final ImageView ivRedo;
    public final ImageView ivShape;
    public final ImageView ivUndo;
    /**
     * A FrameLayout filled from the llPaint parameter.
     */
    public final FrameLayout drawingViewPhoto;
    public final StkRecycleView rvColors;
    public final StkRecycleView rvShapes;
    public final VerticalSeekBar sbEraser;
    public final VerticalSeekBar sbPen;

    public PaintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DrawingView drawingView, LinearLayout flColors, ImageView ivBack
        , ImageView ivClear, ImageView ivEraser, ImageView ivMore
        , ImageView ivPaintImage, ImageView ivPen, ImageView ivRedo
        , ImageView ivShape, ImageView ivUndo, FrameLayout llPaint
        , RelativeLayout rlBackground, StkRecycleView rvColorList, StkRecycleView rvShapeList
        , VerticalSeekBar sbEraserSize, VerticalSeekBar sbPenSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawingView = drawingView;
        this.llPanel = flColors;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivEraser = ivEraser;
        this.ivMore = ivMore;
        this.ivPhoto = ivPaintImage;
        this.ivPen = ivPen;
        this.ivRedo = ivRedo;
        this.ivShape = ivShape;
        this.ivUndo = ivUndo;
        this.drawingViewPhoto = llPaint;
        // rvColorList and rvShapeList feed rvColors and rvShapes.
        this.rvColors = rvColorList;
        this.rvShapes = rvShapeList;
        // sbEraserSize feeds sbEraser and sbPenSize feeds sbPen; both are vertical seek bars.
        this.sbEraser = sbEraserSize;
        this.sbPen = sbPenSize;
    }
}
