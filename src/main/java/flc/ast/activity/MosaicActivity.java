/*
 * Lets the user paint a mosaic pattern over a picture and save the result as a PNG. initView
 * decodes the image at the static mImgPath, which a caller must set before this screen starts, on
 * a background thread. It also fills a horizontal list with pattern images from the "mosaic" asset
 * folder and sets up two seek bars for brush width and eraser width. Choosing a pattern loads it
 * through Glide and hands it to the mosaic view. On confirm, applyMosaicImage maps the view's
 * painted layer back onto image coordinates and draws it onto a copy of the loaded bitmap. It then
 * saves the copy and closes this screen and SelectPicActivity.
 */
package flc.ast.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MosaicAdapter;
import app.binding.MosaicBindingBase;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.mianman.sheng.R;

import math.Matrix3;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import com.blankj.utilcode.util.ImageUtils;

public class MosaicActivity extends BaseAc<MosaicBindingBase> {

    /**
     * Read only inside the background decode in initView, so it must hold a readable image path
     * before the activity is created.
     */
    public static String mImgPath;
    /**
     * Assigned only when the decode in initView delivers its bitmap; applyMosaicImage draws onto a
     * copy of it, so this bitmap itself stays unpainted.
     */
    private Bitmap mRetBitmap;
    private static final String ASSET_MOSAIC_DIR = "mosaic";

    /**
     * Brush width mirrors the size bar's progress (0 to 100). The initial 10 is pushed into that
     * bar at the end of initView.
     */
    private int paintWidth = 10;
    /**
     * Holds twice the eraser bar's progress once its listener fires; the initial 10 is used as a
     * progress value, not a width.
     */
    private int eraserWidth = 10;

