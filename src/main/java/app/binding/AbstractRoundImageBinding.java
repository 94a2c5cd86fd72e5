package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import io.github.xiaofeidev.round.RoundImageView;

/**
 * Base for the collection screen: back, favourite and copy buttons and the round picture; the layout
 * argument is not stored.
 */
public abstract class AbstractRoundImageBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final ImageView ivColl;
    public final ImageView ivCopy;
    public final RoundImageView ivPaint;

    public AbstractRoundImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack, ImageView ivColl, ImageView ivCopy, RoundImageView ivPaint
        , LinearLayout rlImage) {
        // Fields are set once and stay final for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivColl = ivColl;
        this.ivCopy = ivCopy;
        this.ivPaint = ivPaint;
    }
}
