// Stand-in for the GSY video player view (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer): title, back and fullscreen buttons over a surface the platform MediaPlayer plays into.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import callback.PlayerCallback;
import player.VideoPlayerManager;

/**
 * Unlike the library's player, which inflates its controls from a layout and plays through its own
 * video manager, this stub builds the surface, the back and title row and the fullscreen icon in
 * code. It plays through a platform MediaPlayer created in F.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private PlayerCallback callback;
    private String url;
    private boolean prepared;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        top.addView(titleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /** Sets the source and title; the caching arguments are not used here. */
    public void B(String url, boolean cacheWithPlay, File cachePath, String title) {
        this.url = url;
        titleTextView.setText(title);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** With touch on, a tap on the picture pauses or resumes. */
    public void setIsTouchWiget(boolean touch) {
        setOnClickListener(touch ? v -> {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) b(); else i();
        } : null);
    }

    public void setVideoAllCallBack(PlayerCallback callback) {
        this.callback = callback;
    }

    /** Prepares the source and starts playing when ready. */
    public void F() {
        mediaPlayer = new MediaPlayer();
        VideoPlayerManager.add(mediaPlayer);
        if (surface != null) mediaPlayer.setSurface(surface);
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            if (callback != null) callback.onPrepared(url);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (callback != null) callback.onAutoComplete(url);
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (callback != null) callback.onPlayError(url, what, extra);
            return true;
        });
        try {
            mediaPlayer.setDataSource(url);
            if (callback != null) callback.onStartPrepared(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Reported later, as the player's own errors are: a screen sets its callback after starting.
            post(() -> {
                if (callback != null) callback.onPlayError(url, e);
            });
        }
    }

    /** Pauses. */
    public void b() {
        if (prepared && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    /** Resumes. */
    public void i() {
        if (prepared && !mediaPlayer.isPlaying()) mediaPlayer.start();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
