/*
 * Holds the cartoon menu's six image tiles and their container as final fields that a subclass
 * passes in once through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the cartoon menu: six tiles and the event container.
 */
public abstract class CartoonMenuBindingBase extends ViewDataBinding {

    public final ImageView ivBeautifySticker;
    public final ImageView ivCartoonBackground;
    public final ImageView ivPicCoding;
    public final ImageView ivPicFilter;
    public final ImageView ivPicText;
    public final ImageView ivPicToCartoon;
    public final RelativeLayout container;

    /**
     * Positional arguments: the six ImageViews share a type, so their order must match the
     * subclass's casts. The last argument, rlEvent5, is stored as container.
     */
    public CartoonMenuBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBeautifySticker, ImageView ivCartoonBackground, ImageView ivPicCoding
        , ImageView ivPicFilter, ImageView ivPicText, ImageView ivPicToCartoon
        , RelativeLayout rlEvent5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBeautifySticker = ivBeautifySticker;
        this.ivCartoonBackground = ivCartoonBackground;
        this.ivPicCoding = ivPicCoding;
        this.ivPicFilter = ivPicFilter;
        this.ivPicText = ivPicText;
        this.ivPicToCartoon = ivPicToCartoon;
        this.container = rlEvent5;
    }
}
