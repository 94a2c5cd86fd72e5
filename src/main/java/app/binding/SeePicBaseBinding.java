/*
 * Keeps the picture viewer's image and back-title text view as public final fields, set once by
 * the constructor; ivSeePic feeds seePicImage and tvSeePicBack feeds seePicBack, with the image
 * passed first.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the picture viewer: the back title and the picture.
 */
public abstract class SeePicBaseBinding extends ViewDataBinding {

    public final ImageView seePicImage;
    public final TextView seePicBack;

    public SeePicBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSeePic, TextView tvSeePicBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seePicImage = ivSeePic;
        this.seePicBack = tvSeePicBack;
    }
}
