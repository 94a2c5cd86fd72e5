/*
 * Shows one painting and offers favourite, delete, open-in-paint and save-to-gallery actions,
 * picked by the static mode sType that the caller sets before starting the screen. initView
 * chooses the button icons; in mode 24 it also loads the image file at sFileUrl and lists the
 * app's MyPaint folder. initData shows the resource image in the other modes, and in modes 21 and
 * 22 it marks the favourite icon if the photo is already stored. Favourites are kept as one JSON
 * list of PaintItem under the "coll" key in SPUtils preferences. addColl, cancelColl and initData
 * each read and parse that whole list, and the first two rewrite it.
 */
package flc.ast.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.mianman.sheng.R;

import flc.ast.BaseAc;
import flc.ast.dialog.DeleteDialog;

import app.bean.PaintItem;

import io.reactivex.rxjava3.core.ObservableEmitter;

import app.binding.AbstractRoundImageBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;

public class CollectionActivity extends BaseAc<AbstractRoundImageBinding> {

    /**
     * Static handoff fields: the previous screen assigns sCopyPaint, sType and sFileUrl before
     * launching this activity, and they keep their values after it closes.
     */
    public static PaintItem sCopyPaint;
    public static int sType = 0;

    public static String sFileUrl;
    private DeleteDialog mDeleteDialog;
    /**
     * True while the current photo is in the stored favourites; set in initData and flipped by the
     * favourite button in modes 21 and 22.
     */
    private boolean isColl = false;

    /**
     * Paths of the files in MyPaint, filled only in mode 24 by getData; a delete goes ahead only
     * if sFileUrl appears here.
     */
    private List<String> mFolderBeanList;

    @Override
    public int onCreate() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        mFolderBeanList = new ArrayList<>();
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivColl.setOnClickListener(this);
        mDataBinding.ivCopy.setOnClickListener(this);

