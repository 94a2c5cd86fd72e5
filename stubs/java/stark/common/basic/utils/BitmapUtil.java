// Stand-in for the maker's bitmap helper (stark.common.basic.utils.BitmapUtil): frees a bitmap.
package stark.common.basic.utils;

import android.graphics.Bitmap;

public class BitmapUtil {

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
