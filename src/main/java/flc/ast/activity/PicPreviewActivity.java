/*
 * Shows one image in one of two modes, chosen by the static isFromBoxPage flag. That flag, sBitmap
 * and sFileUrl must be set before the activity starts, because initData reads them. In saved-work
 * mode the image is loaded from the file path sFileUrl, and the user can delete it or copy it out;
 * in preview mode the in-memory sBitmap is shown and can be written to the device gallery. Clicks
 * pass a fast-click guard in onClick, then go to the base class, while onClickCallback dispatches
 * save, copy and delete by view id. Deleting depends on getData having listed the work folder
 * first, and onDestroy hands the shared sBitmap to BitmapUtil.recycle.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.mianman.sheng.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import flc.ast.BaseAc;
import flc.ast.dialog.DeleteDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import app.binding.PicPreviewBinding;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import com.bumptech.glide.request.RequestOptions;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class PicPreviewActivity extends BaseAc<PicPreviewBinding> {

    /**
     * Static, so a caller can hand a bitmap over without an Intent; onDestroy passes it to
     * BitmapUtil.recycle, so it is not meant for reuse after this screen closes.
     */
    public static Bitmap sBitmap;
    public static String sFileUrl;
    public static boolean isFromBoxPage;
    private DeleteDialog mDeleteDialog;
    /**
     * Absolute paths of the files in the MyWork folder as filled by getData; deleteFile only
     * removes sFileUrl when it appears here.
     */
    private List<String> mFolderBeanList;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_preview;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mFolderBeanList = new ArrayList<>();
    }

    @Override
    public void initData() {
        // Saved-work mode loads the image from the sFileUrl path and shows the work toolbar, whose
        // delete and copy buttons get listeners only in this branch.
        if (isFromBoxPage) {
            Log.d("test", "app: ");
            getData();
            Glide.with(this).load(sFileUrl).into(mDataBinding.ivPic);
            mDataBinding.llWork.setVisibility(View.VISIBLE);
            mDataBinding.llPreview.setVisibility(View.GONE);
            mDataBinding.ivDelete.setOnClickListener(this);
            mDataBinding.ivSaveLoc.setOnClickListener(this);
        } else {
            // Preview mode hides the work toolbar and shows the in-memory sBitmap, so only the
            // save button reacts here.
            mDataBinding.llWork.setVisibility(View.GONE);
            mDataBinding.llPreview.setVisibility(View.VISIBLE);
            mDataBinding.ivSave.setOnClickListener(this);
            Glide.with(this)
                .asBitmap()
                .load(sBitmap)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .into(mDataBinding.ivPic);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any handling, including the back button and the ids
        // later passed to the base class handler.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        // Back is handled here directly; every other id goes to the base class onClick.
        if (id == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivSave:
                saveLocPhoto();
                break;
            case R.id.ivSaveLoc:
                saveLoc();
                break;
            case R.id.ivDelete:
                // A fresh dialog is built on each tap; its callback deletes the file, shows the
                // success toast, sets RESULT_OK and closes the screen.
                mDeleteDialog = new DeleteDialog(mContext);
                mDeleteDialog.setmHint(getString(R.string.delete_hint));
                mDeleteDialog.setListener(new DeleteDialog.OnDeleteListener() {
                    @Override
                    public void delete() {
                        deleteFile();
                        ToastUtils.showShort(R.string.delete_success);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                mDeleteDialog.show();
                break;
        }
    }

    private void deleteFile() {
        // A path is deleted only on an exact string match with a listed entry. For example,
        // "<files>/MyWork/a.png" is removed only if that file was in the folder when getData ran,
        // and a path anywhere else is left untouched.
        for (String path : mFolderBeanList) {
            if (path.equals(sFileUrl)) {
                FileUtils.delete(sFileUrl);
            }
        }
    }

    private void getData() {
        // Cleared first so repeated calls do not duplicate entries; if the MyWork folder under the
        // app's internal files directory does not exist, the list stays empty and deleteFile
        // removes nothing.
        mFolderBeanList.clear();
        if (FileUtils.isFileExists(PathUtils.getInternalAppFilesPath() + "/MyWork")) {
            for (File fileImg : FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + "/MyWork")) {
                mFolderBeanList.add(fileImg.getPath());
            }
        }
    }

    /**
     * 保存至我的作品
     */
    private void saveImg() {
        showDialog(getString(R.string.save_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        String path = FileUtil.generateFilePath("/MyWork", ".png");
                        ImageUtils.save(sBitmap, path, Bitmap.CompressFormat.PNG);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        }, 500L);
    }

    /**
     * 保存到相册（Android Q 以下直接写入 DCIM，否则通过 MediaStore 写入）
     */
    private void saveLocPhoto() {
        Bitmap bitmap = sBitmap;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        String dirName = "";
        // dirName starts empty, so this always replaces it with the package name, which becomes
        // the DCIM subfolder.
        if (TextUtils.isEmpty(dirName)) {
            dirName = Utils.getApp().getPackageName();
        }
        // JPEG gets the suffix "JPG" and any other format its enum name, such as "PNG"; a clock
        // reading of 1000 ms would give the name "1000_100.JPG".
        String suffix = Bitmap.CompressFormat.JPEG.equals(format) ? "JPG" : format.name();
        String fileName = System.currentTimeMillis() + "_100." + suffix;
        // Below Android 10 the file is written straight into the public DCIM folder, which needs
        // the storage write permission checked just below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Without the write permission nothing is saved: a log line and the failure toast.
            if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Log.e("ImageUtils", "save to album need storage permission");
                ToastUtils.showShort(R.string.save_failure);
                return;
            } else {
                File picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File destFile = new File(picDir, dirName + "/" + fileName);
                // The media scanner broadcast is sent only when the save returned true and the
                // file exists on disk.
                if (ImageUtils.save(bitmap, destFile, format, 100, false)) {
                    if (destFile.exists()) {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.parse("file://" + destFile.getAbsolutePath()));
                        Utils.getApp().sendBroadcast(intent);
                    }
                }
            }
        } else {
            // From Android 10 the image is inserted through MediaStore, and RELATIVE_PATH places
            // it under DCIM/<package name>.
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // The external image collection is used when storage is mounted, otherwise the
            // internal one.
            Uri contentUri = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                    ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + dirName);
            // IS_PENDING set to 1 keeps the new row hidden from other apps until the bytes are
            // written; it is set back to 0 after the compress.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            Uri uri = Utils.getApp().getContentResolver().insert(contentUri, values);
            if (uri != null) {
                OutputStream stream = null;
                try {
                    stream = Utils.getApp().getContentResolver().openOutputStream(uri);
                    bitmap.compress(format, 100, stream);
                    values.clear();
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    Utils.getApp().getContentResolver().update(uri, values, null, null);
                    FileUtils.notifySystemToScan(UriUtils.uri2File(uri));
                } catch (Exception e) {
                    // On any exception the half-created row is deleted, so no empty entry remains
                    // in the gallery, and the method returns before the success toast.
                    Utils.getApp().getContentResolver().delete(uri, null, null);
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.save_failure);
                    return;
                } finally {
                    // The stream is closed on both the success and the failure path; an error
                    // while closing is only printed.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // This toast also runs after a null insert URI or a failed compress.
        ToastUtils.showShort(R.string.save_loc_success);
    }

    /**
     * 保存到本地
     */
    private void saveLoc() {
        // The loading dialog shows at once, and the copy starts one second later through RxUtil.
        showDialog(getString(R.string.load_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // FileP2pUtil copies the private file at sFileUrl to public storage; the
                        // empty string emitted next only serves to trigger accept, which closes
                        // the dialog, shows success, sets RESULT_OK and finishes.
                        FileP2pUtil.copyPrivateImgToPublic(mContext, sFileUrl);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_loc_success);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        }, 1000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown; the static sBitmap field still holds the same reference
        // afterwards, because only BitmapUtil.recycle is called and the field is not reset.
        BitmapUtil.recycle(sBitmap);
    }
}
