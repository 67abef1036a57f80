// Stand-in for GSYVideoPlayer's standard player view (com.shuyu.gsyvideoplayer.video, not served
// here; video playback is a device): a plain dark frame that keeps the URL it was set up with and
// shows whether it is playing, with a fullscreen button the app can hide.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends FrameLayout {

    private final ImageView fullscreenButton;
    private final TextView stateView;
    private String url;
    private boolean cacheWithPlay;
    private String title;
    private boolean touchWidget;
    private boolean playing;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        stateView = new TextView(context);
        stateView.setTextColor(Color.WHITE);
        stateView.setGravity(Gravity.CENTER);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        showState();
    }

    /** Sets the video to play; false when the URL is empty. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (url == null || url.isEmpty()) return false;
        this.url = url;
        // These two are only stored. GSYVideoPlayer caches the stream while playing and shows the
        // title in its top bar.
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        playing = false;
        showState();
        return true;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * Only stored. In GSYVideoPlayer this turns the slide gestures for progress, volume and
     * brightness on or off; this view reacts to no gestures.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
        touchWidget = isTouchWiget;
    }

    public void startPlayLogic() {
        // Only marks the view as playing. Unlike the library's player, nothing is decoded or
        // shown.
        if (url == null) return;
        playing = true;
        GSYVideoManager.register(this);
        showState();
    }

    /** Stops playing (GSYVideoManager.releaseAllVideos). */
    public void release() {
        playing = false;
        showState();
    }

    public String getPlayUrl() {
        return url;
    }

    public boolean isPlaying() {
        return playing;
    }

    private void showState() {
        stateView.setText(playing ? "▶" : "■");
    }
}
