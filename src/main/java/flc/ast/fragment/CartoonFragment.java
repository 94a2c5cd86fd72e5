/*
 * Shows a menu of image tiles that lead to picture-editing screens. The photo-to-cartoon tile
 * opens its screen directly. Each of the other five tiles first asks for a media-access
 * permission, then opens the picture picker after storing a per-tile mode number in a static field
 * on it. The click handler drops rapid repeat taps, and initView wires all six tiles to it.
 */
package flc.ast.fragment;

import android.view.View;

import com.mianman.sheng.R;

import app.binding.CartoonMenuBindingBase;

import flc.ast.activity.CartoonPicActivity;
import flc.ast.activity.SelectPicActivity;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class CartoonFragment extends BaseNoModelFragment<CartoonMenuBindingBase> {

    @Override
    public void onClickCallback(View v) {
        // A fast repeat tap returns here, so a double tap cannot open two screens.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivPicToCartoon:
                startActivity(CartoonPicActivity.class);
                break;
            case R.id.ivCartoonBackground:
                // Each tile passes its own number, which reaches the picker only if the permission
                // is granted.
                jumpActivity(13);
                break;
            case R.id.ivPicText:
                jumpActivity(4);
                break;
            case R.id.ivBeautifySticker:
                jumpActivity(9);
                break;
            case R.id.ivPicFilter:
                jumpActivity(8);
                break;
            case R.id.ivPicCoding:
                jumpActivity(19);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_cartoon;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.container);
        mDataBinding.ivPicToCartoon.setOnClickListener(this);
        mDataBinding.ivBeautifySticker.setOnClickListener(this);
        mDataBinding.ivPicFilter.setOnClickListener(this);
        mDataBinding.ivCartoonBackground.setOnClickListener(this);
        mDataBinding.ivPicCoding.setOnClickListener(this);
        mDataBinding.ivPicText.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getPageType() {
        return 2;
    }

    private void jumpActivity(int type) {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.storage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                // Denial is ignored, so the tap just has no visible effect.
                @Override
                public void onDenied(boolean hasPermanentlyDenied) {
                }

                @Override
                public void onGranted() {
                    // The static field must be set before startActivity so the new screen can see
                    // it, and the value stays set for later launches.
                    SelectPicActivity.selectPicType = type;
                    startActivity(SelectPicActivity.class);
                }
            }).request();
    }
}
