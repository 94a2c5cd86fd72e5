// Stand-in for the image editor's touch image view (com.stark.imgedit.view.imagezoom.ImageViewTouch): the fit-to-screen image view.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

public class ImageViewTouch extends ImageViewZoomBase {

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
