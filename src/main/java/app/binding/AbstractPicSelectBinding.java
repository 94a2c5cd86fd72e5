/*
 * Base binding for the picture selection screen. It forwards the standard data binding arguments
 * and exposes the back and confirm buttons, the picture RecyclerView and the title text as final
 * fields set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractPicSelectBinding extends ViewDataBinding {

    public final ImageView backImage;
    public final ImageView confirmImage;
    public final RecyclerView picList;
    public final TextView titleText;

    public AbstractPicSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage, ImageView confirmImage, RecyclerView picList, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.confirmImage = confirmImage;
        this.picList = picList;
        this.titleText = titleText;
    }
}
