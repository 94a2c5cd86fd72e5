/*
 * Base binding for the cartoon screen. The constructor forwards the standard data binding
 * arguments and keeps the GL and GPU image views and three button views in final fields for
 * subclasses and callers.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.stark.cartoonutil.lib.gl.GLImageView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public abstract class AbstractCartoonBinding extends ViewDataBinding {

    public final GLImageView glImage;
    public final GPUImageView gpuImage;
    public final ImageView backImage;
    public final ImageView saveImage;
    public final ImageView styleImage;

    /**
     * ivCartoonImageBack, ivCartoonImageSave and ivSelectStyle land in backImage, saveImage and
     * styleImage; the container argument is accepted but never stored.
     */
    public AbstractCartoonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container, GLImageView glImage, GPUImageView gpuImage, ImageView ivCartoonImageBack
        , ImageView ivCartoonImageSave, ImageView ivSelectStyle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glImage = glImage;
        this.gpuImage = gpuImage;
        this.backImage = ivCartoonImageBack;
        this.saveImage = ivCartoonImageSave;
        this.styleImage = ivSelectStyle;
    }
}
