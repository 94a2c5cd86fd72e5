// Stand-in for the drawing library's brush base (com.vilyever.drawingview.brush.drawing.DrawingBrush): colour, size, and how a stroke's path follows the finger.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public abstract class DrawingBrush {

    protected int color = Color.BLACK;
    protected float size = 5;

    public void setColor(int color) {
        this.color = color;
    }

    public void setSize(float size) {
        this.size = size;
    }

    /** A paint for a new stroke with the brush's current settings. */
    public Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(size);
        return paint;
    }

    /** Updates a stroke's path, begun at (x0, y0), for the finger now at (x, y). */
    public abstract void toPath(Path path, float x0, float y0, float x, float y);
}
