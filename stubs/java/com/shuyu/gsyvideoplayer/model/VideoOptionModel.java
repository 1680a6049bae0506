// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a decoder option (category, name, value).
// The stand-in plays through android.widget.VideoView, which takes no such options.
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {
    public VideoOptionModel(int category, String name, int value) {
    }
}
