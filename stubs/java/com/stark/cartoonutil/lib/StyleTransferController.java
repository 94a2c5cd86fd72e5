// Stand-in for the style-transfer model (com.stark.cartoonutil.lib.StyleTransferController): tints the photo's light and shade with the style picture's colours.
package com.stark.cartoonutil.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.stark.cartoonutil.lib.gl.GLImageView;

import java.io.InputStream;

public class StyleTransferController extends BaseController {

    public StyleTransferController(Context context, GLImageView imageView) {
        super(context, imageView);
    }

    public void applyStyleByImgInStorage(Uri styleUri, b_2 callback) {
        Bitmap src = imageView.getImageSrc();
        show(() -> transfer(src, loadStyle(styleUri)), callback);
    }

    private Bitmap loadStyle(Uri uri) throws Exception {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static Bitmap transfer(Bitmap src, Bitmap style) {
        int w = src.getWidth(), h = src.getHeight();
        Bitmap scaled = Bitmap.createScaledBitmap(style, w, h, true);
        int[] px = new int[w * h];
        int[] st = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        scaled.getPixels(st, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i], s = st[i];
            int lum = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
            px[i] = Color.argb(Color.alpha(c), mix(Color.red(c), Color.red(s), lum),
                    mix(Color.green(c), Color.green(s), lum), mix(Color.blue(c), Color.blue(s), lum));
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    /** 30% photo, 70% style colour lit by the photo's luminance. */
    private static int mix(int photo, int style, int lum) {
        return clamp((photo * 3 + clamp(style * lum / 128) * 7) / 10);
    }
}
