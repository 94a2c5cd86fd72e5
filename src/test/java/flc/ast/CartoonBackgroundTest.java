/*
 * A single Robolectric test of the background editor. It creates a 200 by 150 red photo, picks it
 * through the picker from the tile, and checks the default background and selection. It then picks
 * background item 2, sets a 20 dp margin and saves. Finally it checks the single PNG written under
 * MyWork, the toast, and that both the editor and the picker are finishing.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mianman.sheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import flc.ast.activity.CartoonBackgroundActivity;
import flc.ast.activity.SelectPicActivity;

/** Job 4: a background behind the picked photo, a margin around it, saved as one PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartoonBackgroundTest {

    /** The colour of a (plain) background picture. */
    private static int colour(CartoonBackgroundActivity editor, int drawable) {
        // Reading pixel (0, 0) of the decoded resource gives its one colour, to compare against
        // what the view shows.
        return BitmapFactory.decodeResource(editor.getResources(), drawable).getPixel(0, 0);
    }

    private static int shown(ImageView view) {
        // Draws the view to a bitmap and samples near its top-left corner.
        return PickPictureTest.draw(view).getPixel(2, 2);
    }

    private static boolean selected(CartoonBackgroundActivity editor, int position) {
        // The selected state of the item's llPicFrameBg marks the chosen background.
        return PickPictureTest.item(editor, R.id.rvBgList, position).findViewById(R.id.llPicFrameBg).isSelected();
    }

    @Test
    public void chooseBackgroundAndMarginThenSave() throws Exception {
        TestSupport.setUp(false);
        TestSupport.picture("photo", 200, 150, Color.RED);
        SelectPicActivity picker = PickPictureTest.pickFromTile(R.id.ivCartoonBackground, 0);
        CartoonBackgroundActivity editor = TestSupport.next(picker, CartoonBackgroundActivity.class);
        ImageView photo = editor.findViewById(R.id.ivPhoto);
        ImageView background = editor.findViewById(R.id.ivBg);
        assertEquals(Color.RED, PickPictureTest.draw(photo).getPixel(photo.getWidth() / 2, photo.getHeight() / 2));
        // With no tap yet, background bb2 shows and item 0 is selected.
        assertEquals(colour(editor, R.drawable.bb2), shown(background));
        assertTrue(selected(editor, 0));

        PickPictureTest.item(editor, R.id.rvBgList, 2).performClick();
        TestSupport.idle();
        // Tapping item 2 shows bb4 and moves the selection, so item 0 is no longer selected.
        assertEquals(colour(editor, R.drawable.bb4), shown(background));
        assertFalse(selected(editor, 0));
        assertTrue(selected(editor, 2));

        ((SeekBar) editor.findViewById(R.id.sbProgress)).setProgress(20);
        TestSupport.idle();
        // A progress of 20 insets the photo by 20 dp on the left and top, converted with dp2px as
        // the screen does.
        assertEquals(SizeUtils.dp2px(20), photo.getLeft());
        assertEquals(SizeUtils.dp2px(20), photo.getTop());

        // Moves the clock 600 ms so the confirm tap is not at the same instant as earlier input.
        TestSupport.idleFor(600);
        editor.findViewById(R.id.ivConfirm).performClick();
        TestSupport.idle();
        File[] saved = new File(PathUtils.getInternalAppFilesPath() + "/MyWork").listFiles();
        // Exactly one file is saved.
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // The red photo is at the centre of the PNG. At (5, 5) the 20 dp margin leaves the bb4
        // background showing, so the two layers were flattened into one image.
        assertEquals(Color.RED, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
        assertEquals(colour(editor, R.drawable.bb4), png.getPixel(5, 5));
        assertEquals(editor.getString(R.string.save_mine_success), TestSupport.toast());
        assertTrue(editor.isFinishing());
        // The picker finishes too, because the editor closes it after a save.
        assertTrue(picker.isFinishing());
    }
}
