/*
 * Composes a photo over one of eight background pictures, lets the user shrink the photo inside
 * the frame with a seek bar, and saves what is shown as a PNG. The photo path comes in through the
 * static sPhotoPath. initView creates mFrameAdapter, and getBackgroundData (called from initData)
 * fills it, so initView must run first or the adapter calls fail. Item taps swap the background
 * and the selected entry. The confirm button renders flPicSticker to a bitmap and writes it under
 * /MyWork before closing this screen and the picture picker.
 */
package flc.ast.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StickerAdapter;
import app.binding.BackgroundEditBaseBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.mianman.sheng.R;

import flc.ast.BaseAc;
import flc.ast.bean.StickerBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;

public class CartoonBackgroundActivity extends BaseAc<BackgroundEditBaseBinding> {

    /**
     * Must hold the photo's path before getBackgroundData runs, because the static field is read
     * there rather than taken from the launching Intent.
     */
    public static String sPhotoPath;

    private List<String> mList;
    private StickerAdapter mFrameAdapter;

    /**
     * Background choices in adapter order, so a clicked position indexes straight into this list.
     */
    private List<StickerBean> mStickerBeans;

    /**
     * Builds the fixed list, hands it to the adapter, then shows the photo and preselects entry 0
     * so the first background appears before any tap.
     */
    private void getBackgroundData() {
        mList = new ArrayList<>();
        mStickerBeans = new ArrayList<>();

        mStickerBeans.add(new StickerBean(R.drawable.ab01, R.drawable.bb2));
        mStickerBeans.add(new StickerBean(R.drawable.ab02, R.drawable.bb3));
        mStickerBeans.add(new StickerBean(R.drawable.ab03, R.drawable.bb4));
        mStickerBeans.add(new StickerBean(R.drawable.ab04, R.drawable.bb6));
        mStickerBeans.add(new StickerBean(R.drawable.ab05, R.drawable.bb5));
        mStickerBeans.add(new StickerBean(R.drawable.ab06, R.drawable.bb7));
        mStickerBeans.add(new StickerBean(R.drawable.ab07, R.drawable.bb8));
        mStickerBeans.add(new StickerBean(R.drawable.ab08, R.drawable.bb9));
        mFrameAdapter.setList(mStickerBeans);
        mFrameAdapter.setOnItemClickListener(this);

        Glide.with(this).load(sPhotoPath).into(mDataBinding.ivPhoto);
        Glide.with(this).load(mStickerBeans.get(0)
            .getStickerIcon()).into(mDataBinding.ivBg);
        // Setting selectedSticker here lets the adapter mark item 0 on its first bind.
        mFrameAdapter.selectedSticker = mStickerBeans.get(0);
    }

    /**
     * The progress dialog stays up until accept runs, and both accept branches dismiss it.
     */
    private void saveBackground() {
        showDialog(getString(R.string.save_success));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Capturing the container view saves exactly what is on screen, including the
                // current seek-bar margin and background.
                emitter.onNext(ImageUtils.view2Bitmap(mDataBinding.flPicSticker));
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    // Each save gets a freshly generated .png path under /MyWork, so earlier saves
                    // are not overwritten.
                    String savPath = FileUtil.generateFilePath("/MyWork", ".png"); 
                    ImageUtils.save(bitmap, savPath, Bitmap.CompressFormat.PNG);
                    // Closing SelectPicActivity along with this screen means a successful save
                    // does not lead back to the picker.
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicActivity.class);
                    finish();
                    ToastUtils.showShort(R.string.save_mine_success);
                } else {
                    ToastUtils.showShort(R.string.save_failure);
                }
                dismissDialog();
            }
        });
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof StickerAdapter) {
            Glide.with(this).load(mStickerBeans.get(position).getStickerIcon()).into(mDataBinding.ivBg);
            mFrameAdapter.selectedSticker = mStickerBeans.get(position);
            mFrameAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        getBackgroundData();
        mFrameAdapter.setList(mStickerBeans);
        mFrameAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        mDataBinding.includeTop.tvTitle.setText(getString(R.string.cartoon_background));
        mDataBinding.includeTop.ivBack.setOnClickListener(this);
        mDataBinding.includeTop.ivConfirm.setImageDrawable(getDrawable(R.drawable.baocun));
        mDataBinding.rvBgList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mFrameAdapter = new StickerAdapter();
        mDataBinding.includeTop.ivConfirm.setOnClickListener(this);
        mDataBinding.rvBgList.setAdapter(mFrameAdapter);

        mDataBinding.sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress is used as a margin in dp around the photo
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mDataBinding.ivPhoto.getLayoutParams();
                // The same dp value is converted for every side; on a screen with density 3,
                // progress 12 gives 36 px on each side.
                params.setMargins(SizeUtils.dp2px(progress),
                    SizeUtils.dp2px(progress),
                    SizeUtils.dp2px(progress),
                    SizeUtils.dp2px(progress));
                mDataBinding.ivPhoto.setLayoutParams(params);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Drops taps that come too close together, so one press cannot start two saves or two back
        // actions.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Saving starts only for the confirm icon.
        if (v.getId() == R.id.ivConfirm) {
            saveBackground();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_cartoon_background;
    }
}
