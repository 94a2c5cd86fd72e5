/*
 * Runs a camera screen with a photo mode and a video mode, plus an exposure slider, filters, a
 * torch and a front/back switch. mCameraOptions is set when the camera opens and cleared on close
 * or error; exposure changes are applied only while it is set. A taken picture is turned into a
 * bitmap no larger than the screen's area and passed to PicPreviewActivity through static fields.
 * A recorded video goes to a generated file and then to VideoPreviewActivity with request code
 * 200. While recording, mHandler ticks mUpdateRecordTimeTask once a second to show elapsed time.
 */
package flc.ast.activity;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.BitmapCallback;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import app.binding.CartoonCameraBinding;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;

import com.blankj.utilcode.util.ToastUtils;
import com.mianman.sheng.R;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;

import flc.ast.BaseAc;
import flc.ast.dialog.FilterDialog;
import filter.GpuFilter;

import java.io.File;

import range.RangeChangeListener;
import range.RangeSlider;

import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.ProgressConvertUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class CartoonCameraActivity extends BaseAc<CartoonCameraBinding> {

    /**
     * When the camera is opened, this object is non-null.
     * When the camera is closed, this object is null.
     */
    private CameraOptions mCameraOptions;
    /**
     * Torch state, mirrored in ivLight's selected state so the icon matches the light.
     */
    private boolean mIsFlashOn;
    /**
     * True while the exposure slider is hidden by the ivBright toggle; each ivBright tap flips it.
     */
    private Boolean mClickBright = true;
    /**
     * Whole seconds since the current recording started, reset in startRecordTime.
     */
    private int mRecordTime;
    /**
     * Created in initView with no looper argument, so it posts to the thread that ran initView.
     */
    private Handler mHandler;

    /**
     * Returns early while the camera is closed. If exposure correction is unsupported it shows a
     * toast; otherwise it toggles the slider.
     */
    private void clickBrightness() {
        if (mCameraOptions == null) return;
        if (!mCameraOptions.isExposureCorrectionSupported()) {
            ToastUtils.showShort(R.string.not_support_exposure_adjust_tip);
            return;
        }
        if (mDataBinding.sliderBright.getVisibility() == View.VISIBLE) {
            mDataBinding.sliderBright.setVisibility(View.GONE);
        } else {
            mDataBinding.sliderBright.setVisibility(View.VISIBLE);
        }
    }

    private void clickTakeVideo() {
        // A null path stops the recording before it starts.
        String videoPath = WorkPathUtil.generateVideoFilePath(null);
        if (videoPath == null) {
            return;
        }
        // Recording starts asynchronously; onVideoRecordingStart and later onVideoTaken report
        // back through mCameraEventListener.
        mDataBinding.cameraView.takeVideoSnapshot(new File(videoPath));
    }

    private CameraListener mCameraEventListener = new CameraListener() {

        @Override
        public void onCameraOpened(CameraOptions options) {
            updateOnCameraOpened(options);
        }

        @Override
        public void onCameraError(CameraException exception) {
            // Clearing the options makes the slider ignore user changes until the camera reopens.
            mCameraOptions = null;
        }

        @Override
        public void onCameraClosed() {
            mCameraOptions = null;
        }

        @Override
        public void onPictureTaken(PictureResult result) {
            int w = result.getSize().getWidth();
            int h = result.getSize().getHeight();
            {
                int screenWidth = DensityUtil.getWith(mContext);
                int screenHeight = DensityUtil.getHeight(mContext);
                // Caps the bitmap at the screen size. A 4000x3000 result (12,000,000 px) on a
                // 1080x2340 screen (2,527,200 px) is requested as 1080x2340, while a smaller
                // result keeps its own size.
                if (w * h > screenWidth * screenHeight) {
                    w = screenWidth;
                    h = screenHeight;
                }
            }
            result.toBitmap(w, h, new BitmapCallback() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    // Static fields carry the bitmap and the source flag to the preview screen, so
                    // they must be set before startActivity.
                    PicPreviewActivity.sBitmap = bitmap;
                    PicPreviewActivity.isFromBoxPage = false;
                    startActivity(PicPreviewActivity.class);
                }
            });
        }

        @Override
        public void onVideoTaken(VideoResult result) {
            VideoPreviewActivity.isFromBoxPage = false;

            File file = result.getFile();
            // A null file ends in a RuntimeException instead of opening the preview with no path.
            if (file == null) {
                throw new RuntimeException("File is only available when takeVideo(File) is used.");
            }
            VideoPreviewActivity.resultPath = file.getPath();
            VideoPreviewActivity.isVideo = true;

            Intent intent = new Intent(mContext, VideoPreviewActivity.class);
            // Request code 200 is not checked on return; any RESULT_OK resets the timer text
            // through initData.
            startActivityForResult(intent, 200);
        }

        @Override
        public void onVideoRecordingStart() {
            // Hides the mode and tool controls during recording and shows only the stop button,
            // which ivVideoShoot clicks turn into stopVideo.
            mDataBinding.llRecordTools.setVisibility(View.GONE);
            mDataBinding.llSwitchTools.setVisibility(View.GONE);
            mDataBinding.llVideoTools.setVisibility(View.GONE);
            mDataBinding.ivVideoShot.setVisibility(View.GONE);
            mDataBinding.ivVideoShoot.setVisibility(View.VISIBLE);
            startRecordTime();
        }

        @Override
        public void onVideoRecordingEnd() {
            mDataBinding.llRecordTools.setVisibility(View.VISIBLE);
            mDataBinding.llSwitchTools.setVisibility(View.VISIBLE);
            mDataBinding.llVideoTools.setVisibility(View.VISIBLE);
            mDataBinding.ivVideoShot.setVisibility(View.VISIBLE);
            mDataBinding.ivVideoShoot.setVisibility(View.GONE);
            stopRecordTime();
        }
    };

    /**
     * Counts one second, then reschedules itself 1000 ms later until stopRecordTime removes it.
     * After 65 ticks it formats 65000 ms.
     */
    private final Runnable mUpdateRecordTimeTask = new Runnable() {
        @Override
        public void run() {
            mRecordTime++;

            mDataBinding.tvTimer.setText(TimeUtil.getMmss(mRecordTime * 1000L));
            String mmss = TimeUtil.getMmss(mRecordTime * 1000L);
            // The text finally shown has a leading space before the mm:ss value.
            mDataBinding.tvTimer.setText(" " + mmss);

            mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
        }
    };

    private void updateOnCameraOpened(CameraOptions options) {
        mCameraOptions = options;
    }

    @Override
    public void initData() {
        mDataBinding.tvTimer.setText(getString(R.string.init_time));
    }

    @Override
    public void initView() {
        // Must exist before any recording, because startRecordTime and stopRecordTime use it.
        mHandler = new Handler();
        clickBrightness();
        initCameraView();
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivBright.setOnClickListener(this);
        mDataBinding.ivReversal.setOnClickListener(this);
        mDataBinding.ivFilter.setOnClickListener(this);
        mDataBinding.tvPicShot.setOnClickListener(this);
        mDataBinding.ivReversal.setOnClickListener(this);
        mDataBinding.ivVideoShot.setOnClickListener(this);
        mDataBinding.ivVideoShoot.setOnClickListener(this);
        mDataBinding.ivLight.setOnClickListener(this);
        mDataBinding.ivPicShot.setOnClickListener(this);
        mDataBinding.ivLocPic.setOnClickListener(this);
        mDataBinding.tvVideo.setOnClickListener(this);

        float maxProgress = mDataBinding.sliderBright.getMaxProgress();
        float minProgress = mDataBinding.sliderBright.getMinProgress();
        // Half of the slider's span: with min 0 and max 100 it is 50, and with min 20 and max 100
        // it is 40.
        float defValue = (maxProgress - minProgress) / 2.0f;
        mDataBinding.sliderBright.setProgress(defValue);
        mDataBinding.sliderBright.setOnRangeChangedListener(new RangeChangeListener() {
            @Override
            public void onRangeChanged(RangeSlider view, float value, float minProgress, boolean isFromUser) {
                // Programmatic moves, such as the setProgress above, are skipped, as are changes
                // made while the camera is closed.
                if (isFromUser && mCameraOptions != null) {
                    // The slider's max is used as the step count for mapping the truncated
                    // progress onto the camera's exposure range.
                    int steps = (int) view.getMaxProgress();
                    float exposure = ProgressConvertUtil.progress2value((int) value,
                        mCameraOptions.getExposureCorrectionMinValue(),
                        mCameraOptions.getExposureCorrectionMaxValue(), steps);
                    mDataBinding.cameraView.setExposureCorrection(exposure);
                }
            }

            @Override
            public void onStartTracking(RangeSlider slider, boolean isFromUser) {
            }

            @Override
            public void onStopTracking(RangeSlider slider, boolean isFromUser) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivBright:
                if (mClickBright) {
                    mClickBright = false;
                    mDataBinding.sliderBright.setVisibility(View.VISIBLE);
                } else {
                    mClickBright = true;
                    mDataBinding.sliderBright.setVisibility(View.GONE);
                }
                break;
            case R.id.ivReversal:
                clickSwitchCamera();
                break;
            case R.id.ivFilter:
                showFilterDialog();
                break;
            case R.id.tvPicShot:
                // Switches the controls to photo mode.
                mDataBinding.tvTimer.setVisibility(View.GONE);
                mDataBinding.llRecordTools.setVisibility(View.GONE);
                mDataBinding.ivVideoShot.setVisibility(View.GONE);
                mDataBinding.llPicTools.setVisibility(View.VISIBLE);
                mDataBinding.tvPicShot.setVisibility(View.VISIBLE);
                break;
            case R.id.ivVideoShoot:
                // onVideoTaken follows when the file is ready.
                mDataBinding.cameraView.stopVideo();
                break;
            case R.id.ivVideoShot:
                clickTakeVideo();
                break;
            case R.id.tvVideo:
                // Switches the controls to video mode; llPicTools becomes INVISIBLE rather than
                // GONE, so it keeps its space.
                mDataBinding.tvTimer.setVisibility(View.VISIBLE);
                mDataBinding.tvPicShot.setVisibility(View.VISIBLE);
                mDataBinding.llRecordTools.setVisibility(View.VISIBLE);
                mDataBinding.ivVideoShot.setVisibility(View.VISIBLE);
                mDataBinding.llPicTools.setVisibility(View.INVISIBLE);
                break;
            case R.id.ivPicShot:
                clickTakePicture();
                break;
            case R.id.ivLocPic:
                // A type code is set in the picker's static field before launch.
                SelectPicActivity.selectPicType = 18;
                startActivity(SelectPicActivity.class);
                break;
            case R.id.ivLight:
                clickFlash();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void clickFlash() {
        mIsFlashOn = !mIsFlashOn;
        // TORCH keeps the light on continuously, unlike a flash that fires only during capture.
        mDataBinding.cameraView.setFlash(mIsFlashOn ? Flash.TORCH : Flash.OFF);
        mDataBinding.ivLight.setSelected(mIsFlashOn);
    }

    private void clickSwitchCamera() {
        mDataBinding.cameraView.setFacing(
            mDataBinding.cameraView.getFacing() == Facing.BACK ? Facing.FRONT : Facing.BACK);
    }

    private void clickTakePicture() {
        // Ignores taps while a capture is in progress; the result arrives in onPictureTaken.
        if (mDataBinding.cameraView.isTakingPicture()) {
            return;
        }
        mDataBinding.cameraView.takePicture();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_cartoon_camera;
    }

    private void startRecordTime() {
        mRecordTime = 0;
        // Removing a pending tick first keeps two timer chains from running at once; the first
        // tick comes after one second, so the display starts from its initial text.
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
        mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    private void stopRecordTime() {
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK resets the timer text to its initial value.
        if (resultCode == RESULT_OK) {
            initData();
        }
    }

    /**
     * 展示滤镜弹框
     */
    private void showFilterDialog() {
        FilterDialog dialog = new FilterDialog(mContext);
        dialog.setListener(new CartoonFilterListener() {
            @Override
            public void changeFilter(GpuFilter gpuFilter) {
                // The chosen filter is applied straight to the live camera view.
                mDataBinding.cameraView.setFilter(gpuFilter);
            }
        });
        dialog.show();
    }

    /**
     * The filter dialog's listener: the tapped filter goes to changeFilter.
     */
    public interface CartoonFilterListener extends FilterDialog.FilterPickListener {
        void changeFilter(GpuFilter gpuFilter);
    }

    /**
     * Binding the view to this activity's lifecycle lets CameraView open and close the camera with
     * the activity. The picture size must satisfy both selectors: on a 1080x2340 screen only sizes
     * 1080 wide with an area of at most 2,527,200 px qualify.
     */
    private void initCameraView() {
        CameraView cameraView = mDataBinding.cameraView;
        cameraView.setLifecycleOwner(this);

        int screenWidth = DensityUtil.getWith(this);
        int screenHeight = DensityUtil.getHeight(this);
        int screenArea = screenWidth * screenHeight;
        SizeSelector areaSelector = SizeSelectors.maxArea(screenArea);
        // Keeps only sizes as wide as the screen
        SizeSelector ratioSelector = SizeSelectors.withFilter(size -> size.getWidth() == screenWidth);

        // and() keeps only the sizes accepted by both selectors.
        cameraView.setPictureSize(SizeSelectors.and(areaSelector, ratioSelector));

        // The listener is added to the camera's list; that list is where the callbacks
        // above come from.
        cameraView.addCameraListener(mCameraEventListener);
    }
}
