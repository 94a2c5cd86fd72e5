/*
 * Keeps the sticker screen's views as public final fields, set once by the constructor. These are
 * a zoomable picture, a sticker layer, a RecyclerView of stickers, the title bar as a nested
 * binding, and three tabs (emotion, text and other), each with a LinearLayout, a TextView and an
 * ImageView field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

/**
 * Base for the sticker screen: picture, sticker layer, sticker list and three tabs.
 */
public abstract class PicStickerBaseBinding extends ViewDataBinding {

    public final ImageView ivEmotion;
    public final ImageView ivOther;
    public final ImageViewTouch picStickerImage;
    public final ImageView ivText;
    public final LinearLayout llEmotion;
    public final LinearLayout llOther;
    public final LinearLayout llText;
    public final RecyclerView rvPicSticker;
    public final StickerView stickerView;
    /**
     * A nested binding rather than a view; its ivBack, ivConfirm and tvTitle are reached through
     * it.
     */
    public final TitleBarBaseBinding titleBar;
    public final TextView tvEmotion;
    public final TextView tvOther;
    public final TextView tvText;

    public PicStickerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivEmotion, ImageView ivOther, ImageViewTouch ivPicSticker
        , ImageView ivText, LinearLayout llEmotion, LinearLayout llOther
        , LinearLayout llText, RecyclerView rvPicSticker, StickerView stickerView
        , TitleBarBaseBinding titleBar, TextView tvEmotion, TextView tvOther
        , TextView tvText) {
        // Parameters arrive sorted by their names; ivPicSticker feeds picStickerImage, and each
        // other parameter feeds the field with its own name.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEmotion = ivEmotion;
        this.ivOther = ivOther;
        this.picStickerImage = ivPicSticker;
        this.ivText = ivText;
        this.llEmotion = llEmotion;
        this.llOther = llOther;
        this.llText = llText;
        this.rvPicSticker = rvPicSticker;
        this.stickerView = stickerView;
        this.titleBar = titleBar;
        this.tvEmotion = tvEmotion;
        this.tvOther = tvOther;
        this.tvText = tvText;
    }
}
