/*
 * Robolectric tests for the filter editor, opened from the filter tile's picker on a generated
 * 200×150 photo of one colour. The helpers tap entries of the editor's filter list and read a
 * near-corner pixel of the displayed full-size bitmap. The tests check the list size, which entry
 * is selected, that all eight entries give distinct results and that re-applying a filter starts
 * from the original each time. They also check that confirming writes one PNG under MyWork and
 * finishes both editor and picker. setUp fills the picker and editor fields that every helper
 * reads, so it has to run first.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.mianman.sheng.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import flc.ast.activity.CartoonFilterActivity;
import flc.ast.activity.SelectPicActivity;

/** Job 7: the original and seven filters on the picked photo, each from the unfiltered original; save writes a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartoonFilterTest {

    /**
     * Colour of the whole generated photo; entry 0 must return it untouched, and the distinctness
     * test seeds its result set with it.
     */
    private static final int PHOTO = Color.rgb(200, 120, 60);

    private SelectPicActivity picker;
    private CartoonFilterActivity editor;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp(false);
        TestSupport.picture("photo", 200, 150, PHOTO);
        picker = PickPictureTest.pickFromTile(R.id.ivPicFilter, 0);
        editor = TestSupport.next(picker, CartoonFilterActivity.class);
    }

    /** Taps filter {@code position}; a pixel near the corner of the full-size picture then shown. */
    private int apply(int position) {
        ((RecyclerView) editor.findViewById(R.id.rvList)).scrollToPosition(position);
        // Scrolling first and draining the looper lets the row at this position be laid out before
        // it is looked up and clicked.
        TestSupport.idle();
        PickPictureTest.item(editor, R.id.rvList, position).performClick();
        TestSupport.idle();
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.ivPic)).getDrawable()).getBitmap();
        // A width of 200 shows the full-size picture is displayed, not a scaled thumbnail.
        assertEquals(200, shown.getWidth());
        return shown.getPixel(10, 10);
    }

    private String label(int position) {
        return ((TextView) PickPictureTest.item(editor, R.id.rvList, position).findViewById(R.id.tvFilterName)).getText().toString();
    }

    @Test
    public void pickFilterThenSave() throws Exception {
        assertEquals(8, ((RecyclerView) editor.findViewById(R.id.rvList)).getAdapter().getItemCount());
        assertTrue(PickPictureTest.item(editor, R.id.rvList, 0).isSelected());

        assertEquals("Black and white", label(2));
        // 137 is the weighted-luminance grey of the photo colour: 0.299×200 + 0.587×120 + 0.114×60
        // ≈ 137.08.
        assertEquals(Color.rgb(137, 137, 137), apply(2));
        assertTrue(PickPictureTest.item(editor, R.id.rvList, 2).isSelected());
        assertFalse(PickPictureTest.item(editor, R.id.rvList, 0).isSelected());

        TestSupport.idleFor(600);
        editor.findViewById(R.id.ivConfirm).performClick();
        TestSupport.idle();
        assertEquals(editor.getString(R.string.save_mine_success), TestSupport.toast());
        assertTrue(editor.isFinishing() && picker.isFinishing());
        // If MyWork was never created, listFiles returns null and the next line throws instead of
        // failing an assertion.
        File[] saved = new File(PathUtils.getInternalAppFilesPath() + "/MyWork").listFiles();
        assertEquals(1, saved.length);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        Bitmap out = BitmapFactory.decodeFile(saved[0].getPath(), opts);
        assertEquals("image/png", opts.outMimeType);
        // The centre of the saved file carries the same grey, so the save writes the filtered
        // picture and not the original.
        assertEquals(Color.rgb(137, 137, 137), out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
    }

    @Test
    public void eachFilterIsItsOwnAndNoneStacks() {
        assertEquals("Original", label(0));
        // Entry 0 must equal PHOTO, so a size of 8 means PHOTO plus seven further distinct
        // colours. For example, if filter 5 left the photo unchanged, the set would hold only 7.
        Set<Integer> results = new HashSet<>();
        results.add(PHOTO);
        int[] first = new int[8];
        for (int i = 0; i < 8; i++) {
            first[i] = apply(i);
            results.add(first[i]);
        }
        assertEquals(8, results.size());
        assertEquals(PHOTO, first[0]);
        // Applying 2 after all seven filters, then 0, must give the first-pass values; a result
        // built on the previous filter would differ.
        int[] again = {apply(2), apply(0)};
        assertArrayEquals(new int[]{first[2], first[0]}, again);
    }
}
