/*
 * Runs a paint screen where the user draws on a DrawingView with a pen, an eraser or one of seven
 * shape brushes, over an optional background picture. Callers set the static sType, sPaintPhoto
 * and sPhotoPath before launch; initView wires the toolbar, sliders, color and shape lists and the
 * two menus, and initData loads the picture and fills the lists. Toolbar taps reach
 * onClickCallback, which switches tools and panels, while list taps reach onItemClickCallback,
 * which updates the shared pen brush, the shape brushes and mColor together. Saving asks for
 * storage permission, renders a view to a Bitmap off the main thread and writes a PNG.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.mianman.sheng.R;
import com.stark.imgedit.ui.ColorPicker;
import com.vilyever.drawingview.DrawingView;
import com.vilyever.drawingview.brush.drawing.CircleBrush;
import com.vilyever.drawingview.brush.drawing.DrawingBrush;
import com.vilyever.drawingview.brush.drawing.EllipseBrush;
import com.vilyever.drawingview.brush.drawing.IsoscelesTriangleBrush;
import com.vilyever.drawingview.brush.drawing.LineBrush;
import com.vilyever.drawingview.brush.drawing.PenBrush;
import com.vilyever.drawingview.brush.drawing.RectangleBrush;
import com.vilyever.drawingview.brush.drawing.RightAngledTriangleBrush;
import com.vilyever.drawingview.brush.drawing.RoundedRectangleBrush;
import com.vilyever.drawingview.brush.drawing.ShapeBrush;

import flc.ast.BaseAc;
import flc.ast.dialog.DeleteDialog;

import app.adapter.PenColorAdapter;
import app.adapter.ShapeAdapter;

import app.bean.PenColorBean;
import app.bean.ShapeBean;

import app.binding.PaintBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import com.blankj.utilcode.util.ImageUtils;

/**
 * The activity registers itself as the click and item-click listener, so toolbar and list events
 * arrive in onClickCallback and onItemClickCallback below.
 */
public class PaintActivity extends BaseAc<PaintBinding> {
    private ImageView ivShow;
    private TextView tvShow;
    /**
     * Color last picked from the swatches or the color picker; the shape list's first entry puts
     * it back on the pen brush.
     */
    private int mColor;
    private ColorPicker mColorPicker;
    /**
     * Pen and eraser widths are kept apart because one PenBrush serves both tools, and each tool
     * switch writes its own width back onto that brush.
     */
    private int mPenSize;
    private int mEraserSize;
    /**
     * Single brush for both freehand drawing and erasing; setIsEraser switches the mode and
     * clearSelector always turns erasing off.
     */
    private PenBrush mPenBrush;
    private List<PenColorBean> penColorBeans;
    private PenColorAdapter penColorAdapter;
    /**
     * Index of the swatch currently marked selected; it starts at 0 even though getPenColorData
     * marks index 2, which is why onItemClickCallback clears index 2 on every tap.
     */
    private int mCurrent;
    private DeleteDialog mDeleteDialog;
    private d9.e_2 mAddPop;
    private d9.e_2 mDeletePop;
    private LinearLayout llSave;
    private LinearLayout llAdd;
    private LinearLayout llDisplay;
    private LinearLayout llDelete;
    private TextView tvSave;
    /**
     * Mode set by the caller before launch: 21 saves only the canvas and hides the delete entry,
     * 22 hides the add entry and the shape tool, and 25 loads sPhotoPath and picks pictures for a
     * result.
     */
    public static int sType;
    public static String sPhotoPath;
    /**
     * Drawable id shown for modes 21 and 22; it is unboxed by setImageResource, so it must be
     * non-null in those modes.
     */
    public static Integer sPaintPhoto;
    private int mCurrentShape = 0;
    private List<ShapeBean> mShapeBeans;
    private ShapeAdapter mShapeAdapter;
    /**
     * True after a picture has been returned to this screen and false after it is deleted; for
     * modes other than 21 it decides which menu ivMore opens.
     */
    private boolean havePic = false;
    /**
     * Position last tapped in the shape list; 0 means the plain pen, and n > 0 means mShapeBrushes
     * index n - 1.
     */
    private int mShapePos;
    /**
     * Holds the seven shape brushes in the same order as shape list entries 1 to 7, and it
     * receives every color and pen-size change so that a switch to a shape keeps the current
     * style.
     */
    private List<ShapeBrush> mShapeBrushes = new ArrayList<>();

