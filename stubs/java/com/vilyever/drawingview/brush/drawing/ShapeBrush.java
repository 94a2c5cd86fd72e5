// Stand-in for the drawing library's shape brush base (com.vilyever.drawingview.brush.drawing.ShapeBrush): a shape redrawn between the touch-down point and the finger.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.RectF;

public abstract class ShapeBrush extends DrawingBrush {

    @Override
    public void toPath(Path path, float x0, float y0, float x, float y) {
        path.reset();
        shape(path, x0, y0, x, y, new RectF(Math.min(x0, x), Math.min(y0, y), Math.max(x0, x), Math.max(y0, y)));
    }

    protected abstract void shape(Path path, float x0, float y0, float x, float y, RectF box);
}