        // Mode 23 turns the favourite button into a delete button and picks the copy icon from the
        // item's own type; modes 21 and 22 pick it from sType directly.
        if (sType == 23) {
            mDataBinding.ivColl.setImageDrawable(getDrawable(R.drawable.ashanchuann));
            if (sCopyPaint.type == 21) {
                mDataBinding.ivCopy.setImageDrawable(getDrawable(R.drawable.alinmo));
            } else if (sCopyPaint.type == 22){
                mDataBinding.ivCopy.setImageDrawable(getDrawable(R.drawable.xgss));
            }
        } else if (sType == 22) {
            mDataBinding.ivCopy.setImageDrawable(getDrawable(R.drawable.xgss));
        } else if (sType == 21) {
            mDataBinding.ivCopy.setImageDrawable(getDrawable(R.drawable.alinmo));
        } else if (sType == 24){
            // Mode 24 loads the image from a file path; initData skips setImageResource in this
            // mode, so that call does not overwrite this image.
            Glide.with(this).load(sFileUrl).into(mDataBinding.ivPaint);
            mDataBinding.ivColl.setImageDrawable(getDrawable(R.drawable.ashanchuann));
            mDataBinding.ivCopy.setImageDrawable(getDrawable(R.drawable.axiazaidaoxc));
            getData();
        }
    }

    @Override
    public void initData() {
        // sCopyPaint is read in every mode but 24 (a file, shown in initView), so callers must set
        // it before starting this screen.
        if (sType != 24) mDataBinding.ivPaint.setImageResource(sCopyPaint.photo);
        if (sType == 22 || sType == 21) {
            SPUtils prefsHelper = SPUtils.getInstance();
            String collString = prefsHelper.getString("coll", "");
            List<PaintItem> collItems = GsonUtils.fromJson(collString, new TypeToken<List<PaintItem>>() {
            }.getType());
            // With nothing saved yet the stored string is empty, Gson yields null, and this return
            // leaves the icon in its not-favourite state.
            if (collItems == null || collItems.size() == 0) return;
            for (PaintItem paintItem : collItems
            ) {
                Log.d("test", "initData: " + paintItem.photo + ":" + sCopyPaint.photo);
                // Matching uses the photo value alone, so an item saved from either mode 21 or
                // mode 22 counts as a favourite.
                if (paintItem.photo.equals(sCopyPaint.photo)) {
                    isColl = true;
                    mDataBinding.ivColl.setImageResource(R.drawable.ayishouc);
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {

            // Mode 23 asks for confirmation, removes the favourite and closes with RESULT_OK.
            // Modes 21 and 22 toggle the favourite in place. Mode 24 asks for confirmation and
            // deletes the file.
            case R.id.ivColl://收藏
                if (sType == 23) {
                    mDeleteDialog = new DeleteDialog(mContext);
                    mDeleteDialog.setmHint(getString(R.string.delete_coll_hint));
                    mDeleteDialog.setListener(new DeleteDialog.OnDeleteListener() {
                        @Override
                        public void delete() {
                            cancelColl(sCopyPaint);
                            ToastUtils.showShort(R.string.delete_success);
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                    mDeleteDialog.show();
                } else if (sType == 22 || sType == 21) {
                    if (isColl) {
                        isColl = false;
                        mDataBinding.ivColl.setImageResource(R.drawable.aweishoucang);
                        cancelColl(sCopyPaint);
                    } else {
                        isColl = true;
                        mDataBinding.ivColl.setImageResource(R.drawable.ayishouc);
                        addColl(sCopyPaint);
                    }
                } else if (sType == 24) {
                    mDeleteDialog = new DeleteDialog(mContext);
                    mDeleteDialog.setmHint(getString(R.string.delete_paint_hint));
                    mDeleteDialog.setListener(new DeleteDialog.OnDeleteListener() {
                        @Override
                        public void delete() {
                            for (String path : mFolderBeanList) {
                                // The delete needs an exact string match between sFileUrl and a
                                // path taken from the folder listing.
                                if (path.equals(sFileUrl)) {
                                    FileUtils.delete(sFileUrl);
                                    ToastUtils.showShort(R.string.delete_success);
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }
                        }
                    });
                    mDeleteDialog.show();
                }
                break;
            case R.id.ivCopy://复制
                if (sType == 24) saveLoc();
                else if (sType == 21 || sType == 22 || sType == 23) {
                    // In mode 23 the paint screen gets the type stored with the favourite. For
                    // example, an item added while sType was 22 and reopened in mode 23 starts
                    // PaintActivity with sType 22.
                    PaintActivity.sType = sType == 23 ? sCopyPaint.type : sType;
                    PaintActivity.sPaintPhoto = sCopyPaint.photo;
                    startActivity(new Intent(this, PaintActivity.class));
                }
                break;
        }
    }

    private void getData() {
        mFolderBeanList.clear();
        // If the MyPaint folder does not exist, the list stays empty, and a later delete in mode
        // 24 finds no match.
        if (FileUtils.isFileExists(PathUtils.getInternalAppFilesPath() + File.separator + "MyPaint")) {
            List<File> files = FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + File.separator + "MyPaint");
            for (File file : files) {
                mFolderBeanList.add(file.getPath());
            }
        }
    }

    private void addColl(PaintItem paintItem) {
        SPUtils prefsHelper = SPUtils.getInstance();
        String collString = prefsHelper.getString("coll", "");
        List<PaintItem> collItems = GsonUtils.fromJson(collString, new TypeToken<List<PaintItem>>() {
        }.getType());
        List<PaintItem> newItems = new ArrayList<>();
        // The stored item takes the photo for both of its first two constructor arguments and the
        // current sType as its type; mode 23 later reads that type back through sCopyPaint.type.
        newItems.add(new PaintItem(paintItem.photo, paintItem.photo, sType));
        // When nothing is stored yet, the list is written holding only the new item; otherwise the
        // item is appended to the parsed list and the whole list is saved again.
        if (collItems == null || collItems.size() <= 0) {
            prefsHelper.put("coll", GsonUtils.toJson(newItems));
            return;
        }
        collItems.addAll(newItems);
        prefsHelper.put("coll", GsonUtils.toJson(collItems));
    }

    private void cancelColl(PaintItem paintItem) {
        SPUtils prefsHelper = SPUtils.getInstance();
        String collString = prefsHelper.getString("coll", "");
        List<PaintItem> collItems = GsonUtils.fromJson(collString, new TypeToken<List<PaintItem>>() {
        }.getType());
        if (collItems == null || collItems.size() <= 0) return;
        // Stepping i back after a removal re-checks the element that shifted into slot i, so every
        // entry with this photo goes. With [A, B, B] and B at i = 1, removal gives [A, B], i
        // returns to 1, and the second B is removed too.
        for (int i = 0; i < collItems.size(); i++) {
            Log.d("test", ": " + paintItem.photo + ":" + collItems.get(i).photo);
            if (collItems.get(i).photo.equals(paintItem.photo)) {
                collItems.remove(i);
                i--;
                Log.d("test", "cancelColl: ");
            }
        }
        prefsHelper.put("coll", GsonUtils.toJson(collItems));
    }

    private void saveLoc() {
        // The loading dialog stays up for a 1000 ms delay posted through a Handler. RxUtil then
        // runs the copy in doBackground, and accept closes the dialog, shows a toast and finishes
        // with RESULT_OK.
        showDialog(getString(R.string.load_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_loc_success);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateImgToPublic(mContext, sFileUrl);
                        // The emitted empty string carries no data; it only triggers accept once
                        // the copy call has returned.
                        emitter.onNext("");
                    }
                });
            }
        }, 1000);
    }
}
