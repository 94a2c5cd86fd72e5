// Stand-in for the drawing library's circle brush (com.vilyever.drawingview.brush.drawing.CircleBrush): a circle centred at the touch-down point through the finger.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.RectF;

public class CircleBrush extends ShapeBrush {

    public static CircleBrush defaultBrush() {
        return new CircleBrush();
    }

    @Override
    protected void shape(Path path, float x0, float y0, float x, float y, RectF box) {
        path.addCircle(x0, y0, (float) Math.hypot(x - x0, y - y0), Path.Direction.CW);
    }
}
