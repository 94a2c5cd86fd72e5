/*
 * Keeps the text-on-picture screen's views as public final fields, set once by the constructor.
 * These are an input box, a photo frame, a picture, a text sticker layer, a confirm icon, a colour
 * list, and the title bar as a nested binding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.TextStickerView;

/**
 * Base for the text-on-picture screen, including the nested title bar binding.
 */
public abstract class TextEditBaseBinding extends ViewDataBinding {

    public final EditText inputText;
    public final FrameLayout photoLayout;
    /**
     * A nested binding, not a view; its back, confirm and title views are reached through it.
     */
    public final TitleBarBaseBinding includeTop;
    public final ImageView fontConfirmImage;
    public final ImageView image;
    public final RecyclerView colorList;
    public final TextStickerView stickerView;

    public TextEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etText, FrameLayout flPhoto, TitleBarBaseBinding includeTop
        , ImageView ivFontConfirm, ImageView ivImage, RecyclerView rvColor
        , TextStickerView stickerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // etText feeds inputText, flPhoto feeds photoLayout, ivFontConfirm feeds fontConfirmImage,
        // ivImage feeds image and rvColor feeds colorList.
        this.inputText = etText;
        this.photoLayout = flPhoto;
        this.includeTop = includeTop;
        this.fontConfirmImage = ivFontConfirm;
        this.image = ivImage;
        this.colorList = rvColor;
        this.stickerView = stickerView;
    }
}
