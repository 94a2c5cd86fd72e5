// Stand-in for the image editor's sticker item (sticker.StickerItem): a bitmap and the matrix placing it on the view.
package sticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class StickerItem {

    public Bitmap bitmap;
    public Matrix matrix = new Matrix();

    public StickerItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
