// Stand-in for the cartoon library's GL renderer view (com.stark.cartoonutil.lib.gl.GLImageView): an ImageView that keeps the model's input and shows the result.
package com.stark.cartoonutil.lib.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GLImageView extends ImageView {

    private Bitmap src;

    public GLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the bitmap as the models' input and shows it; recycleOld frees the previous input. */
    public void setImageSrc(Bitmap bitmap, boolean recycleOld) {
        Bitmap old = src;
        src = bitmap;
        setImageBitmap(bitmap);
        if (recycleOld && old != null && old != bitmap) {
            old.recycle();
        }
    }

    public Bitmap getImageSrc() {
        return src;
    }
}
