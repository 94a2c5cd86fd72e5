/*
 * Lets the user pick one picture from the device and hands its path to the screen that
 * selectPicType names. initData reads the image paths from MediaStore, newest first, and fills a
 * three-column grid. Taps keep a single checked item in mSelectPos. confirm writes the path into a
 * static field of the target screen and starts it, or returns it as a result. Type 15 needs two
 * confirms, one for the photo and one for its style picture.
 */
package flc.ast.activity;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mianman.sheng.R;
import com.stark.picselect.entity.SelectMediaEntity;

import app.adapter.SelectPicAdapter;
import app.binding.AbstractPicSelectBinding;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Lists the device's pictures; the one picked is handed on by confirm to the screen that
 * selectPicType names. The editors close this screen themselves after a save.
 */
public class SelectPicActivity extends BaseAc<AbstractPicSelectBinding> {

    /**
     * Set by the caller before starting: where the picked path goes.
     */
    public static int selectPicType;
    /**
     * Type 15 only: the photo picked first, before its style picture. The caller clears it.
     */
    public static String sBeforePath;

    private SelectPicAdapter mSelectPicAdapter;
    /**
     * -1 means nothing is picked. confirm ignores taps in that state, and the item-click handler
     * skips the uncheck step.
     */
    private int mSelectPos = -1;

    @Override
    public int onCreate() {
        return R.layout.activity_select_pic;
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.confirmImage.setOnClickListener(this);
        mDataBinding.picList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mSelectPicAdapter = new SelectPicAdapter();
        mDataBinding.picList.setAdapter(mSelectPicAdapter);
        mSelectPicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The query runs in doBackground. The list it emits reaches accept, which replaces the
        // adapter's contents.
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> list = new ArrayList<>();
                // Reads only the DATA column, the file path, ordered by DATE_ADDED descending. The
                // newest picture therefore lands at position 0.
                Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                // If the query returns null, an empty list is still emitted and the grid stays
                // empty.
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        list.add(new SelectMediaEntity(cursor.getString(0)));
                    }
                    cursor.close();
                }
                emitter.onNext(list);
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                mSelectPicAdapter.setList(list);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.ivConfirm) {
            confirm();
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Unchecks the previous pick before checking the new one, so at most one item is checked.
        // notifyDataSetChanged then redraws both rows. Tapping the same item again leaves it
        // checked.
        if (mSelectPos >= 0) {
            mSelectPicAdapter.getItem(mSelectPos).setChecked(false);
        }
        mSelectPicAdapter.getItem(position).setChecked(true);
        mSelectPos = position;
        mSelectPicAdapter.notifyDataSetChanged();
    }

    private void confirm() {
        // A confirm with no pick does nothing.
        if (mSelectPos < 0) return;
        String path = mSelectPicAdapter.getItem(mSelectPos).getPath();
        switch (selectPicType) {
            case 4:
                FontActivity.sPicPath = path;
                startActivity(FontActivity.class);
                break;
            case 7:
                // Type 7 starts no new screen. The path goes back through the static field, and
                // RESULT_OK tells the caller to read it.
                PaintActivity.sPhotoPath = path;
                setResult(RESULT_OK);
                finish();
                break;
            case 8:
                CartoonFilterActivity.sPhotoPath = path;
                startActivity(CartoonFilterActivity.class);
                break;
            case 9:
                PicStickerActivity.picStickerPath = path;
                startActivity(PicStickerActivity.class);
                break;
            case 13:
                CartoonBackgroundActivity.sPhotoPath = path;
                startActivity(CartoonBackgroundActivity.class);
                break;
            case 15:
                // The photo comes first; the next confirm picks its style picture.
                if (sBeforePath == null) {
                    // Example of the two-step flow: the first confirm on photo A stores A, clears
                    // the check and changes the title. The second confirm on picture B sends A as
                    // cartoonImagePath and B as cartoonImageCovertPath. The break keeps the screen
                    // open between the two.
                    sBeforePath = path;
                    mSelectPicAdapter.getItem(mSelectPos).setChecked(false);
                    mSelectPos = -1;
                    mSelectPicAdapter.notifyDataSetChanged();
                    mDataBinding.titleText.setText(R.string.select_style_pic);
                    break;
                }
                CartoonImageActivity.cartoonImagePath = sBeforePath;
                CartoonImageActivity.cartoonImageCovertPath = path;
                // The type is passed along so CartoonImageActivity can tell this two-picture case
                // from types 16 and 17.
                CartoonImageActivity.cartoonImageType = selectPicType;
                startActivity(CartoonImageActivity.class);
                break;
            case 16:
            case 17:
                // Types 16 and 17 share one path. Only cartoonImageType tells them apart in the
                // target screen.
                CartoonImageActivity.cartoonImagePath = path;
                CartoonImageActivity.cartoonImageType = selectPicType;
                startActivity(CartoonImageActivity.class);
                break;
            case 18:
                // This case passes a decoded Bitmap rather than a path. It is decoded here and
                // bounded by the screen's width and height.
                PicPreviewActivity.sBitmap = ImageUtils.getBitmap(path, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                // The flag is static, and an earlier visit can leave it true, so it is reset on
                // every confirm from here.
                PicPreviewActivity.isFromBoxPage = false;
                startActivity(PicPreviewActivity.class);
                break;
            case 19:
                MosaicActivity.mImgPath = path;
                startActivity(MosaicActivity.class);
                break;
            // Unknown types do nothing, and the picker stays open.
            default:
                break;
        }
    }
}
