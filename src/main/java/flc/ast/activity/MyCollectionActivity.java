/*
 * Shows one of two lists in a two-column grid, chosen by the static isColl that a caller sets
 * before launching. With isColl set, it shows favourite paint items parsed from the JSON string
 * stored under the SPUtils key "coll". Otherwise it shows the paths of files in the internal files
 * folder "MyPaint". initData relies on the adapters created in initView. A tap hands the item to
 * CollectionActivity through its static fields and waits for a result. Any RESULT_OK reruns
 * initData and reloads the list shown.
 */
package flc.ast.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.PaintImageAdapter;
import app.adapter.RvPaintStyleAdapter;
import app.binding.ClassifyBindingBase;

import com.mianman.sheng.R;

import flc.ast.BaseAc;

import app.bean.PaintItem;

import com.google.gson.reflect.TypeToken;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseAc<ClassifyBindingBase> {

    private RvPaintStyleAdapter mPaintAdapter;
    private PaintImageAdapter mPhotoAdapter;
    private List<String> mFolderBeanList;
    /**
     * Read each time initData runs, including the reload after a result, so changing it between
     * runs switches which list is shown.
     */
    public static boolean isColl;

    @Override
    public int onCreate() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initData() {
        // Both branches reinstall the title, layout manager, adapter and listener before loading,
        // so initData can be called again to refresh.
        if (isColl){
            mDataBinding.title.setText(getString(R.string.my_coll));
            mDataBinding.classifyList.setLayoutManager(new GridLayoutManager(mContext, 2));
            mDataBinding.classifyList.setAdapter(mPaintAdapter);
            mPaintAdapter.setOnItemClickListener(this);
            getCollData();
        }else {
            mDataBinding.title.setText(getString(R.string.my_paint));
            mDataBinding.classifyList.setLayoutManager(new GridLayoutManager(mContext, 2));
            mDataBinding.classifyList.setAdapter(mPhotoAdapter);
            mPhotoAdapter.setOnItemClickListener(this);
            getPaintData();
        }
    }

    @Override
    public void initView() {
        mPaintAdapter = new RvPaintStyleAdapter();
        mPhotoAdapter = new PaintImageAdapter();
        mFolderBeanList = new ArrayList<>();
        mDataBinding.ivBack.setOnClickListener(this);
    }

    private void getCollData() {
        showDialog(getString(R.string.get_coll));
        String collString = SPUtils.getInstance().getString("coll", "");
        // A missing key gives an empty string, which Gson parses to null; the null check covers
        // that case as well as an empty JSON array.
        List<PaintItem> paintCollList = GsonUtils.fromJson(collString, new TypeToken<List<PaintItem>>(){}.getType());
        if (paintCollList == null || paintCollList.size() == 0) {
            mDataBinding.ivNotData.setVisibility(View.VISIBLE);
            mDataBinding.classifyList.setVisibility(View.GONE);
        } else {
            mDataBinding.ivNotData.setVisibility(View.GONE);
            mDataBinding.classifyList.setVisibility(View.VISIBLE);
            mPaintAdapter.setList(paintCollList);
            mPaintAdapter.notifyDataSetChanged();
        }
        dismissDialog();
    }

    private void getPaintData() {
        showDialog(getString(R.string.get_coll));
        // Clearing first stops repeated loads from duplicating paths. The adapter is handed this
        // same list instance.
        mFolderBeanList.clear();
        // If the folder does not exist, neither the placeholder nor the grid changes visibility,
        // so the layout's defaults stay in place.
        if (FileUtils.isFileExists(PathUtils.getInternalAppFilesPath() + "/MyPaint")) {
            List<File> list = FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + "/MyPaint");
            for (File f : list) {
                mFolderBeanList.add(f.getPath());
            }
            if (mFolderBeanList == null || mFolderBeanList.size() == 0) {
                mDataBinding.ivNotData.setVisibility(View.VISIBLE);
                mDataBinding.classifyList.setVisibility(View.GONE);
            } else {
                mDataBinding.ivNotData.setVisibility(View.GONE);
                mDataBinding.classifyList.setVisibility(View.VISIBLE);
                mPhotoAdapter.setList(mFolderBeanList);
            }
        }
        dismissDialog();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            // RESULT_OK tells the caller to refresh, as this screen itself does in
            // onActivityResult.
            setResult(RESULT_OK);
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent;
        if (adapter instanceof RvPaintStyleAdapter) {
            Log.d("test", "onItemClickCallback: RvPaintStyleAdapter");
            // Type 23 goes with a PaintItem passed in sCopyPaint, and type 24 goes with a file
            // path passed in sFileUrl.
            CollectionActivity.sType = 23;
            CollectionActivity.sCopyPaint = mPaintAdapter.getItem(position);
            intent = new Intent(MyCollectionActivity.this, CollectionActivity.class);
        } else if (adapter instanceof PaintImageAdapter) {
            Log.d("test", "onItemClickCallback: PaintImageAdapter");
            CollectionActivity.sType = 24;
            CollectionActivity.sFileUrl = mPhotoAdapter.getItem(position);
            intent = new Intent(mContext, CollectionActivity.class);
        } else {
            return;
        }
        // Request code 200 is not checked in onActivityResult; any RESULT_OK reloads the current
        // list.
        startActivityForResult(intent, 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) initData();
    }
}
