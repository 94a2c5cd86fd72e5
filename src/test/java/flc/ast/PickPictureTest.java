/*
 * Drives the picture picker from the launcher under Robolectric. A tap on a home tile makes the
 * app ask for storage, and TestSupport answers that request. The started SelectPicActivity lists
 * the pictures that TestSupport placed in its media store, and a tapped row followed by confirm
 * starts the next screen. pickFromTile bundles that path, while item, count and draw read list
 * rows and rendered pixels. Each test calls TestSupport.setUp first, because it clears the listed
 * pictures and forgets the last tap, so pictures must be added after it.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mianman.sheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import flc.ast.activity.FontActivity;
import flc.ast.activity.SelectPicActivity;

/** Job 2: a picture tile asks for storage, the picker lists the pictures and hands the picked one on. */
@RunWith(RobolectricTestRunner.class)
public class PickPictureTest {

    /** Tile → storage permission (not yet held, granted) → picker, the picture at {@code position} picked, confirm. */
    static SelectPicActivity pickFromTile(int tile, int position) {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(tile).performClick();
        // Runs the main looper so the tile's permission request has started an activity before
        // answerPermission looks for it.
        TestSupport.idle();
        // Assumes storage is not yet held: answerPermission fails if no request activity was
        // started, and granting is what lets the picker open.
        TestSupport.answerPermission(home, true);
        SelectPicActivity picker = TestSupport.next(home, SelectPicActivity.class);
        // The row must already be bound, since findViewHolderForAdapterPosition gives null for a
        // position not laid out, and the chained itemView would then throw.
        item(picker, R.id.rvSelectPic, position).performClick();
        picker.findViewById(R.id.ivConfirm).performClick();
        return picker;
    }

    /**
     * Returns the view of a bound row, so tests can click it or look inside it; only rows
     * currently laid out work.
     */
    static View item(Activity activity, int listId, int position) {
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts exact ARGB matches, alpha included, visiting every pixel; a 200 by 150 bitmap takes
     * 30000 reads.
     */
    static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) n++;
            }
        }
        return n;
    }

    /**
     * Renders the view at its laid-out size; a view with zero width or height makes createBitmap
     * throw.
     */
    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void tileAsksStorageThenPickerHandsThePickedPictureOn() throws Exception {
        // Nothing is granted, so the tile has to ask for storage before the picker can open.
        TestSupport.setUp(false);
        // picture inserts at the head of the list, so after both calls "newer" is row 0 and
        // "older" is row 1.
        String older = TestSupport.picture("older");
        TestSupport.picture("newer");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.ivPicText).performClick();
        TestSupport.idle();
        String[] asked = TestSupport.answerPermission(home, true);
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.READ_MEDIA_IMAGES));
        // The storage toast is expected right after the grant.
        assertEquals(home.getString(R.string.storage_permission), TestSupport.toast());

        SelectPicActivity picker = TestSupport.next(home, SelectPicActivity.class);
        assertEquals(2, ((RecyclerView) picker.findViewById(R.id.rvSelectPic)).getAdapter().getItemCount());
        // Tapping row 0 and then row 1 must leave only row 1 marked, so the picker keeps a single
        // choice.
        item(picker, R.id.rvSelectPic, 0).performClick();
        TestSupport.idle();
        item(picker, R.id.rvSelectPic, 1).performClick();
        TestSupport.idle();
        assertFalse(item(picker, R.id.rvSelectPic, 0).findViewById(R.id.ivSelectPicSelector).isSelected());
        assertTrue(item(picker, R.id.rvSelectPic, 1).findViewById(R.id.ivSelectPicSelector).isSelected());
        picker.findViewById(R.id.ivConfirm).performClick();
        TestSupport.next(picker, FontActivity.class);
        // Row 1 is "older" because the media store lists newest first, so the confirmed path must
        // be older's.
        assertEquals(older, FontActivity.sPicPath);
    }

    @Test
    public void deniedStorageOpensNothing() throws Exception {
        // Without permissions the tile asks, and the denial below must stop the flow there.
        TestSupport.setUp(false);
        TestSupport.picture("photo");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.ivBeautifySticker).performClick();
        TestSupport.idle();
        TestSupport.answerPermission(home, false);
        // Nothing started after the denial means the picker never opened.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void confirmWithNothingPickedStaysAndBackCloses() throws Exception {
        // Permissions are granted up front, so no request runs and the picker is the first
        // activity started.
        TestSupport.setUp(true);
        TestSupport.picture("photo");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.ivCartoonBackground).performClick();
        TestSupport.idle();
        SelectPicActivity picker = TestSupport.next(home, SelectPicActivity.class);
        // Confirm with no row picked must neither start a screen nor close the picker.
        picker.findViewById(R.id.ivConfirm).performClick();
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertFalse(picker.isFinishing());
        picker.findViewById(R.id.ivBack).performClick();
        assertTrue(picker.isFinishing());
    }
}
