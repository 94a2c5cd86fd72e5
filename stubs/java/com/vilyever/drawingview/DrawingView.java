// Stand-in for the drawing library's canvas view (com.vilyever.drawingview.DrawingView): draws strokes with the set brush, undoes, redoes, clears and reports undo/redo state.
package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vilyever.drawingview.brush.drawing.DrawingBrush;

import java.util.ArrayList;
import java.util.List;

public class DrawingView extends View {

    public interface UndoRedoStateDelegate {
        void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo);
    }

    /** One stroke, or a clear (no brush) that hides the strokes before it. */
    public static class DrawingStep {
        private final DrawingBrush brush;
        private final Paint paint;
        private final Path path = new Path();
        private float x0, y0;

        DrawingStep(DrawingBrush brush) {
            this.brush = brush;
            this.paint = brush == null ? null : brush.newPaint();
        }

        public boolean isClearStep() {
            return brush == null;
        }
    }

    private final List<DrawingStep> steps = new ArrayList<>();
    private int current;
    private DrawingBrush brush;
    private UndoRedoStateDelegate undoRedoStateDelegate;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        steps.add(new DrawingStep(null));
    }

    public void setBrush(DrawingBrush brush) {
        this.brush = brush;
    }

    public void setUndoRedoStateDelegate(UndoRedoStateDelegate delegate) {
        this.undoRedoStateDelegate = delegate;
    }

    public DrawingStep getCurrentDrawingStep() {
        return steps.get(current);
    }

    public void undo() {
        if (current > 0) {
            current--;
            changed();
        }
    }

    public void redo() {
        if (current < steps.size() - 1) {
            current++;
            changed();
        }
    }

    public void clear() {
        push(new DrawingStep(null));
    }

    private void push(DrawingStep step) {
        steps.subList(current + 1, steps.size()).clear();
        steps.add(step);
        current = steps.size() - 1;
        changed();
    }

    private void changed() {
        invalidate();
        if (undoRedoStateDelegate != null) {
            undoRedoStateDelegate.onUndoRedoStateChange(this, current > 0, current < steps.size() - 1);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int first = current;
        while (!steps.get(first).isClearStep()) first--;
        // A layer of its own lets the eraser clear strokes without punching through what lies below.
        int layer = canvas.saveLayer(null, null);
        for (int i = first + 1; i <= current; i++) {
            canvas.drawPath(steps.get(i).path, steps.get(i).paint);
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            DrawingStep step = new DrawingStep(brush);
            step.x0 = x;
            step.y0 = y;
            step.path.moveTo(x, y);
            brush.toPath(step.path, x, y, x + 0.1f, y);
            push(step);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE || event.getActionMasked() == MotionEvent.ACTION_UP) {
            DrawingStep step = steps.get(current);
            step.brush.toPath(step.path, step.x0, step.y0, x, y);
            invalidate();
        }
        return true;
    }
}
