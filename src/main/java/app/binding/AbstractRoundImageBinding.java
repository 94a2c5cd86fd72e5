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

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final RoundImageView avatarImage;

    public AbstractRoundImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView firstImage, ImageView secondImage, ImageView thirdImage, RoundImageView avatarImage
        , LinearLayout rlImage) {
        // Fields are set once and stay final for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.avatarImage = avatarImage;
    }
}
