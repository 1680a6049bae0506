// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): knows the players that were started.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private final Set<StandardGSYVideoPlayer> players = new LinkedHashSet<>();

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /**
     * Decoder options do not apply to the VideoView the stand-in plays with.
     */
    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
    }

    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : new ArrayList<>(INSTANCE.players)) {
            player.release();
        }
    }

    public void add(StandardGSYVideoPlayer player) {
        players.add(player);
    }

    public void remove(StandardGSYVideoPlayer player) {
        players.remove(player);
    }
}
