/*
 * Tests walk from the home screen's cartoon tile to a style screen with three covers, where covers
 * 0, 1 and 2 set picker types 16, 17 and 15. They then pick a photo and inspect
 * CartoonImageActivity. Cover 0 shows a converted bitmap in glImgView and saves it. Cover 1 hands
 * the photo to a GPUImageView with GPUImage's toon filter. Cover 2 asks for a photo and then a
 * style picture, and its style button returns to the same picker for another choice. cover() sets
 * picker, opened() sets editor and saveWritesPng reads both, so the helpers must run in that
 * order.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.mianman.sheng.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import flc.ast.activity.CartoonImageActivity;
import flc.ast.activity.CartoonPicActivity;
import flc.ast.activity.SelectPicActivity;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

/** Job 3: a style cover picks the way a photo becomes a cartoon: the cartoon model, GPUImage's toon filter, style transfer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartoonPicTest {

    /**
     * The photo's single colour; each path's result is compared against it to show the picture was
     * actually changed.
     */
    private static final int PHOTO = Color.rgb(200, 120, 60);

    private SelectPicActivity picker;
    private CartoonImageActivity editor;

    @Before
    public void setUp() throws Exception {
        Application app = TestSupport.setUp(false);
        TestSupport.picture("photo", 200, 150, PHOTO);
        // The editor's layout holds a GPUImageView, which needs the host to report GLES 2.
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits, so 0x20000 reports GLES
        // 2.0.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf(app.getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(gles2);
    }

    /** Launcher tile → style screen (three covers) → cover → storage permission → picker of the cover's type. */
    private void cover(int position, int type) {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.ivPicToCartoon).performClick();
        TestSupport.idle();
        CartoonPicActivity styles = TestSupport.next(home, CartoonPicActivity.class);
        RecyclerView covers = styles.findViewById(R.id.rvList);
        // The style screen must offer exactly three covers, matching the positions 0 to 2 used by
        // the tests.
        assertEquals(3, covers.getAdapter().getItemCount());
        covers.scrollToPosition(position);
        TestSupport.idle();
        PickPictureTest.item(styles, R.id.rvList, position).performClick();
        TestSupport.idle();
        // Choosing a cover asks for storage permission, and the picker opens only once it is
        // granted.
        TestSupport.answerPermission(styles, true);
        picker = TestSupport.next(styles, SelectPicActivity.class);
        // The picker's type is a static field, so it is read directly after the launch.
        assertEquals(type, SelectPicActivity.selectPicType);
    }

    private void pick(int position) {
        // Draining first makes the picker's list rows exist before one is clicked.
        TestSupport.idle();
        PickPictureTest.item(picker, R.id.rvSelectPic, position).performClick();
        picker.findViewById(R.id.ivConfirm).performClick();
    }

    /** The editor that the picker opened, once its delayed loading has run. */
    private Bitmap opened() {
        editor = TestSupport.next(picker, CartoonImageActivity.class);
        // Advancing 1200 ms runs the editor's delayed loading; the dialog being closed afterwards
        // shows that loading finished.
        TestSupport.idleFor(1200);
        TestSupport.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.glImgView)).getDrawable()).getBitmap();
    }

    private static int middle(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private void saveWritesPng(int color) {
        TestSupport.idleFor(600);
        editor.findViewById(R.id.ivCartoonImageSave).performClick();
        TestSupport.idle();
        assertEquals(editor.getString(R.string.save_mine_success), TestSupport.toast());
        assertTrue(editor.isFinishing() && picker.isFinishing());
        File[] saved = new File(PathUtils.getInternalAppFilesPath() + "/MyWork").listFiles();
        assertEquals(1, saved.length);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // decodeFile fills opts.outMimeType as it decodes, so the MIME check has to come after
        // this call.
        assertEquals(color, middle(BitmapFactory.decodeFile(saved[0].getPath(), opts)));
        assertEquals("image/png", opts.outMimeType);
    }

    @Test
    public void cartoonModelThenSave() {
        cover(0, 16);
        pick(0);
        Bitmap shown = opened();
        // GONE is 8, VISIBLE 0 and INVISIBLE 4, so the bitwise AND equals 8 only when both views
        // are GONE (8&8 = 8, while 8&0 = 0 and 8&4 = 0).
        assertEquals(View.GONE, editor.findViewById(R.id.gpuImgView).getVisibility() & editor.findViewById(R.id.ivSelectStyle).getVisibility());
        assertNotEquals(PHOTO, middle(shown));
        saveWritesPng(middle(shown));
    }

    @Test
    public void toonFilterShowsThePhotoThroughGpuImageAndBackClosesEditorAndPicker() throws Exception {
        cover(1, 17);
        pick(0);
        // The editor is taken directly here, without opened(), because on this path the result
        // goes to the GPUImageView rather than glImgView.
        editor = TestSupport.next(picker, CartoonImageActivity.class);
        GPUImageView gpu = editor.findViewById(R.id.gpuImgView);
        assertEquals(View.VISIBLE, gpu.getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.glImgView).getVisibility());
        assertTrue(gpu.getFilter() instanceof GPUImageToonFilter);
        // GPUImage decodes the file in the background after waiting up to 3 s for a GL surface, which never comes here.
        Thread.sleep(3500);
        TestSupport.idle();
        // currentBitmap is a private field of GPUImage, read by reflection to see the input it
        // received.
        Bitmap input = ReflectionHelpers.getField(gpu.getGPUImage(), "currentBitmap");
        assertEquals(PHOTO, middle(input));

        editor.findViewById(R.id.ivCartoonImageBack).performClick();
        // Back must finish the picker as well as the editor.
        assertTrue(editor.isFinishing() && picker.isFinishing());
    }

    @Test
    public void styleTransferAsksPhotoThenStyleAndTheStyleButtonPicksAnother() throws Exception {
        TestSupport.picture("blue", 60, 60, Color.BLUE);
        TestSupport.picture("green", 60, 60, Color.GREEN);
        // A leftover value is planted so the next assertion shows that choosing the cover clears
        // it.
        SelectPicActivity.sBeforePath = "left over";
        cover(2, 15);
        assertNull(SelectPicActivity.sBeforePath);
        pick(2);
        // After the first pick the picker stays open and its title changes to ask for a style
        // picture.
        assertEquals(picker.getString(R.string.select_style_pic), ((TextView) picker.findViewById(R.id.tvTitle)).getText().toString());
        pick(0);
        int green = middle(opened());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ivSelectStyle).getVisibility());
        assertNotEquals(PHOTO, green);

        editor.findViewById(R.id.ivSelectStyle).performClick();
        // The style button ends the editor with RESULT_OK while the picker stays open, so the next
        // pick happens in that same picker.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(editor.isFinishing());
        assertFalse(picker.isFinishing());
        pick(1);
        int blue = middle(opened());
        // A different style picture must give a different result, and neither may equal the photo.
        assertNotEquals(green, blue);
        assertNotEquals(PHOTO, blue);
        saveWritesPng(blue);
    }
}
