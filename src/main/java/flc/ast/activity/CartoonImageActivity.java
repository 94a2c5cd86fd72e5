/*
 * Renders the image at cartoonImagePath in one of three cartoon styles and saves the rendering as
 * a PNG under /MyWork. The static fields must be set before the screen opens; initData reads
 * cartoonImageType once to choose the visible views and create at most one controller, which
 * onClickCallback later uses to save and onDestroy releases. The two controller paths wait 500 ms
 * so glImage has a measured size, fit the source bitmap to it, and keep a loading dialog up until
 * the controller reports completion. Each save outcome for types 15 to 17 closes both this screen
 * and SelectPicActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.mianman.sheng.R;
import com.stark.cartoonutil.lib.BaseController;
import com.stark.cartoonutil.lib.CartoonsController;
import com.stark.cartoonutil.lib.StyleTransferController;
import com.stark.cartoonutil.lib.utils.ImgUtil;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import app.binding.AbstractCartoonBinding;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

import callback.StyleApplyCallback;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import com.blankj.utilcode.util.ImageUtils;

/**
 * Shows one rendering of cartoonImagePath, chosen by cartoonImageType: 15 is style transfer into
 * glImage, 16 is the cartoon model into glImage, and 17 is GPUImageToonFilter in gpuImage. Any other
 * value shows nothing and saving does nothing.
 */
public class CartoonImageActivity extends BaseAc<AbstractCartoonBinding> {
    public static String cartoonImagePath;
    /**
     * Read only by the style-transfer path, where it is parsed as the Uri passed to
     * applyStyleByImgInStorage.
     */
    public static String cartoonImageCovertPath;
    public static int cartoonImageType;

    private CartoonsController cartoonsController;
    private StyleTransferController styleTransferController;

    /**
     * -1 marks glImage as not yet measured; the first delayed run stores its size and any later
     * run reuses it.
     */
    private int defWidth = -1;
    private int defHeight = -1;

