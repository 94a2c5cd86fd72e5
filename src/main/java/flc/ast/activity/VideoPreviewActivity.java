/*
 * Plays one local video whose path, kind and origin are handed in through static fields, and lets
 * the user delete it or copy it to public storage. initView builds the folder list and the
 * play-button listener. initData then fills that list from the MyWork folder, picks which button
 * row to show from isFromBoxPage, and calls setPlayer, which sets up the seek bar, the duration
 * text and the handler that startTime and stopTime use. A ticker runnable on that handler keeps
 * the current-time label and the seek bar in step during playback. Each save or delete path sets
 * RESULT_OK and finishes.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.mianman.sheng.R;

import app.binding.VideoPlayBaseBinding;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.BaseAc;
import flc.ast.dialog.DeleteDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoPreviewActivity extends BaseAc<VideoPlayBaseBinding> {
    /**
     * Path of the video to show; the caller sets it before launch, and the player, delete and save
     * steps all read it.
     */
    public static String resultPath;

    public static boolean isVideo;

    /**
     * Unboxed in initData, so it has to be set before the activity starts; true shows the delete
     * and save-location row instead of the plain save button.
     */
    public static Boolean isFromBoxPage;

    /**
     * Duration in milliseconds from MediaUtil; the seek bar works in whole seconds of it.
     */
    private long videoLength;

    private Handler mHandler;

    private DeleteDialog mDeleteDialog;

    /**
     * Paths of the files in the MyWork folder, filled by getData; deleteFile removes resultPath
     * only when it appears in this list.
     */
    private List<String> mFolderBeanList;

    @Override
    public void onStop() {
        super.onStop();
        // Only video mode starts the ticker, so only that mode needs the handler callbacks removed
        // when the screen stops.
        if (isVideo) {
            stopTime();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_preview;
    }

    private void getData() {
        // Cleared first so a repeat call adds no duplicates; a missing folder leaves the list
        // empty.
        mFolderBeanList.clear();
        if (FileUtils.isFileExists(PathUtils.getInternalAppFilesPath() + "/MyWork")) {
            List<File> files = FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + "/MyWork");
            for (File file : files) {
                mFolderBeanList.add(file.getPath());
            }
        }
    }

    private void deleteFile() {
        for (String path : mFolderBeanList) {
            // Deletion is limited to files found in MyWork, so a resultPath outside that folder is
            // not deleted.
            if (path.equals(resultPath)) {
                FileUtils.delete(resultPath);
                Log.d("test", "deleteFile: ");
            }
        }
    }

    @Override
    public void initData() {
        // Relies on initView having already created mFolderBeanList.
        getData();
        if (isFromBoxPage) {
            mDataBinding.llBox.setVisibility(View.VISIBLE);
            mDataBinding.llNormal.setVisibility(View.GONE);

            mDataBinding.ivDelete.setOnClickListener(this);
            mDataBinding.ivSaveLoc.setOnClickListener(this);
        } else {
            mDataBinding.llBox.setVisibility(View.GONE);
            mDataBinding.llNormal.setVisibility(View.VISIBLE);

            mDataBinding.ivSave.setOnClickListener(this);
        }
        setPlayer();
    }

    @Override
    public void initView() {
        mFolderBeanList = new ArrayList<>();

        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        mDataBinding.ivVideoPlay.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivDelete:
                mDeleteDialog = new DeleteDialog(mContext);
                mDeleteDialog.setmHint(getString(R.string.delete_hint));
                // Only confirming in the dialog deletes the file, shows the toast and closes with
                // RESULT_OK.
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
            case R.id.ivSave:
            // Both save buttons share the same copy to public storage.
            case R.id.ivSaveLoc:
                saveLoc();
                break;
            case R.id.ivVideoPlay:
                // Toggles playback and swaps the button image; the ticker runs only while playing,
                // so pausing stops it.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.abof);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.aazt);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
        }
    }

    private void saveLoc() {
        showDialog(getString(R.string.load_ing));
        // After a 1000 ms delay, doBackground copies the private video to public storage and emits
        // one empty string, which reaches accept to dismiss the dialog and finish.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) throws Throwable {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, resultPath);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_loc_success);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        }, 1000);
    }

    private void savePreview() {
        showDialog(getString(R.string.save_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) throws Throwable {
                        // Copies resultPath into a new .mp4 path under /MyWork. Directory and file
                        // sources use the same copy call. A null source skips the copy but still
                        // emits, so the dialog still closes.
                        String destPath = FileUtil.generateFilePath("/MyWork", ".mp4");
                        File srcFile = FileUtils.getFileByPath(resultPath);
                        File destFile = FileUtils.getFileByPath(destPath);
                        if (null != srcFile) {
                            if (srcFile.isDirectory()) {
                                FileUtils.copy(srcFile, destFile, null);
                            } else {
                                FileUtils.copy(srcFile, destFile, null);
                            }
                        }
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_pic_success);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        }, 500);
    }

    private void setPlayer() {
        videoLength = MediaUtil.getDuration(resultPath);
        // startTime and stopTime post to this handler, so they need setPlayer to have run first.
        mHandler = new Handler();
        // The seek bar counts seconds: a 125000 ms video gives a max of 125, and releasing the
        // thumb at 30 seeks to 30000 ms.
        mDataBinding.seekBar.setMax((int) (videoLength / 1000));
        mDataBinding.tvDuration.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });

        mDataBinding.videoView.setVideoPath(resultPath);
        mDataBinding.videoView.seekTo(1);
        // When playback ends, the label, bar and button return to their start state, the player
        // rewinds to 1 ms and the ticker stops.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvCurrentTime.setText("00:00");
                mDataBinding.seekBar.setProgress(0);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.abof);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Each run reads the playback position, writes it as mm:ss text and as whole seconds to the
     * bar, then reposts itself 500 ms later until stopTime removes it; at 7400 ms the bar gets 7.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.seekBar.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mHandler.postDelayed(this, 500);
        }
    };
}
