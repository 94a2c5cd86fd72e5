// Stand-in for the maker's slider helper (stark.common.basic.utils.ProgressConvertUtil): maps a slider position onto a value range.
package stark.common.basic.utils;

public class ProgressConvertUtil {

    public static float progress2value(int progress, float minValue, float maxValue, int maxProgress) {
        return minValue + (maxValue - minValue) * progress / maxProgress;
    }
}
