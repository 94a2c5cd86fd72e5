/*
 * Tests for the catalog screen opened from the paint menu. Tabs change the grid's contents and
 * styling, and a strip shows six items. Tapping a strip or grid item opens CollectionActivity,
 * passing the item and type through static fields. The favourite button toggles entries that are
 * stored as a Gson-serialised PaintItem list under "coll" in SPUtils. The first test follows copy
 * mode (type 21) through to PaintActivity. The second seeds the stored list and uses colour mode
 * (type 22) to show that one tap removes every entry with the same photo, whatever its type.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.mianman.sheng.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bean.PaintItem;
import flc.ast.activity.CollectionActivity;
import flc.ast.activity.CopyCartoonActivity;
import flc.ast.activity.PaintActivity;

/** Job 10: copy a cartoon from the paint menu, favourites kept under "coll". */
@RunWith(RobolectricTestRunner.class)
public class CopyCartoonTest {

    private HomeActivity home;

    @Before
    public void setUp() {
        TestSupport.setUp(true);
        // Passing true commits the clearing at once, so no favourite from an earlier test is read
        // back.
        SPUtils.getInstance().clear(true);
        home = Robolectric.setupActivity(HomeActivity.class);
    }

    static int res(ImageView view) {
        // The Robolectric shadow records the resource a drawable was created from, so icons are
        // compared by resource id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static List<PaintItem> stored() {
        List<PaintItem> list = GsonUtils.fromJson(SPUtils.getInstance().getString("coll", ""), new TypeToken<List<PaintItem>>() {
        }.getType());
        // An empty stored string parses to null, which is turned into an empty list so the size
        // checks still work.
        return list == null ? new ArrayList<>() : list;
    }

    private static void assertTab(CopyCartoonActivity copy, int text, int indicator, boolean selected) {
        TextView tab = copy.findViewById(text);
        // A selected tab has text size 15, black text and a visible indicator; an unselected one
        // has 12, font_gray and a hidden indicator.
        assertEquals(selected ? 15 : 12, tab.getTextSize(), 0.01);
        assertEquals(selected ? Color.BLACK : copy.getColor(R.color.font_gray), tab.getCurrentTextColor());
        assertEquals(selected ? View.VISIBLE : View.GONE, copy.findViewById(indicator).getVisibility());
    }

    private static PaintItem item(RecyclerView list, int position) {
        // Items are read back through the BaseQuickAdapter so that their photo and type fields can
        // be compared.
        return (PaintItem) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(position);
    }

