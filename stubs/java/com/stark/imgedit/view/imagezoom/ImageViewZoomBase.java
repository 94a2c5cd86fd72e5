// Stand-in for the image editor's zoomable image view base (com.stark.imgedit.view.imagezoom.ImageViewZoomBase): shows a bitmap through a fit-to-screen matrix.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewZoomBase extends ImageView {

    public enum DisplayType {
        FIT_TO_SCREEN
    }

    private final Matrix displayMatrix = new Matrix();
    private boolean fitToScreen;

    public ImageViewZoomBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setDisplayType(DisplayType type) {
        fitToScreen = type == DisplayType.FIT_TO_SCREEN;
        layoutImage();
    }

    /** The matrix mapping the bitmap's pixels onto this view. */
    public Matrix getImageViewMatrix() {
        return new Matrix(displayMatrix);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        layoutImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /** Centres the image, scaled to fit the view when FIT_TO_SCREEN is set. */
    private void layoutImage() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0) return;
        int iw = d.getIntrinsicWidth(), ih = d.getIntrinsicHeight();
        float scale = fitToScreen ? Math.min(getWidth() / (float) iw, getHeight() / (float) ih) : 1f;
        displayMatrix.setScale(scale, scale);
        displayMatrix.postTranslate((getWidth() - iw * scale) / 2, (getHeight() - ih * scale) / 2);
        setImageMatrix(displayMatrix);
    }
}
