// Stand-in for the TRTC call demo's video tile (com.tencent.liteav.trtcvideocalldemo.ui.videolayout,
// module source not served): one user's video view, with their avatar and name when there is no video,
// and a volume bar.
package com.tencent.liteav.trtcvideocalldemo.ui.videolayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCVideoLayout extends FrameLayout {
    private final TXCloudVideoView videoView;
    private final ImageView headImg;
    private final TextView userNameTv;
    private final ProgressBar volume;
    private boolean videoAvailable;

    public TRTCVideoLayout(Context context) {
        this(context, null);
    }

    public TRTCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new TXCloudVideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout info = new LinearLayout(context);
        info.setOrientation(LinearLayout.VERTICAL);
        info.setGravity(Gravity.CENTER_HORIZONTAL);
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        headImg = new ImageView(context);
        info.addView(headImg, new LinearLayout.LayoutParams(size, size));
        userNameTv = new TextView(context);
        userNameTv.setTextColor(Color.WHITE);
        info.addView(userNameTv);
        addView(info, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        volume = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        volume.setMax(100);
        addView(volume, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setVideoAvailable(false);
    }

    public TXCloudVideoView getVideoView() {
        return videoView;
    }

    public ImageView getHeadImg() {
        return headImg;
    }

    public TextView getUserNameTv() {
        return userNameTv;
    }

    public boolean isVideoAvailable() {
        return videoAvailable;
    }

    /** With video the video view shows; without, the avatar does. */
    public void setVideoAvailable(boolean available) {
        videoAvailable = available;
        videoView.setVisibility(available ? VISIBLE : GONE);
        headImg.setVisibility(available ? GONE : VISIBLE);
    }

    public void setAudioVolumeProgress(int progress) {
        volume.setProgress(progress);
    }
}
