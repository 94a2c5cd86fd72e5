/*
 * Starts the picture viewer, the video viewer and the pen colour dialog the way their callers do,
 * by setting static fields or building the dialog on a host activity. Native graphics lets tests
 * read drawn pixels back. The video view holds a platform MediaPlayer that Robolectric's
 * ShadowMediaPlayer drives, so the media info or exception registered for a path decides whether
 * playback starts or fails. setUp grants every permission and clears the media store before each
 * test.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mianman.sheng.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;

import app.adapter.PenColorAdapter;
import app.bean.PenColorBean;
import flc.ast.activity.SeePicActivity;
import flc.ast.activity.SeeVideoActivity;
import flc.ast.dialog.ColorListDialog;

/** Jobs 15 to 17: the picture and video viewers and the pen colour dialog, started as their callers would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewersTest {

    @Before
    public void setUp() {
        TestSupport.setUp(true);
    }

    @Test
    public void seePicShowsTitleAndPictureAndBackCloses() throws Exception {
        // The viewer reads its picture and title from static fields, so they are set before
        // setupActivity creates it.
        SeePicActivity.seePicUrl = TestSupport.picture("seen", 60, 40, Color.MAGENTA);
        SeePicActivity.seePicTitle = "A picture";
        SeePicActivity see = Robolectric.setupActivity(SeePicActivity.class);
        TextView back = see.findViewById(R.id.tvSeePicBack);
        assertEquals("A picture", back.getText().toString());
        // The picture is a solid 60 by 40 magenta PNG, so any shown pixel, here (1, 1), should be
        // magenta.
        assertEquals(Color.MAGENTA, MyWorksTest.shown(see.findViewById(R.id.ivSeePic)).getPixel(1, 1));
        back.performClick();
        assertTrue(see.isFinishing());
    }

    /**
     * The view offers no getter for its MediaPlayer, so the private field is read by reflection;
     * renaming that field breaks this helper.
     */
    private static MediaPlayer player(StandardGSYVideoPlayer view) throws Exception {
        Field field = StandardGSYVideoPlayer.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(view);
    }

    @Test
    public void seeVideoPlaysWithTitleFollowsTheScreenAndBackCloses() throws Exception {
        SeeVideoActivity.seeVideoPath = "/sdcard/Movies/clip.mp4";
        SeeVideoActivity.seeVideoTitle = "A clip";
        // Registers a 5000 ms clip with no preparation delay for this path, so prepareAsync
        // completes once the looper runs and the prepared listener starts playback.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SeeVideoActivity.seeVideoPath), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ActivityController<SeeVideoActivity> controller = Robolectric.buildActivity(SeeVideoActivity.class).setup();
        // Lets the asynchronous prepare finish before the test checks that playback is running.
        TestSupport.idle();
        StandardGSYVideoPlayer view = controller.get().findViewById(R.id.gsy_vv);
        assertEquals("A clip", view.getTitleTextView().getText().toString());
        assertEquals(View.VISIBLE, view.getTitleTextView().getVisibility());
        assertEquals(View.VISIBLE, view.getBackButton().getVisibility());
        MediaPlayer mp = player(view);
        assertTrue(mp.isPlaying());
        // Pausing and resuming the activity must pause and restart the player, which shows the
        // screen follows its own lifecycle.
        controller.pause();
        assertFalse(mp.isPlaying());
        controller.resume();
        assertTrue(mp.isPlaying());
        view.getBackButton().performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void seeVideoPlayErrorShowsTheToastAndCloses() {
        SeeVideoActivity.seeVideoPath = "/sdcard/Movies/broken.mp4";
        // setDataSource now throws for this path; the view posts that error to onPlayError, which
        // should show the toast and close the screen.
        ShadowMediaPlayer.addException(DataSource.toDataSource(SeeVideoActivity.seeVideoPath), new IOException("unreadable"));
        SeeVideoActivity see = Robolectric.setupActivity(SeeVideoActivity.class);
        assertEquals("This video cannot be played", TestSupport.toast());
        assertTrue(see.isFinishing());
    }

    @Test
    public void colorDialogReportsTheTappedColourOrNothingOnCancel() {
        // The dialog needs an activity context, so a launcher is set up only to host it.
        HomeActivity host = Robolectric.setupActivity(HomeActivity.class);
        // A one-slot array lets the listener lambda record the picked colour.
        PenColorBean[] picked = new PenColorBean[1];
        ColorListDialog dialog = new ColorListDialog(host);
        dialog.setListener(bean -> picked[0] = bean);
        dialog.show();
        // Advances the main looper by 100 ms so the dialog can lay out its rows before they are
        // read.
        TestSupport.idleFor(100);
        RecyclerView list = dialog.findViewById(R.id.rvColorList);
        PenColorAdapter adapter = (PenColorAdapter) list.getAdapter();
        assertEquals(16, adapter.getItemCount());
        // Sixteen colours in eight columns give two rows of swatches.
        assertEquals(8, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The first swatch starts selected and the others do not.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.isSelected());
        assertFalse(list.findViewHolderForAdapterPosition(1).itemView.isSelected());
        // Each swatch shows its own colour.
        Bitmap shot = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
        list.draw(new Canvas(shot));
        for (int i = 0; i < 16; i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            // Samples each swatch's centre in list coordinates, since the bitmap is drawn from the
            // list; a swatch from left 0 to right 100 is sampled at x 50.
            assertEquals(adapter.getItem(i).color.intValue(), shot.getPixel((item.getLeft() + item.getRight()) / 2, (item.getTop() + item.getBottom()) / 2));
        }
        // A tap on the fourth swatch must close the dialog and report that swatch's colour.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0xFFEDA85F, picked[0].color.intValue());

        // Clears the last result so the cancel check below can show the listener was not called.
        picked[0] = null;
        dialog.show();
        dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(picked[0]);
    }
}