    @Override
    public int onCreate() {
        return R.layout.activity_cartoon_image;
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.saveImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        switch (cartoonImageType) {
            case 15:
                mDataBinding.glImage.setVisibility(View.VISIBLE);
                mDataBinding.gpuImage.setVisibility(View.GONE);
                mDataBinding.styleImage.setVisibility(View.VISIBLE);
                mDataBinding.styleImage.setOnClickListener(this);
                styleTransferController = new StyleTransferController(mContext, mDataBinding.glImage);
                showDialog(getString(R.string.loading_tips));
                // The 500 ms delay lets glImage be laid out first; read straight away, its width
                // and height could still be 0.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Measure the view size once, on first use
                        if (defWidth < 0) {
                            defWidth = mDataBinding.glImage.getWidth();
                            defHeight = mDataBinding.glImage.getHeight();
                        }

                        // The returned bitmap's own width and height, not defWidth and defHeight,
                        // are copied into the layout params below, so glImage is resized to match
                        // that bitmap exactly.
                        Bitmap bitmap = ImgUtil.Companion.b(cartoonImagePath, defWidth, defHeight);
                        android.view.ViewGroup.LayoutParams layoutParams = mDataBinding.glImage.getLayoutParams();
                        layoutParams.width = bitmap.getWidth();
                        layoutParams.height = bitmap.getHeight();
                        mDataBinding.glImage.setLayoutParams(layoutParams);
                        mDataBinding.glImage.setImageSrc(bitmap.copy(bitmap.getConfig(), bitmap.isMutable()), true);
                        // The style is applied a further 500 ms later, about one second after
                        // initData, whereas the cartoon path below applies its model in the same
                        // run.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // StyleApplyCallback dismisses the loading dialog shown above.
                                styleTransferController.applyStyleByImgInStorage(Uri.parse(cartoonImageCovertPath), new StyleApplyCallback(CartoonImageActivity.this));
                            }
                        }, 500);
                    }
                }, 500);
                break;
            case 16:
                mDataBinding.glImage.setVisibility(View.VISIBLE);
                mDataBinding.gpuImage.setVisibility(View.GONE);
                mDataBinding.styleImage.setVisibility(View.GONE);
                cartoonsController = new CartoonsController(mContext, mDataBinding.glImage);
                showDialog(getString(R.string.loading_tips));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Measure the view size once, on first use
                        if (defWidth < 0) {
                            defWidth = mDataBinding.glImage.getWidth();
                            defHeight = mDataBinding.glImage.getHeight();
                        }

                        Bitmap bitmap = ImgUtil.Companion.b(cartoonImagePath, defWidth, defHeight);
                        android.view.ViewGroup.LayoutParams layoutParams = mDataBinding.glImage.getLayoutParams();
                        layoutParams.width = bitmap.getWidth();
                        layoutParams.height = bitmap.getHeight();
                        mDataBinding.glImage.setLayoutParams(layoutParams);
                        mDataBinding.glImage.setImageSrc(bitmap.copy(bitmap.getConfig(), bitmap.isMutable()), true);
                        // As in case 15 the view is sized to the bitmap first; here onComplete is
                        // what closes the loading dialog, so until then the dialog stays on
                        // screen.
                        cartoonsController.applyCartoonsModel(new BaseController.b_2() {
                            @Override
                            public void onComplete() {
                                dismissDialog();
                            }
                        });
                    }
                }, 500);
                break;
            case 17:
                mDataBinding.glImage.setVisibility(View.GONE);
                mDataBinding.gpuImage.setVisibility(View.VISIBLE);
                mDataBinding.styleImage.setVisibility(View.GONE);
                // GPUImage path: no controller is created and no loading dialog is shown; the file
                // is loaded and the toon filter applied straight away.
                mDataBinding.gpuImage.setImage(new java.io.File(cartoonImagePath));
                mDataBinding.gpuImage.setFilter(new GPUImageToonFilter());
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCartoonImageBack:
                // Leaving from the result screen closes SelectPicActivity as well, returning past
                // the picker.
                ActivityUtils.finishActivity(SelectPicActivity.class);
                finish();
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivCartoonImageSave) {
            // The dialog is dismissed by each type's result callback; for types other than 15 to
            // 17 no save runs.
            showDialog(getString(R.string.save_loading));
            switch (cartoonImageType) {
                case 15:
                    // Multiplying by 1F makes the aspect ratio a float division: a 1080×1440
                    // glImage gives 0.75 rather than integer 0. A height of 0 would give Infinity,
                    // or NaN when both sides are 0.
                    styleTransferController.save(mDataBinding.glImage.getWidth() * 1F / mDataBinding.glImage.getHeight(), FileUtil.generateFilePath("/MyWork", ".png"), new BaseController.c_2() {
                        @Override
                        public void onResult(boolean isSuccess) {
                            dismissDialog();
                            // Success and failure alike finish this screen and SelectPicActivity,
                            // so a failed save cannot be retried from here.
                            ToastUtils.showShort(isSuccess ? R.string.save_mine_success : R.string.save_failure);
                            ActivityUtils.finishActivity(SelectPicActivity.class);
                            finish();
                        }
                    });
                    break;
                case 16:
                    cartoonsController.save(mDataBinding.glImage.getWidth() * 1F / mDataBinding.glImage.getHeight(), FileUtil.generateFilePath("/MyWork", ".png"), new BaseController.c_2() {
                        @Override
                        public void onResult(boolean isSuccess) {
                            dismissDialog();
                            ToastUtils.showShort(isSuccess ? R.string.save_mine_success : R.string.save_failure);
                            ActivityUtils.finishActivity(SelectPicActivity.class);
                            finish();
                        }
                    });
                    break;
                case 17:
                    RxUtil.create(new RxUtil.Callback<String>() {
                        @Override
                        public void doBackground(ObservableEmitter<String> emitter) {
                            try {
                                // capture() returns the filtered view as a bitmap and may throw
                                // InterruptedException, which is handled below; the save runs
                                // inside doBackground.
                                ImageUtils.save(mDataBinding.gpuImage.capture(), FileUtil.generateFilePath("/MyWork", ".png"), Bitmap.CompressFormat.PNG);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                // accept then receives null and shows the failure.
                                emitter.onError(e);
                                return;
                            }
                            // accept treats any non-null value as success; the string's content is
                            // not used.
                            emitter.onNext("");
                        }

                        @Override
                        public void accept(String result) {
                            dismissDialog();
                            ToastUtils.showShort(result != null ? R.string.save_mine_success : R.string.save_failure);
                            ActivityUtils.finishActivity(SelectPicActivity.class);
                            finish();
                        }
                    });
                    break;
                default:
                    break;
            }
        } else if (id == R.id.ivSelectStyle) {
            // Reports RESULT_OK to whichever activity started this one for a result, then closes;
            // unlike the save paths, SelectPicActivity is left open.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the controller created in initData is non-null; each is released and then nulled so
        // it cannot be released a second time.
        if (cartoonsController != null) {
            cartoonsController.release();
            cartoonsController = null;
        }
        if (styleTransferController != null) {
            styleTransferController.release();
            styleTransferController = null;
        }
    }
}
