/*
 * Tests for the text editor opened from the text tile's picker on a red 200×150 photo. Confirming
 * the typed text shows a sticker view; tapping a colour row recolours the text and moves the
 * selection. The saved PNG must hold red photo pixels and dark text pixels but no white from the
 * sticker's help box. A second test confirms with nothing typed.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.PathUtils;
import com.mianman.sheng.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import flc.ast.activity.FontActivity;
import flc.ast.activity.SelectPicActivity;

/** Job 5: text typed and placed on the picked photo, recoloured, saved as a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontTest {

    /**
     * The colour expected from the second entry of the colour list; pixels are matched against it
     * exactly.
     */
    private static final int DARK = Color.parseColor("#222222");

    private SelectPicActivity picker;
    private FontActivity editor;
    /**
     * The sticker stays hidden until text is confirmed.
     */
    private View sticker;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp(false);
        TestSupport.picture("photo", 200, 150, Color.RED);
        picker = PickPictureTest.pickFromTile(R.id.ivPicText, 0);
        editor = TestSupport.next(picker, FontActivity.class);
        sticker = editor.findViewById(R.id.stickerView);
    }

    private void confirmText(String text) {
        // With null the text box is left as it is, which the blank-text test relies on.
        if (text != null) ((EditText) editor.findViewById(R.id.etText)).setText(text);
        TestSupport.idleFor(600);
        editor.findViewById(R.id.ivFontConfirm).performClick();
        TestSupport.idle();
    }

    private boolean colourSelected(int position) {
        return PickPictureTest.item(editor, R.id.rvColor, position).isSelected();
    }

    @Test
    public void typeConfirmRecolourThenSave() {
        assertEquals(View.GONE, sticker.getVisibility());
        confirmText("HHHH");
        assertEquals(View.VISIBLE, sticker.getVisibility());
        assertTrue(colourSelected(0));

        PickPictureTest.item(editor, R.id.rvColor, 1).performClick();
        TestSupport.idle();
        // Counting exact DARK pixels in the drawn sticker shows the text took the new colour.
        assertTrue(PickPictureTest.count(PickPictureTest.draw(sticker), DARK) > 0); // the text, recoloured
        assertFalse(colourSelected(0));
        assertTrue(colourSelected(1));

        TestSupport.idleFor(600);
        editor.findViewById(R.id.ivConfirm).performClick();
        // The extra 100 ms gives the save time to write the file before the folder is listed.
        TestSupport.idleFor(100);
        TestSupport.idle();
        File[] saved = new File(PathUtils.getInternalAppFilesPath() + "/MyWork").listFiles();
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertTrue(PickPictureTest.count(png, Color.RED) > 0);
        assertTrue(PickPictureTest.count(png, DARK) > 0);
        // The help box (white) is left out of the saved picture.
        assertEquals(0, PickPictureTest.count(png, Color.WHITE));
        assertEquals(editor.getString(R.string.save_mine_success), TestSupport.toast());
        assertTrue(editor.isFinishing());
        assertTrue(picker.isFinishing());
    }

    /** Nothing typed: the sticker still shows, with four spaces inside its help box. */
    @Test
    public void blankTextShowsTheEmptySticker() {
        // Nothing is typed, yet the sticker shows and draws its white help box.
        confirmText(null);
        assertEquals(View.VISIBLE, sticker.getVisibility());
        assertTrue(PickPictureTest.count(PickPictureTest.draw(sticker), Color.WHITE) > 0);
    }
}