    private MosaicAdapter mAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_mosaic;
    }

    @Override
    public void initView() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Half the screen width and height are passed to ImageUtils.getBitmap as the size
                // limit for decoding the picture.
                int width = DensityUtil.getWith(MosaicActivity.this) / 2;
                int height = DensityUtil.getHeight(MosaicActivity.this) / 2;
                emitter.onNext(ImageUtils.getBitmap(mImgPath, width, height));
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                mRetBitmap = bitmap;
                mDataBinding.imageView.setImageBitmap(bitmap);
                // FIT_TO_SCREEN produces the zoom view's matrix, which applyMosaicImage later
                // inverts to map painted strokes back onto the bitmap.
                mDataBinding.imageView.setDisplayType(com.stark.imgedit.view.imagezoom.ImageViewZoomBase.DisplayType.FIT_TO_SCREEN);
            }
        });

        initMosaicImgListView();
        initSeekBar();

        // These calls come after initSeekBar, which resets both bars to 0 and installs listeners.
        // Setting progress here fires those listeners, so the view ends up with eraser width 20 (2
        // x 10) and paint width 10. The size bar's listener, which runs second, turns eraser mode
        // back off, as the setEraser(false) below does too.
        mDataBinding.eraserSeekBar.setProgress(eraserWidth);
        mDataBinding.sizeSeekBar.setProgress(paintWidth);
        mDataBinding.mosaicView.setWidth(paintWidth);
        mDataBinding.mosaicView.setEraser(false);

        // 设置默认显示的马赛克
        if (mAdapter != null) {
            // Position 0 becomes the default pattern. The list is only redrawn if another item was
            // marked, and then the first asset is loaded into the mosaic view.
            if (mAdapter.selectedPosition != 0) {
                mAdapter.selectedPosition = 0;
                mAdapter.notifyDataSetChanged();
            }
            setMosaicBitmap(mAdapter.getItem(0));
        }

        mDataBinding.titleBar.tvTitle.setText(R.string.pic_code);
        mDataBinding.titleBar.ivBack.setOnClickListener(this);

        mDataBinding.titleBar.ivConfirm.setImageDrawable(getDrawable(R.drawable.baocun));
        mDataBinding.titleBar.ivConfirm.setOnClickListener(this);

        mDataBinding.ivSize.setOnClickListener(this);
        mDataBinding.ivEraser.setOnClickListener(this);

        // The size tool starts highlighted, matching eraser mode being off.
        mDataBinding.ivSize.setSelected(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive too soon after the last one are dropped entirely, including those
        // that would reach super.onClick.
        if (!FastClickUtil.isFastClick()) {
            int id = v.getId();
            if (id == R.id.ivBack) {
                onBackPressed();
            } else if (id == R.id.ivEraser) {
                // Each tool button first clears both highlights, turns eraser mode off and hides
                // both bars, then shows only its own bar. Only the eraser branch turns eraser mode
                // back on.
                clearViewShow();
                mDataBinding.ivEraser.setSelected(true);
                mDataBinding.mosaicView.setEraser(true);
                mDataBinding.eraserSeekBar.setVisibility(View.VISIBLE);
            } else if (id == R.id.ivSize) {
                clearViewShow();
                mDataBinding.ivSize.setSelected(true);
                mDataBinding.sizeSeekBar.setVisibility(View.VISIBLE);
            } else {
                // Other ids, including the confirm button, go to the base class; onClickCallback
                // handles the confirm id.
                super.onClick(v);
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivConfirm) {
            applyMosaicImage();
        }
    }

    private void clearViewShow() {
        mDataBinding.ivEraser.setSelected(false);
        mDataBinding.ivSize.setSelected(false);
        mDataBinding.mosaicView.setEraser(false);
        mDataBinding.eraserSeekBar.setVisibility(View.GONE);
        mDataBinding.sizeSeekBar.setVisibility(View.GONE);
    }

    /**
     * 初始化图片集合
     */
    private void initMosaicImgListView() {
        mDataBinding.recyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.recyclerView.setLayoutManager(layoutManager);
        // The adapter and its click listener are built once. A repeat call keeps the existing list
        // and selection and only reattaches the layout manager and adapter.
        if (mAdapter == null) {
            mAdapter = new MosaicAdapter();
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Picking a pattern switches the view back to painting, but the eraser
                    // button's highlight and visible bar are left unchanged.
                    mDataBinding.mosaicView.setEraser(false);
                    if (mAdapter.selectedPosition != position) {
                        mAdapter.selectedPosition = position;
                        mAdapter.notifyDataSetChanged();
                    }
                    setMosaicBitmap(mAdapter.getItem(position));
                }
            });
            // Each entry is an asset path with its prefix, which Glide loads directly in
            // setMosaicBitmap.
            mAdapter.setNewInstance(loadDatas());
        }
        mDataBinding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * 初始化拖动条
     */
    private void initSeekBar() {
        mDataBinding.sizeSeekBar.setMax(100);
        mDataBinding.sizeSeekBar.setProgress(0);// 马赛克笔刷大小
        mDataBinding.sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is used as the brush width unchanged. Moving this bar also leaves
                // eraser mode.
                paintWidth = progress;
                mDataBinding.mosaicView.setEraser(false);
                mDataBinding.mosaicView.setWidth(paintWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mDataBinding.eraserSeekBar.setMax(100);
        mDataBinding.eraserSeekBar.setProgress(0);// 橡皮擦大小
        mDataBinding.eraserSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Eraser width is doubled, so progress 10 gives 20 and the maximum 100 gives 200.
                // Moving this bar switches eraser mode on.
                eraserWidth = 2 * progress;
                mDataBinding.mosaicView.setEraser(true);
                mDataBinding.mosaicView.setEraserWidth(eraserWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private List<String> loadDatas() {
        return AssetUtil.getFilePathsWithAssetPrefix(this, ASSET_MOSAIC_DIR);
    }

    /**
     * 设置马赛克图片覆盖的Bitmap
     */
    private void setMosaicBitmap(String path) {
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Bitmap bitmap = null;
                try {
                    // submit().get() blocks until Glide finishes decoding, which is why it runs
                    // inside doBackground rather than accept.
                    bitmap = Glide.with(MosaicActivity.this).asBitmap().load(path).submit().get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.mosaicView.setMosaicBitmap(bitmap);
                }
            }
        });
    }

    /**
     * 应用马赛克到图片上
     */
    public void applyMosaicImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The zoom view's matrix maps bitmap coordinates to view coordinates. The painted
                // layer is in view coordinates, so its inverse is needed to place strokes on the
                // bitmap.
                Matrix matrix = mDataBinding.imageView.getImageViewMatrix();
                // A mutable ARGB_8888 copy is needed because a Canvas can only draw onto a mutable
                // bitmap.
                Bitmap bitmap = Bitmap.createBitmap(mRetBitmap).copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(bitmap);
                float[] values = new float[9];
                matrix.getValues(values);
                // Matrix3 inverts the nine values, and they are loaded back into an android Matrix
                // so entries can be read by the MTRANS and MSCALE indices.
                Matrix3 helper = new Matrix3(values);
                helper = helper.inverseMatrix();
                Matrix tempMatrix = new Matrix();
                tempMatrix.setValues(helper.getValues());
                float[] v = new float[9];
                tempMatrix.getValues(v);

                // Only translation and scale are applied, and translation is truncated to whole
                // pixels. Example: if the image is shown at scale 2 with offset (40, 100), the
                // inverse gives scale 0.5 and translation (-20, -50). View point (40, 100) then
                // becomes 0.5 × (40, 100) + (-20, -50) = (0, 0) on the bitmap.
                int dx = (int) v[Matrix.MTRANS_X];
                int dy = (int) v[Matrix.MTRANS_Y];
                float scaleFactorX = v[Matrix.MSCALE_X];
                float scaleFactorY = v[Matrix.MSCALE_Y];
                canvas.save();
                canvas.translate(dx, dy);
                canvas.scale(scaleFactorX, scaleFactorY);
                // When getPaintBit returns null, nothing is drawn and the saved file matches the
                // loaded picture.
                Bitmap paintBit = mDataBinding.mosaicView.getPaintBit();
                if (paintBit != null) {
                    canvas.drawBitmap(paintBit, 0, 0, null);
                }
                canvas.restore();
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                // A new PNG path is generated under "/MyWork", the same folder name
                // MyPicBoxActivity lists.
                ImageUtils.save(bitmap, FileUtil.generateFilePath("/MyWork", ".png"), Bitmap.CompressFormat.PNG);
                // SelectPicActivity is finished as well, so leaving this screen does not return to
                // the picker.
                com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicActivity.class);
                finish();
                ToastUtils.showShort(R.string.save_mine_success);
                dismissDialog();
            }
        });
    }
}
