// Stand-in for the camera kit's filter list (filter.FilterType): each value makes the CameraView filter of the same name.
package filter;

import com.otaliastudios.cameraview.filter.Filters;

public enum FilterType {
    NONE, AUTO_FIX, BLACK_AND_WHITE, BRIGHTNESS, CONTRAST, CROSS_PROCESS, DOCUMENTARY, DUOTONE, FILL_LIGHT,
    GAMMA, GRAIN, GRAYSCALE, HUE, INVERT_COLORS, LOMOISH, POSTERIZE, SATURATION, SEPIA, SHARPNESS,
    TEMPERATURE, TINT, VIGNETTE;

    public GpuFilter getGpuFilter() {
        return new GpuFilter(Filters.valueOf(name()).newInstance());
    }

    public int getType() {
        return ordinal();
    }
}
