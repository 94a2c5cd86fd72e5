// Stand-in for the image editor's mosaic brush view (com.stark.imgedit.view.MosaicPaintView): paints the mosaic texture where touched, or erases it.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MosaicPaintView extends View {

    private final Paint paint = newStroke();
    private final Paint eraser = newStroke();
    private final Path path = new Path();
    private Bitmap paintBit;
    private Canvas paintCanvas;
    private boolean isEraser;

    public MosaicPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    private static Paint newStroke() {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        return p;
    }

    /** The texture the brush paints, tiled over the view. */
    public void setMosaicBitmap(Bitmap bitmap) {
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    public void setWidth(int width) {
        paint.setStrokeWidth(width);
    }

    public void setEraserWidth(int width) {
        eraser.setStrokeWidth(width);
    }

    public void setEraser(boolean eraser) {
        isEraser = eraser;
    }

    /** The painted layer, in view coordinates; null before the view has a size. */
    public Bitmap getPaintBit() {
        return paintBit;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        paintBit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        paintCanvas = new Canvas(paintBit);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paintBit != null) {
            canvas.drawBitmap(paintBit, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(event.getX(), event.getY());
                path.lineTo(event.getX(), event.getY() + 0.1f);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            default:
                return true;
        }
        if (paintCanvas != null && (isEraser || paint.getShader() != null)) {
            paintCanvas.drawPath(path, isEraser ? eraser : paint);
            invalidate();
        }
        return true;
    }
}
