package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stark.common.basic.utils.FastClickUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Shared set-up for the job tests: the host's media store, permissions, pictures, screens and toasts. */
public final class TestSupport {

    /** Paths that the test media store lists, newest first. */
    public static final List<String> PICTURES = new ArrayList<>();
    /** What was inserted into the media store (saves to the gallery); the content of entry i is {@link #mediaFile}(i + 1). */
    public static final List<ContentValues> INSERTED = new ArrayList<>();

    private TestSupport() {
    }

    /** Inits utilcodex (no provider runs under Robolectric), serves the media store, optionally grants all permissions. */
    public static Application setUp(boolean grant) {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // These lists are static and outlive a test, so each test starts them empty.
        PICTURES.clear();
        INSERTED.clear();
        // MediaStore's authority is "media", so the app's queries and inserts reach MediaProvider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        if (grant) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }
        // Taps within 500 ms of the last one are dropped by the app, and the host's clock starts anew
        // with each test: forget the last test's tap.
        try {
            // The private field is found by name, so renaming it in FastClickUtil makes every
            // set-up fail with a RuntimeException.
            Field last = FastClickUtil.class.getDeclaredField("sLastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return app;
    }

    /** Writes a solid PNG of the given colour under the device's pictures and lists it in the media store. */
    public static String picture(String name, int width, int height, int color) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures");
        File file = new File(dir, name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Index 0 keeps the newest first: picture("a") then picture("b") lists b, then a.
        PICTURES.add(0, file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    public static String picture(String name) throws Exception {
        return picture(name, 200, 150, Color.rgb(200, 120, 60));
    }

    /** Runs the main looper and lets RxJava's io thread deliver to it. */
    public static void idle() {
        // Ten rounds of 30 ms give background threads about 300 ms of real time. Work slower than
        // that is not delivered.
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void idleFor(long millis) {
        // Moves the main looper's clock on and runs whatever falls due, with no real waiting, so
        // background threads get no time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next Activity that {@code from} started: checks its class and starts it as the host would. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Takes the intent off the queue, so each call returns the next activity started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Built from the intent itself so that its extras reach the activity.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Answers the permission request that {@code from} started: utilcodex asks through its own transparent
     * activity, which is started here; grant or deny, then its result comes back. Returns what was asked.
     */
    public static String[] answerPermission(Activity from, boolean grant) {
        UtilsTransActivity ask = next(from, UtilsTransActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        // Dropped so it is not taken later for a screen the app started.
        shadowOf(ask).getNextStartedActivity(); // the host's own permission dialog
        // A zero-filled array is PERMISSION_GRANTED for every entry, so only a denial needs
        // filling.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            // Also granted on the application, so later permission checks agree with the result.
            shadowOf(ask.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
        return request.requestedPermissions;
    }

    /** Text of the latest toast (utilcodex shows it in a custom view). */
    public static String toast() {
        // Gives null when no toast was shown. Otherwise the toast must carry a view with
        // android.R.id.message.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The file behind media-store entry {@code id}. */
    public static File mediaFile(long id) {
        // The first insert has id 1, so its content is media-1 in the cache folder.
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "media-" + id);
    }

    /** Lists the media store's pictures (the DATA column) as the platform's provider would. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Projection, selection and sort order are ignored: every query gives all of PICTURES,
            // newest first.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            for (String path : PICTURES) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Copied, so later changes by the caller leave the record as it was inserted.
            INSERTED.add(new ContentValues(values));
            // The id is the new list size, which matches mediaFile(i + 1) for entry i.
            return ContentUris.withAppendedId(uri, INSERTED.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Mode "w" opens for writing and creates the file, so a save can write to an id that
            // has no file yet.
            return ParcelFileDescriptor.open(mediaFile(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is ever removed from PICTURES or INSERTED.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one row changed without storing anything.
            return 1;
        }
    }
}
