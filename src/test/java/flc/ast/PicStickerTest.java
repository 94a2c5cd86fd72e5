/*
 * Checks PicStickerActivity: its three sticker tabs, placing and dragging one sticker on a red
 * picture, and where that sticker lands in the saved PNG. The expected spot is the sticker
 * bitmap's opaque bounds mapped through its own matrix, then through the inverse of the image
 * view's matrix into picture pixels; the saved file's non-red area must match within 2 px on every
 * side. A second test confirms without a loaded picture and expects no file, no toast and the
 * screen still open.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.mianman.sheng.R;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.function.IntPredicate;

import flc.ast.activity.PicStickerActivity;
import flc.ast.activity.SelectPicActivity;
import sticker.StickerItem;

/** Job 6: stickers from three tabs placed on the picked picture and drawn into the saved PNG where they sit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicStickerTest {

    private PicStickerActivity editor;

    /**
     * The chosen tab's label is black and larger than the other's, and only its underline mark is
     * visible; count is the sticker grid's size on that tab.
     */
    private void assertTab(int count, int chosenText, int chosenMark, int otherText, int otherMark) {
        assertEquals(count, ((RecyclerView) editor.findViewById(R.id.rvPicSticker)).getAdapter().getItemCount());
        TextView chosen = editor.findViewById(chosenText), other = editor.findViewById(otherText);
        assertEquals(editor.getColor(R.color.black), chosen.getCurrentTextColor());
        assertEquals(editor.getColor(R.color.font_gray), other.getCurrentTextColor());
        assertTrue(chosen.getTextSize() > other.getTextSize());
        assertEquals(View.VISIBLE, editor.findViewById(chosenMark).getVisibility());
        assertEquals(View.GONE, editor.findViewById(otherMark).getVisibility());
    }

    /**
     * One DOWN, one MOVE by (dx, dy) and one UP, all with the same timestamp.
     */
    private void drag(View view, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** The box around the pixels that {@code keep} accepts. */
    private static RectF bounds(Bitmap bitmap, IntPredicate keep) {
        // The box starts inverted, so it is empty and the first union simply takes that pixel's
        // cell; if no pixel passes, it stays inverted.
        RectF box = new RectF(bitmap.getWidth(), bitmap.getHeight(), 0, 0);
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Each accepted pixel adds a 1×1 cell, so right and bottom end one past the last
                // pixel.
                if (keep.test(bitmap.getPixel(x, y))) box.union(x, y, x + 1, y + 1);
            }
        }
        return box;
    }

    @Test
    public void tabsStickerPlacedAndSaved() throws Exception {
        TestSupport.setUp(false);
        // The picture is pure red, so any non-red pixel in the saved file comes from the sticker.
        TestSupport.picture("photo", 200, 150, Color.RED);
        SelectPicActivity picker = PickPictureTest.pickFromTile(R.id.ivBeautifySticker, 0);
        editor = TestSupport.next(picker, PicStickerActivity.class);
        // The emotion tab is chosen on entry and holds 18 stickers.
        assertTab(18, R.id.tvEmotion, R.id.ivEmotion, R.id.tvText, R.id.ivText);
        editor.findViewById(R.id.llText).performClick();
        TestSupport.idle();
        assertTab(28, R.id.tvText, R.id.ivText, R.id.tvOther, R.id.ivOther);
        editor.findViewById(R.id.llOther).performClick();
        TestSupport.idle();
        assertTab(22, R.id.tvOther, R.id.ivOther, R.id.tvEmotion, R.id.ivEmotion);

        assertFalse(PickPictureTest.item(editor, R.id.rvPicSticker, 2).findViewById(R.id.llPicBorder).isSelected());
        PickPictureTest.item(editor, R.id.rvPicSticker, 2).performClick();
        TestSupport.idle();
        assertTrue(PickPictureTest.item(editor, R.id.rvPicSticker, 2).findViewById(R.id.llPicBorder).isSelected());
        StickerView stickers = editor.findViewById(R.id.stickerView);
        // Tapping one sticker puts exactly one item on the sticker view.
        assertEquals(1, stickers.getBank().size());
        StickerItem item = stickers.getBank().values().iterator().next();
        // The bitmap's rect mapped through the item's matrix is where it sits on screen; dragging
        // from its centre moves it by (-70, -50).
        RectF placed = new RectF(0, 0, item.bitmap.getWidth(), item.bitmap.getHeight());
        item.matrix.mapRect(placed);
        drag(stickers, placed.centerX(), placed.centerY(), -70, -50);
        // Where the sticker's visible pixels now sit, on the picture's own pixels.
        RectF expected = bounds(item.bitmap, color -> Color.alpha(color) != 0);
        // Mapped after the drag, so the matrix includes the move.
        item.matrix.mapRect(expected);
        Matrix toPicture = new Matrix();
        ((ImageViewTouch) editor.findViewById(R.id.ivPicSticker)).getImageViewMatrix().invert(toPicture);
        toPicture.mapRect(expected);

        editor.findViewById(R.id.ivConfirm).performClick();
        TestSupport.idle();
        File[] saved = new File(PathUtils.getInternalAppFilesPath() + "/MyWork").listFiles();
        assertEquals(1, saved.length);
        RectF drawn = bounds(BitmapFactory.decodeFile(saved[0].getPath()), color -> color != Color.RED);
        // The 2 px tolerance absorbs rounding between the float mapping and whole pixels.
        assertEquals(expected.left, drawn.left, 2);
        assertEquals(expected.top, drawn.top, 2);
        assertEquals(expected.right, drawn.right, 2);
        assertEquals(expected.bottom, drawn.bottom, 2);
        assertEquals(editor.getString(R.string.save_mine_success), TestSupport.toast());
        assertTrue(editor.isFinishing());
        // A confirmed save closes both the editor and the picker that opened it.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void confirmWithoutALoadedPictureSavesNothingAndStays() {
        TestSupport.setUp(false);
        // Points the editor at a file that does not exist, so no picture loads.
        PicStickerActivity.picStickerPath = new File(PathUtils.getInternalAppCachePath(), "missing.png").getPath();
        editor = Robolectric.setupActivity(PicStickerActivity.class);
        TestSupport.idle();
        editor.findViewById(R.id.ivConfirm).performClick();
        TestSupport.idle();
        // The MyWork folder was never created, so listFiles returns null.
        assertNull(new File(PathUtils.getInternalAppFilesPath() + "/MyWork").listFiles());
        assertNull(TestSupport.toast());
        assertFalse(editor.isFinishing());
    }
}
