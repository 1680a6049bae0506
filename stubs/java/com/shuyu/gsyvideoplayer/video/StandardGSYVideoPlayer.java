// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a VideoView with title, thumbnail and
// start, back and full-screen buttons. The start button, or a tap on the video when touch is on,
// pauses and resumes.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final TextView titleTextView;
    private final ImageView startButton;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private View thumbImageView;
    private String url;
    private boolean touchWidget;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        titleTextView = new TextView(context);
        startButton = new ImageView(context);
        backButton = new ImageView(context);
        fullscreenButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(videoView, new LayoutParams(-1, -1, Gravity.CENTER));
        addView(titleTextView, new LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        addView(backButton, new LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
        addView(startButton, new LayoutParams(-2, -2, Gravity.CENTER));
        addView(fullscreenButton, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        startButton.setOnClickListener(v -> togglePlay());
        videoView.setOnClickListener(v -> {
            if (touchWidget) {
                togglePlay();
            }
        });
    }

    /**
     * This stub ignores cacheWithPlay, and the video always streams from the url. In the library,
     * true makes it cache the file while it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        return true;
    }

    /**
     * Shown over the video until playback starts.
     */
    public void setThumbImageView(View view) {
        if (thumbImageView != null) {
            removeView(thumbImageView);
        }
        thumbImageView = view;
        addView(view, 1, new LayoutParams(-1, -1));
    }

    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public View getStartButton() {
        return startButton;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void startPlayLogic() {
        if (thumbImageView != null) {
            thumbImageView.setVisibility(GONE);
        }
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        GSYVideoManager.instance().add(this);
    }

    public void onVideoPause() {
        videoView.pause();
    }

    public void onVideoResume() {
        if (url != null) {
            videoView.start();
        }
    }

    public void release() {
        videoView.stopPlayback();
        GSYVideoManager.instance().remove(this);
    }

    /**
     * The start button keeps its play icon in every state in this stub, while the library switches
     * its icon between play and pause.
     */
    private void togglePlay() {
        if (videoView.isPlaying()) {
            videoView.pause();
        } else if (url != null) {
            videoView.start();
        }
    }
}
