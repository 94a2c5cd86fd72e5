// Stand-in for the camera kit's filter type (filter.GpuFilter): a CameraView preview filter that hands every call on to the filter it wraps.
package filter;

import com.otaliastudios.cameraview.filter.Filter;

public class GpuFilter implements Filter {

    private final Filter filter;

    public GpuFilter(Filter filter) {
        this.filter = filter;
    }

    @Override
    public String getVertexShader() {
        return filter.getVertexShader();
    }

    @Override
    public String getFragmentShader() {
        return filter.getFragmentShader();
    }

    @Override
    public void onCreate(int programHandle) {
        filter.onCreate(programHandle);
    }

    @Override
    public void onDestroy() {
        filter.onDestroy();
    }

    @Override
    public void draw(long timestampUs, float[] transformMatrix) {
        filter.draw(timestampUs, transformMatrix);
    }

    @Override
    public void setSize(int width, int height) {
        filter.setSize(width, height);
    }

    @Override
    public Filter copy() {
        return new GpuFilter(filter.copy());
    }
}
