/*
 * Shows the paint menu. Each of its three tiles writes a static type, and for free drawing also
 * clears the photo path, on the target screen before starting it. A tap for which FastClickUtil
 * reports a fast click is dropped.
 */
package flc.ast.fragment;

import android.view.View;

import com.mianman.sheng.R;

import app.binding.EditMenuBindingBase;

import flc.ast.activity.CopyCartoonActivity;
import flc.ast.activity.PaintActivity;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;

/**
 * Paint menu: copy a cartoon (21), colour one in (22), or draw freely (25).
 */
public class PaintFragment extends BaseNoModelFragment<EditMenuBindingBase> {

    @Override
    public void onClickCallback(View v) {
        // Drops the tap when isFastClick is true, so a quick double tap does not open the screen
        // twice.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivCopyCartoon:
                // Copy and colour-in open the same screen. Only sType, 21 or 22, differs.
                CopyCartoonActivity.sType = 21;
                startActivity(CopyCartoonActivity.class);
                break;
            case R.id.ivPaint:
                CopyCartoonActivity.sType = 22;
                startActivity(CopyCartoonActivity.class);
                break;
            case R.id.ivFreeDraw:
                // Free drawing starts without a picture.
                PaintActivity.sType = 25;
                // sPhotoPath is static, and the picker's type 7 writes it. Clearing it keeps an
                // earlier photo from showing up in free drawing.
                PaintActivity.sPhotoPath = null;
                startActivity(PaintActivity.class);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_paint;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.rlEvent5);
        mDataBinding.ivCopyCartoon.setOnClickListener(this);
        mDataBinding.ivPaint.setOnClickListener(this);
        mDataBinding.ivFreeDraw.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }
}
