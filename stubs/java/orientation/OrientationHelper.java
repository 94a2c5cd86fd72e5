// Stand-in for the video player's orientation helper (orientation.OrientationHelper): toggles the screen between portrait and landscape.
package orientation;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationHelper {

    private final Activity activity;

    public OrientationHelper(Activity activity, StandardGSYVideoPlayer player, Object option) {
        this.activity = activity;
    }

    public void toggleOrientation() {
        boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
