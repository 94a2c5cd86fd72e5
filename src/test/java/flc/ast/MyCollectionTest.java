/*
 * Tests for the collection screen in two modes, reached from the home entries. Favourites list
 * entries that are made by tapping the favourite button on a catalog CollectionActivity; opening
 * one gives type 23, with delete and copy buttons. Paintings list the files under MyPaint; opening
 * one gives type 24, where copy saves the file to media and delete removes it. Shared helpers come
 * from MyWorksTest. Static fields of CollectionActivity are reset in setUp because they carry over
 * between tests.
 */
package flc.ast;

import static flc.ast.MyWorksTest.assertShown;
import static flc.ast.MyWorksTest.confirmDelete;
import static flc.ast.MyWorksTest.res;
import static flc.ast.MyWorksTest.returnTo;
import static flc.ast.MyWorksTest.shown;
import static flc.ast.MyWorksTest.tap;
import static flc.ast.MyWorksTest.tapItem;
import static flc.ast.MyWorksTest.work;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mianman.sheng.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.adapter.RvPaintStyleAdapter;
import app.bean.PaintItem;
import flc.ast.activity.CollectionActivity;
import flc.ast.activity.MyCollectionActivity;
import flc.ast.activity.PaintActivity;

/** Jobs 12 and 13: my collection (favourites, CollectionActivity 23) and my paintings (MyPaint, CollectionActivity 24). */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionTest {

    private HomeActivity home;

    @Before
    public void setUp() {
        TestSupport.setUp(true);
        // utilcodex keeps its preferences object across tests: start with no favourites.
        SPUtils.getInstance().clear();
        // As on a fresh start: no catalog painting has been opened yet.
        CollectionActivity.sCopyPaint = null;
        home = Robolectric.setupActivity(HomeActivity.class);
    }

    private MyCollectionActivity open(int entry) {
        home.findViewById(entry).performClick();
        return TestSupport.next(home, MyCollectionActivity.class);
    }

    /** Favourites a catalog painting as the copy screen's CollectionActivity (type 21) does. */
    private void favourite(int photo) {
        // A fresh CollectionActivity reads these statics on creation, so they must be set before
        // it starts.
        CollectionActivity.sType = 21;
        CollectionActivity.sCopyPaint = new PaintItem(photo, photo);
        tap(Robolectric.setupActivity(CollectionActivity.class), R.id.ivColl);
    }

    @Test
    public void collectionListsFavouritesAndItsDeleteRemovesOne() {
        favourite(R.drawable.rw1);
        favourite(R.drawable.rw2);
        MyCollectionActivity coll = open(R.id.tvHomeMyColl);
        assertEquals("My collection", ((TextView) coll.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView list = coll.findViewById(R.id.rvClassifyList);
        // The favourites grid has two columns and shows both stored entries.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(2, list.getAdapter().getItemCount());
        assertShown(coll, R.id.rvClassifyList, R.id.ivNotData);

        tapItem(coll, R.id.rvClassifyList, 1);
        CollectionActivity item = TestSupport.next(coll, CollectionActivity.class);
        // Opening from the collection uses type 23, where the favourite button becomes a delete
        // button.
        assertEquals(23, CollectionActivity.sType);
        assertEquals(R.drawable.rw2, res(item, R.id.ivPaint));
        assertEquals(R.drawable.ashanchuann, res(item, R.id.ivColl));
        assertEquals(R.drawable.alinmo, res(item, R.id.ivCopy));
        tap(item, R.id.ivCopy);
        TestSupport.next(item, PaintActivity.class);
        assertEquals(21, PaintActivity.sType);
        // Copying starts PaintActivity in copy mode (21) with the favourite's photo.
        assertEquals(R.drawable.rw2, PaintActivity.sPaintPhoto.intValue());
        tap(item, R.id.ivColl);
        confirmDelete();
        // After returning, the list is reloaded without rw2, leaving only rw1.
        returnTo(coll, item);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(R.drawable.rw1, ((RvPaintStyleAdapter) list.getAdapter()).getItem(0).photo.intValue());
    }

    @Test
    public void paintingsListMyPaintAndCollection24SavesAndDeletes() throws Exception {
        work("/MyPaint", Color.GREEN);
        MyCollectionActivity paint = open(R.id.tvHomeMyPaint);
        assertEquals("My paintings", ((TextView) paint.findViewById(R.id.tvTitle)).getText().toString());
        assertShown(paint, R.id.rvClassifyList, R.id.ivNotData);
        tapItem(paint, R.id.rvClassifyList, 0);
        CollectionActivity item = TestSupport.next(paint, CollectionActivity.class);
        assertEquals(24, CollectionActivity.sType);
        // The path is kept here because the file is deleted further down.
        String file = CollectionActivity.sFileUrl;
        assertEquals(Color.GREEN, shown(item.findViewById(R.id.ivPaint)).getPixel(5, 5));
        tap(item, R.id.ivCopy);
        returnTo(paint, item);
        // Copying writes a byte-for-byte copy of the painting as the first media file.
        assertArrayEquals(FileIOUtils.readFile2BytesByStream(file), FileIOUtils.readFile2BytesByStream(TestSupport.mediaFile(1)));

        tapItem(paint, R.id.rvClassifyList, 0);
        item = TestSupport.next(paint, CollectionActivity.class);
        tap(item, R.id.ivColl);
        confirmDelete();
        assertFalse(new File(file).exists());
        returnTo(paint, item);
        // With its only painting deleted, the screen switches to its empty view.
        assertShown(paint, R.id.ivNotData, R.id.rvClassifyList);
    }

    @Test
    public void noFavouritesOrPaintingsShowTheEmptyView() {
        assertShown(open(R.id.tvHomeMyColl), R.id.ivNotData, R.id.rvClassifyList);
        // Time passes before the second entry is tapped.
        TestSupport.idleFor(600);
        assertShown(open(R.id.tvHomeMyPaint), R.id.ivNotData, R.id.rvClassifyList);
    }

    @Test
    public void collection24KeepsAFileOutsideMyPaint() throws Exception {
        work("/MyPaint", Color.GREEN);
        String outside = TestSupport.picture("outside");
        // Type 24 with a path outside MyPaint: the delete is confirmed, yet the file stays and the
        // activity does not finish.
        CollectionActivity.sType = 24;
        CollectionActivity.sFileUrl = outside;
        CollectionActivity item = Robolectric.setupActivity(CollectionActivity.class);
        tap(item, R.id.ivColl);
        confirmDelete();
        assertTrue(new File(outside).exists());
        assertFalse(item.isFinishing());
    }
}
