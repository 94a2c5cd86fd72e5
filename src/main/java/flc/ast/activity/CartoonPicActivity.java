/*
 * Shows three style covers in a horizontally paged list. Tapping one maps its position to a style
 * code (0 to 16, 1 to 17, 2 to 15) and, once storage permission is granted, stores that code in
 * SelectPicActivity.selectPicType and opens SelectPicActivity. These are the same codes that
 * CartoonImageActivity switches on.
 */
package flc.ast.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.util.Log;
import android.view.View;

import com.mianman.sheng.R;

import flc.ast.BaseAc;
import flc.ast.view.ViewPagerLayoutManager;

import app.adapter.StyleCoverAdapter;

import app.binding.AbstractListBinding;

import listener.OnViewPagerListener;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

public class CartoonPicActivity extends BaseAc<AbstractListBinding> {

    private int mNowStyle = 2;
    private StyleCoverAdapter mStyleAdapter;

    /**
     * Cover drawables in display order; their positions must match the switch in
     * onItemClickCallback.
     */
    private List<Integer> mList;
    private ViewPagerLayoutManager layoutManager;

    @Override
    public int onCreate() {
        return R.layout.activity_cartoon_pic;
    }

    @Override
    public void initView() {
        mList = new ArrayList<>();
        mStyleAdapter = new StyleCoverAdapter();
        layoutManager = new ViewPagerLayoutManager(mContext, ViewPagerLayoutManager.HORIZONTAL);
        mDataBinding.itemList.setLayoutManager(layoutManager);
        mDataBinding.itemList.setAdapter(mStyleAdapter);

        mDataBinding.itemList.setOnClickListener(this);
        mStyleAdapter.setOnItemClickListener(this);
        mDataBinding.backImage.setOnClickListener(this);
        // Page changes are only logged; a style is chosen by tapping a cover, not by scrolling to
        // it.
        layoutManager.pageListener = new OnViewPagerListener() {
            @Override
            public void onPageSelected(boolean isBottom, int position) {
                Log.d("test", "onPage1: " + position + isBottom);

            }
        };
    }

    @Override
    public void initData() {
        // Cleared first so that running initData again does not duplicate the covers.
        mList.clear();
        mList.add(R.drawable.aweimeishouhui);
        mList.add(R.drawable.ameishimanhua);
        mList.add(R.drawable.adongmsnyszhuanh);
        mStyleAdapter.setList(mList);
        mStyleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            default:
                super.onClick(v);
        }
    }

    private void jumpSelectPicActivity(int selectType) {
        // The picker opens only inside onGranted; on denial nothing happens and no screen opens.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.storage_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                // Style transfer (15) clears sBeforePath before the picker opens; the other codes
                // leave its current value as it is.
                if (selectType == 15) {
                    Log.d("test", "onGranted:null ");
                    SelectPicActivity.sBeforePath = null;
                }
                SelectPicActivity.selectPicType = selectType;
                startActivity(SelectPicActivity.class);
            }

            @Override
            public void onDenied(boolean hasNoPerMore) {
            }
        }).request();

    }


    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only taps coming from the cover adapter are handled.
        if (!(adapter instanceof StyleCoverAdapter)) {
            return;
        }
        int selectType = 17;
        switch (position) {
            case 0:
                selectType = 16;
                break;
            case 1:
                selectType = 17;
                break;
            case 2:
                selectType = 15;
                break;
            // Positions past 2 return without requesting permission or opening the picker.
            default:
                return;
        }
        jumpSelectPicActivity(selectType);
    }

    @Override
    public void setStatusBar() {
        // Colours the status bar with the theme colour to match this screen.
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.theme)).init();
        StatusBarUtils.setSystemStatusTextColor(true, this);
    }
}
