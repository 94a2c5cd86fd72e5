// Stand-in for the image editor's native filter set (com.stark.imgedit.fliter.PhotoProcessing): changes a mutable bitmap's pixels per filter index.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class PhotoProcessing {

    /**
     * The camera's filter list by index: 0 original, 1 cross process, 2 black and white, 3 brightness,
     * 4 contrast, 5 lomo, 6 documentary, 7 fill light; others leave it.
     */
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
                case 1: r += (r - 128) / 3; g += 12; b = b * 3 / 4 + 40; break;
                case 2: r = g = b = lum; break;
                case 3: r += 40; g += 40; b += 40; break;
                case 4: r = (r - 128) * 3 / 2 + 128; g = (g - 128) * 3 / 2 + 128; b = (b - 128) * 3 / 2 + 128; break;
                case 5:
                    float dx = i % w - cx, dy = i / w - cy;
                    float f = 1f - 0.8f * (dx * dx + dy * dy) / maxD;
                    r = (int) ((lum + (r - lum) * 3 / 2) * f);
                    g = (int) ((lum + (g - lum) * 3 / 2) * f);
                    b = (int) ((lum + (b - lum) * 3 / 2) * f);
                    break;
                case 6: r = (r + lum) / 2 - 10; g = (g + lum) / 2 - 10; b = (b + lum) / 2 - 10; break;
                case 7: r += (255 - r) * (255 - lum) / 512; g += (255 - g) * (255 - lum) / 512; b += (255 - b) * (255 - lum) / 512; break;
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