    @Test
    public void copyACartoonFromThePaintMenu() {
        home.findViewById(R.id.ivCopyCartoon).performClick();
        CopyCartoonActivity copy = TestSupport.next(home, CopyCartoonActivity.class);
        RecyclerView grid = copy.findViewById(R.id.rvClassifyList);
        RecyclerView nav = copy.findViewById(R.id.rvList);
        assertEquals(21, grid.getAdapter().getItemCount());
        assertTab(copy, R.id.tvPerson, R.id.ivPerson, true);
        // The strip: six items of the person, pet and trick lists.
        assertEquals(6, nav.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            String name = copy.getResources().getResourceEntryName(item(nav, i).photo);
            // Passing the name as the message makes a failing resource show in the report.
            assertTrue(name, name.matches("(rw|cw|gg)\\d+"));
        }
        copy.findViewById(R.id.llPet).performClick();
        assertEquals(15, grid.getAdapter().getItemCount());
        assertTab(copy, R.id.tvPet, R.id.ivPet, true);
        assertTab(copy, R.id.tvPerson, R.id.ivPerson, false);
        // Each row holds the tab's clickable id, the expected grid count and the drawable expected
        // at grid position 0.
        int[][] tabs = {{R.id.llTrick, 8, R.drawable.gg1}, {R.id.llFruit, 19, R.drawable.sg1}, {R.id.llCartoon, 14, R.drawable.kt1}};
        for (int[] tab : tabs) {
            copy.findViewById(tab[0]).performClick();
            assertEquals(tab[1], grid.getAdapter().getItemCount());
            assertEquals(tab[2], (int) item(grid, 0).photo);
        }
        TestSupport.idle();
        View shown = nav.getChildAt(0);
        // The first laid-out child need not be adapter position 0, so its position is asked for
        // before the item is read.
        PaintItem strip = item(nav, nav.getChildAdapterPosition(shown));
        shown.performClick();
        TestSupport.next(copy, CollectionActivity.class);
        // A strip tap hands its item to CollectionActivity through the static sCopyPaint.
        assertEquals(strip, CollectionActivity.sCopyPaint);

        // The grid still shows the cartoon tab, the last one clicked in the loop above.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        CollectionActivity coll = TestSupport.next(copy, CollectionActivity.class);
        // Type 21 comes from the copy tile on the home screen.
        assertEquals(21, CollectionActivity.sType);
        assertEquals(R.drawable.kt5, res(coll.findViewById(R.id.ivPaint)));
        assertEquals(R.drawable.alinmo, res(coll.findViewById(R.id.ivCopy)));
        assertEquals(R.drawable.aweishoucang, res(coll.findViewById(R.id.ivColl)));
        coll.findViewById(R.id.ivColl).performClick();
        assertEquals(R.drawable.ayishouc, res(coll.findViewById(R.id.ivColl)));
        // One tap stores exactly one entry, carrying the photo and type 21.
        assertEquals(1, stored().size());
        assertEquals(R.drawable.kt5, (int) stored().get(0).photo);
        assertEquals(21, stored().get(0).type);

        coll.findViewById(R.id.ivCopy).performClick();
        PaintActivity paint = TestSupport.next(coll, PaintActivity.class);
        assertEquals(21, PaintActivity.sType);
        assertEquals(R.drawable.kt5, res(paint.findViewById(R.id.ivPaintImage)));
    }

    /** Colour mode: the stored state shows on opening; a tap removes every entry of that photo, the next adds it back. */
    @Test
    public void favouriteToggleRemovesEveryEntryOfThePhoto() {
        // The seed holds cw2 twice, under types 21 and 22, with sg3 between them; only the photo
        // ties the two cw2 entries together.
        SPUtils.getInstance().put("coll", GsonUtils.toJson(Arrays.asList(new PaintItem(R.drawable.cw2, R.drawable.cw2, 21),
                new PaintItem(R.drawable.sg3, R.drawable.sg3, 22), new PaintItem(R.drawable.cw2, R.drawable.cw2, 22))));
        home.findViewById(R.id.ivPaint).performClick();
        CopyCartoonActivity copy = TestSupport.next(home, CopyCartoonActivity.class);
        copy.findViewById(R.id.llPet).performClick();
        TestSupport.idle();
        ((RecyclerView) copy.findViewById(R.id.rvClassifyList)).findViewHolderForAdapterPosition(1).itemView.performClick();
        CollectionActivity coll = TestSupport.next(copy, CollectionActivity.class);
        ImageView fav = coll.findViewById(R.id.ivColl);
        // Colour mode shows the xgss icon where copy mode showed alinmo, and the stored cw2 makes
        // the favourite start on.
        assertEquals(R.drawable.xgss, res(coll.findViewById(R.id.ivCopy)));
        assertEquals(R.drawable.ayishouc, res(fav));

        fav.performClick();
        assertEquals(R.drawable.aweishoucang, res(fav));
        // Both cw2 entries go, whatever their type, leaving only sg3.
        assertEquals(1, stored().size());
        assertEquals(R.drawable.sg3, (int) stored().get(0).photo);

        fav.performClick();
        // Tapping again appends one entry at the end with the current type, 22.
        assertEquals(2, stored().size());
        assertEquals(R.drawable.cw2, (int) stored().get(1).photo);
        assertEquals(22, stored().get(1).type);
        coll.finish();
        // A fresh activity reads the stored list again and shows the favourite as on.
        coll = Robolectric.setupActivity(CollectionActivity.class);
        assertEquals(R.drawable.ayishouc, res(coll.findViewById(R.id.ivColl)));
    }
}
