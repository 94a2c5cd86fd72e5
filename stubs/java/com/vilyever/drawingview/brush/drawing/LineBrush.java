// Stand-in for the drawing library's line brush (com.vilyever.drawingview.brush.drawing.LineBrush): a straight line from the touch-down point to the finger.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.RectF;

public class LineBrush extends ShapeBrush {

    public static LineBrush defaultBrush() {
        return new LineBrush();
    }

    @Override
    protected void shape(Path path, float x0, float y0, float x, float y, RectF box) {
        path.moveTo(x0, y0);
        path.lineTo(x, y);
    }
}
