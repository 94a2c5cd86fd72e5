/*
 * Holds the background screen's views and the nested title bar binding as final fields, set once
 * by the subclass constructor; BackgroundEditBinding fills them from its mapped bindings array.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the cartoon background screen, including the nested title bar binding.
 */
public abstract class BackgroundEditBaseBinding extends ViewDataBinding {

    public final FrameLayout flPicSticker;
    /**
     * A binding rather than a view: the subclass forwards invalidation, the lifecycle owner and
     * execution to it, so the included top bar rebinds along with this screen.
     */
    public final TitleBarBaseBinding includeTop;
    public final ImageView ivBg;
    public final ImageView ivPhoto;
    public final RecyclerView rvBgList;
    public final SeekBar sbProgress;

    public BackgroundEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flPicSticker, TitleBarBaseBinding includeTop, ImageView ivBg
        , ImageView ivPhoto, RecyclerView rvBgList, SeekBar sbProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flPicSticker = flPicSticker;
        this.includeTop = includeTop;
        this.ivBg = ivBg;
        this.ivPhoto = ivPhoto;
        this.rvBgList = rvBgList;
        this.sbProgress = sbProgress;
    }
}
