/*
 * Plays a single video from the static seeVideoPath with seeVideoTitle in a
 * StandardGSYVideoPlayer, and both statics must be set before launch. OrientationHelper handles
 * the fullscreen button. The player's back button goes through onBackPressed, which first detaches
 * the player callbacks. A playback error shows a toast and closes the screen. The lifecycle
 * methods forward pause and resume to the player and release players through VideoPlayerManager on
 * destroy.
 */
package flc.ast.activity;

import android.view.View;

import app.binding.AbstractVideoPlayerBinding;

import callback.PlayerCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.mianman.sheng.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import orientation.OrientationHelper;

import player.VideoPlayerManager;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.StatusBarUtils;

public class SeeVideoActivity extends BaseNoModelActivity<AbstractVideoPlayerBinding> {

    public static String seeVideoPath;
    public static String seeVideoTitle;

    private StandardGSYVideoPlayer videoPlayer;
    /**
     * Created in initView once the player exists. It is used only by the fullscreen button.
     */
    public OrientationHelper orientationUtils;

    @Override
    public int onCreate() {
        return R.layout.activity_see_video;
    }

    /**
     * Left empty because all setup happens in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Black status bar.
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.black)).init();
        videoPlayer = mDataBinding.videoPlayer;
        // Takes the path and the title from the statics set by the caller.
        videoPlayer.B(seeVideoPath, true, null, seeVideoTitle);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        // Must be built after the player is configured, because the fullscreen listener below
        // calls into it.
        orientationUtils = new OrientationHelper(this, videoPlayer, null);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.toggleOrientation();
            }
        });
        videoPlayer.setIsTouchWiget(true);
        // Routes the player's own back button through onBackPressed, so the callback detach there
        // also applies to this button.
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        videoPlayer.F();
        // Of all these callbacks only onPlayError acts; the rest are intentionally empty.
        videoPlayer.setVideoAllCallBack(new PlayerCallback() {
            @Override
            public void onPlayError(String url, Object... objects) {
                // On any playback error the user sees a toast and the screen closes.
                ToastUtils.showShort(R.string.video_play_fail_tips);
                finish();
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {

            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {

            }

            @Override
            public void onComplete(String url, Object... objects) {

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Detaches the callbacks before the activity finishes, so onPlayError can no longer show a
        // toast or call finish afterwards.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause after super.onPause. It is paired with the player call in onResume.
        videoPlayer.b();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.i();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases players through VideoPlayerManager after the superclass teardown.
        VideoPlayerManager.releaseAll();
    }
}
