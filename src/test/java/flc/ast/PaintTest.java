/*
 * Exercises PaintActivity's drawing screen in types 21, 22 and 25, with native graphics so
 * rendered pixels can be read back. A screen is opened either from home's free-draw button or
 * through open, which sets the static fields sType, sPaintPhoto and sPhotoPath before the activity
 * is created. Strokes are synthetic touch sequences dispatched to drawingView, and px checks them
 * by rendering that view into a bitmap. Saves are checked by decoding the single file in
 * files/MyPaint, so a test that saves twice must delete the first file. Tool buttons drop taps
 * within 500 ms of the previous one, so tap and menu wait 600 ms first.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mianman.sheng.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.bean.PenColorBean;
import flc.ast.activity.PaintActivity;
import flc.ast.activity.SelectPicActivity;

/** Job 11: paint 21/22/25 with the drawing view, colours, shapes, eraser, undo/redo, clear, pictures and saves. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class PaintTest {

    /**
     * Set by open or by the test that enters from home; canvas is the drawing view that drag and
     * px use.
     */
    private PaintActivity paint;
    private View canvas;

    @Before
    public void setUp() {
        TestSupport.setUp(true);
    }

    private void open(int type, Integer photo) {
        // The statics are read when the activity is created, so they must be set before
        // setupActivity; clearing sPhotoPath leaves sPaintPhoto as the only picture source.
        PaintActivity.sType = type;
        PaintActivity.sPaintPhoto = photo;
        PaintActivity.sPhotoPath = null;
        paint = Robolectric.setupActivity(PaintActivity.class);
        canvas = paint.findViewById(R.id.drawingView);
        TestSupport.idle();
    }

    /** A tap on one of the screen's tool buttons, which drop taps within 500 ms of the last. */
    private View tap(int id) {
        TestSupport.idleFor(600);
        View view = paint.findViewById(id);
        view.performClick();
        TestSupport.idle();
        return view;
    }

    private void tapItem(int list, int position) {
        RecyclerView rv = paint.findViewById(list);
        // Scrolling first binds the row, so findViewHolderForAdapterPosition does not return null.
        rv.scrollToPosition(position);
        TestSupport.idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A tap in the popup menu that ivMore opened. */
    private View menu(int id) {
        tap(R.id.ivMore);
        // The menu items live in the popup window ivMore opened, reached through the application's
        // latest popup window.
        View item = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
        // Hidden items are returned without a click, so a caller can assert that a mode lacks an
        // option such as llDelete or llAdd.
        if (item.getVisibility() == View.VISIBLE) {
            item.performClick();
            TestSupport.idle();
        }
        return item;
    }

    private PenColorBean colour(int position) {
        RecyclerView list = paint.findViewById(R.id.rvColorList);
        // Row 0's bean has a null color; it is the custom-colour entry that opens the picker
        // dialog.
        return (PenColorBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(position);
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        TestSupport.idle();
    }

    /** A finger down at the first point, moving through the others, up at the last. */
    private void drag(float... xy) {
        // Every event shares one timestamp; only the actions and coordinates matter.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // The first pair is DOWN, the last UP and any in between MOVE; drag(20, 40, 300, 40)
            // sends DOWN at (20, 40) and UP at (300, 40) with no MOVE.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xy[i], xy[i + 1], 0));
        }
    }

    private int px(int x, int y) {
        // Renders the whole view on each call; 0 means a transparent pixel, where nothing is
        // drawn.
        return ImageUtils.view2Bitmap(canvas).getPixel(x, y);
    }

    private static File[] myPaint() {
        // listFiles returns null while the folder does not exist, which tests use to assert that
        // nothing was saved.
        return new File(PathUtils.getInternalAppFilesPath(), "MyPaint").listFiles();
    }

    private File saved() {
        File[] files = myPaint();
        // A null listing counts as 0, so a missing folder fails the count check rather than
        // throwing.
        assertEquals(1, files == null ? 0 : files.length);
        return files[0];
    }

    @Test
    public void freeDrawWithAPictureFromThePaintMenu() throws Exception {
        // A 200×150 picture in a distinctive colour, so its pixels can be found in the saved PNG.
        TestSupport.picture("photo", 200, 150, Color.rgb(200, 120, 60));
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.ivFreeDraw).performClick();
        paint = TestSupport.next(home, PaintActivity.class);
        canvas = paint.findViewById(R.id.drawingView);
        ImageView photo = paint.findViewById(R.id.ivPaintImage);
        assertNull(photo.getDrawable());
        // There are 24 palette rows: row 0 has no colour, and row 2, black, starts selected.
        assertEquals(24, ((RecyclerView) paint.findViewById(R.id.rvColorList)).getAdapter().getItemCount());
        assertNull(colour(0).color);
        assertTrue(colour(2).selected);
        assertEquals(Color.BLACK, (int) colour(2).color);

        drag(20, 40, 300, 40);
        // (160, 40) lies midway along the horizontal stroke, drawn in the default black.
        assertEquals(Color.BLACK, px(160, 40));

        menu(R.id.llAdd);
        ShadowActivity.IntentForResult pick = shadowOf(paint).getNextStartedActivityForResult();
        assertEquals(SelectPicActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(7, SelectPicActivity.selectPicType);
        SelectPicActivity picker = Robolectric.buildActivity(SelectPicActivity.class, pick.intent).setup().get();
        TestSupport.idle();
        ((RecyclerView) picker.findViewById(R.id.rvSelectPic)).getChildAt(0).performClick();
        picker.findViewById(R.id.ivConfirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
        // Robolectric does not pass results between activities, so the picker's RESULT_OK is
        // delivered by hand.
        shadowOf(paint).receiveResult(pick.intent, Activity.RESULT_OK, null);
        for (int i = 0; i < 50 && photo.getDrawable() == null; i++) {
            TestSupport.idle(); // Glide decodes on its own threads
        }
        assertNotNull(photo.getDrawable());

        // The first llShow tap hides the picture and sets the label to the hide string; the second
        // tap restores both.
        TextView state = (TextView) menu(R.id.llShow).findViewById(R.id.tvShow);
        assertEquals(View.GONE, photo.getVisibility());
        assertEquals(paint.getString(R.string.hide), state.getText().toString());
        menu(R.id.llShow);
        assertEquals(View.VISIBLE, photo.getVisibility());
        assertEquals(paint.getString(R.string.show), state.getText().toString());

        menu(R.id.llSave);
        assertEquals(paint.getString(R.string.save_paint_success), TestSupport.toast());
        // Saving also closes the popup menu.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        Bitmap png = BitmapFactory.decodeFile(saved().getPath());
        assertEquals(Color.BLACK, png.getPixel(160, 40));
        // The saved PNG merges both layers: the stroke's black at (160, 40) and the picture's
        // colour at (160, 200).
        assertEquals(Color.rgb(200, 120, 60), png.getPixel(160, 200));

        // Removing the picture needs a confirmation; afterwards llAdd is offered again.
        menu(R.id.llDelete);
        confirm();
        assertEquals(View.GONE, photo.getVisibility());
        assertEquals(paint.getString(R.string.delete_success), TestSupport.toast());
        assertEquals(View.VISIBLE, menu(R.id.llAdd).getVisibility());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aRecycledPaletteRowShowsItsColourWithoutThePickerImage() {
        open(25, null);
        RecyclerView list = paint.findViewById(R.id.rvColorList);
        RecyclerView.Adapter adapter = list.getAdapter();
        // One holder is created and bound twice by hand, which reproduces a recycled row being
        // rebound.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        ImageView swatch = row.itemView.findViewById(R.id.ivColor);
        adapter.bindViewHolder(row, 0);
        assertNotNull(swatch.getDrawable());
        adapter.bindViewHolder(row, 3);
        // Rebinding the row to a colour entry clears the picker image that row 0 left on it.
        assertNull(swatch.getDrawable());
    }

    /** 21 saves the drawing alone and never deletes its picture; 22 saves drawing and picture, and has no shapes or add. */
    @Test
    public void copyModesKeepTheirPictureAndSaveTheirWay() {
        open(21, R.drawable.rw1);
        assertEquals(R.drawable.rw1, CopyCartoonTest.res(paint.findViewById(R.id.ivPaintImage)));
        assertEquals(View.VISIBLE, paint.findViewById(R.id.ivShape).getVisibility());
        // Type 21 offers no way to delete its picture.
        assertEquals(View.GONE, menu(R.id.llDelete).getVisibility());
        drag(20, 40, 300, 40);
        // With the media permissions denied, saving asks first: a refusal saves nothing, and a
        // grant saves.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        menu(R.id.llSave);
        TestSupport.answerPermission(paint, false);
        assertNull(myPaint());
        menu(R.id.llSave);
        TestSupport.answerPermission(paint, true);
        File traced = saved();
        // In type 21 the spot at (160, 200) is transparent in the file, so only the strokes were
        // written.
        assertEquals(Color.TRANSPARENT, BitmapFactory.decodeFile(traced.getPath()).getPixel(160, 200));
        // Removed so that saved() in the type-22 part finds exactly one file.
        assertTrue(traced.delete());

        open(22, R.drawable.rw1);
        assertEquals(View.GONE, paint.findViewById(R.id.ivShape).getVisibility());
        assertEquals(View.GONE, menu(R.id.llAdd).getVisibility());
        drag(20, 40, 300, 40);
        menu(R.id.llSave);
        // The type-22 file holds white at (5, 345), away from the stroke.
        assertEquals(Color.WHITE, BitmapFactory.decodeFile(saved().getPath()).getPixel(5, 345));
    }

    @Test
    public void coloursAndThePickerRecolourPenAndShapes() {
        open(25, null);
        tap(R.id.ivPen);
        // Choosing row 8 moves the selection off the default row 2.
        tapItem(R.id.rvColorList, 8);
        assertFalse(colour(2).selected);
        assertTrue(colour(8).selected);
        drag(20, 40, 300, 40);
        // Row 8's colour, #FF6159, becomes the pen colour.
        assertEquals(Color.parseColor("#FF6159"), px(160, 40));

        ((SeekBar) paint.findViewById(R.id.sbPenSize)).setProgress(10);
        tap(R.id.ivShape);
        tapItem(R.id.rvShapeList, 2);
        // The shape spans (60, 100) to (160, 200); with width 10 its left edge at x = 60 covers
        // roughly x = 55 to 65, so x = 64 is painted.
        drag(60, 100, 160, 200);
        assertEquals(Color.parseColor("#FF6159"), px(64, 150)); // 10 wide: the pen slider sizes shapes too

        tap(R.id.ivPen);
        // Row 0 opens the colour picker; setting red 0, green 0 and blue 255 then OK gives
        // Color.BLUE.
        tapItem(R.id.rvColorList, 0);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.<SeekBar>findViewById(R.id.redSeekBar).setProgress(0);
        picker.<SeekBar>findViewById(R.id.greenSeekBar).setProgress(0);
        picker.<SeekBar>findViewById(R.id.blueSeekBar).setProgress(255);
        picker.findViewById(R.id.okColorButton).performClick();
        assertFalse(picker.isShowing());
        drag(200, 100, 300, 200);
        // (200, 150) lies on the left edge of the new shape, now in blue.
        assertEquals(Color.BLUE, px(200, 150));
    }

    /** Shape item n puts shape brush n - 1 on; item 0 the pen again. */
    @Test
    public void shapePositionPicksItsBrush() {
        open(25, null);
        tap(R.id.ivShape);
        tapItem(R.id.rvShapeList, 2);
        // Both ends are painted but the middle point (60, 60) is not, so this brush draws an
        // outline between the first and last points.
        drag(20, 20, 60, 60, 100, 100);
        assertNotEquals(0, px(20, 20));
        assertEquals(0, px(60, 60));

        tapItem(R.id.rvShapeList, 5);
        // This brush leaves the corner (121, 21) and the middle (170, 70) empty but paints (170,
        // 20), the top centre.
        drag(120, 20, 170, 70, 220, 120);
        assertEquals(0, px(121, 21));
        assertNotEquals(0, px(170, 20));
        assertEquals(0, px(170, 70));

        // Row 0 returns to the freehand pen, which paints the middle point it passes through and
        // leaves (230, 190), off its path, empty.
        tapItem(R.id.rvShapeList, 0);
        drag(230, 130, 260, 160, 290, 190);
        assertNotEquals(0, px(260, 160));
        assertEquals(0, px(230, 190));
    }

    @Test
    public void eraserKeepsItsOwnSize() {
        open(25, null);
        tap(R.id.ivPen);
        ((SeekBar) paint.findViewById(R.id.sbPenSize)).setProgress(40);
        drag(20, 100, 300, 100);
        View eraser = tap(R.id.ivEraser);
        assertTrue(eraser.isSelected());
        assertEquals(View.VISIBLE, paint.findViewById(R.id.sbEraserSize).getVisibility());
        ((SeekBar) paint.findViewById(R.id.sbEraserSize)).setProgress(10);
        // A vertical eraser pass at x = 160 across that stroke.
        drag(160, 50, 160, 150);
        // Only x = 160 is cleared while x = 150 and x = 170 stay black, so the eraser uses its own
        // 10 and not the pen's 40.
        assertEquals(0, px(160, 100));
        assertEquals(Color.BLACK, px(150, 100));
        assertEquals(Color.BLACK, px(170, 100));

        tap(R.id.ivPen);
        assertFalse(eraser.isSelected());
        drag(20, 180, 300, 180);
        // Back on the pen, width 40 still applies: y = 163 is 17 below the stroke at 180, within
        // the half-width of 20.
        assertEquals(Color.BLACK, px(100, 163));
    }

    /** Save needs a drawing; undo/redo follow the steps; clear asks first and leaves nothing to save. */
    @Test
    public void undoRedoClearAndTheEmptyDrawing() {
        open(25, null);
        View undo = paint.findViewById(R.id.ivUndo), redo = paint.findViewById(R.id.ivRedo);
        // Undo starts disabled because nothing has been drawn.
        assertFalse(undo.isEnabled());
        menu(R.id.llSave);
        assertEquals(paint.getString(R.string.no_paint_hint), TestSupport.toast());

        drag(20, 40, 300, 40);
        undo.performClick();
        // Undo removes the stroke, disables itself and enables redo.
        assertEquals(0, px(160, 40));
        assertFalse(undo.isEnabled());
        assertTrue(redo.isEnabled());
        // Once every step is undone, there is nothing to save and the same hint appears.
        menu(R.id.llSave);
        assertEquals(paint.getString(R.string.no_paint_hint), TestSupport.toast());
        redo.performClick();
        assertEquals(Color.BLACK, px(160, 40));
        assertFalse(redo.isEnabled());

        tap(R.id.ivClear);
        // Clear only opens a prompt; the drawing stays until it is confirmed.
        assertEquals(Color.BLACK, px(160, 40));
        confirm();
        assertEquals(0, px(160, 40));
        assertEquals(paint.getString(R.string.clear_success_text), TestSupport.toast());
        menu(R.id.llSave);
        assertEquals(paint.getString(R.string.no_paint_hint), TestSupport.toast());
        // After clearing, save still finds nothing, so no MyPaint folder is created.
        assertNull(myPaint());
    }
}
