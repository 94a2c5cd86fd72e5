// Stand-in for the drawing library's pen (com.vilyever.drawingview.brush.drawing.PenBrush): a freehand line, or an eraser.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class PenBrush extends DrawingBrush {

    private boolean isEraser;

    public static PenBrush defaultBrush() {
        return new PenBrush();
    }

    public void setIsEraser(boolean isEraser) {
        this.isEraser = isEraser;
    }

    @Override
    public Paint newPaint() {
        Paint paint = super.newPaint();
        if (isEraser) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        return paint;
    }

    @Override
    public void toPath(Path path, float x0, float y0, float x, float y) {
        path.lineTo(x, y);
    }
}
