// Stand-in for the slider library's listener (range.RangeChangeListener): progress changes and tracking start/stop.
package range;

public interface RangeChangeListener {

    void onRangeChanged(RangeSlider view, float value, float minProgress, boolean isFromUser);

    void onStartTracking(RangeSlider slider, boolean isFromUser);

    void onStopTracking(RangeSlider slider, boolean isFromUser);
}
