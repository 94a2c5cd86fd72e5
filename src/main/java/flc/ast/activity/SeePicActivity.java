/*
 * Shows one picture loaded with Glide from the static seePicUrl, with seePicTitle as the text of
 * the back view, which finishes the screen when tapped. Both statics must be set before this
 * activity starts, because initView reads them.
 */
package flc.ast.activity;

import android.view.View;

import app.binding.SeePicBaseBinding;

import com.bumptech.glide.Glide;
import com.mianman.sheng.R;

import flc.ast.BaseAc;

import stark.common.basic.utils.StatusBarUtils;

public class SeePicActivity extends BaseAc<SeePicBaseBinding> {

    public static String seePicUrl;
    public static String seePicTitle;

    @Override
    public int onCreate() {
        return R.layout.activity_see_pic;
    }

    @Override
    public void initData() {
        mDataBinding.seePicBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        mDataBinding.seePicBack.setText(seePicTitle);
        Glide.with(mContext).load(seePicUrl).into(mDataBinding.seePicImage);
    }

    @Override
    public void setStatusBar() {
        // Initializes the status bar and switches its text to the dark variant.
        StatusBarUtils.with(this).init();
        StatusBarUtils.setSystemStatusTextColor(true, this);
    }
}
