// Stand-in for GSYVideoPlayer's manager (com.shuyu.gsyvideoplayer, not served here; video playback is a
// device): keeps the players that were started and stops them all on releaseAllVideos().
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GSYVideoManager {

    private static final List<WeakReference<StandardGSYVideoPlayer>> PLAYERS = new ArrayList<>();

    private GSYVideoManager() {
    }

    /** Called by a player when it starts. */
    public static synchronized void register(StandardGSYVideoPlayer player) {
        PLAYERS.add(new WeakReference<>(player));
    }

    public static synchronized void releaseAllVideos() {
        for (Iterator<WeakReference<StandardGSYVideoPlayer>> it = PLAYERS.iterator(); it.hasNext(); ) {
            StandardGSYVideoPlayer player = it.next().get();
            if (player != null) player.release();
            it.remove();
        }
    }
}
