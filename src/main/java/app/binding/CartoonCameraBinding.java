/*
 * Holds the camera screen's views as final fields: the CameraView, the tool rows, the RangeSlider
 * and the text labels. CartoonCameraBindingImpl's constructor sets them once and they do not
 * change afterwards. The subclass casts each slot of its bindings array to the parameter type, so
 * the types here must match the views in the layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import range.RangeSlider;

/**
 * Base for the camera screen: camera, tool rows, brightness slider and shutter buttons.
 */
public abstract class CartoonCameraBinding extends ViewDataBinding {

    public final CameraView cameraView;
    public final ImageView ivBack;
    public final ImageView ivBright;
    public final ImageView ivFilter;
    public final ImageView ivLight;
    public final ImageView ivLocPic;
    public final ImageView ivPicShot;
    public final ImageView ivReversal;
    public final ImageView ivVideoShoot;
    public final ImageView ivVideoShot;
    public final LinearLayout llPicTools;
    public final LinearLayout llRecordTools;
    public final LinearLayout llSwitchTools;
    public final LinearLayout llVideoTools;
    public final RangeSlider sliderBright;
    public final TextView tvPicShot;
    public final TextView tvTimer;
    public final TextView tvVideo;

    /**
     * Arguments are positional and in alphabetical order of name, not in slot order. Nine
     * ImageViews, four LinearLayouts and three TextViews share types, so a swap among them
     * compiles yet attaches a field to the wrong view.
     */
    public CartoonCameraBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CameraView cameraView, ImageView ivBack, ImageView ivBright
        , ImageView ivFilter, ImageView ivLight, ImageView ivLocPic
        , ImageView ivPicShot, ImageView ivReversal, ImageView ivVideoShoot
        , ImageView ivVideoShot, LinearLayout llPicTools, LinearLayout llRecordTools
        , LinearLayout llSwitchTools, LinearLayout llVideoTools, RangeSlider sliderBright
        , TextView tvPicShot, TextView tvTimer, TextView tvVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.ivBack = ivBack;
        this.ivBright = ivBright;
        this.ivFilter = ivFilter;
        this.ivLight = ivLight;
        this.ivLocPic = ivLocPic;
        this.ivPicShot = ivPicShot;
        this.ivReversal = ivReversal;
        this.ivVideoShoot = ivVideoShoot;
        this.ivVideoShot = ivVideoShot;
        this.llPicTools = llPicTools;
        this.llRecordTools = llRecordTools;
        this.llSwitchTools = llSwitchTools;
        this.llVideoTools = llVideoTools;
        this.sliderBright = sliderBright;
        this.tvPicShot = tvPicShot;
        this.tvTimer = tvTimer;
        this.tvVideo = tvVideo;
    }
}
