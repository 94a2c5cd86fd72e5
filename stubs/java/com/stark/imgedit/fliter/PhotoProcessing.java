// Stand-in for the image editor's native filter set (com.stark.imgedit.fliter.PhotoProcessing): changes a mutable bitmap's pixels per filter index.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class PhotoProcessing {

    /** 0 grey, 1 sepia, 2 invert, 3 warm, 4 cool, 5 brighten, 6 contrast, 7 vignette; others leave it. */
    public static void a(Bitmap bitmap, int index) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        float cx = w / 2f, cy = h / 2f, maxD = cx * cx + cy * cy;
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int a = Color.alpha(c), r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            int lum = (r * 299 + g * 587 + b * 114) / 1000;
            switch (index) {
                case 0: r = g = b = lum; break;
                case 1: r = lum + 40; g = lum + 20; b = lum - 20; break;
                case 2: r = 255 - r; g = 255 - g; b = 255 - b; break;
                case 3: r += 30; b -= 30; break;
                case 4: r -= 30; b += 30; break;
                case 5: r += 40; g += 40; b += 40; break;
                case 6: r = (r - 128) * 3 / 2 + 128; g = (g - 128) * 3 / 2 + 128; b = (b - 128) * 3 / 2 + 128; break;
                case 7:
                    float dx = i % w - cx, dy = i / w - cy;
                    float f = 1f - 0.8f * (dx * dx + dy * dy) / maxD;
                    r = (int) (r * f); g = (int) (g * f); b = (int) (b * f);
                    break;
                default: break;
            }
            px[i] = Color.argb(a, clamp(r), clamp(g), clamp(b));
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }
}
