/*
 * Lets the user pick one of eight filters for the image at sPhotoPath and save the result.
 * initData decodes the full-size bitmap into mCurrentBitmap and shows a Glide-downscaled copy in
 * picImage. Each filter tap copies mCurrentBitmap, runs PhotoProcessing on the copy in the
 * background and replaces the shown image, so filters never stack on one another. Saving draws
 * frameLayout into a bitmap, so the file is at the view's size rather than the source's, and then
 * closes both this screen and SelectPicActivity.
 */
package flc.ast.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.mianman.sheng.R;
import com.stark.imgedit.fliter.PhotoProcessing;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import flc.ast.BaseAc;

import app.adapter.FilterAdapter;

import app.bean.FilterBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import app.binding.AbstractStickerPicBinding;

import filter.FilterType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import com.bumptech.glide.request.RequestOptions;

import com.blankj.utilcode.util.ImageUtils;

public class CartoonFilterActivity extends BaseAc<AbstractStickerPicBinding> {

    /**
     * Static and read in initData, so it must hold the image path before this screen loads; a
     * blank path or an undecodable file leaves mCurrentBitmap null, and filter taps then do
     * nothing.
     */
    public static String sPhotoPath;
    /**
     * Unfiltered source at full decoded size; every filter starts from a fresh copy of it, so
     * choosing another filter replaces the previous one instead of adding to it.
     */
    private Bitmap mCurrentBitmap;
    private List<FilterBean> mFilterBeanList = new ArrayList<>();
    private FilterAdapter mFilterAdapter;
    /**
     * Latest filtered result, kept only for display; save does not read it.
     */
    private Bitmap mFilterBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_cartoon_filter;
    }

    @Override
    public void initView() {
        mDataBinding.includeTop.tvTitle.setText(getString(R.string.filter));
        mDataBinding.includeTop.ivConfirm.setImageDrawable(getDrawable(R.drawable.baocun));
        mDataBinding.includeTop.ivConfirm.setOnClickListener(this);
        mDataBinding.filterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mFilterAdapter = new FilterAdapter();
        mDataBinding.filterList.setAdapter(mFilterAdapter);
        // Item taps arrive in onItemClickCallback with the tapped adapter position.
        mFilterAdapter.setOnItemClickListener(this);
        mDataBinding.includeTop.ivBack.setOnClickListener(this);
        getFilterData();
    }

    @Override
    public void initData() {
        Log.d("test", "initView: " + sPhotoPath);
        mCurrentBitmap = StringUtils.isSpace(sPhotoPath) ? null : BitmapFactory.decodeFile(sPhotoPath);
        if (mCurrentBitmap == null) {
            Log.d("test", "null");
        }
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Half the screen in each dimension is the target size for the preview; for
                // example, a 1080×2340 screen asks Glide for 540×1170.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    // get() blocks until Glide finishes, which is why this runs in doBackground;
                    // on failure the stack trace is printed, nothing is emitted and picImage keeps
                    // its current content.
                    Bitmap bitmap = Glide.with(mContext)
                            .asBitmap()
                            .load(mCurrentBitmap)
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                            .submit(width, height)
                            .get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.picImage.setImageBitmap(bitmap);
                }
            }
        });
    }


    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id == R.id.ivConfirm) {
            save();
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
        // The selection highlight is only redrawn when it moves, but the filter below is run again
        // even when the already selected item is tapped.
        if (mFilterAdapter.selectedPosition != position) {
            mFilterAdapter.selectedPosition = position;
            mFilterAdapter.notifyDataSetChanged();
        }
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Without a source image nothing is emitted, so accept never runs and the view is
                // left unchanged.
                if (mCurrentBitmap == null) return;
                // copy yields a mutable ARGB_8888 bitmap that PhotoProcessing can change in place
                // without touching mCurrentBitmap.
                Bitmap filterBitmap = Bitmap.createBitmap(mCurrentBitmap.copy(Bitmap.Config.ARGB_8888, true));
                // The adapter position is passed as the second argument, so reordering the entries
                // in getFilterData changes which processing each item gets.
                PhotoProcessing.a(filterBitmap, position);
                emitter.onNext(filterBitmap);
            }

            @Override
            public void accept(Bitmap filterBitmap) {
                dismissDialog();
                if (filterBitmap != null) {
                    mFilterBitmap = filterBitmap;
                    mDataBinding.picImage.setImageBitmap(mFilterBitmap);
                }
            }
        });
    }

    /**
     * Builds the eight list entries, each pairing the i-th name from R.array.filters with a
     * hand-picked FilterType constant and thumbnail; only the first starts selected. The array
     * needs at least eight names and FilterType at least fifteen constants, or an
     * ArrayIndexOutOfBoundsException is thrown here.
     */
    private void getFilterData() {
        String[] filterName = getResources().getStringArray(R.array.filters);
        mFilterBeanList.add(new FilterBean(filterName[0], FilterType.values()[0].getType(), R.drawable.filters1, true));
        mFilterBeanList.add(new FilterBean(filterName[1], FilterType.values()[5].getType(), R.drawable.filters2, false));
        mFilterBeanList.add(new FilterBean(filterName[2], FilterType.values()[2].getType(), R.drawable.filters3, false));
        mFilterBeanList.add(new FilterBean(filterName[3], FilterType.values()[3].getType(), R.drawable.filters4, false));
        mFilterBeanList.add(new FilterBean(filterName[4], FilterType.values()[4].getType(), R.drawable.filters5, false));
        mFilterBeanList.add(new FilterBean(filterName[5], FilterType.values()[14].getType(), R.drawable.filters6, false));
        mFilterBeanList.add(new FilterBean(filterName[6], FilterType.values()[6].getType(), R.drawable.filters7, false));
        mFilterBeanList.add(new FilterBean(filterName[7], FilterType.values()[8].getType(), R.drawable.filters9, false));
        mFilterAdapter.setList(mFilterBeanList);
    }

    /**
     * Captures frameLayout rather than a bitmap field, so whatever is drawn there, filtered or
     * not, is what gets saved.
     */
    private void save() {
        showDialog(getString(R.string.save_success));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                emitter.onNext(ImageUtils.view2Bitmap(mDataBinding.frameLayout));
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    // A new PNG path under /MyWork is generated on every save, so earlier saves
                    // are kept.
                    String path = FileUtil.generateFilePath("/MyWork", ".png");
                    ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG);
                    ToastUtils.showShort(R.string.save_mine_success);
                    // Finishing SelectPicActivity as well returns the user past the picker instead
                    // of back to it.
                    ActivityUtils.finishActivity(SelectPicActivity.class);
                    finish();
                } else {
                    ToastUtils.showShort(R.string.save_failure);
                }
                dismissDialog();
            }
        });
    }
}
