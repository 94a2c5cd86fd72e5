/*
 * Keeps the picture preview's views as public final fields, set once by the constructor: a back
 * icon, the picture, save, save-location and delete icons, and the two LinearLayout groups
 * llPreview and llWork.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the picture preview: the picture and the preview or my-works buttons.
 */
public abstract class PicPreviewBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final ImageView ivDelete;
    public final ImageView ivPic;
    public final ImageView ivSave;
    public final ImageView ivSaveLoc;
    public final LinearLayout llPreview;
    public final LinearLayout llWork;

    public PicPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack, ImageView ivDelete, ImageView ivPic
        , ImageView ivSave, ImageView ivSaveLoc, LinearLayout llPreview
        , LinearLayout llWork) {
        // Arguments arrive in field order, so each parameter feeds the field with its own name.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivPic = ivPic;
        this.ivSave = ivSave;
        this.ivSaveLoc = ivSaveLoc;
        this.llPreview = llPreview;
        this.llWork = llWork;
    }
}
