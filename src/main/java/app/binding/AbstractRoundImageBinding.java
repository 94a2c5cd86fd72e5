package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import io.github.xiaofeidev.round.RoundImageView;

/**
 * Base holding three images and a round avatar; the layout argument is not stored.
 */
public abstract class AbstractRoundImageBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final ImageView ivColl;
    public final ImageView ivCopy;
    public final RoundImageView ivPaint;

    public AbstractRoundImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView firstImage, ImageView secondImage, ImageView thirdImage, RoundImageView avatarImage
        , LinearLayout rlImage) {
        // Fields are set once and stay final for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = firstImage;
        this.ivColl = secondImage;
        this.ivCopy = thirdImage;
        this.ivPaint = avatarImage;
    }
}
