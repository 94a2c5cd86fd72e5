// Stand-in for the drawing library's rectangle brush (com.vilyever.drawingview.brush.drawing.RectangleBrush): a rectangle spanned by the touch-down point and the finger.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.RectF;

public class RectangleBrush extends ShapeBrush {

    public static RectangleBrush defaultBrush() {
        return new RectangleBrush();
    }

    @Override
    protected void shape(Path path, float x0, float y0, float x, float y, RectF box) {
        path.addRect(box, Path.Direction.CW);
    }
}
