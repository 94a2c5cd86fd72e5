/*
 * Base binding for the video playback screen. It exposes the single player view as a final field,
 * assigned from the constructor argument after the standard arguments are forwarded.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class AbstractVideoPlayerBinding extends ViewDataBinding {

    public final StandardGSYVideoPlayer videoPlayer;

    public AbstractVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StandardGSYVideoPlayer videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayer = videoPlayer;
    }
}
