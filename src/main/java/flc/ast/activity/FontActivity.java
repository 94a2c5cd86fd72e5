/*
 * Lets the user place a text sticker over a picture and save the result as a PNG. The picture path
 * comes from the static sPicPath, which initData loads with Glide. The typed text is tracked on
 * every edit and copied into the sticker when the font-confirm button is tapped. A horizontal
 * colour list sets the sticker's text colour and keeps exactly one entry marked selected. Saving
 * renders the photo layout to a bitmap, writes it to a file, then closes SelectPicActivity and
 * this screen.
 */
package flc.ast.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.mianman.sheng.R;

import flc.ast.BaseAc;

import app.adapter.ColorStyleAdapter;

import app.bean.ColorItem;

import io.reactivex.rxjava3.core.ObservableEmitter;

import app.binding.TextEditBaseBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import com.blankj.utilcode.util.ImageUtils;

public class FontActivity extends BaseAc<TextEditBaseBinding> {
    /**
     * Read in initData, so it needs to be set before this screen opens.
     */
    public static String sPicPath;
    /**
     * Holds the latest input text, trimmed on each edit. It stays null until the user types.
     */
    private String text;
    private ColorStyleAdapter mColorAdapter;
    private List<ColorItem> mColorBeanList;
    /**
     * Index of the colour currently marked selected. It starts at 0 to match the first entry,
     * which getTextColorData creates as selected.
     */
    private int mCurrent = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_font;
    }

    @Override
    public void initView() {
        mColorAdapter = new ColorStyleAdapter();
        mColorBeanList = new ArrayList<>();
        mDataBinding.includeTop.tvTitle.setText(R.string.pic_text);
        mDataBinding.includeTop.ivBack.setOnClickListener(this);
        mDataBinding.includeTop.ivConfirm.setImageDrawable(this.getDrawable(R.drawable.baocun));
        mDataBinding.includeTop.ivConfirm.setOnClickListener(this);
        mDataBinding.colorList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mDataBinding.colorList.setAdapter(mColorAdapter);
        // The sticker stays hidden until the user confirms some text.
        mDataBinding.stickerView.setVisibility(View.GONE);
        mDataBinding.fontConfirmImage.setOnClickListener(this);

        mDataBinding.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the trimmed text is kept. The other two watcher callbacks are left empty.
                text = editable.toString().trim();
            }
        });
    }

    @Override
    public void initData() {
        getTextColorData();
        Glide.with(this)
            .load(sPicPath)
            .into(mDataBinding.image);
    }

    @Override
    public void onClick(View v) {
        // When FastClickUtil reports a fast click, the tap is ignored before any branch runs.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id == R.id.ivFontConfirm) {
            // Blank or never-typed input puts four spaces into the sticker instead of empty text.
            if (text == null || text.trim().equals("")) {
                mDataBinding.stickerView.setText("    ");
            } else {
                mDataBinding.stickerView.setText(text);
            }
            // Hides the keyboard before the sticker is shown over the picture.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            mDataBinding.stickerView.setVisibility(View.VISIBLE);
        } else if (id == R.id.ivConfirm) {
            showDialog(getString(R.string.saving));
            // The help box is turned off before the layout is drawn into a bitmap. The capture
            // itself is posted to run 50 ms later.
            mDataBinding.stickerView.setShowHelpBox(false);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            mDataBinding.stickerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RxUtil.create(new RxUtil.Callback<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) {
                            if (bitmap != null) {
                                dismissDialog();
                                // Writes a PNG to a path built by FileUtil.generateFilePath from
                                // "/MyWork" and ".png". The success toast and the closing of
                                // SelectPicActivity and this activity follow.
                                ImageUtils.save(bitmap, FileUtil.generateFilePath("/MyWork", ".png"), Bitmap.CompressFormat.PNG);
                                ToastUtils.showShort(R.string.save_mine_success);
                                com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicActivity.class);
                                finish();
                            } else {
                                // A null bitmap only closes the dialog and shows the failure
                                // toast, and the screen stays open.
                                dismissDialog();
                                ToastUtils.showShort(R.string.save_failure);
                            }
                        }

                        @Override
                        public void doBackground(ObservableEmitter<Bitmap> emitter) {
                            // Renders photoLayout into a bitmap and hands it on to accept.
                            emitter.onNext(ImageUtils.view2Bitmap(mDataBinding.photoLayout));
                        }
                    });
                }
            }, 50);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View v, int position) {
        // Applies the tapped colour, parsed from its hex string, then moves the selected flag from
        // mCurrent to the tapped entry. For example, tapping index 3 while mCurrent is 0 clears
        // entry 0, sets entry 3 and stores 3. Tapping the current entry clears and then sets the
        // same flag, so it stays selected.
        mDataBinding.stickerView.setTextColor(Color.parseColor(mColorAdapter.getItem(position).color));
        mColorAdapter.getItem(mCurrent).selected = false;
        mColorAdapter.getItem(position).selected = true;
        mCurrent = position;
        mColorAdapter.notifyDataSetChanged();
    }

    private void getTextColorData() {
        // Builds nine colours, with white first and selected. The list is cleared first so
        // repeated calls don't duplicate entries. This activity is then registered for colour
        // taps.
        mColorBeanList.clear();
        mColorBeanList.add(new ColorItem("#FFFFFF", true));
        mColorBeanList.add(new ColorItem("#222222", false));
        mColorBeanList.add(new ColorItem("#FDAAAA", false));
        mColorBeanList.add(new ColorItem("#5E8C4F", false));
        mColorBeanList.add(new ColorItem("#46D5AF", false));
        mColorBeanList.add(new ColorItem("#8A72E1", false));
        mColorBeanList.add(new ColorItem("#3C2C82", false));
        mColorBeanList.add(new ColorItem("#4053F0", false));
        mColorBeanList.add(new ColorItem("#F7B854", false));
        mColorAdapter.setList(mColorBeanList);
        mColorAdapter.setOnItemClickListener(this);
    }
}
