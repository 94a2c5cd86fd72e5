/*
 * Drives the my-works screen under Robolectric: home's my-work entry opens MyPicBoxActivity, whose
 * three-column grid lists the files in the MyWork folder, and tapping a row opens a picture or
 * video preview in box mode. The static helpers cover each step of the flow: work writes a PNG the
 * way the editors do, tap waits out the click guard, confirmDelete answers the latest dialog, and
 * returnTo hands a finished preview's result back to the box so its list reloads. A preview must
 * have finished before returnTo can deliver its result, so every save or delete is followed by
 * returnTo before the list is checked.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.mianman.sheng.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

import flc.ast.activity.MyPicBoxActivity;
import flc.ast.activity.PicPreviewActivity;
import flc.ast.activity.VideoPreviewActivity;
import stark.common.basic.utils.FileUtil;

/** Job 14: my works lists MyWork and opens pictures and videos in box mode (delete, save to the gallery). */
@RunWith(RobolectricTestRunner.class)
public class MyWorksTest {

    /**
     * A fresh home screen per test; openBox starts the box from it.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        // Runs before setupActivity so HomeActivity is created against whatever the shared setup
        // prepares.
        TestSupport.setUp(true);
        home = Robolectric.setupActivity(HomeActivity.class);
    }

    /** A work saved as the editors save theirs: ImageUtils.save to FileUtil.generateFilePath(folder, ...). */
    static void work(String folder, int color) {
        // A 40×30 solid fill, so one pixel is enough to tell two works apart.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // generateFilePath gives a new name on each call, so two calls make two files; the
        // assertTrue stops the test here if the write fails.
        assertTrue(ImageUtils.save(bitmap, FileUtil.generateFilePath(folder, ".png"), Bitmap.CompressFormat.PNG));
    }

    private MyPicBoxActivity openBox() {
        // TestSupport.next returns the MyPicBoxActivity that this click started.
        home.findViewById(R.id.tvHomeMyWork).performClick();
        return TestSupport.next(home, MyPicBoxActivity.class);
    }

