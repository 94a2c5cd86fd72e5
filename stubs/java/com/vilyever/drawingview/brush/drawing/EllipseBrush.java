// Stand-in for the drawing library's ellipse brush (com.vilyever.drawingview.brush.drawing.EllipseBrush): an ellipse inside the box spanned by the touch-down point and the finger.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.RectF;

public class EllipseBrush extends ShapeBrush {

    public static EllipseBrush defaultBrush() {
        return new EllipseBrush();
    }

    @Override
    protected void shape(Path path, float x0, float y0, float x, float y, RectF box) {
        path.addOval(box, Path.Direction.CW);
    }
}