    /**
     * Builds both menus and binds their entries; onActivityResult calls it again so the listeners
     * and the visibility of entries are set up afresh.
     */
    private void initPopMenu() {
        d9.e_2 addPop = new d9.e_2();
        addPop.b = this;
        addPop.c = null;
        addPop.d = R.layout.dialog_add_pic;
        addPop.h = true;
        addPop.g = true;
        addPop.a();
        mAddPop = addPop;
        llSave = (LinearLayout) mAddPop.e(R.id.llSave);
        llAdd = (LinearLayout) mAddPop.e(R.id.llAdd);
        // Mode 22 offers no way to add a picture.
        if (sType == 22) {
            Log.d("test", "initPopMenu: lladd");
            llAdd.setVisibility(View.GONE);
        }
        d9.e_2 deletePop = new d9.e_2();
        deletePop.b = this;
        deletePop.c = null;
        deletePop.d = R.layout.dialog_delete_pic;
        deletePop.h = true;
        deletePop.g = true;
        deletePop.a();
        mDeletePop = deletePop;
        LinearLayout llSaveItem = (LinearLayout) mDeletePop.e(R.id.llSave);
        LinearLayout llShow = (LinearLayout) mDeletePop.e(R.id.llShow);
        LinearLayout llDeleteItem = (LinearLayout) mDeletePop.e(R.id.llDelete);
        ImageView ivShowItem = (ImageView) mDeletePop.e(R.id.ivShow);
        TextView tvShowItem = (TextView) mDeletePop.e(R.id.tvShow);
        // In mode 21 the picture cannot be deleted, only shown, hidden or saved.
        if (sType == 21) {
            llDeleteItem.setVisibility(View.GONE);
        }
        llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("test", "onClick:save ");
                //判断是否有可以保存的图片
                if (!mDataBinding.drawingView.getCurrentDrawingStep().isClearStep()) {
                    checkPermissions();
                } else {
                    ToastUtils.showShort(R.string.no_paint_hint);
                }
                mAddPop.d();
            }
        });
        // Same save check as the add menu, but it closes mDeletePop instead.
        llSaveItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("test", "onClick:save ");
                //判断是否有可以保存的图片
                if (!mDataBinding.drawingView.getCurrentDrawingStep().isClearStep()) {
                    checkPermissions();
                } else {
                    ToastUtils.showShort(R.string.no_paint_hint);
                }
                mDeletePop.d();
            }
        });
        // Asks for confirmation first; on confirm the picture is hidden and havePic is reset, so
        // for modes other than 21 the next ivMore tap opens mAddPop again.
        llDeleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteDialog = new DeleteDialog(mContext);
                mDeleteDialog.setmHint(getString(R.string.delete_pic_hint));
                mDeleteDialog.setListener(new DeleteDialog.OnDeleteListener() {
                    @Override
                    public void delete() {
                        mDataBinding.ivPhoto.setVisibility(View.GONE);
                        havePic = false;
                        mDeletePop.d();
                        ToastUtils.showShort(R.string.delete_success);
                    }
                });
                mDeleteDialog.show();
            }
        });
        // The selected state of ivShowItem tracks whether the picture is hidden, and the label
        // switches between the show and hide strings to match.
        llShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivShowItem.isSelected()) {
                    ivShowItem.setSelected(false);
                    tvShowItem.setText(getString(R.string.show));
                    mDataBinding.ivPhoto.setVisibility(View.VISIBLE);
                } else {
                    ivShowItem.setSelected(true);
                    tvShowItem.setText(getString(R.string.hide));
                    mDataBinding.ivPhoto.setVisibility(View.GONE);
                }
            }
        });
        // Type 7 is handed to SelectPicActivity through jumpActivity.
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpActivity(7);
            }
        });

    }

    @Override
    public void onItemClickCallback(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Swatch 0 is the blank PenColorBean that opens the custom color picker, and swatches 1 to
        // 23 are fixed colors.
        if (adapter instanceof PenColorAdapter) {
            // Index 2 is the initially selected black swatch, which mCurrent (starting at 0) does
            // not track, so it is cleared here on every tap.
            penColorAdapter.getItem(2).selected = false;
            // For the custom color only the old highlight is removed; mCurrent is left unchanged
            // and no swatch stays selected.
            if (position == 0) {
                penColorAdapter.getItem(mCurrent).selected = false;
                penColorAdapter.notifyDataSetChanged();
                onMoreSelected();
            } else {
                penColorAdapter.getItem(mCurrent).selected = false;
                penColorAdapter.getItem(position).selected = true;
                mCurrent = position;
                // For example, tapping position 3 selects the #3A52BD swatch, stores it in mColor
                // and applies it to the pen and to all seven shape brushes.
                mColor = penColorAdapter.getItem(position).color;
                Log.d("test", "onItemClickCallback: color");
                mPenBrush.setColor(penColorAdapter.getItem(position).color);
                mPenBrush.setSize(mPenSize);
                penColorAdapter.notifyDataSetChanged();
                for (DrawingBrush brush : mShapeBrushes) {
                    brush.setColor(penColorAdapter.getItem(position).color);
                }
            }
        } else if (adapter instanceof ShapeAdapter) {
            // Shape position p maps to brush p - 1, so position 3 (Isosceles) loads mShapeBrushes
            // index 2, IsoscelesTriangleBrush; position 0 returns to the pen brush.
            mShapeAdapter.selectedPosition = position;
            mShapeAdapter.notifyDataSetChanged();
            mShapePos = position;
            if (position != 0) {
                getShape(position - 1);
            } else {
                // The pen color is reapplied from mColor before the pen goes back onto the canvas.
                mPenBrush.setColor(mColor);
                mDataBinding.drawingView.setBrush(mPenBrush);

            }
        }
    }

    /**
     * After permission is granted, mode 21 captures drawingView, modes 22 and 25 capture
     * drawingViewPhoto, and any other mode saves nothing; denial is ignored.
     */
    private void checkPermissions() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.storage_save_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        if (sType == 21) {
                            save();
                        } else if (sType == 22 || sType == 25) {
                            saveWithPhoto();
                        }
                    }

                    @Override
                    public void onDenied(boolean alwaysDenied) {
                    }
                }).request();
    }

    /**
     * Resets every tool button and hides the panel with both lists, and it turns the eraser flag
     * off so the pen draws again.
     */
    private void clearSelector() {
        mPenBrush.setIsEraser(false);
        mDataBinding.ivPen.setSelected(false);
        mDataBinding.ivEraser.setSelected(false);
        mDataBinding.ivClear.setSelected(false);
        mDataBinding.ivShape.setSelected(false);
        mDataBinding.llPanel.setVisibility(View.GONE);
        mDataBinding.rvColors.setVisibility(View.GONE);
        mDataBinding.rvShapes.setVisibility(View.GONE);
    }

    /**
     * Depends on initView having created mPenBrush, both lists and both adapters. It resets the
     * pen to black and rebuilds the 24 swatches, with index 0 as the custom-color entry and black
     * at index 2 preselected.
     */
    private void getPenColorData() {
        mColor = Color.parseColor("#000000");
        mPenBrush.setColor(mColor);
        penColorBeans.clear();
        penColorBeans.add(new PenColorBean());
        penColorBeans.add(new PenColorBean(Color.parseColor("#FFFFFF"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#000000"), true));
        penColorBeans.add(new PenColorBean(Color.parseColor("#3A52BD"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#9BA9DE"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#00B8AB"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#63CDC3"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#FFB000"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#FF6159"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#FF5592"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#D990DE"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#8455C7"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#4C78FF"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#00E9FF"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#BEE29E"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#FF7400"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#FA0005"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#BC0057"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#C763CE"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#854AFF"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#3651D5"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#00B8FC"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#009200"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#734B3F"), false));
        penColorAdapter.setList(penColorBeans);
        //形状
        mShapeBeans.clear();
        mShapeBeans.add(new ShapeBean(R.drawable.amoren, getString(R.string.moren)));
        mShapeBeans.add(new ShapeBean(R.drawable.azhixian, getString(R.string.line)));
        mShapeBeans.add(new ShapeBean(R.drawable.azhenfangx, getString(R.string.Rectangle)));
        mShapeBeans.add(new ShapeBean(R.drawable.asanjiaox, getString(R.string.Isosceles)));
        mShapeBeans.add(new ShapeBean(R.drawable.ayuanx, getString(R.string.Circle)));
        mShapeBeans.add(new ShapeBean(R.drawable.ato, getString(R.string.Ellipse)));
        mShapeBeans.add(new ShapeBean(R.drawable.azhijsjx, getString(R.string.RoundedRectang)));
        mShapeBeans.add(new ShapeBean(R.drawable.azhijiaosjx, getString(R.string.RightAngled)));
        mShapeAdapter.setList(mShapeBeans);
        // New default brushes replace the old ones, so colors and sizes set on the previous shape
        // brushes are dropped here.
        mShapeBrushes.clear();
        mShapeBrushes.add(LineBrush.defaultBrush());
        mShapeBrushes.add(RectangleBrush.defaultBrush());
        mShapeBrushes.add(IsoscelesTriangleBrush.defaultBrush());
        mShapeBrushes.add(CircleBrush.defaultBrush());
        mShapeBrushes.add(EllipseBrush.defaultBrush());
        mShapeBrushes.add(RoundedRectangleBrush.defaultBrush());
        mShapeBrushes.add(RightAngledTriangleBrush.defaultBrush());
    }

    /**
     * Expects 0 to 6; any larger index throws from List.get.
     */
    private void getShape(int i) {
        Log.d("test", "getShape: " + i);
        DrawingBrush shapeBrush = mShapeBrushes.get(i);
        mDataBinding.drawingView.setBrush(shapeBrush);
    }

    /**
     * The pick type is passed through a static field on SelectPicActivity before launch. Only mode
     * 25 waits for a result (request 200), and onActivityResult handles it.
     */
    private void jumpActivity(int type) {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.storage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        SelectPicActivity.selectPicType = type;
                        if (sType == 25) {
                            startActivityForResult(new Intent(mContext, SelectPicActivity.class), 200);
                        } else {
                            startActivity(SelectPicActivity.class);
                        }
                    }

                    @Override
                    public void onDenied(boolean alwaysDenied) {

                    }
                }).request();
    }

    /**
     * The canvas is rendered to a Bitmap in doBackground and delivered to accept, which writes the
     * file and closes the progress dialog.
     */
    private void save() {
        showDialog(getString(R.string.save_ing));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Log.d("test", "save: " + sType);
                emitter.onNext(ImageUtils.view2Bitmap(mDataBinding.drawingView));
            }

            @Override
            public void accept(Bitmap bitmap) {
                // A null bitmap only closes the dialog and shows a failure message.
                if (bitmap != null) {
                    saveImage(bitmap);
                    dismissDialog();
                } else {
                    dismissDialog();
                    ToastUtils.showLong(R.string.save_failure);
                }
            }
        });
    }

    /**
     * Same flow as save(), but it captures drawingViewPhoto, the view that also holds the
     * background picture.
     */
    private void saveWithPhoto() {
        showDialog(getString(R.string.save_ing));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Log.d("test", "saveWithPhoto: " + sType);
                emitter.onNext(ImageUtils.view2Bitmap(mDataBinding.drawingViewPhoto));
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    saveImage(bitmap);
                    dismissDialog();
                } else {
                    dismissDialog();
                    ToastUtils.showLong(R.string.save_failure);
                }
            }
        });
    }

    /**
     * Writes a PNG to a new path built by FileUtil.generateFilePath from "/MyPaint" and ".png",
     * then confirms with a toast.
     */
    private void saveImage(Bitmap bitmap) {
        ImageUtils.save(bitmap, FileUtil.generateFilePath("/MyPaint", ".png"), Bitmap.CompressFormat.PNG);
        ToastUtils.showLong(R.string.save_paint_success);
    }

    /**
     * Clears the drawing only after confirmation; the background picture stays.
     */
    private void showClearDialog() {
        DeleteDialog clearDialog = new DeleteDialog(mContext);
        clearDialog.setmHint(getString(R.string.clear_paint));
        clearDialog.setListener(new DeleteDialog.OnDeleteListener() {
            @Override
            public void delete() {
                mDataBinding.drawingView.clear();
                ToastUtils.showShort(R.string.clear_success_text);
            }
        });
        clearDialog.show();
    }


    @Override
    public void initData() {
        // Modes 21 and 22 show a bundled drawable, and mode 25 loads a file path through Glide;
        // any other value leaves ivPhoto unset.
        switch (sType) {
            case 21:
                mDataBinding.ivPhoto.setImageResource(sPaintPhoto);
                break;
            case 22:
                mDataBinding.ivPhoto.setImageResource(sPaintPhoto);
                break;
            case 25:
                Glide.with(this).load(sPhotoPath).into(mDataBinding.ivPhoto);
                break;
        }
        // Because this rebuilds the lists, any later call also resets the pen to black.
        getPenColorData();
    }

    @Override
    public void initView() {
        // Created once and reused on each custom-color request.
        mColorPicker = new ColorPicker(this, 255, 0, 0);
        mCurrent = 0;
        penColorBeans = new ArrayList<>();
        penColorAdapter = new PenColorAdapter();
        mShapeBeans = new ArrayList<>();
        mShapeAdapter = new ShapeAdapter();
        mPenBrush = PenBrush.defaultBrush();
        mDataBinding.drawingView.setBrush(mPenBrush);
        // Both widths start at 20; the sliders are set before their listeners are attached, so
        // these setProgress calls do not run the listeners.
        mPenSize = 20;
        mEraserSize = 20;
        mPenBrush.setSize(20);
        mDataBinding.sbEraser.setProgress(mEraserSize);
        mDataBinding.sbPen.setProgress(mPenSize);
        penColorAdapter.setOnItemClickListener(this);
        // Swatches are laid out eight per row.
        mDataBinding.rvColors.setLayoutManager(new GridLayoutManager(mContext, 8));
        mDataBinding.rvColors.setAdapter(penColorAdapter);
        mShapeAdapter.setOnItemClickListener(this);
        mDataBinding.rvShapes.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvShapes.setAdapter(mShapeAdapter);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.sbPen.setVisibility(View.VISIBLE);
        mDataBinding.ivPen.setOnClickListener(this);
        mDataBinding.ivEraser.setOnClickListener(this);
        mDataBinding.ivClear.setOnClickListener(this);
        mDataBinding.ivShape.setOnClickListener(this);
        mDataBinding.ivMore.setOnClickListener(this);
        // The pen slider sizes both the pen brush and all shape brushes, so a shape chosen later
        // draws at the same width.
        mDataBinding.sbPen.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mPenSize = progress;
                Log.d("test", "onRangeChanged: " + mPenSize);
                mPenBrush.setSize(mPenSize);
                for (DrawingBrush brush : mShapeBrushes) {
                    brush.setSize(mPenSize);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Eraser width is written straight onto the shared pen brush, the same brush the pen uses.
        mDataBinding.sbEraser.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mEraserSize = progress;
                mPenBrush.setSize(mEraserSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The undo and redo buttons are enabled and highlighted only while the canvas reports
        // something to undo or redo.
        mDataBinding.drawingView.setUndoRedoStateDelegate(new DrawingView.UndoRedoStateDelegate() {
            @Override
            public void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo) {
                mDataBinding.ivUndo.setEnabled(canUndo);
                mDataBinding.ivUndo.setSelected(canUndo);

                mDataBinding.ivRedo.setEnabled(canRedo);
                mDataBinding.ivRedo.setSelected(canRedo);
            }
        });
        // Both start disabled until the canvas first reports its undo and redo state.
        mDataBinding.ivUndo.setEnabled(false);
        mDataBinding.ivUndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataBinding.drawingView.undo();
            }
        });
        mDataBinding.ivRedo.setEnabled(false);
        mDataBinding.ivRedo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataBinding.drawingView.redo();
            }
        });
        // Must follow the views set up above and reads sType to hide menu entries.
        initPopMenu();
        // Mode 22 has no shape tool; modes 21 and 25 show it.
        if (sType == 22) {
            mDataBinding.ivShape.setVisibility(View.GONE);
        } else if (sType == 21 || sType == 25) {
            mDataBinding.ivShape.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            mDataBinding.ivPhoto.setVisibility(View.VISIBLE);
            havePic = true;
            mAddPop.d();
            initPopMenu();
            initData();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil flags as fast are dropped before any handling.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // Mode 21 always opens the delete menu; other modes open it only after a picture is
            // present, otherwise the add menu.
            case R.id.ivMore:
                if (sType == 21) {
                    mDeletePop.g(mDataBinding.ivMore, 2, 4, 0, 0);
                } else if (havePic) {
                    mDeletePop.g(mDataBinding.ivMore, 2, 4, 0, 0);
                } else {
                    mAddPop.g(mDataBinding.ivMore, 2, 4, 0, 0);
                }
                break;
            case R.id.ivClear:
                showClearDialog();
                break;
            // Tapping the pen again closes its panel. Otherwise a shape chosen earlier (mShapePos
            // > 0) is put back on the canvas, and the pen width replaces any eraser width.
            case R.id.ivPen:
                mDataBinding.sbPen.setVisibility(View.VISIBLE);
                mDataBinding.sbEraser.setVisibility(View.GONE);
                if (mDataBinding.ivPen.isSelected()) {
                    clearSelector();
                    mDataBinding.ivPen.setSelected(false);
                } else {
                    if (mDataBinding.ivEraser.isSelected() || mDataBinding.ivShape.isSelected()) {
                        clearSelector();
                    }
                    if (mShapePos > 0) {
                        getShape(mShapePos - 1);
                    }
                    mDataBinding.ivPen.setSelected(true);
                    mDataBinding.llPanel.setVisibility(View.VISIBLE);
                    mDataBinding.rvColors.setVisibility(View.VISIBLE);
                    mDataBinding.sbPen.setVisibility(View.VISIBLE);
                    mPenBrush.setSize(mPenSize);
                }
                break;
            case R.id.ivEraser:
                mDataBinding.sbPen.setVisibility(View.GONE);
                mDataBinding.sbEraser.setVisibility(View.VISIBLE);
                if (mDataBinding.ivEraser.isSelected()) {
                    clearSelector();
                } else {
                    // Switching from another tool first resets all buttons, then the shared brush
                    // goes onto the canvas in eraser mode with the eraser width.
                    if (mDataBinding.ivPen.isSelected() || mDataBinding.ivShape.isSelected()) {
                        clearSelector();
                    }
                    mDataBinding.drawingView.setBrush(mPenBrush);
                    mDataBinding.ivEraser.setSelected(true);
                    mPenBrush.setIsEraser(true);
                    mDataBinding.sbEraser.setVisibility(View.VISIBLE);
                    mPenBrush.setSize(mEraserSize);
                }
                break;
            // Opens the shape list and restores the pen width on the shared brush in case the
            // eraser width was active; the actual shape brush is set only when a list item is
            // tapped.
            case R.id.ivShape:
                if (mDataBinding.ivShape.isSelected()) {
                    clearSelector();
                    mDataBinding.ivShape.setSelected(false);
                } else {
                    if (mDataBinding.ivEraser.isSelected() || mDataBinding.ivPen.isSelected()) {
                        clearSelector();
                        mDataBinding.ivEraser.setSelected(false);
                    }
                    mDataBinding.ivShape.setSelected(true);
                    mDataBinding.llPanel.setVisibility(View.VISIBLE);
                    mDataBinding.rvShapes.setVisibility(View.VISIBLE);
                    mPenBrush.setSize(mPenSize);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_paint;
    }

    /**
     * Shows the picker and sets the OK button's listener each time it opens; on OK the chosen
     * color goes to mColor, every shape brush and the pen brush.
     */
    public void onMoreSelected() {
        mColorPicker.show();
        TextView okButton = mColorPicker.findViewById(R.id.okColorButton);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mColor = mColorPicker.getColor();
                for (DrawingBrush drawingBrush : mShapeBrushes) {
                    drawingBrush.setColor(mColorPicker.getColor());
                }
                mPenBrush.setColor(mColorPicker.getColor());
                mColorPicker.dismiss();

            }
        });

    }
}
