/*
 * Lists the files in the internal files folder "MyWork" in a three-column grid. Tapping an entry
 * opens VideoPreviewActivity if the path has a video MIME type, otherwise PicPreviewActivity. The
 * chosen path and the flags for each preview are passed through that preview's static fields, and
 * a RESULT_OK coming back reloads the list.
 */
package flc.ast.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.PhotoStyleAdapter;
import app.binding.ListBindingBase;

import com.mianman.sheng.R;

import flc.ast.BaseAc;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.MimeUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class MyPicBoxActivity extends BaseAc<ListBindingBase> {

    private List<String> mFolderBeanList;
    private PhotoStyleAdapter mPhotoAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_my_pic_box;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        mFolderBeanList = new ArrayList<>();
        mDataBinding.list.setLayoutManager(new GridLayoutManager(mContext,3));
        mPhotoAdapter = new PhotoStyleAdapter();
        // getData is also called from initData; it clears the list first, so running it twice
        // leaves no duplicate entries.
        getData();
        mDataBinding.list.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // This check is true whenever mPhotoAdapter has been created, so every tap is handled and
        // the item is looked up by position in mPhotoAdapter.
        if (mPhotoAdapter instanceof PhotoStyleAdapter){
            Intent intent ;
            // The MIME type is judged from the file path alone.
            if (MimeUtils.isVideoMimeType(mPhotoAdapter.getItem(position))){
                VideoPreviewActivity.resultPath = mPhotoAdapter.getItem(position);
                VideoPreviewActivity.isFromBoxPage = true;
                VideoPreviewActivity.isVideo = true;
                intent = new Intent(mContext, VideoPreviewActivity.class);
            }else {
                PicPreviewActivity.sFileUrl = mPhotoAdapter.getItem(position);
                PicPreviewActivity.isFromBoxPage = true;
                intent = new Intent(mContext, PicPreviewActivity.class);
            }
            startActivityForResult(intent, 200);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
    }

    /**
     * 读取作品目录下的文件路径
     */
    private void getData() {
        mFolderBeanList.clear();
        // If the folder does not exist, the list stays empty and neither view's visibility is
        // changed.
        if (FileUtils.isFileExists(PathUtils.getInternalAppFilesPath() + "/MyWork")) {
            List<File> list = FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + "/MyWork");
            Log.d("test", "图库getData: "+list.size());
            for (File f : list) {
                mFolderBeanList.add(f.getPath());
                Log.d("test", "路径: "+f.getPath());
            }
            if (mFolderBeanList == null || mFolderBeanList.size() == 0) {
                mDataBinding.ivNotData.setVisibility(View.VISIBLE);
                mDataBinding.list.setVisibility(View.GONE);
            } else {
                mDataBinding.ivNotData.setVisibility(View.GONE);
                mDataBinding.list.setVisibility(View.VISIBLE);
                mPhotoAdapter.setList(mFolderBeanList);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is ignored, so any preview that returns RESULT_OK triggers a fresh scan
        // of the folder.
        if (resultCode == RESULT_OK) initData();
    }
}
