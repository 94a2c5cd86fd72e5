/*
 * Lets the user place stickers on a picture and save the result as a new PNG. initView starts
 * loading the image at picStickerPath in the background and builds the three empty category lists
 * and the horizontal adapter. initData fills those lists and shows the emotion tab, so it relies
 * on initView having run first. Each tapped item is decoded and added to the sticker view. On
 * confirm, every sticker is mapped from screen space back into the picture's pixel space, drawn
 * onto a mutable copy of the loaded bitmap, and saved. Then this screen and SelectPicActivity are
 * closed.
 */
package flc.ast.activity;

import app.adapter.PicStickerAdapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PicStickerBaseBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.mianman.sheng.R;
import com.stark.imgedit.view.imagezoom.ImageViewZoomBase;

import androidx.core.content.ContextCompat;

import flc.ast.BaseAc;
import flc.ast.bean.StickerBean;

import math.Matrix3;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import sticker.StickerItem;

import com.blankj.utilcode.util.ImageUtils;

public class PicStickerActivity extends BaseAc<PicStickerBaseBinding> {

    private PicStickerAdapter mPicStickerAdapter;
    /**
     * The three sticker category lists hold drawable resource ids. The adapter shows one list at a
     * time, and the tab handlers swap which list it shows.
     */
    private List<StickerBean> mEmotionStickerList;
    private List<StickerBean> mTextStickerList;
    private List<StickerBean> mOtherStickerList;
    /**
     * Holds the picture as decoded at reduced size. It stays null until the background load
     * delivers a bitmap, and the confirm handler does nothing while it is null.
     */
    private Bitmap mResultBitmap;
    /**
     * Static input that the caller must set before starting this activity. It is read only once,
     * in initView, when the picture is loaded.
     */
    public static String picStickerPath;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_sticker;
    }

    @Override
    public void initData() {
        // Appends the drawable ids to the lists created in initView. This must run before the
        // adapter is given the emotion list on the next line.
        getStickerData();
        mPicStickerAdapter.setList(mEmotionStickerList);
        mPicStickerAdapter.notifyDataSetChanged();
        // Runs this activity's own click listener for the emotion tab. That sets the emotion tab's
        // selected styling to match the list just shown.
        mDataBinding.llEmotion.performClick();

        // Starts with no highlighted item, because -1 means nothing is selected.
        if (mPicStickerAdapter.selectedPicPosition != -1) {
            mPicStickerAdapter.selectedPicPosition = -1;
            mPicStickerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        mDataBinding.titleBar.tvTitle.setVisibility(View.GONE);
        mDataBinding.titleBar.ivConfirm.setImageDrawable(getDrawable(R.drawable.baocun));
        mEmotionStickerList = new ArrayList<>();
        mTextStickerList = new ArrayList<>();
        mOtherStickerList = new ArrayList<>();
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Loads the picture at half the screen size in each dimension to bound its memory.
                // For example, a 1080x2340 screen gives a 540x1170 target.
                int targetWidth = DensityUtil.getWith(mContext) / 2;
                int targetHeight = DensityUtil.getHeight(mContext) / 2;
                try {
                    // get() blocks until Glide finishes, which is acceptable only because this
                    // runs on the background side. On failure nothing is emitted, so mResultBitmap
                    // stays null.
                    Bitmap bitmap = Glide.with(mContext).asBitmap().load(picStickerPath).submit(targetWidth, targetHeight).get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {

                if (bitmap != null) {//需要更新
                    mResultBitmap = bitmap;
                    mDataBinding.picStickerImage.setImageBitmap(bitmap);
                    // Fits the whole picture inside the view. The resulting view matrix is what
                    // the save step later inverts.
                    mDataBinding.picStickerImage.setDisplayType(ImageViewZoomBase.DisplayType.FIT_TO_SCREEN);
                }
            }
        });
        mDataBinding.titleBar.ivBack.setOnClickListener(this);
        mDataBinding.titleBar.ivConfirm.setOnClickListener(this);
        mDataBinding.rvPicSticker.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mPicStickerAdapter = new PicStickerAdapter();
        mDataBinding.rvPicSticker.setAdapter(mPicStickerAdapter);
        // Item taps arrive in onItemClickCallback.
        mPicStickerAdapter.setOnItemClickListener(this);
        mDataBinding.llEmotion.setOnClickListener(this);
        mDataBinding.llText.setOnClickListener(this);
        mDataBinding.llOther.setOnClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Every tap adds a new sticker, even a repeated tap on the same item. Only the highlight
        // update below is skipped when the position is unchanged.
        getSticker(position);

        if (mPicStickerAdapter.selectedPicPosition != position) {
            mPicStickerAdapter.selectedPicPosition = position;
            mPicStickerAdapter.notifyDataSetChanged();
        }
    }

    private void getSticker(int position) {
        // Decodes a fresh bitmap from the item's drawable id for each added sticker. The position
        // indexes the list the adapter currently shows.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), mPicStickerAdapter.getItem(position).getStickerIcon());
        mDataBinding.stickerView.addSticker(bitmap);
    }

    @Override
    public void onClick(View view) {
        // Back closes the screen directly. Every other click goes to the superclass handler.
        if (view.getId() == R.id.ivBack) {
            finish();
        } else {
            super.onClick(view);
        }
    }

    @SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
    @Override
    public void onClickCallback(View view) {
        // A selected tab gets black 15sp text. clearAllStyle first resets all three tabs to gray
        // 12sp with their indicators hidden.
        int color = ContextCompat.getColor(this, R.color.black);
        switch (view.getId()) {
            case R.id.ivConfirm:
                // Nothing to save until the picture has loaded.
                if (mResultBitmap == null) break;
                showDialog(getString(R.string.save_loading));
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // This matrix maps picture pixels to view coordinates, while stickers are
                        // positioned in view coordinates. Inverting it carries each sticker into
                        // picture pixels. For example, with scale 2 and translation (100,50), a
                        // view point at (300,250) becomes picture point ((300-100)/2, (250-50)/2)
                        // = (100,100).
                        Matrix matrix = mDataBinding.picStickerImage.getImageViewMatrix();
                        // Draws on a mutable ARGB_8888 copy, because a Canvas needs a mutable
                        // bitmap. This leaves mResultBitmap unchanged.
                        Bitmap copyBitmap = Bitmap.createBitmap(mResultBitmap).copy(Bitmap.Config.ARGB_8888, true);
                        Canvas canvas = new Canvas(copyBitmap);
                        float[] values = new float[9];
                        matrix.getValues(values);
                        // The 9 values round-trip through Matrix3 to build the inverse, which is
                        // then loaded back into an android Matrix.
                        Matrix3 inverse3 = new Matrix3(values).inverse();
                        Matrix inverse = new Matrix();
                        inverse.setValues(inverse3.getValues());
                        //遍历贴图
                        LinkedHashMap<Integer, StickerItem> bank = mDataBinding.stickerView.getBank();
                        // The LinkedHashMap iterates in insertion order, so stickers added later
                        // are drawn on top of earlier ones.
                        for (Integer id : bank.keySet()) {
                            StickerItem sticker = bank.get(id);
                            // postConcat changes the sticker's stored matrix in place. After
                            // saving, accept clears the bank, so these altered matrices are never
                            // shown on screen.
                            sticker.matrix.postConcat(inverse);
                            canvas.drawBitmap(sticker.bitmap, sticker.matrix, null);
                        }
                        // Writes a PNG into a generated path under /MyWork. The emitted empty
                        // string only signals completion, and accept does not use it.
                        ImageUtils.save(copyBitmap, FileUtil.generateFilePath("/MyWork", ".png"),
                                Bitmap.CompressFormat.PNG);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        // Empties the sticker view and redraws it before the screen closes.
                        mDataBinding.stickerView.bank.clear();
                        mDataBinding.stickerView.invalidate();
                        // Also closes the picture picker, so the user does not return to it after
                        // saving.
                        ActivityUtils.finishActivity(SelectPicActivity.class);
                        finish();
                        ToastUtils.showShort(R.string.save_mine_success);
                    }
                });
                break;
            // Each tab resets every tab's styling, highlights itself, and points the adapter at
            // its own list. The selected position is left as it was.
            case R.id.llEmotion:
                clearAllStyle();
                mDataBinding.tvEmotion.setTextSize(15);
                mDataBinding.tvEmotion.setTextColor(color);
                mDataBinding.ivEmotion.setVisibility(View.VISIBLE);
                mPicStickerAdapter.setList(mEmotionStickerList);
                mPicStickerAdapter.notifyDataSetChanged();
                break;
            case R.id.llText:
                clearAllStyle();
                mDataBinding.tvText.setTextSize(15);
                mDataBinding.tvText.setTextColor(color);
                mDataBinding.ivText.setVisibility(View.VISIBLE);
                mPicStickerAdapter.setList(mTextStickerList);
                mPicStickerAdapter.notifyDataSetChanged();
                break;
            case R.id.llOther:
                clearAllStyle();
                mDataBinding.tvOther.setTextSize(15);
                mDataBinding.tvOther.setTextColor(color);
                mDataBinding.ivOther.setVisibility(View.VISIBLE);
                mPicStickerAdapter.setList(mOtherStickerList);
                mPicStickerAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void getStickerData() {
        // Insertion order here is the order the items appear in the horizontal list.
        mEmotionStickerList.add(new StickerBean(R.drawable.aaaa1));
        mEmotionStickerList.add(new StickerBean(R.drawable.aaaa2));
        mEmotionStickerList.add(new StickerBean(R.drawable.aaaa3));
        mEmotionStickerList.add(new StickerBean(R.drawable.aaaa4));
        mEmotionStickerList.add(new StickerBean(R.drawable.aaaa5));
        mEmotionStickerList.add(new StickerBean(R.drawable.aaaa6));
        mEmotionStickerList.add(new StickerBean(R.drawable.aaaa7));
        mEmotionStickerList.add(new StickerBean(R.drawable.aaaa8));
        mEmotionStickerList.add(new StickerBean(R.drawable.aaaa9));
        mEmotionStickerList.add(new StickerBean(R.drawable.aaaa10));
        mEmotionStickerList.add(new StickerBean(R.drawable.aaaa12));
        mEmotionStickerList.add(new StickerBean(R.drawable.aaaa13));
        mEmotionStickerList.add(new StickerBean(R.drawable.aaaa14));
        mEmotionStickerList.add(new StickerBean(R.drawable.aaaa15));
        mEmotionStickerList.add(new StickerBean(R.drawable.aaaa16));
        mEmotionStickerList.add(new StickerBean(R.drawable.aaaa18));
        mEmotionStickerList.add(new StickerBean(R.drawable.aaaa19));
        mEmotionStickerList.add(new StickerBean(R.drawable.aaaa20));
        mTextStickerList.add(new StickerBean(R.drawable.aaa01));
        mTextStickerList.add(new StickerBean(R.drawable.aaa02));
        mTextStickerList.add(new StickerBean(R.drawable.aaa03));
        mTextStickerList.add(new StickerBean(R.drawable.aaa04));
        mTextStickerList.add(new StickerBean(R.drawable.aaa05));
        mTextStickerList.add(new StickerBean(R.drawable.aaa06));
        mTextStickerList.add(new StickerBean(R.drawable.aaa07));
        mTextStickerList.add(new StickerBean(R.drawable.aaa08));
        mTextStickerList.add(new StickerBean(R.drawable.aaa09));
        mTextStickerList.add(new StickerBean(R.drawable.aaa10));
        mTextStickerList.add(new StickerBean(R.drawable.aaa11));
        mTextStickerList.add(new StickerBean(R.drawable.aaa13));
        mTextStickerList.add(new StickerBean(R.drawable.aaa14));
        mTextStickerList.add(new StickerBean(R.drawable.aaa15));
        mTextStickerList.add(new StickerBean(R.drawable.aaa17));
        mTextStickerList.add(new StickerBean(R.drawable.aaa18));
        mTextStickerList.add(new StickerBean(R.drawable.aaa19));
        mTextStickerList.add(new StickerBean(R.drawable.aaa20));
        mTextStickerList.add(new StickerBean(R.drawable.aaa21));
        mTextStickerList.add(new StickerBean(R.drawable.aaa22));
        mTextStickerList.add(new StickerBean(R.drawable.aaa23));
        mTextStickerList.add(new StickerBean(R.drawable.aaa24));
        mTextStickerList.add(new StickerBean(R.drawable.aaa25));
        mTextStickerList.add(new StickerBean(R.drawable.aaa26));
        mTextStickerList.add(new StickerBean(R.drawable.aaa27));
        mTextStickerList.add(new StickerBean(R.drawable.aaa28));
        mTextStickerList.add(new StickerBean(R.drawable.aaa29));
        mTextStickerList.add(new StickerBean(R.drawable.aaa30));
        mOtherStickerList.add(new StickerBean(R.drawable.aa01));
        mOtherStickerList.add(new StickerBean(R.drawable.aa02));
        mOtherStickerList.add(new StickerBean(R.drawable.aa03));
        mOtherStickerList.add(new StickerBean(R.drawable.aa04));
        mOtherStickerList.add(new StickerBean(R.drawable.aa05));
        mOtherStickerList.add(new StickerBean(R.drawable.aa06));
        mOtherStickerList.add(new StickerBean(R.drawable.aa07));
        mOtherStickerList.add(new StickerBean(R.drawable.aa08));
        mOtherStickerList.add(new StickerBean(R.drawable.aa09));
        mOtherStickerList.add(new StickerBean(R.drawable.aa10));
        mOtherStickerList.add(new StickerBean(R.drawable.aa11));
        mOtherStickerList.add(new StickerBean(R.drawable.aa12));
        mOtherStickerList.add(new StickerBean(R.drawable.aa13));
        mOtherStickerList.add(new StickerBean(R.drawable.aa14));
        mOtherStickerList.add(new StickerBean(R.drawable.aa15));
        mOtherStickerList.add(new StickerBean(R.drawable.aa16));
        mOtherStickerList.add(new StickerBean(R.drawable.aa17));
        mOtherStickerList.add(new StickerBean(R.drawable.aa18));
        mOtherStickerList.add(new StickerBean(R.drawable.aa19));
        mOtherStickerList.add(new StickerBean(R.drawable.aa20));
        mOtherStickerList.add(new StickerBean(R.drawable.aa21));
        mOtherStickerList.add(new StickerBean(R.drawable.aa22));
    }

    /**
     * Returns all three tabs to the unselected look. Callers then apply the selected styling to
     * exactly one tab.
     */
    public void clearAllStyle() {
        int color = ContextCompat.getColor(this, R.color.font_gray);
        mDataBinding.tvEmotion.setTextSize(12);
        mDataBinding.tvEmotion.setTextColor(color);
        mDataBinding.ivEmotion.setVisibility(View.GONE);
        mDataBinding.tvText.setTextSize(12);
        mDataBinding.tvText.setTextColor(color);
        mDataBinding.ivText.setVisibility(View.GONE);
        mDataBinding.tvOther.setTextSize(12);
        mDataBinding.tvOther.setTextColor(color);
        mDataBinding.ivOther.setVisibility(View.GONE);
    }
}
