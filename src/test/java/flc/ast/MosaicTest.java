/*
 * Tests for the mosaic editor opened from the coding tile's picker on a green 400×300 photo. A
 * brush stroke through the middle paints the selected texture into the view's paint layer. The
 * eraser clears that layer, and picking another texture paints with it. The tool buttons switch
 * which slider shows. Confirming saves a PNG at the loaded picture's width, changed at the centre
 * but not at the corner. setUp sets the brush field that stroke(), painted() and texture() measure
 * against.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.mianman.sheng.R;
import com.stark.imgedit.view.MosaicPaintView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import flc.ast.activity.MosaicActivity;
import flc.ast.activity.SelectPicActivity;

/** Job 8: mosaic textures painted on the picked picture with a brush, erased with the eraser, saved as a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MosaicTest {

    /**
     * The photo colour, used to tell painted pixels from untouched ones in the saved file.
     */
    private static final int PHOTO = Color.rgb(30, 160, 90);

    private SelectPicActivity picker;
    private MosaicActivity editor;
    private MosaicPaintView brush;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp(false);
        TestSupport.picture("photo", 400, 300, PHOTO);
        picker = PickPictureTest.pickFromTile(R.id.ivPicCoding, 0);
        editor = TestSupport.next(picker, MosaicActivity.class);
        brush = editor.findViewById(R.id.mosaicPaintView);
    }

    /** A short horizontal stroke through the middle of the picture. */
    private void stroke() {
        long t = SystemClock.uptimeMillis();
        // The stroke starts 10 px left of centre and ends 10 px right of it, so it crosses the
        // centre pixel that painted() reads.
        float x = brush.getWidth() / 2f - 10, y = brush.getHeight() / 2f;
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + 20, y, 0));
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + 20, y, 0));
    }

    /** The painted layer at the middle of the picture. */
    private int painted() {
        // Reads the paint layer, not the combined picture, so only what the brush laid down is
        // seen.
        return brush.getPaintBit().getPixel(brush.getWidth() / 2, brush.getHeight() / 2);
    }

    /** Texture {@code n}'s pixel under the middle of the picture (the brush tiles it from the view's corner). */
    private int texture(int n) throws Exception {
        // Taking the centre modulo 64 finds the point inside one 64 px tile; for a view 300 wide,
        // 150 % 64 = 22.
        return BitmapFactory.decodeStream(editor.getAssets().open("mosaic/mosaic" + n + ".png"))
                .getPixel(brush.getWidth() / 2 % 64, brush.getHeight() / 2 % 64);
    }

    private float alpha(int position) {
        return PickPictureTest.item(editor, R.id.rv_mosaic, position).findViewById(R.id.iv_image).getAlpha();
    }

    private void tap(int id) {
        TestSupport.idleFor(600);
        editor.findViewById(id).performClick();
        TestSupport.idle();
    }

    private void assertTool(int selected, int slider, int other, int hidden) {
        assertTrue(editor.findViewById(selected).isSelected() && !editor.findViewById(other).isSelected());
        assertEquals(View.VISIBLE, editor.findViewById(slider).getVisibility());
        assertEquals(View.GONE, editor.findViewById(hidden).getVisibility());
    }

    @Test
    public void paintThenSave() throws Exception {
        Bitmap loaded = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.imageViewTouch)).getDrawable()).getBitmap();
        int screenWidth = editor.getResources().getDisplayMetrics().widthPixels;
        // The loaded picture must be at most half the screen width and keep the source's 4:3
        // shape: for 400×300, 400×3 == 300×4.
        assertTrue(loaded.getWidth() <= screenWidth / 2 && loaded.getWidth() * 3 == loaded.getHeight() * 4);
        RecyclerView textures = editor.findViewById(R.id.rv_mosaic);
        // The texture list has one row per file in the mosaic assets folder.
        assertEquals(editor.getAssets().list("mosaic").length, textures.getAdapter().getItemCount());
        // The selected texture row is fully opaque and the others are dimmed to 0.3.
        assertEquals(1f, alpha(0), 0);
        assertEquals(0.3f, alpha(1), 0.01);

        stroke();
        // Row p paints with mosaic(p+1).png, so the default row 0 matches texture 1, and later row
        // 2 matches texture 3.
        assertEquals(texture(1), painted());

        tap(R.id.ivConfirm);
        assertEquals(editor.getString(R.string.save_mine_success), TestSupport.toast());
        assertTrue(editor.isFinishing() && picker.isFinishing());
        File[] saved = new File(PathUtils.getInternalAppFilesPath() + "/MyWork").listFiles();
        assertEquals(1, saved.length);
        Bitmap out = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(loaded.getWidth(), out.getWidth());
        assertNotEquals(PHOTO, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
        // The corner at (2, 2) is far from the short stroke, so it keeps the photo colour in the
        // saved file.
        assertEquals(PHOTO, out.getPixel(2, 2));
    }

    @Test
    public void toolsShowTheirSlidersEraserRemovesTexturePickPaintsAgain() throws Exception {
        assertTool(R.id.ivSize, R.id.sbSize, R.id.ivEraser, R.id.sbEraser);
        stroke();
        // The brush leaves an opaque pixel, and the eraser's stroke brings its alpha back to 0.
        assertEquals(255, Color.alpha(painted()));

        tap(R.id.ivEraser);
        assertTool(R.id.ivEraser, R.id.sbEraser, R.id.ivSize, R.id.sbSize);
        stroke();
        assertEquals(0, Color.alpha(painted()));

        PickPictureTest.item(editor, R.id.rv_mosaic, 2).performClick();
        TestSupport.idle();
        assertEquals(1f, alpha(2), 0);
        stroke();
        assertEquals(texture(3), painted());

        // Going back to the size tool restores its slider and selection and hides the eraser's.
        tap(R.id.ivSize);
        assertTool(R.id.ivSize, R.id.sbSize, R.id.ivEraser, R.id.sbEraser);
    }
}
