// Stand-in for the drawing library's isosceles triangle brush (com.vilyever.drawingview.brush.drawing.IsoscelesTriangleBrush): apex at the box's top centre, base along its bottom.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.RectF;

public class IsoscelesTriangleBrush extends ShapeBrush {

    public static IsoscelesTriangleBrush defaultBrush() {
        return new IsoscelesTriangleBrush();
    }

    @Override
    protected void shape(Path path, float x0, float y0, float x, float y, RectF box) {
        path.moveTo(box.centerX(), box.top);
        path.lineTo(box.right, box.bottom);
        path.lineTo(box.left, box.bottom);
        path.close();
    }
}
