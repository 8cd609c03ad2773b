// Stand-in for the NiceVideoPlayer library (not rebuilt): Android's VideoView with a controller on top and a full-screen mode.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {

    private final FrameLayout container;
    private final VideoView videoView;
    private TxVideoPlayerController controller;
    private int playerType;
    private String url;
    private Map<String, String> headers;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        container.addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Kept only: VideoView is the one engine here. */
    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            container.removeView(this.controller);
        }
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        container.addView(controller, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void start() {
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        videoView.setVideoURI(Uri.parse(url), headers);
        videoView.start();
    }

    void release() {
        videoView.stopPlayback();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Shows the video over the whole screen's content. */
    public void enterFullScreen() {
        if (!fullScreen) {
            move(getRootView().findViewById(android.R.id.content), true);
        }
    }

    /** Puts the video back in place; false when it was not in full screen. */
    public boolean exitFullScreen() {
        if (!fullScreen) {
            return false;
        }
        move(this, false);
        return true;
    }

    /** Moving the VideoView drops its surface, so playback resumes where it was. */
    private void move(ViewGroup parent, boolean full) {
        int position = videoView.getCurrentPosition();
        boolean playing = videoView.isPlaying();
        ((ViewGroup) container.getParent()).removeView(container);
        parent.addView(container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoView.seekTo(position);
        if (playing) {
            videoView.start();
        }
        fullScreen = full;
        if (controller != null) {
            controller.onFullScreenChanged(full);
        }
    }
}
