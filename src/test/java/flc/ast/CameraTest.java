/*
 * Robolectric tests for the camera screen. setUp registers two host cameras, each with a recording
 * profile, and opens the screen from the launcher's camera entry. It then idles until CameraView
 * reports the camera open. Tests tap the screen's controls and feed pictures and videos straight
 * into the library's callback dispatcher, taken by reflection. They then follow the started
 * preview screens and check what TestSupport recorded as inserted and saved. The until, settle and
 * tap helpers decide how far the background threads and the clock run between steps.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.mianman.sheng.R;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.size.Size;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import flc.ast.activity.CartoonCameraActivity;
import flc.ast.activity.PicPreviewActivity;
import flc.ast.activity.SelectPicActivity;
import flc.ast.activity.VideoPreviewActivity;
import stark.common.basic.utils.WorkPathUtil;

/**
 * Job 9: the camera screen, from the launcher's entry, on the host's camera (Robolectric's, given a back and a front camera with a torch).
 * The host gives no preview surface, so the library never reaches the state where it captures: pictures and
 * videos come in through the library's own dispatch to the listener the screen registers.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraTest.TorchCamera.class)
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    /** The host's camera, with a torch among its flash modes. */
    @Implements(Camera.class)
    public static class TorchCamera extends ShadowCamera {
        /**
         * Extends the host's parameters so the library finds torch among the supported flash
         * modes. The flash test expects Flash.TORCH to be accepted.
         */
        @Implementation
        protected Camera.Parameters getParameters() {
            Camera.Parameters parameters = super.getParameters();
            // flash-mode-values is the Camera.Parameters key that lists supported flash modes.
            parameters.set("flash-mode-values", "off,on,auto,torch");
            return parameters;
        }
    }

    private CartoonCameraActivity camera;
    private CameraView cameraView;

    @Before
    public void setUp() {
        TestSupport.setUp(true);
        // Uses ids 0 and 1 with facing equal to the id. CAMERA_FACING_BACK is 0 and
        // CAMERA_FACING_FRONT is 1, so camera 0 is the back camera and camera 1 the front one.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
            // Each camera also gets a QUALITY_LOW camcorder profile for video recording.
            ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_LOW,
                    ShadowCamcorderProfile.createProfile(30, 0, 2, 2, 1000000, 30, 640, 480, 3, 96000, 44100, 1));
        }
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        tap(home, R.id.tvHomeCamera);
        camera = TestSupport.next(home, CartoonCameraActivity.class);
        cameraView = camera.findViewById(R.id.cameraView);
        // Opening happens on the engine thread, so the test waits for it, within until's bound.
        until(cameraView::isOpened);
    }

    /** Lets the camera's engine thread and RxJava's io thread work and the main thread take their callbacks. */
    private static void until(BooleanSupplier done) {
        // Stops after 30 rounds, so a condition that never holds ends the wait and the following
        // assertion reports the failure rather than hanging. The last idle delivers callbacks
        // posted by the final round.
        for (int i = 0; i < 30 && !done.getAsBoolean(); i++) {
            TestSupport.idle();
        }
        TestSupport.idle();
    }

    private static void settle() {
        // A fixed three rounds for steps that have no flag to wait on, such as a flash or exposure
        // change reaching the engine and coming back.
        for (int i = 0; i < 3; i++) {
            TestSupport.idle();
        }
    }

    private static void tap(Activity activity, int id) {
        // Moves the clock 600 ms before each tap, so consecutive taps are never at the same
        // instant.
        TestSupport.idleFor(600);
        activity.findViewById(id).performClick();
        TestSupport.idle();
    }

    private int visibility(int id) {
        return camera.findViewById(id).getVisibility();
    }

    private String timer() {
        return ((TextView) camera.findViewById(R.id.tvTimer)).getText().toString();
    }

    /** The library's dispatcher that the engine reports to; it calls the screen's listener on the main thread. */
    private CameraEngine.Callback library() throws Exception {
        // The dispatcher is a private field of CameraView, so it is read by reflection.
        Field field = CameraView.class.getDeclaredField("mCameraCallbacks");
        field.setAccessible(true);
        return (CameraEngine.Callback) field.get(cameraView);
    }

    /** The library builds its results from a stub whose constructor it keeps to itself. */
    private static <T> T stub(Class<T> cls) throws Exception {
        // The Stub classes' no-argument constructors are not public, so setAccessible opens them
        // before newInstance.
        Constructor<T> constructor = cls.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    @Test
    public void opensWithTimerLabelAndSwitchesPhotoAndVideoControls() {
        assertTrue(cameraView.isOpened());
        // Before any recording, the timer label reads 00:00 with no leading space.
        assertEquals("00:00", timer());
        tap(camera, R.id.tvVideo);
        // Video mode shows the timer and the record button and hides the picture tools with
        // INVISIBLE. Both mode tabs stay visible.
        assertEquals(View.VISIBLE, visibility(R.id.tvTimer));
        assertEquals(View.VISIBLE, visibility(R.id.ivVideoShot));
        assertEquals(View.INVISIBLE, visibility(R.id.llPicTools));
        assertEquals(View.VISIBLE, visibility(R.id.tvPicShot));
        assertEquals(View.VISIBLE, visibility(R.id.tvVideo));
        tap(camera, R.id.tvPicShot);
        // Back in photo mode, the record button and timer become GONE rather than INVISIBLE.
        assertEquals(View.VISIBLE, visibility(R.id.llPicTools));
        assertEquals(View.GONE, visibility(R.id.ivVideoShot));
        assertEquals(View.GONE, visibility(R.id.tvTimer));
    }

    @Test
    public void flashSwitchAndBrightnessDriveTheHostCamera() {
        // The first tap selects the light and sets the torch, and the second sets the flash off.
        // Each step is settled so the change passes through the engine before it is read back.
        tap(camera, R.id.ivLight);
        settle();
        assertTrue(camera.findViewById(R.id.ivLight).isSelected());
        assertEquals(Flash.TORCH, cameraView.getFlash());
        tap(camera, R.id.ivLight);
        settle();
        assertFalse(camera.findViewById(R.id.ivLight).isSelected());
        assertEquals(Flash.OFF, cameraView.getFlash());

        tap(camera, R.id.ivReversal);
        // Switching the lens closes camera 0 and opens camera 1. The wait ends only when camera 1
        // was the last one opened and is open again.
        until(() -> ShadowCamera.getLastOpenedCameraId() == 1 && cameraView.isOpened());
        assertEquals(Facing.FRONT, cameraView.getFacing());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(cameraView.isOpened());

        tap(camera, R.id.ivBright);
        View slider = camera.findViewById(R.id.sliderBright);
        assertEquals(View.VISIBLE, slider.getVisibility());
        // A quarter from the top of the 220 dp slider (40 dp knob) is 80 of 100: -3 + 6 * 0.8 EV on this camera.
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time form a tap, not a drag.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            slider.dispatchTouchEvent(MotionEvent.obtain(now, now, action, slider.getWidth() / 2f, slider.getHeight() / 4f, 0));
        }
        settle();
        assertEquals(1.8f, cameraView.getExposureCorrection(), 0.01f);
        tap(camera, R.id.ivBright);
        // A second tap on the brightness button hides the slider with GONE.
        assertEquals(View.GONE, slider.getVisibility());
    }

    @Test
    public void filterDialogListsNineAndSetsTheTappedFilterOnTheCamera() {
        tap(camera, R.id.ivFilter);
        // The filter list lives in a dialog, found as the latest one shown.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rvList);
        assertEquals(9, list.getAdapter().getItemCount());
        // Item 0 is selected before any tap.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.isSelected());
        // Scrolls first because findViewHolderForAdapterPosition returns null for an item that is
        // not laid out.
        list.scrollToPosition(8);
        TestSupport.idle();
        list.findViewHolderForAdapterPosition(8).itemView.performClick();
        TestSupport.idle();
        // The camera holds the same filter object as the tapped item, not an equal copy.
        assertSame(((app.adapter.FilterAdapter) list.getAdapter()).getItem(8).getFilter(), cameraView.getFilter());
        assertTrue(list.findViewHolderForAdapterPosition(8).itemView.isSelected());
    }

    @Test
    public void photoOpensThePreviewCappedToTheScreenAndSavesItToTheAlbum() throws Exception {
        PicPreviewActivity.isFromBoxPage = true; // as a visit to My works leaves it
        tap(camera, R.id.ivPicShot);
        // A 1200 by 900 solid red JPEG at quality 90 is delivered as if the back camera took it.
        Bitmap shot = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.rgb(200, 40, 40));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shot.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        PictureResult.Stub picture = stub(PictureResult.Stub.class);
        picture.data = jpeg.toByteArray();
        picture.size = new Size(1200, 900);
        picture.format = PictureFormat.JPEG;
        picture.facing = Facing.BACK;
        library().dispatchOnPictureTaken(picture);
        // Waits until the screen has started its next activity, which happens after the picture is
        // decoded off the main thread.
        until(() -> shadowOf(camera).peekNextStartedActivity() != null);

        PicPreviewActivity preview = TestSupport.next(camera, PicPreviewActivity.class);
        Bitmap bitmap = PicPreviewActivity.sBitmap;
        DisplayMetrics screen = camera.getResources().getDisplayMetrics();
        // The preview bitmap fits within the screen in both dimensions, so a 1200 by 900 shot is
        // scaled down where needed.
        assertTrue(bitmap.getWidth() <= screen.widthPixels && bitmap.getHeight() <= screen.heightPixels);
        // The tolerance of 8 allows for JPEG loss in the red channel.
        assertEquals(200, Color.red(bitmap.getPixel(10, 10)), 8);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.llPreview).getVisibility());

        tap(preview, R.id.ivSave);
        // The first inserted MediaStore row describes the saved picture.
        ContentValues saved = TestSupport.INSERTED.get(0);
        assertEquals("image/jpeg", saved.getAsString("mime_type"));
        // The album path is DCIM followed by the app's package name.
        assertEquals("DCIM/" + camera.getPackageName(), saved.getAsString("relative_path"));
        // mediaFile(1) is the file behind the first insert, and its width must match the preview
        // bitmap.
        Bitmap album = BitmapFactory.decodeFile(TestSupport.mediaFile(1).getPath());
        assertEquals(bitmap.getWidth(), album.getWidth());
        assertEquals(camera.getString(R.string.save_loc_success), TestSupport.toast());

        // Below Android Q without the write permission nothing is saved, and the toast says so.
        shadowOf(camera.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int sdk = Build.VERSION.SDK_INT;
        // 28 is below Android Q, which is 29. The finally block restores the real level so later
        // steps and tests see it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            tap(preview, R.id.ivSave);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Still one row: the denied save added nothing.
        assertEquals(1, TestSupport.INSERTED.size());
        assertEquals(camera.getString(R.string.save_failure), TestSupport.toast());
    }

    @Test
    public void videoCountsWhileRecordingThenPreviewPlaysSavesAndResetsTheTimer() throws Exception {
        tap(camera, R.id.tvVideo);
        // In video mode, the record button is tapped. The start is then dispatched by hand,
        // because the host camera never records.
        tap(camera, R.id.ivVideoShot);
        library().dispatchOnVideoRecordingStart();
        TestSupport.idle();
        assertEquals(View.GONE, visibility(R.id.llSwitchTools));
        assertEquals(View.VISIBLE, visibility(R.id.ivVideoShoot));
        // After 2.5 s, the timer shows two whole seconds, with a leading space while recording.
        TestSupport.idleFor(2500);
        assertEquals(" 00:02", timer());

        camera.findViewById(R.id.ivVideoShoot).performClick();
        // Writes known bytes to a file in the app's video path, so the saved copy can be compared
        // byte for byte.
        File clip = new File(WorkPathUtil.generateVideoFilePath("clip"));
        Files.write(clip.toPath(), "recorded frames".getBytes());
        VideoResult.Stub video = stub(VideoResult.Stub.class);
        video.file = clip;
        // Ends the recording and then delivers the result, in the order the library reports them.
        library().dispatchOnVideoRecordingEnd();
        library().dispatchOnVideoTaken(video);
        TestSupport.idleFor(3000);
        // Three more seconds pass, but the timer still reads 00:02, so counting stopped at the end
        // of the recording.
        assertEquals(" 00:02", timer());
        assertEquals(View.VISIBLE, visibility(R.id.llSwitchTools));

        // The preview was started for a result with request code 200.
        ShadowActivity.IntentForResult started = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(200, started.requestCode);
        // Builds the preview by hand from the captured intent, because the started activity is
        // only recorded, not run.
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, started.intent).setup().get();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.llNormal).getVisibility());
        ImageView play = preview.findViewById(R.id.ivVideoPlay);
        VideoView player = preview.findViewById(R.id.videoView);
        // Each tap toggles playback, and the button's drawable switches between aazt while playing
        // and abof while paused.
        tap(preview, R.id.ivVideoPlay);
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.aazt, shadowOf(play.getDrawable()).getCreatedFromResId());
        tap(preview, R.id.ivVideoPlay);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.abof, shadowOf(play.getDrawable()).getCreatedFromResId());

        tap(preview, R.id.ivSave);
        TestSupport.idleFor(1000);
        // Saving copies the clip off the main thread and then finishes the preview.
        until(preview::isFinishing);
        assertEquals("video/mp4", TestSupport.INSERTED.get(0).getAsString("mime_type"));
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(TestSupport.mediaFile(1).toPath()));
        assertEquals(camera.getString(R.string.save_loc_success), TestSupport.toast());
        assertTrue(preview.isFinishing());
        // Hands the preview's result code back to the camera screen, which resets the timer to
        // 00:00.
        shadowOf(camera).receiveResult(started.intent, shadowOf(preview).getResultCode(), null);
        assertEquals("00:00", timer());
    }

    @Test
    public void localPictureGoesThroughThePickerToThePreview() throws Exception {
        PicPreviewActivity.isFromBoxPage = true; // as a visit to My works leaves it
        // Puts a 300 by 200 blue picture into the device's images so the picker lists it first.
        TestSupport.picture("local", 300, 200, Color.BLUE);
        tap(camera, R.id.ivLocPic);
        SelectPicActivity picker = TestSupport.next(camera, SelectPicActivity.class);
        // The local-picture entry sets type 18 before starting the picker.
        assertEquals(18, SelectPicActivity.selectPicType);
        RecyclerView pics = picker.findViewById(R.id.rvSelectPic);
        // Picks item 0 and confirms, which takes the picker's type 18 path to the preview.
        pics.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.findViewById(R.id.ivConfirm).performClick();
        PicPreviewActivity preview = TestSupport.next(picker, PicPreviewActivity.class);
        // Stays 300 wide, because the screen bound only scales down larger pictures.
        assertEquals(300, PicPreviewActivity.sBitmap.getWidth());
        assertEquals(Color.BLUE, PicPreviewActivity.sBitmap.getPixel(5, 5));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.llPreview).getVisibility());
    }
}
