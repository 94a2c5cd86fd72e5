/*
 * Keeps the video preview's views as public final fields, assigned once by the constructor after
 * the ViewDataBinding base is built. These are a VideoView, a play icon, a seek bar with
 * current-time and duration labels, back, delete, save and save-location icons, and the
 * LinearLayout groups llBox and llNormal. Parameters arrive in the same order as the fields, and
 * each feeds the field with its own name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the video preview: video, play controls and the preview or my-works buttons.
 */
public abstract class VideoPlayBaseBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final ImageView ivDelete;
    public final ImageView ivSave;
    public final ImageView ivSaveLoc;
    public final ImageView ivVideoPlay;
    public final LinearLayout llBox;
    public final LinearLayout llNormal;
    public final SeekBar seekBar;
    public final TextView tvCurrentTime;
    public final TextView tvDuration;
    public final VideoView videoView;

    public VideoPlayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack, ImageView ivDelete, ImageView ivSave
        , ImageView ivSaveLoc, ImageView ivVideoPlay, LinearLayout llBox
        , LinearLayout llNormal, SeekBar seekBar, TextView tvCurrentTime
        , TextView tvDuration, VideoView videoView) {
        // localFieldCount goes unchanged to ViewDataBinding; this class adds no binding logic of
        // its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivSave = ivSave;
        this.ivSaveLoc = ivSaveLoc;
        this.ivVideoPlay = ivVideoPlay;
        this.llBox = llBox;
        this.llNormal = llNormal;
        this.seekBar = seekBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDuration = tvDuration;
        this.videoView = videoView;
    }
}
