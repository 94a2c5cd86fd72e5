// Stand-in for the slider library's view (range.RangeSlider): a slider from 0 to 100, along its longer side, that reports its progress.
package range;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSlider extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float minProgress = 0, maxProgress = 100;
    private float progress;
    private RangeChangeListener listener;

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setProgress(float progress) {
        setProgress(progress, false);
    }

    public void setOnRangeChangedListener(RangeChangeListener listener) {
        this.listener = listener;
    }

    private void setProgress(float value, boolean fromUser) {
        progress = Math.max(minProgress, Math.min(maxProgress, value));
        invalidate();
        if (listener != null) listener.onRangeChanged(this, progress, minProgress, fromUser);
    }

    /** Laid out along its longer side: vertical (maximum at the top) when taller than wide. */
    private boolean vertical() {
        return getHeight() > getWidth();
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private float length() {
        return Math.max(getWidth(), getHeight()) - 2 * radius();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius(), along = r + length() * (progress - minProgress) / (maxProgress - minProgress);
        paint.setStrokeWidth(r / 3);
        if (vertical()) {
            canvas.drawLine(r, r, r, getHeight() - r, paint);
            canvas.drawCircle(r, getHeight() - along, r, paint);
        } else {
            canvas.drawLine(r, r, getWidth() - r, r, paint);
            canvas.drawCircle(along, r, r, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float along = vertical() ? getHeight() - event.getY() : event.getX();
        float fraction = (along - radius()) / Math.max(1, length());
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && listener != null) listener.onStartTracking(this, true);
        setProgress(minProgress + fraction * (maxProgress - minProgress), true);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
            listener.onStopTracking(this, true);
        }
        return true;
    }
}
