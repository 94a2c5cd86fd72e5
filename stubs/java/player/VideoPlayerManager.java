// Stand-in for the video player's manager (player.VideoPlayerManager): keeps the platform players in use and releases them all.
package player;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerManager {

    private static final List<MediaPlayer> players = new ArrayList<>();

    public static void add(MediaPlayer player) {
        players.add(player);
    }

    public static void releaseAll() {
        for (MediaPlayer player : players) {
            player.release();
        }
        players.clear();
    }
}
