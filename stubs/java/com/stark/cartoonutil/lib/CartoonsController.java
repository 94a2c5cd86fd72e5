// Stand-in for the cartoon model (com.stark.cartoonutil.lib.CartoonsController): posterizes the picture and inks its edges.
package com.stark.cartoonutil.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.stark.cartoonutil.lib.gl.GLImageView;

public class CartoonsController extends BaseController {

    public CartoonsController(Context context, GLImageView imageView) {
        super(context, imageView);
    }

    public void applyCartoonsModel(b_2 callback) {
        Bitmap src = imageView.getImageSrc();
        show(() -> cartoon(src), callback);
    }

    private static Bitmap cartoon(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        int[] lum = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            lum[i] = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
        }
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                int edge = Math.abs(lum[i] - lum[y * w + Math.min(x + 1, w - 1)])
                        + Math.abs(lum[i] - lum[Math.min(y + 1, h - 1) * w + x]);
                int c = px[i];
                out[i] = edge > 40 ? Color.argb(Color.alpha(c), 20, 20, 20)
                        : Color.argb(Color.alpha(c), level(Color.red(c)), level(Color.green(c)), level(Color.blue(c)));
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Quantizes a channel to five levels. */
    private static int level(int v) {
        return Math.min(255, (v / 51) * 51 + 25);
    }
}