    /**
     * The row must already be laid out; otherwise findViewHolderForAdapterPosition returns null
     * and the call throws NullPointerException.
     */
    static void tapItem(Activity activity, int listId, int position) {
        ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps a button after the fast-click guard's interval and lets the saves (started 1 s later) run. */
    static void tap(Activity activity, int id) {
        // Waiting 600 ms first keeps this click from being dropped as a repeat of the previous
        // tap.
        TestSupport.idleFor(600);
        activity.findViewById(id).performClick();
        TestSupport.idleFor(1000);
        TestSupport.idle();
    }

    static void confirmDelete() {
        // Acts on the most recently shown dialog, so it must come right after the tap that opened
        // the delete prompt.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        TestSupport.idle();
    }

    /** Hands the child's result back to the list that started it for a result. */
    static void returnTo(Activity list, Activity child) {
        // Bounded at 50 rounds, so a save that never finishes fails the assertTrue below instead
        // of hanging the test.
        for (int i = 0; i < 50 && !child.isFinishing(); i++) {
            TestSupport.idle(); // a save finishes once its io thread is done
        }
        assertTrue(child.isFinishing());
        // getNextStartedActivityForResult consumes the request the list made, so each child can be
        // returned once; only the result code is passed, with null data.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, shadowOf(child).getResultCode(), null);
        // The 600 ms lets the list reload on the result and clears the click guard for the next
        // tapItem.
        TestSupport.idleFor(600);
    }

    /** The picture an image view shows once Glide (on its own threads) has loaded it. */
    static Bitmap shown(ImageView view) {
        for (int i = 0; i < 50 && view.getDrawable() == null; i++) {
            TestSupport.idle();
        }
        // Assumes Glide set a BitmapDrawable; if nothing loaded within 50 rounds, getDrawable is
        // still null and this throws.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** The drawable resource an image view shows. */
    static int res(Activity activity, int id) {
        // getCreatedFromResId gives the resource the drawable was inflated from, so tests can tell
        // the play and pause icons apart.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static void assertShown(Activity activity, int shownId, int hiddenId) {
        assertEquals(View.VISIBLE, activity.findViewById(shownId).getVisibility());
        assertEquals(View.GONE, activity.findViewById(hiddenId).getVisibility());
    }

    @Test
    public void worksOpenInBoxPreviewWhereSaveCopiesAndDeleteRemoves() throws Exception {
        work("/MyWork", Color.RED);
        work("/MyWork", Color.BLUE);
        MyPicBoxActivity box = openBox();
        RecyclerView list = box.findViewById(R.id.rvList);
        // The grid lays out three columns, and the two works give two rows.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(2, list.getAdapter().getItemCount());
        assertShown(box, R.id.rvList, R.id.ivNotData);

        tapItem(box, R.id.rvList, 0);
        PicPreviewActivity preview = TestSupport.next(box, PicPreviewActivity.class);
        // Box mode shows the llWork bar and hides llPreview.
        assertShown(preview, R.id.llWork, R.id.llPreview);
        // Read at once, because opening item 1 later overwrites the static sFileUrl.
        String saved = PicPreviewActivity.sFileUrl;
        // Pixel (1, 1) of the file matches the shown image, so the preview displays the file it
        // was handed.
        assertEquals(ImageUtils.getBitmap(saved).getPixel(1, 1), shown(preview.findViewById(R.id.ivPic)).getPixel(1, 1));
        tap(preview, R.id.ivSaveLoc);
        returnTo(box, preview);
        // The gallery copy is byte-for-byte identical to the work, not a re-encoded image.
        assertArrayEquals(FileIOUtils.readFile2BytesByStream(saved), FileIOUtils.readFile2BytesByStream(TestSupport.mediaFile(1)));
        assertEquals("Saved to the album", TestSupport.toast());

        tapItem(box, R.id.rvList, 1);
        preview = TestSupport.next(box, PicPreviewActivity.class);
        tap(preview, R.id.ivDelete);
        confirmDelete();
        // Only the second work's file is gone; the first saved path still exists.
        assertFalse(new File(PicPreviewActivity.sFileUrl).exists());
        assertTrue(new File(saved).exists());
        assertEquals("Deleted", TestSupport.toast());
        returnTo(box, preview);
        // The reloaded list holds the one remaining work.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void videoOpensInBoxPlayerThatPlaysPausesSavesAndDeletes() throws Exception {
        // The file content is plain text; the player only needs the duration that the shadow
        // retriever supplies, 40000 ms for this path.
        String video = FileUtil.generateFilePath("/MyWork", ".mp4");
        FileIOUtils.writeFileFromString(video, "not really a video");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "40000");
        MyPicBoxActivity box = openBox();
        tapItem(box, R.id.rvList, 0);
        // Built with buildActivity rather than TestSupport.next so the controller is kept for the
        // pause and stop below.
        ActivityController<VideoPreviewActivity> screen = Robolectric.buildActivity(VideoPreviewActivity.class, shadowOf(box).getNextStartedActivity()).setup();
        VideoPreviewActivity preview = screen.get();
        assertShown(preview, R.id.llBox, R.id.llNormal);
        VideoView player = preview.findViewById(R.id.videoView);
        TextView time = preview.findViewById(R.id.tvCurrentTime);
        SeekBar bar = preview.findViewById(R.id.seekBar);
        // The first tap starts playback and switches the button to aazt.
        tap(preview, R.id.ivVideoPlay);
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.aazt, res(preview, R.id.ivVideoPlay));
        // A drag to the middle of the 40 s clip plays on from 00:20.
        bar.setProgress(20);
        // setProgress alone does not seek; the listener's stop-tracking handler does. With the
        // seek bar in seconds, 20 of 40 maps to 20000 ms, shown as 00:20.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        TestSupport.idleFor(600);
        assertEquals("00:20", time.getText().toString());
        assertEquals(20, bar.getProgress());
        // Once the screen is stopped the time ticker no longer runs.
        screen.pause().stop();
        // Seeking to 30 s while stopped leaves the label at 00:20, which shows the ticker no
        // longer updates it.
        player.seekTo(30000);
        TestSupport.idleFor(600);
        assertEquals("00:20", time.getText().toString());
        // The second tap pauses and switches the icon to abof.
        tap(preview, R.id.ivVideoPlay);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.abof, res(preview, R.id.ivVideoPlay));

        tap(preview, R.id.ivSaveLoc);
        returnTo(box, preview);
        // The gallery copy of the video carries the same bytes as the work.
        assertEquals("not really a video", FileIOUtils.readFile2String(TestSupport.mediaFile(1)));

        // A 90000 ms duration gives a seek bar max of 90, so the max is the duration in whole
        // seconds.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "90000");
        tapItem(box, R.id.rvList, 0);
        preview = TestSupport.next(box, VideoPreviewActivity.class);
        assertEquals(90, ((SeekBar) preview.findViewById(R.id.seekBar)).getMax());
        tap(preview, R.id.ivDelete);
        confirmDelete();
        assertFalse(new File(video).exists());
        returnTo(box, preview);
        // Deleting the only work leaves an empty list, so the empty view replaces the grid.
        assertShown(box, R.id.ivNotData, R.id.rvList);
    }

    @Test
    public void deleteKeepsAFileOutsideMyWork() throws Exception {
        work("/MyWork", Color.RED);
        String outside = TestSupport.picture("outside");
        // The statics are set directly, bypassing the box, to point both previews at a picture
        // outside MyWork.
        PicPreviewActivity.sFileUrl = outside;
        PicPreviewActivity.isFromBoxPage = true;
        PicPreviewActivity picture = Robolectric.setupActivity(PicPreviewActivity.class);
        tap(picture, R.id.ivDelete);
        confirmDelete();
        VideoPreviewActivity.resultPath = outside;
        VideoPreviewActivity.isFromBoxPage = true;
        VideoPreviewActivity video = Robolectric.setupActivity(VideoPreviewActivity.class);
        tap(video, R.id.ivDelete);
        confirmDelete();
        // Both deletes were confirmed, yet the outside file is still there.
        assertTrue(new File(outside).exists());
    }

    @Test
    public void missingFolderShowsTheEmptyView() {
        // work is never called here, so MyWork does not exist when the box loads.
        assertShown(openBox(), R.id.ivNotData, R.id.rvList);
    }
}
