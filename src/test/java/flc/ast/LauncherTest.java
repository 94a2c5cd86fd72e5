/*
 * Tests tap each launcher control on HomeActivity and read the next started intent from the
 * Robolectric shadow. They check that the target class is right and that the static type or flag
 * the target reads was set before launch. Picture tiles all open the picker with distinct types.
 * The paint menu opens the copy screen in two modes or free drawing, and the bottom entries open
 * the camera, works and two modes of the collection screen.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mianman.sheng.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.CartoonCameraActivity;
import flc.ast.activity.CartoonPicActivity;
import flc.ast.activity.CopyCartoonActivity;
import flc.ast.activity.MyCollectionActivity;
import flc.ast.activity.MyPicBoxActivity;
import flc.ast.activity.PaintActivity;
import flc.ast.activity.SelectPicActivity;

/** Job 1: every tile and entry of the launcher opens its screen with the type that screen expects. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private HomeActivity home;

    @Before
    public void setUp() {
        TestSupport.setUp(true);
        home = Robolectric.setupActivity(HomeActivity.class);
    }

    private Intent tap(int id) {
        // 600 ms of looper time passes before each tap, as in the other tests' taps.
        TestSupport.idleFor(600);
        home.findViewById(id).performClick();
        TestSupport.idle();
        // getNextStartedActivity removes the intent it returns, so each tap in a loop sees only
        // its own launch.
        return shadowOf(home).getNextStartedActivity();
    }

    private void assertOpens(int id, Class<?> cls) {
        Intent intent = tap(id);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void pictureTilesOpenThePickerWithTheirType() {
        // Each pair holds a tile id and the picker type that tile must set.
        int[][] tiles = {{R.id.ivCartoonBackground, 13}, {R.id.ivPicText, 4}, {R.id.ivBeautifySticker, 9},
                {R.id.ivPicFilter, 8}, {R.id.ivPicCoding, 19}};
        for (int[] tile : tiles) {
            assertOpens(tile[0], SelectPicActivity.class);
            assertEquals(tile[1], SelectPicActivity.selectPicType);
        }
        assertOpens(R.id.ivPicToCartoon, CartoonPicActivity.class);
    }

    @Test
    public void paintMenuOpensCopyPaintAndFreeDraw() {
        assertOpens(R.id.ivCopyCartoon, CopyCartoonActivity.class);
        // Copy mode is 21 and colour mode 22, both on the same CopyCartoonActivity.
        assertEquals(21, CopyCartoonActivity.sType);
        assertOpens(R.id.ivPaint, CopyCartoonActivity.class);
        assertEquals(22, CopyCartoonActivity.sType);
        assertOpens(R.id.ivFreeDraw, PaintActivity.class);
        assertEquals(25, PaintActivity.sType);
    }

    @Test
    public void entriesOpenCameraWorksCollectionAndPaintings() {
        assertOpens(R.id.tvHomeCamera, CartoonCameraActivity.class);
        assertOpens(R.id.tvHomeMyWork, MyPicBoxActivity.class);
        assertOpens(R.id.tvHomeMyColl, MyCollectionActivity.class);
        // The same screen serves favourites (isColl true) and paintings (isColl false).
        assertTrue(MyCollectionActivity.isColl);
        assertOpens(R.id.tvHomeMyPaint, MyCollectionActivity.class);
        assertEquals(false, MyCollectionActivity.isColl);
    }
}
